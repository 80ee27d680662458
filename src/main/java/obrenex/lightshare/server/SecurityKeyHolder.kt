/*
 * Resolves TrustedDeviceStore lazily through Koin on the first securityKey read, exposing it as
 * Any.
 */
package obrenex.lightshare.server

import obrenex.lightshare.security.TrustedDeviceStore

class SecurityKeyHolder {
    private val securityKeyLazy = org.koin.java.KoinJavaComponent.inject<TrustedDeviceStore>(TrustedDeviceStore::class.java)
    val securityKey: Any
        get() = securityKeyLazy.value
}
