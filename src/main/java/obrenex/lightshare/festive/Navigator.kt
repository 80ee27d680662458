/*
 * Keeps a single greeting notification, under a fixed id, in step with the festive settings and
 * context. refreshGreeting cancels the pending one, then schedules it for the next evening when
 * the greeting and theme are both on and the India card applies. The scheduler is also given a
 * predicate that is true only while both settings are on and the firing time falls within the
 * window. setGreetingEnabled stores the choice, then reschedules on an IO coroutine.
 */
package obrenex.lightshare.festive

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.diwali_greeting_auto_fmt
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import obrenex.lightshare.locale.resolveStringRes as resolveString
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.network.SettingsStore.AppPrefs

object Navigator {
    /**
     * SupervisorJob stops one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val onEnabled = "festive.diwali2026.greeting"

    /** Reschedules the Diwali greeting notification for the current festive context. */
    fun refreshGreeting() {
        val ctx = FestiveContextLoader.load(Instant.now())
        val enabled = AppPrefs.isFestiveGreetingOn && AppPrefs.festiveThemeEnabled
        // Inside the window with no evening left: keep what is already scheduled.
        if (enabled &&
            DiwaliCalendar.isWithinWindow(Instant.now(), ctx.region, ctx.zone) &&
            DiwaliCalendar.upcomingEvening(Instant.now(), ctx.region, ctx.zone) == null
        ) {
            return
        }

        // The cancel runs before any schedule, so turning either setting off, or losing the India
        // card, simply drops the pending greeting.
        NotificationScheduler.cancel(onEnabled)
        if (enabled && DiwaliCalendar.showsIndiaCard(ctx)) {
            // With no upcoming evening nothing is scheduled, because the cancel above has already
            // run.
            val fireAt = DiwaliCalendar.upcomingEvening(Instant.now(), ctx.region, ctx.zone) ?: return
            // A greeting from the calendar is used when present; otherwise the festival title is
            // formatted into the automatic greeting string.
            val body = DiwaliCalendar.greetingFor(ctx) ?: run {
                val festival = resolveString(festivalTitle(DiwaliCalendar.festivalFor(ctx)))
                resolveStringRes(Res.string.diwali_greeting_auto_fmt, festival)
            }
            NotificationScheduler.schedule(onEnabled, fireAt, "$body 🪔") { t ->
                isInWindow(ctx, t)
            }
        }
    }

    fun setGreetingEnabled(enabled: Boolean) {
        AppPrefs.isFestiveGreetingOn = enabled
        scope.launch {
            // Permission is requested only when turning the greeting on, and it happens before
            // rescheduling in the same coroutine.
            if (enabled) NotificationScheduler.requestAuthorization()
            refreshGreeting()
        }
    }

    suspend fun checkDenied(): Boolean = NotificationScheduler.isDenied()

    /**
     * The prefs are read when the check runs, not when it is scheduled, so later toggles are seen.
     */
    private fun isInWindow(ctx: FestiveContext, t: Instant): Boolean {
        return AppPrefs.isFestiveGreetingOn &&
            AppPrefs.festiveThemeEnabled &&
            DiwaliCalendar.isWithinWindow(t, ctx.region, ctx.zone)
    }
}
