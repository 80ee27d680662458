/*
 * Collects pairs of an incoming-transfer consent and a testing flag, and keeps at most one consent
 * notification per session on screen. It decides whether a session is new by comparing object
 * identity with the last session seen. When a new session (or null) arrives, it clears any
 * notification still pending for the old one. The user's choice from the notification completes
 * the session's deferred. Failures are logged and not rethrown, so one bad emission does not stop
 * the upstream collection.
 */
package obrenex.lightshare.integration

import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.notifications.PopupGlyph
import obrenex.lightshare.utils.Logger

/**
 * Posts/clears incoming-transfer consent notifications and completes the consent with the
 * user's choice.
 */
internal class ConsentWatcher : FlowCollector<Pair<ConsentPrompt?, Boolean>> {
    private var lastConsentSession: ConsentPrompt? = null
    /**
     * True while a notification for lastConsentSession is shown, so repeated emissions of the same
     * session do not post it again.
     */
    private var consentPending = false

    override suspend fun emit(value: Pair<ConsentPrompt?, Boolean>) {
        processConsent(value)
    }

    private fun processConsent(pair: Pair<ConsentPrompt?, Boolean>) {
        val (consent, testing) = pair
        try {
            // A new consent session supersedes any shown one (and clears it when null).
            if (consent !== lastConsentSession) {
                // Runs before the reset, which is why the flag is still true here when a
                // notification was shown.
                if (consentPending) TransferNotifier.clearIncomingTransfer()
                consentPending = false
                lastConsentSession = consent
            }
            // Testing only holds the notification back; if the same session later arrives with
            // testing false, it is shown then, because consentPending stayed false.
            if (consent != null && !testing && !consentPending) {
                consentPending = true
                val fileList: List<FileMetaData> = consent.files.metaData
                val fileCount = fileList.count { it.type == FileType.FILE }
                // Folders count toward neither the count nor the size: files of 10 and 20 bytes
                // plus one folder give 2 and 30.
                val totalSize = fileList.sumOf { if (it.type == FileType.FILE) it.fileSize else 0L }
                val headline = TransferFeedback.formatCount(fileCount, totalSize)

                val glyph: PopupGlyph = PopupGlyph.createGlyphFromList(
                    fileList.filter { it.type == FileType.FILE }.map { it.fileName },
                    fileList.any { it.type == FileType.FOLDER }
                )

                val clipboard = ClipboardText.isClipboardFileMetaList(fileList)
                TransferNotifier.showIncomingTransfer(
                    consent.deviceInfo.deviceName, headline, glyph, clipboard
                ) { accepted ->
                    completeConsent(consent, accepted)
                }
                TransferFeedback.events().tryEmit(Unit)
            }
        } catch (t: Throwable) {
            Logger.error("TransferFeedback.watchConsent failed: ${t.message}")
        }
    }

    private fun completeConsent(consent: ConsentPrompt, accepted: Boolean) {
        consent.deferred.complete(accepted)
    }
}
