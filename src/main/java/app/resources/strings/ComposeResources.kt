package app.resources.strings

import org.jetbrains.compose.resources.t

object ComposeResources {
    
    /**
     * Path gets the shared prefix, so pass it without a leading slash.
     */
    fun readResource(path: String): Any {
        return t.a("composeResources/lightshare.composeapp.generated.resources/$path")
    }

    object FontKey
    object StringKey
    object PoppinsKey
}
