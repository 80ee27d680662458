package obrenex.lightshare.internet

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

// This file holds part of TransferSession2: the suspending upload loop that starts
// the chunk transfer and turns its failures into status updates, then cleans up the session.
// Members used here and declared elsewhere in the class:
//   private suspend fun handleStatus(status: String)
//   private suspend fun handleState()
//   private suspend fun failUpload(tag: String, error: InternetError)
//   private fun resolveTarget(): Identity?
//   private fun updateProgress(update: (InternetTransfer) -> InternetTransfer)
//   private fun InternetTransfer.setFailed(error: InternetException): InternetTransfer
internal class TransferSession2(
        private val key: ByteArray,
        private val files: List<File>,
        private val tempFiles: List<File>,
        private val chunkSize: Int,
        private val client: NetworkTimer,
        private val events: Channel<InboundMessage>,
        private val connection: HolePunch,
        private val containerName: String
) : IceSignaling{
    @Volatile private var journal2: JournalRecord? = null
    @Volatile private var cancelRequested: Boolean = false
    @Volatile private var abortRequested: Boolean = false
    private var networkErrorReported: Boolean = false
    @Volatile private var handlerSet: Boolean = false

    private suspend fun uploadChunks(imageFiles: Boolean, initialEntries: List<PresignedUrl>, chunkBase: Long){
        try {
            // coroutineScope waits for every child launched by the job, and a child's failure
            // surfaces here as one of the exceptions below.
            coroutineScope {

                TransferLaunchJob(imageFiles,initialEntries,chunkBase)
            }
        }
        catch (e: KindException){
            handleStatus(e.kind)
        }
        catch (e: CancellationException){
            // An abort takes precedence over a user cancel when both flags are set.
            if(abortRequested){
                // The coroutine is already cancelled here, so suspending calls need NonCancellable
                // to run at all.
                withContext(NonCancellable) {
                    handleState()
                }
            }
            else if(cancelRequested){
                withContext(NonCancellable) {
                    handleStatus("user")
                }
            }
            // Rethrowing keeps cancellation propagating to the caller; the generic Exception
            // handler below would otherwise report it as an internal failure.
            throw e
        }
        catch (e: RestartableIOException){
            AuthSessionManager.registerFiles(this.containerName, this.tempFiles)
            try {
                failUpload("error", InternetError(ErrorCode.SOURCE_CHANGED))
                val snapshot = resolveTarget()
                if(e.isRestartable() && chunkSize > 0 && snapshot != null) {
                    // Retry once with one chunk less; a failure here is ignored
                    runCatching {
                        sendDefault(
                            target = snapshot,
                            files = tempFiles,
                            multipleChunks = chunkSize -1,
                        )
                    }
                }
            }
            finally {
                // Unregistering runs even if failUpload or the retry throws, so the registration
                // never outlives this handler.
                AuthSessionManager.unregisterFiles(this.containerName)
            }
        }
        catch (e: InternetException){
            if(e.errorCode == ErrorCode.NETWORK){
                // The progress entry is marked failed only when no handler is set; no failUpload
                // is sent for network errors.
                if(!handlerSet){
                    updateProgress { it.setFailed(e) }
                }
                networkErrorReported = true
            }
            else {
                failUpload("error", e.details)
            }
        }
        catch (e: Exception) {
            AuthSessionManager.logUnexpected(e)
            failUpload("error", InternetError(ErrorCode.INTERNAL))
        }
        finally {
            // Detaching runs on every exit path, including cancellation.
            AuthSessionManager.detachSubscriber(this)
            if(networkErrorReported){
                AuthSessionManager.markUpdated(containerName)
            }
        }
    }



    companion object {

    }
}

private suspend fun CoroutineScope.TransferLaunchJob(
    imageFiles: Boolean,
    initialEntries: List<PresignedUrl>,
    base: Long,
){

}
