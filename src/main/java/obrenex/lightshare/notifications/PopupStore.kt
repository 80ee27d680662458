package obrenex.lightshare.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import obrenex.lightshare.integration.NativePopup
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

object PopupStore {

    /** A shown popup with its observable state. */
    class PopupEntry(popup: NativePopup.Popup) {
        val popupId: String = popup.id
        var popup: NativePopup.Popup by mutableStateOf(popup)
        var count by mutableIntStateOf(0)
        var shown by mutableStateOf(false)
        var height by mutableFloatStateOf(PopupStore.popupHeight(popup))
        var hovering by mutableStateOf(false)
        var handled by mutableStateOf(false)
            private set

        fun markHandled() {
            handled = true
        }
    }

    val popups = mutableStateListOf<PopupEntry>()
    @Volatile var hostShown = false

    /** Shows [popup], or updates the live entry sharing its id in place (no duplicates). */
    fun showPopup(popup: NativePopup.Popup) {
        Snapshot.withMutableSnapshot {
            // Only unhandled entries are reused. Once an id is handled, a new popup with that id
            // gets a fresh entry next to the old one.
            val existing = popups.firstOrNull { it.popupId == popup.id && !it.handled }
            if (existing != null) {
                existing.popup = popup
                // A new entry starts at 0, so count is the number of in-place updates.
                existing.count += 1
            } else {
                popups.add(PopupEntry(popup))
            }
        }
        // This runs outside the snapshot and plays on updates too, not only for new entries.
        if (popup.sound) playNotificationSound()
    }

    /** Marks every entry with [id] handled. */
    fun markHandledById(id: String) = Snapshot.withMutableSnapshot {
        // This marks every entry with the id, including older handled ones still in the list.
        popups.forEach { if (it.popupId == id) it.markHandled() }
    }

    fun removeEntry(entry: PopupEntry) {
        Snapshot.withMutableSnapshot { popups.remove(entry) }
    }

    /**
     * Reports [action] on [entry] to the plugin. Any action but a click, or a click on a
     * closable popup without progress, marks the entry handled first.
     */
    fun actOn(entry: PopupEntry, action: String) {
        val otherAction = action != "click"
        // A click on a popup that has progress, or that is not closable, leaves it live.
        val clickDismisses = action == "click" && entry.popup.run { closable && progress == null }
        if (otherAction || clickDismisses) {
            // The entry is marked before the plugin is told. Any showPopup for this id made during
            // onAction then adds a new entry instead of reviving this one.
            markHandledById(entry.popupId)
        }
        NativePopup.onAction(entry.popupId, action)
    }

    fun playNotificationSound() {
        if (!OperatingSystem.isWindows()) return
        // Silent while the user is busy (see shouldNotify).
        try {
            if (WindowsPopupNative.shouldNotify()) WindowsPopupNative.playSound()
        } catch (t: Throwable) {
            Logger.error("WindowsPopups: sound failed: ${t.message}")
        }
    }

    /** Window height for [popup]: a fixed base plus the progress bar and button rows when present. */
    fun popupHeight(popup: NativePopup.Popup): Float {
        val head = 128f
        val bar = if (popup.progress != null) 12f else 0f
        val buttons = if (popup.buttons.isNotEmpty()) 50f else 0f
        // A popup with both progress and buttons gives 128 + 12 + 50 + 16 = 206. A bare popup
        // gives 144.
        return head + bar + buttons + 16f
    }
}
