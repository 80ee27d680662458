// Stand-in for the Nucleus library (dev.nucleusframework.notification), written from this app's
// callers. The macOS notification centre does not run here: it reports itself unavailable.
package dev.nucleusframework.notification

enum class AuthorizationOption { ALERT, SOUND, BADGE }

enum class AuthorizationStatus { DENIED, NOT_DETERMINED }

enum class PresentationOption { BANNER, SOUND, LIST }

enum class ActionOption { DESTRUCTIVE }

enum class InterruptionLevel { ACTIVE, PASSIVE }

sealed class NotificationSound {
    object Default : NotificationSound()
}

class NotificationAction(val identifier: String, val title: String, val options: Set<ActionOption> = emptySet())

class NotificationCategory(val identifier: String, val actions: List<NotificationAction>)

class DateComponents(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int, val second: Int)

sealed class NotificationTrigger {
    class Calendar(val dateComponents: DateComponents) : NotificationTrigger()
}

class NotificationContent(
    val title: String,
    val body: String,
    val sound: NotificationSound?,
    val categoryIdentifier: String,
    val interruptionLevel: InterruptionLevel,
)

class NotificationRequest(val identifier: String, val content: NotificationContent, val trigger: NotificationTrigger?)

class DeliveredNotification(val identifier: String)

class NotificationResponse(val actionIdentifier: String, val notification: DeliveredNotification)

class NotificationSettings(val authorizationStatus: AuthorizationStatus)

interface NotificationCenterDelegate {
    fun willPresent(notification: DeliveredNotification): Set<PresentationOption>
    fun didReceive(response: NotificationResponse)
}

object NotificationCenter {
    /**
     * Fixed to false in this stub on every platform, so callers always take their fallback path.
     */
    fun isAvailable(): Boolean = false

    fun requestAuthorization(options: Set<AuthorizationOption>, completionHandler: (Boolean, String?) -> Unit) {
        // The handler runs at once on the calling thread, always with false; requests, categories
        // and the delegate given to this object are dropped.
        completionHandler(false, "notification center not available")
    }

    fun getNotificationSettings(completionHandler: (NotificationSettings) -> Unit) {
        completionHandler(NotificationSettings(AuthorizationStatus.DENIED))
    }

    fun getDeliveredNotifications(completionHandler: (List<DeliveredNotification>) -> Unit) {
        completionHandler(emptyList())
    }

    fun setDelegate(delegate: NotificationCenterDelegate) {}

    fun setNotificationCategories(categories: Set<NotificationCategory>) {}

    fun add(request: NotificationRequest) {}

    fun removeDeliveredNotifications(identifiers: List<String>) {}

    fun removePendingNotifications(identifiers: List<String>) {}
}
