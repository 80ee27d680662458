/*
 * Loads bundled Compose resource bytes by prefixing a relative path with this module's resource
 * folder, and declares three empty key objects.
 */
package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.readResourceBytes

object ComposeResources {
    
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    suspend fun readResource(path: String): Any {
        // The path is appended unchanged, so "fonts/a.ttf" is read from
        // "composeResources/lightshare.composeapp.generated.resources/fonts/a.ttf".
        return readResourceBytes("composeResources/lightshare.composeapp.generated.resources/$path")
    }

    object FontKey
    object StringKey
    object PoppinsKey
}
