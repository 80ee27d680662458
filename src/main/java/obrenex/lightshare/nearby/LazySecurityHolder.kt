package obrenex.lightshare.nearby

import obrenex.lightshare.security.TrustedDeviceStore

// Resolves the TrustedDeviceStore lazily on first access.
class LazySecurityHolder {
    /**
     * The delegate is given only the class token, never an instance.
     */
    val security: TrustedDeviceStore by org.koin.java.KoinJavaComponent.inject(TrustedDeviceStore::class.java)
}
