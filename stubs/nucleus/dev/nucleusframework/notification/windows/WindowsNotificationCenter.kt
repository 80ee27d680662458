// Stand-in for the Nucleus library (dev.nucleusframework.notification.windows), written from this
// app's callers. Windows toasts do not run here: the centre reports itself unavailable.
package dev.nucleusframework.notification.windows

enum class ToastScenario { REMINDER }

enum class ActivationType { BACKGROUND }

enum class ToastAudioSource { DEFAULT }

enum class DismissalReason { USER_CANCELED, APPLICATION_HIDDEN, TIMED_OUT }

class ToastContentBuilder {
    var launch: String? = null
    var scenario: ToastScenario? = null

    /**
     * The text and buttons built here are not kept; only launch and scenario are stored.
     */
    fun visual(block: ToastVisualBuilder.() -> Unit) = ToastVisualBuilder().block()

    fun actions(block: ToastActionsBuilder.() -> Unit) = ToastActionsBuilder().block()

    fun audio(source: ToastAudioSource) {}

    fun silentAudio() {}
}

class ToastVisualBuilder {
    fun text(text: String) {}
}

class ToastActionsBuilder {
    fun button(content: String, arguments: String, activationType: ActivationType) {}
}

fun toast(block: ToastContentBuilder.() -> Unit): ToastContentBuilder = ToastContentBuilder().apply(block)

class ToastNotificationData(val sequenceNumber: Int, val values: Map<String, String>)

interface ToastNotificationListener {
    fun onActivated(tag: String, group: String, arguments: String, userInputs: Map<String, String>)
    fun onDismissed(tag: String, group: String, reason: DismissalReason)
    fun onFailed(tag: String, group: String, errorCode: Int)
}

object WindowsNotificationCenter {
    /**
     * Fixed to false here. Every other call in this object, addListener included, does nothing, so
     * no listener callback ever runs.
     */
    fun isAvailable(): Boolean = false

    fun initialize() {}

    fun uninitialize() {}

    fun addListener(listener: ToastNotificationListener) {}

    fun show(content: ToastContentBuilder, tag: String, group: String) {}

    fun showFromXml(xml: String, notificationId: String, group: String, data: ToastNotificationData) {}

    fun update(notificationId: String, group: String, data: ToastNotificationData) {}

    fun remove(tag: String, group: String) {}
}
