package obrenex.lightshare.internet

/**
 * A file carried by a transfer: its name and size.
 */
data class TransferFile(val name: String, val size: Long) {
    /**
     * Only the basename is kept, so files from different folders can share a name.
     */
    companion object {
        /** The files of an incoming manifest, by basename. */
        fun fromManifest(manifest: Manifest): List<TransferFile> =
            manifest.files.map { TransferFile(it.path.substringAfterLast('/'), it.size) }
    }
}
