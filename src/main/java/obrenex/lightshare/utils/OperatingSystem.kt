package obrenex.lightshare.utils

object OperatingSystem {
    /**
     * Read and lowercased once; every check is a substring match on it.
     */
    private val osName = System.getProperty("os.name").lowercase()

    val isWindows: Boolean get() = osName.contains("win")
    val isMac: Boolean get() = osName.contains("mac") || osName.contains("darwin") || osName.contains("os x") || osName.contains("macosx")
    val isLinux: Boolean get() = osName.contains("nux") || osName.contains("nix")
}
