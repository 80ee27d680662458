/*
 * File view states: loading, directory, or a file with a nullable MIME type.
 */
package obrenex.lightshare.ui

sealed interface FileState {
    data object Loading : FileState
    data object Directory : FileState
    data class FileStateMime(val mimeType: String?) : FileState
}
