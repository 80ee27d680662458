package obrenex.lightshare.notifications

import dev.nucleusframework.application.NucleusWindow

/**
 * Hands the popup window to [MacNativePopup.configureWindow].
 */
internal fun dismissNotificationEffect(notification: NucleusWindow) {
    // The notification is passed through unchanged, with no other step.
    MacNativePopup.configureWindow(notification)
}
