/*
 * Injects TlsIdentity lazily through Koin; the first resolve performs the lookup.
 */
package obrenex.lightshare.client

import obrenex.lightshare.utils.TlsIdentity

class UtilsServiceLocator {
    private val service: Lazy<TlsIdentity> = org.koin.java.KoinJavaComponent.inject(TlsIdentity::class.java)
    fun resolve(): TlsIdentity = service.value
}
