package obrenex.lightshare.notifications

import dev.nucleusframework.a.r

/**
 * Hands the popup window to [MacNativePopup.configureWindow].
 */
internal fun dismissNotificationEffect(notification: r) {
    // The notification is passed through unchanged, with no other step.
    MacNativePopup.configureWindow(notification)
}
