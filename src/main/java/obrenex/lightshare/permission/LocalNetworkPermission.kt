/*
 * Checks, on macOS only, whether the app can write to its received-files folder and use the local
 * network, and publishes each result as a StateFlow. requestNetworkAccess launches one coroutine
 * in the given scope that runs the folder probe and then the network probe, sets both flags and
 * then calls the callback. Both flags start true on other systems and false on macOS until a probe
 * sets them. combinedAccessFlow is their AND, started lazily in the same scope.
 */
package obrenex.lightshare.permission

import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.Logger

class LocalNetworkPermission(private val scope: CoroutineScope) {


    /**
     * True when os.name contains "mac" in any case. It decides the starting flag values and
     * whether requestNetworkAccess does anything.
     */
    private val isMacOs = System.getProperty("os.name").lowercase().contains("mac")

    // Folder access flag
    private val _folderAccess = MutableStateFlow(!isMacOs)
    val folderAccessFlow: StateFlow<Boolean> = _folderAccess


    private val _networkAccess = MutableStateFlow(!isMacOs)
    val networkAccessFlow: StateFlow<Boolean> = _networkAccess

    // Overall/Combined access flag
    private val combinedAccessFlow: StateFlow<Boolean> = combine(
        folderAccessFlow,
        networkAccessFlow
    ) { folder, network ->
        folder && network
    }.stateIn(scope, SharingStarted.Lazily, !isMacOs)

    /**
     * Creates the folder if it is missing, then writes a test file and reads it back. The flag
     * becomes true only when the text read back is exactly "Test". Any exception sets it to false.
     */
    private fun checkFolderAccess() {
        try {
            val dirPath = SettingsStore.AppPrefs.defaultPathForReceivedFiles
            val dir = File(dirPath)

            if (!dir.exists()) {
                val dirCreated = dir.mkdirs()

                // mkdirs() may return false while the folder exists anyway,
                // so the folder is checked again before giving up
                if (!dirCreated && !dir.exists()) {
                    Logger.error("Folder creation blocked by OS.")
                    _folderAccess.value = false
                    return
                }
            }

            var testFile = File(dir, "test_tcc_check.txt")
            // Deleting a leftover file first means that stale content from an earlier run cannot
            // decide the result.
            if (testFile.exists()) testFile.delete()

            testFile = File(dir, "test_tcc_check.txt")
            testFile.writeText("Test")

            testFile = File(dir, "test_tcc_check.txt")
            // The flag is set to false here, but execution goes on, so readText on the missing
            // file throws and the catch sets false again.
            if (!testFile.exists()) {
                _folderAccess.value = false
            }

            val content = testFile.readText()
            // On a mismatch the file stays on disk, and the next run deletes it at the top.
            if (content == "Test") {
                _folderAccess.value = true
                testFile.delete()
            } else _folderAccess.value = false

        } catch (e: Exception) {
            Logger.error("Folder permission denied: ${e.message}")
            _folderAccess.value = false
        }
    }

    /**
     * On macOS, checks folder and local network access, then calls onDone.
     */
    fun requestNetworkAccess(onDone: (() -> Unit)?) {
        // On other systems this returns at once and onDone is never invoked.
        if (!isMacOs) return

        scope.launch {
            // 1. Folder Check
            checkFolderAccess()

            // 2. Network Check
            // We send a broadcast and then bind to a port.

            try {
                // KORAK 1: Pokušaj slati UDP broadcast
                withContext(Dispatchers.IO) {
                    // Sends a one-byte packet to the limited broadcast address on port 9. The send
                    // throws if the system blocks local network traffic.
                    DatagramSocket().use { socket ->
                        socket.broadcast = true
                        val buffer = byteArrayOf(0)
                        val packet = DatagramPacket(
                            buffer, buffer.size,
                            InetAddress.getByName("255.255.255.255"), 9
                        )
                        socket.send(packet)
                    }
                }

                // KORAK 2: Pokušaj otvoriti TCP port
                withContext(Dispatchers.IO) {
                    // Port 0 binds any free port, and use closes the socket right away.
                    ServerSocket(0)
                }.use {
                    // Samo otvara i zatvara za potvrdu
                }

                // Ako smo došli ovdje bez greške, pristup mreži je OK
                _networkAccess.value = true

            } catch (e: Exception) {
                // A null message becomes an empty string, so it matches none of the phrases.
                val msg = e.message?.lowercase() ?: ""
                Logger.error("Network exception caught: $msg")

                // Both branches set false, so any network exception leaves access denied.
                if (msg.contains("operation not permitted") ||
                    msg.contains("access denied") ||
                    msg.contains("permission denied")
                ) {

                    _networkAccess.value = false // Blokirano je!

                } else {
                    // Neka druga greška (npr. port zauzet)
                    _networkAccess.value = false
                }
            }

            // Runs after both probes whatever their outcome, so the callback can read the final
            // flags.
            onDone?.invoke()
        }
    }
    companion object {
        @JvmField
        var retryCount = 0

        /**
         * Reruns the probes with no completion callback.
         */
        @JvmStatic
        fun refreshAccess(permission: LocalNetworkPermission) = permission.requestNetworkAccess(null)
    }
}
