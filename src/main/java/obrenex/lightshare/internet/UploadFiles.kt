/*
 * Sends the stored files under the name given at call time through
 * SendTransferSession.sendDefault, passing identity, flag and timer unchanged.
 */
package obrenex.lightshare.internet

import java.io.File

class UploadFiles(
    private val identity: Identity,
    private val files: List<File>,
    private val flag: Boolean,
    private val timer: NetworkTimer
) {
    suspend operator fun invoke(name: String)
    {
        SendTransferSession.sendDefault(
            identity,
            files,
            name,
            flag,
            timer
        )
    }
}
