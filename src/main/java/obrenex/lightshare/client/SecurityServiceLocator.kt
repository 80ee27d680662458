/*
 * Holds a Koin lazy injection of TrustedDeviceStore, so the lookup runs at first resolve.
 */
package obrenex.lightshare.client

import obrenex.lightshare.security.TrustedDeviceStore

class SecurityServiceLocator {
    private val service: Lazy<TrustedDeviceStore> = org.koin.java.KoinJavaComponent.inject(TrustedDeviceStore::class.java)
    fun resolve(): TrustedDeviceStore = service.value
}
