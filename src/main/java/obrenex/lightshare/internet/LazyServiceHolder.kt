/*
 * Exposes a SignInKeyManager instance that Koin resolves lazily on first read of service.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.utils.SignInKeyManager
import org.koin.java.KoinJavaComponent

/**
 * A new holder is created for each decryption, and each one resolves SignInKeyManager from Koin on
 * its own.
 */
internal class LazyServiceHolder {
    val service: SignInKeyManager by KoinJavaComponent.inject<SignInKeyManager>(SignInKeyManager::class.java)
}
