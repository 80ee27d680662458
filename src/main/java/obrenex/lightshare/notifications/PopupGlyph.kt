package obrenex.lightshare.notifications

/**
 * Glyph shown on the decision popup.
 */
sealed interface PopupGlyph {
    /** A file offer with its count and the shared extension, if any. */
    data class FilesGlyph(val count: Int, val extension: String?) : PopupGlyph
    /** A directory offer. */
    data object FolderGlyph : PopupGlyph
    data object WifiJoinGlyph : PopupGlyph
    data object ClipSyncGlyph : PopupGlyph

    companion object GlyphFactory {
        /**
         * Builds the glyph for a file-transfer offer, counting the given names.
         */
        fun createGlyphFromList(
            filenames: List<String>,
            isFolder: Boolean,
        ): PopupGlyph = createGlyph(filenames, isFolder, filenames.size)

        /**
         * Builds the glyph for a file-transfer offer from its total file count.
         * The extension is kept only when all names share one extension of at
         * most four letters or digits.
         */
        fun createGlyph(
            filenames: List<String>,
            isFolder: Boolean,
            totalCount: Int,
        ): PopupGlyph {
            // A folder ignores the names and the count.
            if (isFolder) return FolderGlyph
            // Single shared extension; null when the names disagree.
            val exts = filenames.map { it.substringAfterLast('.', "").uppercase() }
            // Null when the names disagree or the list is empty; uppercasing makes "a.jpg" and
            // "b.JPG" both give "JPG".
            val distinct = exts.toSet().singleOrNull()
            // A name without a dot gives "", which is rejected; "a.tar.gz" gives "GZ".
            val ext = distinct?.takeIf { it.isNotEmpty() && it.length <= 4 && it.all(Char::isLetterOrDigit) }
            // A total of 0 still shows 1.
            return FilesGlyph(count = totalCount.coerceAtLeast(1), extension = ext)
        }
    }
}
