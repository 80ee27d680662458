/*
 * Collects pairs of a clipboard-sync invite and a busy flag, and keeps at most one invite
 * notification on screen, tracked by invite id. Any change to a different invite or to null clears
 * the shown notification first. A new one is posted only when nothing is shown and the app is not
 * busy. The user's answer is passed to the sync controller under that invite's id.
 */
package obrenex.lightshare.integration

import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.clipsync.PairPrompt
import obrenex.lightshare.ui.ClipSyncUi
import obrenex.lightshare.utils.Logger

/**
 * Posts clipboard-sync invites as notifications and clears a shown one once the invite changes.
 */
internal class InviteWatcher : FlowCollector<Pair<PairPrompt?, Boolean>> {
    private var lastInviteId: Long? = null

    override suspend fun emit(value: Pair<PairPrompt?, Boolean>) {
        processInvite(value)
    }

    private fun processInvite(pair: Pair<PairPrompt?, Boolean>) {
        val (invite, busy) = pair
        try {
            // A different invite supersedes any shown one.
            val shownId = lastInviteId
            // For example, with invite 5 shown, an emission of invite 7 or null clears 5, while
            // invite 5 again leaves it in place.
            if (shownId != null && invite?.id != shownId) {
                TransferNotifier.clearClipSync(shownId)
                lastInviteId = null
            }
            // A busy flag only holds back posting, so an invite already shown stays up while busy.
            if (invite != null && !busy && lastInviteId == null) {
                lastInviteId = invite.id
                val (title, body) = ClipSyncUi.promptTexts(invite)
                TransferNotifier.showClipSync(invite.id, title, body) { accepted ->
                    applyInviteChoice(invite, accepted)
                }
                TransferFeedback.events().tryEmit(Unit)
            }
        } catch (t: Throwable) {
            Logger.error("TransferFeedback.watchClipSyncInvite failed: ${t::class.simpleName}")
        }
    }

    private fun applyInviteChoice(invite: PairPrompt, accepted: Boolean) {
        ClipSyncController.completeAck(invite.id, accepted)
    }
}
