package obrenex.lightshare.resume

import java.io.File

/**
 * Tracks one file path and one label per side (`"usb"` or local). The side-specific checks look
 * at the other side's value, so one side can tell whether the other already holds it.
 */
internal object ResumePathRegistry {
    /**
     * One slot per side. A new registration replaces the previous path for that side.
     */
    private var localPath: String? = null
    private var usbPath: String? = null
    private var localLabel: String? = null
    private var usbLabel: String? = null

    @Synchronized
    fun containsPath(file: File): Boolean {
        val path = file.absolutePath
        return path == localPath || path == usbPath
    }

    @Synchronized
    fun clearPath(label: String) {
        // Any label other than "usb" is treated as the local side, here and in every method below.
        if (label == "usb") usbPath = null else localPath = null
    }

    /**
     * Registers [file] as the tracked path for [label] unless the other side already tracks the
     * same path; in that case nothing changes and `false` is returned.
     */
    @Synchronized
    fun registerPath(label: String, file: File): Boolean {
        val path = file.absolutePath
        // Only the other side is checked. Registering the same side twice just overwrites it.
        val existing = if (label == "usb") localPath else usbPath
        if (existing == path) return false
        if (label == "usb") usbPath = path else localPath = path
        return true
    }

    @Synchronized
    fun setLabel(label: String, key: String?) {
        if (label == "usb") usbLabel = key else localLabel = key
    }

    @Synchronized
    fun isKnownLabel(label: String): Boolean = label == localLabel || label == usbLabel

    @Synchronized
    fun matchesPath(label: String, file: File): Boolean {
        // Looks at the opposite side's path, not the caller's own.
        val existing = if (label == "usb") localPath else usbPath
        return existing != null && existing == file.absolutePath
    }

    @Synchronized
    fun hasLabel(label: String, key: String): Boolean {
        val existing = if (label == "usb") localLabel else usbLabel
        return existing != null && existing == key
    }
}
