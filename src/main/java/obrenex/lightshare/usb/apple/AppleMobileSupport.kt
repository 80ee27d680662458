package obrenex.lightshare.usb.apple

import java.io.File
import obrenex.lightshare.nearby.CommandRunner
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.OperatingSystem

/**
 * Apple's device support on Windows: the Apple Mobile Device Service, which carries usbmuxd there.
 * Other systems need nothing from Apple and count as running.
 */
object AppleMobileSupport {
    enum class Status { NotInstalled, ItunesWithoutDeviceSupport, InstalledNotRunning, Running }

    private const val SERVICE = "Apple Mobile Device Service"

    /** Looks the service up; [previous] is only compared to log a change once. */
    fun detect(previous: Status?): Status {
        if (!OperatingSystem.isWindows()) return Status.Running
        val query = CommandRunner.run(listOf("sc", "query", SERVICE))
        val status = when {
            query.exitCode == 0 && query.output.contains("RUNNING") -> Status.Running
            query.exitCode == 0 -> Status.InstalledNotRunning
            itunesInstalled() -> Status.ItunesWithoutDeviceSupport
            else -> Status.NotInstalled
        }
        if (status != previous) LogStore.append('D', "DEBUG", "USB: Apple device support $previous -> $status")
        return status
    }

    private fun itunesInstalled(): Boolean =
        listOf("ProgramFiles", "ProgramFiles(x86)").any { env ->
            System.getenv(env)?.let { File(it, "iTunes\\iTunes.exe").isFile } == true
        }
}
