package obrenex.lightshare.internet

internal class ReportUploadStatus(
    private val owner: TransferSession,
) {
    /**
     * Sets the flag for this session's key to true; nothing else changes.
     */
    suspend fun run() {
        AuthSessionManager.setSessionFlag(owner.sessionKey(), true)
    }
}
