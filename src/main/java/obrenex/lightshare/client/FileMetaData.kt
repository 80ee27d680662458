/*
 * Serializable metadata for one file, with optional media type and timestamps.
 */
package obrenex.lightshare.client

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * A construction or decode without a uid draws a fresh random UUID.
 */
@Serializable
data class FileMetaData(
    val fileName: String,
    val relativePath: String,
    val type: FileType,
    val fileSize: Long,
    val bytesSlicesRequired: Long,
    val isPicked: Boolean,
    val mediaType: MediaType? = null,
    val uid: String = UUID.randomUUID().toString(),
    val dateCreated: Long? = null,
    val dateModified: Long? = null
)
