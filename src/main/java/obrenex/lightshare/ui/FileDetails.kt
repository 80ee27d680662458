/*
 * Pairs a file with its display name and its size as text.
 */
package obrenex.lightshare.ui

import java.io.File

data class FileDetails(
    val file: File,
    val name: String,
    val size: String,
)
