/*
 * Exposes a TrustedDeviceStore that Koin resolves lazily on the first read of security.
 */
package obrenex.lightshare.server

import obrenex.lightshare.security.TrustedDeviceStore

internal class SecurityHolder {
    val security: TrustedDeviceStore by org.koin.java.KoinJavaComponent.inject(TrustedDeviceStore::class.java)
}
