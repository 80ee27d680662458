/*
 * Pairs an open source library's name with its license string.
 */
package obrenex.lightshare.ui

data class OpenSourceLibrary(
    val name: String,
    val license: String,
)
