/*
 * Keeps two Compose-observable counters; each increment first marks the matching analytics flag
 * active, while resetSecond only marks the second flag inactive.
 */
package obrenex.lightshare.integration

import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker

object IntegrationState {
    val firstCounter = mutableStateOf(0)
    private val secondCounter = mutableStateOf(0)

    fun incrementFirst() {
        AnalyticsTracker.setFirstActive(true)
        firstCounter.value++
    }

    fun incrementSecond() {
        AnalyticsTracker.setSecondActive(true)
        secondCounter.value++
    }

    fun resetSecond() {
        AnalyticsTracker.setSecondActive(false)
    }

    @Volatile
    var onChange: () -> Unit = ::noOp

    private fun noOp() = Unit
}
