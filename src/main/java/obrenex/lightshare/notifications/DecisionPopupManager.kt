/*
 * Routes decision popups to a native popup when `NativePopup` reports itself available, and
 * otherwise to a Compose-observed queue whose head `currentPopup` exposes for rendering. `show`
 * either builds a persistent native popup with decline and accept buttons, or inserts or updates
 * the popup in the queue by id. `dismiss` clears an id from both the native side and the queue,
 * whichever path showed it. The callback is only stored and handed out here; this object never
 * invokes it.
 */
package obrenex.lightshare.notifications

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.Snapshot
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.currency_accept_label
import lightshare.composeapp.generated.resources.currency_decline_label
import lightshare.composeapp.generated.resources.notification_sender_text
import obrenex.lightshare.integration.NativePopup
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.utils.OperatingSystem

/** Decision popups: shown natively where available, otherwise queued for the Compose card. */
object DecisionPopupManager {

    /** Whether decision popups can be shown on this platform. */
    fun canShow(): Boolean =
        OperatingSystem.isMac() || (OperatingSystem.isWindows() && NativePopup.isAvailable())

    /**
     * Snapshot state list, so composables reading it recompose on change; keeps insertion order
     * and holds at most one entry per id when filled through `show`.
     */
    private val popups = mutableStateListOf<DecisionPopup>()
    /**
     * Volatile so a callback set on one thread is seen by threads that later call `getCallback`.
     */
    @Volatile
    private var callback: (String, Boolean) -> Unit = { _, _ -> }

    fun setCallback(callback: (String, Boolean) -> Unit) {
        this.callback = callback
    }

    fun getCallback(): (String, Boolean) -> Unit = callback

    /**
     * Only the head of the queue is shown; null when the queue is empty.
     */
    fun currentPopup(): DecisionPopup? = popups.firstOrNull()

    fun show(popup: DecisionPopup) {
        if (NativePopup.isAvailable()) {
            // When `headline` is null the subtitle falls back to the sender text and the detail is
            // `popup.detail`; when a headline is set the detail becomes `popup.note` instead.
            val headline = popup.headline
                ?: resolveStringRes(Res.string.notification_sender_text, popup.sender)
            val detail = if (popup.headline != null) popup.note else popup.detail
            // Text wrapping is turned on only for popups that carry their own headline.
            val prominentDetail = popup.headline != null
            // The `when` covers all four glyph kinds; only the files glyph carries data (count and
            // extension).
            val glyph = when (val g = popup.glyph) {
                is PopupGlyph.FilesGlyph -> NativePopup.Glyph.filesGlyph(g.count, g.extension)
                PopupGlyph.FolderGlyph -> NativePopup.Glyph.folderGlyph()
                PopupGlyph.WifiJoinGlyph -> NativePopup.Glyph.wifiGlyph()
                PopupGlyph.ClipSyncGlyph -> NativePopup.Glyph.syncGlyph()
            }
            // Persistent, with the accept button marked prominent; missing labels fall back to
            // localized decline and accept strings.
            NativePopup.show(
                popup = NativePopup.Popup(
                    id = popup.id,
                    title = "Light Share",
                    subtitle = headline,
                    detail = detail,
                    glyph = glyph,
                    buttons = listOf(
                        NativePopup.Button(
                            id = "decline",
                            label = popup.declineLabel
                                ?: resolveStringRes(Res.string.currency_decline_label)
                        ),
                        NativePopup.Button(
                            id = "accept",
                            label = popup.acceptLabel
                                ?: resolveStringRes(Res.string.currency_accept_label),
                            prominent = true
                        )
                    ),
                    wrapsText = prominentDetail
                ),
                persistent = true
            )
        } else {
            // Set inside the snapshot and read after it is applied, so the sound plays only once
            // the change is visible, and only for a new id.
            var isNew = false
            Snapshot.withMutableSnapshot {
                val index = popups.indexOfFirst { it.id == popup.id }
                // An existing id is replaced in place and keeps its queue position; updates play
                // no sound.
                if (index >= 0) popups[index] = popup
                else { popups.add(popup); isNew = true }
            }
            if (isNew) MacNativePopup.playGlassSound()
        }
    }

    /**
     * Both removals run regardless of which path showed the popup; an unknown id leaves the queue
     * unchanged.
     */
    fun dismiss(id: String) {
        NativePopup.dismiss(id)
        Snapshot.withMutableSnapshot { popups.removeAll { it.id == id } }
    }
}
