package obrenex.lightshare.update

import androidx.compose.runtime.snapshots.Snapshot
import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.DesktopReleaseDto
import obrenex.lightshare.utils.LogStore

/**
 * Applies the server's release facts against the running app's version, then sets the app-wide
 * reactive gates: [AppState.StatusEvents.AnalyticsTracker.setUpdateRequired] for the app and
 * `setInternetUpdateRequired` on the session's update status for Internet mode.
 */
object VersionGate {

    /**
     * True when [currentVersion] falls inside the enforced window for the given floor and release.
     * An input that does not parse as a version fails open: no update is required.
     */
    private fun needsUpdate(
        isEnforcing: Boolean,
        minVersion: String?,
        latestVersionName: String?,
        currentVersion: String?,
    ): Boolean {
        if (!isEnforcing) return false
        // Any version that fails to parse, including null, means no update is required.
        val min = parseVersion(minVersion) ?: return false
        val latest = parseVersion(latestVersionName) ?: return false
        val installed = parseVersion(currentVersion) ?: return false
        // With min 4.5.0 and latest 4.6.0, installed 4.4.9 must update and 4.5.0 need not. A floor
        // above the latest release, such as min 5.0.0 with latest 4.6.0, never requires an update.
        return compareVersions(min, latest) <= 0 && compareVersions(installed, min) < 0
    }

    /**
     * Reads one to three numeric parts of at most nine digits each, after dropping any `+` or `-`
     * suffix. Anything else returns null, which [needsUpdate] treats as no update needed.
     */
    private fun parseVersion(version: String?): IntArray? {
        val core = version?.trim()?.substringBefore('+')?.substringBefore('-') ?: return null
        val parts = core.split('.')
        if (parts.size !in 1..3 || !parts.all { it.isNotEmpty() && it.length <= 9 && it.all { c -> c.isDigit() } }) return null
        return IntArray(3) { parts.getOrNull(it)?.toInt() ?: 0 }
    }

    private fun compareVersions(a: IntArray, b: IntArray): Int {
        for (i in 0 until 3) {
            if (a[i] != b[i]) return a[i].compareTo(b[i])
        }
        return 0
    }

    /**
     * Writes both gates in one Snapshot so composed readers see a consistent pair.
     */
    fun applyReleaseGates(dto: DesktopReleaseDto?, currentVersion: String) {
        // A null release clears both gates, so a missing record never blocks the app.
        val appNeedsUpdate = dto != null &&
            needsUpdate(dto.isEnforcing, dto.minVersion, dto.versionName, currentVersion)
        // The Internet gate uses the same window check with its own floor and flag.
        val internetNeedsUpdate = dto != null &&
            needsUpdate(dto.isInternetEnforcing, dto.internetMinVersion, dto.versionName, currentVersion)
        Snapshot.withMutableSnapshot {
            AppState.StatusEvents.AnalyticsTracker.setUpdateRequired(appNeedsUpdate)
            AppState.Session.updateStatus.setInternetUpdateRequired(internetNeedsUpdate)
        }
        LogStore.append(
            'D', "Update",
            "D265 gates for $currentVersion: app ${if (appNeedsUpdate) "must update" else "ok"} " +
                "(min ${dto?.minVersion}, enforcing ${dto?.isEnforcing}), " +
                "Internet mode ${if (internetNeedsUpdate) "must update" else "ok"} " +
                "(min ${dto?.internetMinVersion}, enforcing ${dto?.isInternetEnforcing}), " +
                "latest ${dto?.versionName}",
        )
    }
}
