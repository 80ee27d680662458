package obrenex.lightshare.update

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import obrenex.lightshare.api.DesktopConfigApi
import obrenex.lightshare.api.api_dtos.DesktopReleaseDto
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import obrenex.lightshare.utils.state.ApiRequestHandler

/**
 * Desktop update logic as UI-agnostic, observable state. The UI only observes
 * [stateFlow] and calls the intent methods.
 *
 * Handoff, based on the fetched desktop release:
 *  - Windows build or updateMechanism == "STORE" -> open the resolved store link
 *  - else a newer version with downloadUrl/sha512/sizeBytes present -> built-in
 *    download + install
 *  - a newer version without those values -> "not ready yet", nothing offered
 *
 * An update prompt can only appear when the fetched release is newer than the
 * installed version.
 */
class UpdateChecker(
    private val scope: CoroutineScope,
    private val releaseApi: DesktopConfigApi,
    private val installer: UpdateBackend,
) {
    /** Update state observed by the UI. */
    sealed interface UpdateState {
        data object Idle : UpdateState
        data object Checking : UpdateState
        data object UpToDate : UpdateState
        data class Available(val release: DesktopReleaseDto) : UpdateState
        data class StoreAvailable(val storeUrl: String, val version: String) : UpdateState
        data class Downloading(val percent: Double) : UpdateState
        data class ReadyToInstall(val file: File, val version: String) : UpdateState
        data class Error(val message: String) : UpdateState
    }

    /** One-shot messages for the UI. */
    data class Toast(val message: String, val isError: Boolean = false)

    private val state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val stateFlow: StateFlow<UpdateState> = state.asStateFlow()

    /**
     * tryEmit never suspends: the buffer of 8 holds toasts for slow collectors, a ninth is
     * dropped, and with no collector a toast is lost.
     */
    private val toasts = MutableSharedFlow<Toast>(extraBufferCapacity = 8)
    val toastFlow: SharedFlow<Toast> = toasts.asSharedFlow()

    /** Installed version as reported by [AppVersion]. */
    fun getCurrentVersion(): String = AppVersion.currentVersion

    /** Version named by the post-update notice - null when there is no notice. */
    private val notice = MutableStateFlow<String?>(null)
    val noticeFlow: StateFlow<String?> = notice.asStateFlow()

    // Last release answer, used by installUpdate without a fresh check.
    @Volatile private var release: DesktopReleaseDto? = null
    // Install was requested while downloading: the installer starts as soon
    // as the download is ready.
    @Volatile private var installPending = false

    /** Loads the last known desktop release from the cache and applies its
        gates; a failing read is logged, not thrown. */
    fun loadSavedRelease() {
        val saved = runCatching { SettingsStore.desktopRelease }
            .onFailure { Logger.error("Kept release unreadable: ${it.message}") }
            .getOrNull()
        // A null read also clears the kept release, so installUpdate falls back to the download
        // page.
        release = saved
        VersionGate.applyReleaseGates(saved, AppVersion.currentVersion)
    }

    /** Silent check on app start; also sets the post-update notice when the
        app was just updated. */
    fun checkOnStart() {
        scope.launch {
            if (installer.wasJustUpdated()) {
                // Name the version from the update event, else the running one.
                val event = installer.consumeUpdateEvent()
                // The second value of the consumed event names the new version.
                notice.value = event?.second ?: getCurrentVersion()
            }
            // Runs after the notice is set, in the same coroutine.
            checkForUpdates(showToast = false)
        }
    }

    /** Dismiss the start-notice. */
    fun clearNotice() { notice.value = null }

    /** "Check for updates" - reports "up to date" and errors as a toast, and
        never replaces a running download or a ready install. */
    fun checkManually() { scope.launch { checkForUpdates(showToast = true) } }

    /**
     * Fetches the desktop release for this platform and maps it to
     * [UpdateState]. Toasts are only emitted when [showToast] is set.
     */
    private suspend fun checkForUpdates(showToast: Boolean) {
        // Never replace a running download or a ready install.
        val current = state.value
        // A running download or a ready install must never be replaced by a check, so both the
        // start check and a manual check stop here without touching the state.
        if (current is UpdateState.Downloading || current is UpdateState.ReadyToInstall) return
        state.value = UpdateState.Checking

        // Every platform that is neither Windows nor Linux asks for the "macos" release.
        val platform = when {
            OperatingSystem.isWindows() -> "windows"
            OperatingSystem.isLinux() -> "linux"
            else -> "macos"
        }
        val request = releaseApi.fetchDesktopRelease(platform)
        // A null result counts as a failed check below; the failure message is only logged.
        val release = ApiRequestHandler.performRequest(request) { message ->
            Logger.error("Desktop update check failed: $message")
        }

        if (release == null) {
            // Idle rather than Error, so a failed silent start check shows nothing.
            state.value = UpdateState.Idle
            // Only a manual check reports the failure.
            if (showToast) toasts.tryEmit(Toast("Couldn't check for updates", isError = true))
            return
        }

        // Keep the answer; a failing cache write is only logged.
        this.release = release
        // The field is set before the cache write, so a failed write still leaves installUpdate
        // with this answer.
        runCatching { SettingsStore.desktopRelease = release }
            .onFailure { Logger.error("Couldn't keep the release answer: ${it.message}") }
        // Gates are applied to every fetched release, even when it isn't newer.
        VersionGate.applyReleaseGates(release, AppVersion.currentVersion)

        // ── Version prompt - only if the published release is newer ───────
        if (!VersionComparator.isNewerVersion(release.versionName, AppVersion.currentVersion)) {
            state.value = UpdateState.UpToDate
            if (showToast) toasts.tryEmit(Toast("You're on the latest version (${AppVersion.currentVersion})"))
            return
        }

        // ── Windows build or store release: no self-update, store link ────
        if (OperatingSystem.isWindows() || release.updateMechanism.equals("STORE", ignoreCase = true)) {
            // No resolvable link -> report it instead of offering the update.
            val storeUrl = ShareLinks.resolveStoreUrl(OperatingSystem.isWindows(), release.storeUrl)
            if (storeUrl == null) {
                state.value = UpdateState.Idle
                if (showToast) toasts.tryEmit(Toast("Update available, but no store link is set", isError = true))
                return
            }
            state.value = UpdateState.StoreAvailable(
                storeUrl = storeUrl,
                version = release.versionName,
            )
            return
        }

        // ── Built-in update ───────────────────────────────────────────────
        // Self-update only where the backend allows it.
        if (!installer.isUpdateAllowed) {
            // Without backend permission the newer release is shown as up to date, not offered.
            state.value = UpdateState.UpToDate
            if (showToast) toasts.tryEmit(Toast("Auto-update runs only in the installed app"))
            return
        }
        // Without downloadUrl/sha512/sizeBytes there is nothing verifiable
        // to install yet.
        val downloadReady = !release.downloadUrl.isNullOrBlank() &&
                !release.sha512.isNullOrBlank() &&
                release.sizeBytes != null
        if (!downloadReady) {
            state.value = UpdateState.Idle
            if (showToast) toasts.tryEmit(Toast("Update available, but the download isn't ready yet", isError = true))
            return
        }
        state.value = UpdateState.Available(release)
    }

    /**
     * Downloads the release offered in [UpdateState.Available]. A failed
     * download ends in [UpdateState.Error], never in an install.
     */
    fun startDownload() {
        // The release is read before launching, so the download uses the release offered when the
        // call was made; any state other than Available makes this a no-op.
        val rel = (state.value as? UpdateState.Available)?.release
            ?: return // only from Available
        scope.launch {
            state.value = UpdateState.Downloading(0.0)
            val file = try {
                // The non-null assertions rely on Available only being set after downloadUrl,
                // sha512 and sizeBytes were found present. Without fileName, version "2.1.0" gives
                // "LightShare-2.1.0.AppImage" on Linux and "LightShare-2.1.0.zip" elsewhere.
                installer.downloadUpdate(
                    fileUrl = rel.downloadUrl!!,
                    sha512 = rel.sha512!!,
                    fileSize = rel.sizeBytes!!,
                    // Linux gets an AppImage, the other platforms a zip.
                    fileName = rel.fileName
                        ?: "LightShare-${rel.versionName}." +
                            if (OperatingSystem.isLinux()) "AppImage" else "zip",
                    version = rel.versionName,
                ) { percent -> state.value = UpdateState.Downloading(percent) }
            } catch (e: Exception) {
                // A thrown download error is turned into a null file, so it ends in the same Error
                // state as a null result.
                Logger.error("Update download failed: ${e.message}")
                null
            }
            if (file == null) {
                // The pending install request is cleared on failure, so a later successful
                // download won't start the installer without a new request.
                installPending = false
                state.value = UpdateState.Error("Download failed - please try again")
                toasts.tryEmit(Toast("Update download failed", isError = true))
            } else {
                state.value = UpdateState.ReadyToInstall(file, rel.versionName)
                // Install was requested during the download -> start it now.
                if (installPending) launchInstaller()
            }
        }
    }

    /**
     * The install gesture, branched by state:
     *  - Windows -> open the store link
     *  - Downloading -> remember the request, the installer starts on completion
     *  - ReadyToInstall -> start the installer
     *  - a kept newer release with a complete download -> download and install
     *  - anything else -> the download page
     */
    fun installUpdate() {
        // ── Windows first: updates only through the store ─────────────────
        if (OperatingSystem.isWindows()) {
            // On Windows the store link is resolved without a release URL, whatever the current
            // state is.
            ShareLinks.resolveStoreUrl(true, null)?.let(ShareLinks::openStoreUrl)
            return
        }
        when (state.value) {
            is UpdateState.Downloading -> {
                // Only remember the intent - the installer starts itself on
                // completion.
                installPending = true
            }
            is UpdateState.ReadyToInstall -> launchInstaller()
            else -> {
                // The volatile field is read once, so every check below and the download see the
                // same release.
                val pending = release
                if (pending != null && installer.isUpdateAllowed &&
                    VersionComparator.isNewerVersion(pending.versionName, AppVersion.currentVersion) &&
                    !pending.updateMechanism.equals("STORE", ignoreCase = true) &&
                    !pending.downloadUrl.isNullOrBlank() &&
                    !pending.sha512.isNullOrBlank() &&
                    pending.sizeBytes != null
                ) {
                    // Set before startDownload so the installer starts by itself once the file is
                    // ready.
                    installPending = true
                    // startDownload only proceeds from Available, so the kept release is put back
                    // into that state first.
                    state.value = UpdateState.Available(pending)
                    startDownload()
                    return
                }
                // Reached when no kept release qualifies for a built-in update.
                ShareLinks.openStoreUrl(ShareLinks.DOWNLOAD_URL)
            }
        }
    }

    fun launchInstaller() {
        // This does nothing unless a downloaded file is ready.
        val ready = state.value as? UpdateState.ReadyToInstall ?: return
        installer.installAndRestart(ready.file)
    }

    /** Opens the store link from the latest check. */
    fun openStore() {
        val store = state.value as? UpdateState.StoreAvailable ?: return
        store.storeUrl?.let(ShareLinks::openStoreUrl)
    }

    /** Closes an open dialog; a running download is not interrupted. */
    fun dismiss() {
        // Ready-to-install and error states go back to Idle as well, so later checks can run
        // again.
        if (state.value !is UpdateState.Downloading) state.value = UpdateState.Idle
    }
}
