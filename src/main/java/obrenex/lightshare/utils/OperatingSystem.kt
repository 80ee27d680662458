/*
 * Classifies the host operating system by substring checks on the lowercased os.name property,
 * read once when the object loads.
 */
package obrenex.lightshare.utils

object OperatingSystem {
    private val osName = System.getProperty("os.name").lowercase()

    fun isWindows(): Boolean = osName.contains("win")
    fun isMac(): Boolean = osName.contains("mac") || osName.contains("darwin") || osName.contains("os x") || osName.contains("macosx")
    /**
     * Any name containing "unix" also matches here, through "nix".
     */
    fun isLinux(): Boolean = osName.contains("nux") || osName.contains("nix")
}
