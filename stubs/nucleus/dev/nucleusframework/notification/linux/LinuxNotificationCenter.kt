// Stand-in for the Nucleus library (dev.nucleusframework.notification.linux), written from this
// app's callers: the freedesktop Notifications service on the session D-Bus, through dbus-java.
package dev.nucleusframework.notification.linux

import java.util.concurrent.CopyOnWriteArrayList
import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.connections.impl.DBusConnection
import org.freedesktop.dbus.connections.impl.DBusConnectionBuilder
import org.freedesktop.dbus.interfaces.DBus
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.messages.DBusSignal
import org.freedesktop.dbus.types.UInt32
import org.freedesktop.dbus.types.Variant

enum class Urgency { LOW, NORMAL, CRITICAL }

class NotificationAction(val key: String, val label: String)

class NotificationHints(val urgency: Urgency = Urgency.NORMAL, val resident: Boolean = false)

/** expireTimeout in ms: -1 lets the server choose, 0 never expires. */
class Notification(
    val appName: String,
    val summary: String,
    val body: String = "",
    val actions: List<NotificationAction> = emptyList(),
    val hints: NotificationHints = NotificationHints(),
    val replacesId: Int = 0,
    val expireTimeout: Int = -1,
)

interface LinuxNotificationListener {
    fun onActionInvoked(notificationId: Int, actionKey: String)
}

@DBusInterfaceName("org.freedesktop.Notifications")
internal interface Notifications : DBusInterface {
    fun Notify(
        appName: String, replacesId: UInt32, appIcon: String, summary: String, body: String,
        actions: List<String>, hints: @JvmSuppressWildcards Map<String, Variant<*>>, expireTimeout: Int,
    ): UInt32

    fun CloseNotification(id: UInt32)

    class ActionInvoked(path: String, val id: UInt32, val actionKey: String) : DBusSignal(path, id, actionKey)
}

object LinuxNotificationCenter {
    private val connection: DBusConnection? by lazy {
        runCatching { DBusConnectionBuilder.forSessionBus().build() }.getOrNull()
    }
    private val server: Notifications by lazy {
        connection!!.getRemoteObject("org.freedesktop.Notifications", "/org/freedesktop/Notifications", Notifications::class.java)
    }
    private val listeners = CopyOnWriteArrayList<LinuxNotificationListener>()

    /** False when there is no session bus, or no notification server on it that runs or can be started. */
    fun isAvailable(): Boolean = connection?.let { c ->
        runCatching {
            val bus = c.getRemoteObject("org.freedesktop.DBus", "/org/freedesktop/DBus", DBus::class.java)
            bus.NameHasOwner(SERVICE) || SERVICE in bus.ListActivatableNames()
        }.getOrDefault(false)
    } ?: false

    private const val SERVICE = "org.freedesktop.Notifications"

    fun addListener(listener: LinuxNotificationListener) {
        if (listeners.isEmpty()) {
            // The ActionInvoked handler is installed only when the first listener is added. It
            // passes every such signal on the session bus to all listeners, whatever the
            // notification id.
            connection!!.addSigHandler(Notifications.ActionInvoked::class.java) { signal ->
                listeners.forEach { it.onActionInvoked(signal.id.toInt(), signal.actionKey) }
            }
        }
        listeners.add(listener)
    }

    /** Returns the id the server gave the notification. */
    fun notify(notification: Notification): Int = with(notification) {
        // Urgency is sent as a byte taken from the enum ordinal, so LOW, NORMAL and CRITICAL must
        // keep their order to give 0, 1 and 2.
        val dbusHints = mapOf<String, Variant<*>>(
            "urgency" to Variant(hints.urgency.ordinal.toByte()),
            "resident" to Variant(hints.resident),
        )
        server.Notify(
            appName, UInt32(replacesId.toLong()), "", summary, body,
            actions.flatMap { listOf(it.key, it.label) }, dbusHints, expireTimeout,
        ).toInt()
    }

    fun closeNotification(id: Int) {
        server.CloseNotification(UInt32(id.toLong()))
    }
}
