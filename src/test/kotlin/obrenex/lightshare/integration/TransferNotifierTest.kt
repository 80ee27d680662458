/*
 * Exercises TransferNotifier's desktop notifications over D-Bus. The bus is an embedded daemon on
 * a socket in a temp folder, and the test exports its own org.freedesktop.Notifications server on
 * it. Each app-side scenario runs in a child JVM (IncomingProcess or ResultProcess) whose
 * DBUS_SESSION_BUS_ADDRESS points at that daemon. The fake server records the shown text and then
 * emits ActionInvoked for an action chosen from the notification itself. The child prints one line
 * for the test to compare: either the Accept or Decline decision, or the folder a fake xdg-open
 * script was asked to open.
 */
package obrenex.lightshare.integration

import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import obrenex.lightshare.notifications.PopupGlyph
import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.bin.EmbeddedDBusDaemon
import org.freedesktop.dbus.connections.impl.DBusConnectionBuilder
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.messages.DBusSignal
import org.freedesktop.dbus.types.UInt32
import org.freedesktop.dbus.types.Variant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class TransferNotifierTest {
    @Test
    fun `a notification's actions do what they say - Accept and Decline decide the transfer, a received notice opens its folder`(@TempDir dir: Path) {
        val address = "unix:path=$dir/bus"
        EmbeddedDBusDaemon("$address,listen=true").use { daemon ->
            daemon.startInBackgroundAndWait(10_000)
            DBusConnectionBuilder.forAddress(address).build().use { bus ->
                var shown = ""
                // A notification server that presses the action named by the notification's body.
                val server = object : Notifications {
                    override fun Notify(appName: String, replacesId: UInt32, appIcon: String, summary: String, body: String,
                        actions: List<String>, hints: Map<String, Variant<*>>, expireTimeout: Int): UInt32 {
                        shown = "$summary: $body"
                        // A decision gets the button its body names; a result notice its only action.
                        val pressed = if ("accept" in actions) body.substringBefore(' ') else actions.first()
                        // pressed is the body's first word when the actions include "accept", so
                        // body "accept sent text" gives "accept". The signal is sent from a new
                        // thread after 300 ms, so Notify has already returned, and it carries the
                        // same id 7 that Notify returns.
                        Thread { Thread.sleep(300); bus.sendMessage(Notifications.ActionInvoked("/org/freedesktop/Notifications", UInt32(7), pressed)) }.start()
                        return UInt32(7)
                    }
                    override fun CloseNotification(id: UInt32) {}
                    override fun getObjectPath() = "/org/freedesktop/Notifications"
                }
                // The bus name is owned and the object exported before the first child runs, so
                // the app's Notify call has a receiver.
                bus.requestBusName("org.freedesktop.Notifications")
                bus.exportObject(server.objectPath, server)
                assertEquals("decided true", run(address, "accept"))
                assertEquals("decided false", run(address, "decline"))
                // Text from the clipboard, which may be a link, is announced as clipboard text.
                assertEquals("decided true", run(address, "accept", extra = listOf("clipboard")))
                assertEquals("Clipboard text: accept sent text", shown)
                // The received notice's action opens the folder the file landed in, with xdg-open.
                val received = File(dir.toFile(), "in/a.txt").apply { parentFile.mkdirs(); writeText("a") }
                // The script writes its argument to a temp file and then renames it to "opened",
                // so ResultProcess, which polls for that name, never reads a half-written file.
                File(dir.toFile(), "bin/xdg-open").apply { parentFile.mkdirs(); writeText("#!/bin/sh\necho \"$1\" > $dir/o && mv $dir/o $dir/opened\n"); setExecutable(true) }
                // "$dir/bin:" is put in front of PATH so this fake xdg-open is found before any
                // installed one.
                assertEquals("opened ${received.parent}", run(address, received.path, ResultProcess::class.java.name, "$dir/bin:"))
            }
        }
    }

    // The app side runs in its own JVM so it finds the test's bus as its session bus.
    private fun run(address: String, arg: String, main: String = IncomingProcess::class.java.name, pathFirst: String = "", extra: List<String> = emptyList()): String {
        val builder = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"), main, arg, *extra.toTypedArray(),
        ).redirectErrorStream(true)
        builder.environment()["DBUS_SESSION_BUS_ADDRESS"] = address
        builder.environment()["PATH"] = pathFirst + System.getenv("PATH")
        val process = builder.start()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        // Only the last output line is returned and the exit code is not checked; each child ends
        // with System.exit(0) after printing its one line.
        return process.inputStream.bufferedReader().readText().trim().lines().last()
    }

    @DBusInterfaceName("org.freedesktop.Notifications")
    interface Notifications : DBusInterface {
        fun Notify(appName: String, replacesId: UInt32, appIcon: String, summary: String, body: String,
            actions: List<String>, hints: Map<String, Variant<*>>, expireTimeout: Int): UInt32
        fun CloseNotification(id: UInt32)
        /**
         * The signal carries the notification id and the pressed action's key, in the order passed
         * to DBusSignal.
         */
        class ActionInvoked(path: String, val id: UInt32, val actionKey: String) : DBusSignal(path, id, actionKey)
    }
}

object IncomingProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        // The decision callback of showIncomingTransfer completes this future; get waits at most
        // 30 s and throws a TimeoutException if no action arrives.
        val decided = java.util.concurrent.CompletableFuture<Boolean>()
        TransferNotifier.initialize()
        // The sender name opens the body, so the server above presses the button it names; a second argument sends the clipboard.
        TransferNotifier.showIncomingTransfer(args[0], "2 files", PopupGlyph.FilesGlyph(2, null), args.size > 1) { decided.complete(it) }
        println("decided ${decided.get(30, TimeUnit.SECONDS)}")
        // System.exit ends the JVM even while notification or bus threads are still running.
        System.exit(0)
    }
}

object ResultProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        // No desktop, so the folder is opened with xdg-open.
        System.setProperty("java.awt.headless", "true")
        TransferNotifier.initialize()
        TransferNotifier.showResult("lan", "Received", "a.txt", listOf(args[0]))
        // args[0] is dir/in/a.txt, so two parents up is dir, where the fake xdg-open leaves
        // "opened".
        val opened = File(File(args[0]).parentFile.parentFile, "opened")
        // Waits up to 300 × 100 ms = 30 s for the file; if it never appears, readText throws and
        // no "opened" line is printed.
        repeat(300) { if (!opened.exists()) Thread.sleep(100) }
        println("opened ${opened.readText().trim()}")
        System.exit(0)
    }
}
