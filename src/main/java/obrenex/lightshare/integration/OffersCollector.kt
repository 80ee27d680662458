/*
 * Turns each emission of incoming offers, paired with whether the in-app stack is shown, into
 * offer notifications, posting each body id at most once. The shared knownIds set carries ids
 * across emissions: ids no longer listed are dropped and their notifications cleared, and new ids
 * are added as they are seen. Each new offer gets a glyph, a subtitle and an accept or decline
 * callback routed to AuthSessionManager, then an event is emitted. Cancellation is rethrown and
 * other errors are logged.
 */
package obrenex.lightshare.integration

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipboardFromSender
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.acceptOffer
import obrenex.lightshare.internet.declineOffer
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.notifications.PopupGlyph
import obrenex.lightshare.utils.Logger

internal class OffersCollector(
    private val knownIds: HashSet<String>,
) : FlowCollector<Pair<List<IncomingOffer>, Boolean>> {
    override suspend fun emit(value: Pair<List<IncomingOffer>, Boolean>) {
        val offers = value.first
        val stackShown = value.second
        try {
            val live = offers.map { it.bodyId }.toSet()
            // The filter builds a separate list, so removing from knownIds inside the loop does
            // not disturb the iteration.
            for (gone in knownIds.filter { it !in live }) {
                knownIds.remove(gone)
                TransferNotifier.clearInternetOffer(gone)
            }
            // While the in-app stack is shown, offers are only pruned and recorded; none is posted.
            if (stackShown) {
                // Offers listed meanwhile are recorded in knownIds so they are not posted later.
                knownIds.addAll(live)
                return
            }
            // add returns false for ids already present, so this one filter both picks new offers
            // and records them; an id listed twice in one emission is posted once. The id is
            // recorded before its notification is built, so it is not posted again on a later
            // emission.
            for (fresh in offers.filter { knownIds.add(it.bodyId) }) {
                val itemCount =
                    TransferFeedback.formatCount(fresh.fileCount.toInt(), fresh.totalBytes)
                val files =
                    if (fresh.fileCount == 1L) {
                        fresh.firstName
                    } else {
                        null
                    }
                val glyph =
                    PopupGlyph.createGlyph(
                        filenames = listOfNotNull(files),

                        isFolder = false,
                        totalCount =
                            fresh.fileCount.toInt(),
                    )
                // Non-null only when isClipboardFile returns true; the same text then serves as
                // subtitle and as the deviceId argument.
                val clipText =
                    ClipboardText.isClipboardFile(
                        size =
                            fresh.fileCount,
                        fileNameRelative = fresh.firstName,
                        fileSize = fresh.totalBytes,
                    ).let { clip ->
                        if (clip) {
                            resolveStringRes(Res.string.clipboardFromSender, fresh.senderName)
                        } else {
                            null
                        }
                    }
                // Without clipboard text the subtitle falls back to the formatted count and size.
                val subtitle = clipText ?: MessageFormatter.formatCountAndAge(fresh.fileCount, fresh.totalBytes)
                TransferNotifier.showInternetOffer(
                    offerId = fresh.bodyId,
                    name = fresh.senderName,
                    headerLines =
                        subtitle,
                    detailLines =
                        itemCount,
                    kind =
                        glyph,
                    deviceId =
                        clipText,
                    onDecision = { accepted ->
                        if (accepted) {
                            AuthSessionManager.acceptOffer(fresh)
                        } else {
                            AuthSessionManager.declineOffer(fresh)
                        }
                    },
                )
                TransferFeedback
                    .events().tryEmit(Unit)
            }
        } catch (x: Throwable) {
            // Cancellation must propagate so the collecting coroutine can stop instead of being
            // logged as a failure.
            if (x is CancellationException) throw x
            Logger.error("TransferFeedback.watchInternetOffers failed: " + (x::class.simpleName))
        }
    }
}
