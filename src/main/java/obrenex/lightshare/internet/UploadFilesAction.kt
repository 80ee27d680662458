/*
 * Validates the files with the given prefix through SendTransferSession and returns the
 * PreparedUpload it builds.
 */
package obrenex.lightshare.internet

import java.io.File

class UploadFilesAction(
    private val files: List<File>,
    private val prefix: String,
) {
    suspend operator fun invoke(): SendTransferSession.Companion.PreparedUpload =
        SendTransferSession.validateFiles(files, prefix)
}
