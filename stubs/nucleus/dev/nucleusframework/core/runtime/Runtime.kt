// Stand-in for the Nucleus library (dev.nucleusframework.core.runtime), written from this app's callers.
package dev.nucleusframework.core.runtime

import java.net.URI

enum class Platform { Windows, MacOS, Linux }

object ExecutableRuntime {
    /** True unless started from a packaged launcher (jpackage app or AppImage). */
    val isDev: Boolean
        get() = System.getProperty("jpackage.app-path") == null && System.getenv("APPIMAGE") == null
}

object DeepLinkHandler {
    /** The deep link the app was launched with, if any. */
    @Volatile
    var uri: URI? = null
        private set

    /** Takes the first launch argument that is a URI with a scheme (not a drive letter). */
    fun register(args: Array<String>) {
        uri = args.firstNotNullOfOrNull { arg ->
            runCatching { URI(arg) }.getOrNull()?.takeIf { (it.scheme?.length ?: 0) > 1 }
        }
    }
}
