/*
 * Serializable file batch: a byte count, per-file entries, and an optional transfer id and resume
 * attempt, both null by default.
 */
package obrenex.lightshare.client

import kotlinx.serialization.Serializable

@Serializable
data class FilesMetaData(
    val byteSize: Int,
    val metaData: List<FileMetaData>,
    val transferId: String? = null,
    val resumeAttempt: Int? = null,
)
