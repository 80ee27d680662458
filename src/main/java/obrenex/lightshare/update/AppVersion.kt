package obrenex.lightshare.update

/**
 * The running app's version.
 *
 * Read from the `jpackage.app-version` property; the built-in fallback is used when that property is
 * unset or blank.
 */
object AppVersion {
    /** The version string this build reports for itself. */
    val currentVersion: String
        get() = System.getProperty("jpackage.app-version")?.takeIf { it.isNotBlank() } ?: "4.5.15"
}
