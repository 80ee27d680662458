/*
 * A singleton that links festive card state to the clock and to stored preferences. A shared
 * instant is refreshed on a timer, and artFor passes any instant to FestiveContextLoader.
 * Visibility lives in Compose state. Dismissal keys and the theme switch are saved in AppPrefs,
 * and isPaused checks four AppSettings flags.
 */
package obrenex.lightshare.festive

import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import obrenex.lightshare.AppSettings
import obrenex.lightshare.network.SettingsStore.AppPrefs

object FestiveController {

    private val scope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.Default
        )

    /**
     * Emits the time every 300000 ms (5 × 60 × 1000) while collected. The loop keeps running for
     * five seconds after the last collector leaves.
     */
    val nowFlow: StateFlow<Instant> =
        flow {
            while (true) {
                emit(Instant.now())

                delay(5 * 60 * 1000)
            }
        }.stateIn(
            scope = scope,
            started =
                SharingStarted.WhileSubscribed(5_000),
            initialValue = Instant.now()
        )

    private val visibleState =
        mutableStateOf(false)

    /**
     * Backed by mutableStateOf, so Compose code that reads isVisible recomposes when it changes.
     */
    var isVisible: Boolean
        get() =
            visibleState.value
        set(value) {
            visibleState.value = value
        }

    fun artFor(
        instant: Instant
    ) : FestiveContext =
        FestiveContextLoader.load(instant)

    fun currentArt() : FestiveContext {

        val now = Instant.now()

        return artFor(now)
    }

    /**
     * Writes only when the key is new, so a repeated dismissal leaves the stored set untouched.
     */
    fun addDismissal(key: String) {

        val current =
            AppPrefs.festiveChoices

        if (key !in current) {

            AppPrefs.festiveChoices =
                current + key
        }
    }

    /**
     * Also turns the festive theme off, as well as clearing the dismissal keys.
     */
    fun resetDismissals() {

        AppPrefs.festiveThemeEnabled =
            false

        AppPrefs.festiveChoices = emptySet()
    }

    /**
     * True if any of the four settings is on; the check stops at the first true.
     */
    fun isPaused():
        Boolean =

        AppSettings.primarySetting.value ||
                AppSettings.secondarySetting.value ||
                AppSettings.tertiarySetting.value ||
                AppSettings.quaternarySetting.value
}
