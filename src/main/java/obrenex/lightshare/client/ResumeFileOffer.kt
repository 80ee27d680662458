/*
 * Serializable resume point for one file: its relative path, a Long offset and the file's Long
 * size.
 */
package obrenex.lightshare.client

import kotlinx.serialization.Serializable

@Serializable
data class ResumeFileOffer(
    val relativePath: String,
    val offset: Long,
    val fileSize: Long,
)
