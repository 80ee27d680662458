package obrenex.lightshare.usb

import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.nearby.CommandRunner
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.NetworkNames
import obrenex.lightshare.utils.OperatingSystem

/**
 * Detects Thunderbolt/USB4 bridge interfaces and tracks whether one of them
 * has an IPv4 address.
 */
object UsbLinkMonitor {
  sealed class LinkState2 {
    /** No Thunderbolt/bridge interface exists on this machine. */
    object NoInterface : LinkState2()

    /** A bridge interface is active but has no IPv4 address yet. */
    data class WaitingForAddress(
      val interfaceName: String,
    ) : LinkState2()

    /** A bridge interface has a non-loopback IPv4 address. */
    data class Ready(
      val ip: String,
      val interfaceName: String,
      val displayLabel: String,
    ) : LinkState2()

    /** Initial state; also used when bridge interfaces exist but none is active or addressed. */
    object Idle : LinkState2()
  }

  val state = MutableStateFlow<LinkState2>(LinkState2.Idle)

  private val thunderboltPattern = Regex("thunderbolt|usb4", RegexOption.IGNORE_CASE)

  // device -> port name mapping, cached for 30s
  @Volatile private var interfaceLabels: Map<String, String>? = null

  @Volatile private var cacheTimestamp = 0L

  @Volatile private var started = false

  /** Call once at startup. Idempotent — safe to call multiple times. */
  fun start() {
    if (started) return
    started = true
    AppState.scope.launch {
      while (isActive) {
        try {
          val next = detectLinkState()
          // Data-class equality means an unchanged interface and address neither logs nor
          // re-emits.
          if (next != state.value) {
            LogStore.append('D', "DEBUG", "UsbNetworkLink: ${state.value} -> $next")
            state.value = next
          }
        } catch (e: Throwable) {
          e.printStackTrace()
        }
        delay(3.seconds)
      }
    }
  }

  fun detectLinkState(): LinkState2 {
    // macOS-specific: refresh interface label cache (30s TTL) for better bridge identification.
    val labels: Map<String, String>? =
      if (!OperatingSystem.isMac()) {
        null
      } else {
        val now = System.currentTimeMillis()
        // Refreshes when the map is missing or older than 30 s; if deviceToPortNames returns null,
        // the cache stays null and is refetched on every poll.
        if (interfaceLabels == null || now - cacheTimestamp > 30_000) {
          interfaceLabels = NetworkNames.deviceToPortNames()
          cacheTimestamp = now
        }
        interfaceLabels
      }

    // Collect Thunderbolt/bridge interfaces on the JVM — works on macOS, Linux, and Windows.
    val bridges =
      try {
        Collections
          .list(NetworkInterface.getNetworkInterfaces())
          .filter { isThunderboltInterface(it, labels) }
      } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
      }

    // Also reached when enumerating interfaces throws, since that yields an empty list.
    if (bridges.isEmpty()) return LinkState2.NoInterface

    var waiting: LinkState2.WaitingForAddress? = null

    for (ni in bridges) {
      val addr = Collections.list(ni.inetAddresses)
        .filterIsInstance<Inet4Address>()
        .firstOrNull { !it.isLoopbackAddress }

      val ip = addr?.hostAddress?.substringBefore('%')
      if (ip != null) {
        return LinkState2.Ready(
          ip = ip,
          interfaceName = ni.name,
          displayLabel = "USB Cable Link",
        )
      }
      // Only the first up-and-active bridge is remembered, but any later bridge with an IPv4
      // address still returns Ready, so an address always wins over waiting.
      if (isActiveUsbInterface(ni) && waiting == null) {
        waiting = LinkState2.WaitingForAddress(ni.name)
      }
    }

    return waiting ?: LinkState2.Idle
  }

  fun isThunderboltInterface(
    ni: NetworkInterface,
    labels: Map<String, String>?,
  ): Boolean {
    return try {
      // Any exception from the checks below also yields false, so one bad interface never aborts
      // the scan.
      if (ni.isLoopback) return false
      return when {
        OperatingSystem.isMac() -> {
          val label = labels?.get(ni.name)
          // With a label map present, an interface missing from it is rejected; the bridge* name
          // fallback applies only when no map exists.
          if (label != null) {
            label.contains("Thunderbolt Bridge", ignoreCase = true)
          } else if (labels == null) {
            // No label map available — fall back to bridge* naming convention
            ni.name.startsWith("bridge")
          } else {
            false
          }
        }

        OperatingSystem.isWindows() -> thunderboltPattern.containsMatchIn(ni.displayName ?: "")

        OperatingSystem.isLinux() -> {
          val driver = File("/sys/class/net/${ni.name}/device/driver")
          if (driver.exists()) {
            driver.canonicalFile.name.contains("thunderbolt")
          } else {
            false
          }
        }

        else -> false
      }
    } catch (_: Exception) {
      false
    }
  }

  private fun isActiveUsbInterface(ni: NetworkInterface): Boolean {
    val isUp = try {
      ni.isUp
    } catch (_: Exception) {
      false
    }
    if (!isUp) return false
    // On macOS: check for active carrier status via ifconfig.
    if (OperatingSystem.isMac()) {
      // No command output counts as inactive, so the interface is not reported as waiting.
      val out = CommandRunner.run(listOf("ifconfig", ni.name)).takeIf { it.exitCode == 0 }?.output ?: return false
      return out.contains("status: active")
    }
    return true
  }
}
