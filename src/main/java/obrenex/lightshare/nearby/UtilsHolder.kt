/*
 * Holds a lazily injected Koin TlsIdentity and exposes it typed only as Any.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.utils.TlsIdentity

class UtilsHolder {
    private val identity:Any by org.koin.java.KoinJavaComponent.inject(TlsIdentity::class.java)

    fun getUtils():Any?=identity
}
