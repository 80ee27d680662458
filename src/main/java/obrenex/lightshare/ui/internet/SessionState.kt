/*
 * Holds the internet screen's session UI state as process-wide Compose state, so a composable that
 * reads a getter recomposes when the matching setter runs. Each flag or selection sits in a
 * private MutableState behind a read-only getter and a setter. resetState returns all of them,
 * plus UploadState, to their defaults. The object also caches one PeopleRepository per signed-in
 * user key, and asks for confirmation before switching to another person.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.switchServerPrompt
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.PeopleRepository
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.ui.PairingPrompt

object SessionState {
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: Boolean get() = loadingState.value
    fun setLoading(value: Boolean) { loadingState.value = value }

    private val dialogOpenState: MutableState<Boolean> = mutableStateOf(false)
    val isDialogOpen: Boolean get() = dialogOpenState.value
    fun setDialogOpen(value: Boolean) { dialogOpenState.value = value }

    private val connectingState: MutableState<Boolean> = mutableStateOf(false)
    val isConnecting: Boolean get() = connectingState.value
    fun setConnecting(value: Boolean) { connectingState.value = value }

    private val passwordVisibleState: MutableState<Boolean> = mutableStateOf(false)
    val isPasswordVisible: Boolean get() = passwordVisibleState.value
    fun setPasswordVisible(value: Boolean) { passwordVisibleState.value = value }

    private val syncingState: MutableState<Boolean> = mutableStateOf(false)
    val isSyncing: Boolean get() = syncingState.value
    fun setSyncing(value: Boolean) { syncingState.value = value }

    private val selectedItemState: MutableState<PersonCardDto?> = mutableStateOf(null)
    val selectedItem: PersonCardDto? get() = selectedItemState.value
    fun setSelectedItem(value: PersonCardDto?) { selectedItemState.value = value }

    private val pendingItemState: MutableState<PersonCardDto?> = mutableStateOf(null)
    val pendingItem: PersonCardDto? get() = pendingItemState.value
    fun setPendingItem(value: PersonCardDto?) { pendingItemState.value = value }

    private val selectedTunnelState: MutableState<ReportTarget?> = mutableStateOf(null)
    val selectedTunnel: ReportTarget? get() = selectedTunnelState.value
    fun setSelectedTunnel(value: ReportTarget?) { selectedTunnelState.value = value }

    // Repository cached per signed-in account key.
    private var cachedServerPair: Pair<String?, PeopleRepository>? = null

    /**
     * The cached repository is reused only while the signed-in user key matches the key it was
     * built for. After signing in as someone else, or signing out, a new PeopleRepository replaces
     * the cache. A null key is cached and compared like any other value.
     */
    fun getCachedServer(): PeopleRepository {
        val key = InternetStore.me?.userKey
        val cached = cachedServerPair
        if (cached != null && cached.first == key) {
            val server0 = cached.second
            if (server0 != null) return server0
        }
        val server = PeopleRepository()
        cachedServerPair = Pair(key, server)
        return server
    }

    fun switchServer(person: PersonCardDto) {
        val key = person.userKey
        // Choosing your own card does nothing: no prompt is shown and no pending item is set.
        if (key == InternetStore.me?.userKey) return

        val message = resolveStringRes(
            Res.string.switchServerPrompt,
            MessageFormatter.isolateEllipsized(person.displayName)
        )
        // The person becomes pendingItem only when the prompt runs this callback.
        PairingPrompt.showMessage(message) { setPendingItem(person) }
    }

    /**
     * cachedServerPair is left untouched here; getCachedServer replaces it by itself when the user
     * key changes.
     */
    fun resetState() {
        setLoading(false)
        setDialogOpen(false)
        setConnecting(false)
        setPasswordVisible(false)
        setSyncing(false)
        UploadState.reset()
        setSelectedItem(null)
        setPendingItem(null)
        setSelectedTunnel(null)
    }
}
