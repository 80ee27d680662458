package obrenex.lightshare.festive

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
internal fun rememberFestiveClock(forceStatic: Boolean = false): ClockSource {
    val reduceMotion = festiveReduceMotion()
    // The clock is static when forced, or when motion is not allowed (unfocused window, low power
    // mode or paused).
    val staticMotion = forceStatic || !festiveCanMove()
    // Starts at the seconds into the current hour, from 0 up to 3600. For example, 25 min 30.5 s
    // gives 1530.5.
    val hour = remember { mutableDoubleStateOf(currentSecondsInHour()) }
    LaunchedEffect(staticMotion) {
        // A change of staticMotion restarts this effect and cancels any running loop. While
        // static, the clock keeps its last sample.
        if (staticMotion) return@LaunchedEffect
        // Wait for a frame, sample the clock, then pause briefly before the next frame.
        while (true) {
            withFrameNanos {}
            hour.doubleValue = currentSecondsInHour()
            delay(26L)
        }
    }
    return remember(reduceMotion, staticMotion) {
        when {
            // Reduced motion pins the reading at 0.4, whatever the time.
            reduceMotion -> ClockSource({ 0.4 }, isRunning = !staticMotion)
            else -> ClockSource({ hour.doubleValue }, isRunning = !staticMotion)
        }
    }
}

@Composable
internal fun festiveCanMove(): Boolean {
    // Reduced motion counts as unfocused, so motion is then never allowed.
    val focused = if (!festiveReduceMotion()) LocalWindowInfo.current.isWindowFocused else false
    return focused && !DeviceSettings.lowPowerMode && !FestiveController.isPaused()
}

@Composable
internal fun festiveTimeToRead(value: Long): Long = value

// Seconds elapsed within the current hour of the wall clock.
private fun currentSecondsInHour(): Double = System.currentTimeMillis() % 3600000L / 1000.0

@Composable
internal fun festiveReduceMotion(): Boolean = DeviceSettings.reduceMotion

@Composable
internal fun festiveIsDark(): Boolean = MaterialTheme.colorScheme.surface.luminance() < 0.5f

@Composable
internal fun festiveLocale(): Locale = Locale.getDefault()
