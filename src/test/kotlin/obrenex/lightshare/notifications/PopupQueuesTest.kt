/*
 * Exercises two global popup holders. DecisionPopupManager queues yes/no decisions by id, shows
 * the head through currentPopup and passes answers to the registered callback. PopupStore keeps
 * NativePopup entries; a show with the same id changes an entry in place until an action marks it
 * handled. Both are shared objects, so each case leaves them empty.
 */
package obrenex.lightshare.notifications

import obrenex.lightshare.integration.NativePopup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PopupQueuesTest {
    @Test
    fun `without a native popup a decision waits in the in-app queue and its answer reaches the callback`() {
        val answers = mutableListOf<Pair<String, Boolean>>()
        // Records each answer as an (id, accepted) pair.
        DecisionPopupManager.setCallback { id, accepted -> answers += id to accepted }
        DecisionPopupManager.show(DecisionPopup("incoming", "Desk", "1 file", PopupGlyph.FilesGlyph(1, "PDF")))
        DecisionPopupManager.show(DecisionPopup("nearby-join", "Phone", "", PopupGlyph.WifiJoinGlyph))
        // A repeat of an id replaces its entry in place instead of queueing a second card.
        DecisionPopupManager.show(DecisionPopup("incoming", "Desk", "2 files", PopupGlyph.FilesGlyph(2, "PDF")))
        // The replaced entry keeps its place at the head, now with the newer detail.
        assertEquals("2 files", DecisionPopupManager.currentPopup()?.detail)

        // Answering goes through the registered callback; dismiss then removes the entry so the
        // queue moves on.
        DecisionPopupManager.getCallback()("incoming", false)
        DecisionPopupManager.dismiss("incoming")
        assertEquals(listOf("incoming" to false), answers)
        assertEquals("nearby-join", DecisionPopupManager.currentPopup()?.id)
        DecisionPopupManager.dismiss("nearby-join")
        assertNull(DecisionPopupManager.currentPopup())
    }

    @Test
    fun `a popup is updated in place until handled and a click keeps a progress popup live`() {
        val progress = NativePopup.Popup("lan-receive", "Light Share", "Receiving", glyph = NativePopup.Glyph.folderGlyph(), closable = true, progress = 0.2)
        PopupStore.showPopup(progress)
        PopupStore.showPopup(progress.copy(progress = 0.6))
        val entry = PopupStore.popups.single { it.popupId == "lan-receive" }
        // The second show, with progress 0.6, changed the entry without raising count.
        assertEquals(1, entry.count)

        // A click leaves a progress popup unhandled; only close marks it handled.
        PopupStore.actOn(entry, "click")
        assertFalse(entry.handled)
        PopupStore.actOn(entry, "close")
        assertTrue(entry.handled)
        // Once handled, the same id opens a fresh entry.
        PopupStore.showPopup(progress.copy(progress = null))
        // The handled entry and the new one now share the id.
        assertEquals(2, PopupStore.popups.count { it.popupId == "lan-receive" })
        // toList() copies first, so removing entries does not disturb the walk.
        PopupStore.popups.toList().forEach(PopupStore::removeEntry)
    }
}
