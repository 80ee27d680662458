/*
 * Checks DiwaliCalendar's choices for a given moment, region, language list and time zone. It
 * covers the market mode, the festival name, the phase windows of the 2026 season and the noon
 * greeting time, including Fiji's later main day. It also covers how dismissal keys and the theme
 * switch change the card without turning off decorations.
 */
package obrenex.lightshare.festive

import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DiwaliCalendarTest {
    private val kolkata = ZoneId.of("Asia/Kolkata")
    private val berlin = ZoneId.of("Europe/Berlin")

    /**
     * Reads the wall-clock time in the given zone as an instant, then sets the context's zone
     * explicitly with copy.
     */
    private fun context(at: String, region: String?, languages: List<String>, zone: ZoneId): FestiveContext {
        val now = LocalDateTime.parse(at).atZone(zone).toInstant()
        return FestiveContext(now, region, languages).copy(zone = zone)
    }

    /**
     * Fixes the moment at 10:00 on 8 November 2026, with Berlin as the default zone, so only
     * region, languages and zone vary.
     */
    private fun mode(region: String?, vararg languages: String, zone: ZoneId = berlin) =
        DiwaliCalendar.resolveMarket(context("2026-11-08T10:00", region, languages.toList(), zone))

    @Test
    fun `mode follows the region, then the zone country and the languages`() {
        assertEquals(DisplayMode.Full, mode("IN", "en-IN"))
        // With no region, the Kolkata zone alone gives Full, even with German as the language.
        assertEquals(DisplayMode.Full, mode(null, "de", zone = kolkata))
        assertEquals(DisplayMode.Off, mode("CN", "hi"))
        // An IN region inside the Shanghai zone gives Off, so the zone's country can override the
        // region.
        assertEquals(DisplayMode.Off, mode("IN", "hi", zone = ZoneId.of("Asia/Shanghai")))
        assertEquals(DisplayMode.Full, mode("AE", "hi"))
        // In AE the language decides: Hindi gives Full and English gives Off.
        assertEquals(DisplayMode.Off, mode("AE", "en"))
        assertEquals(DisplayMode.Invite(false), mode("PK", "ur"))
        assertEquals(DisplayMode.Invite(true), mode("BD", "bn"))
        assertEquals(DisplayMode.Full, mode("DE", "en-GB"))
        // In DE, en-GB gives Full while de-DE gives only Light.
        assertEquals(DisplayMode.Light, mode("DE", "de-DE"))
    }

    @Test
    fun `festival name follows the country and the language`() {
        fun name(region: String, vararg languages: String) =
            DiwaliCalendar.festivalFor(context("2026-11-08T10:00", region, languages.toList(), berlin))
        // Nepal gives Tihar even with Tamil as the language, so the country is checked before the
        // language.
        assertEquals(FestivalName.Tihar, name("NP", "ta"))
        assertEquals(FestivalName.Deepavali, name("IN", "ta"))
        // In India the language picks the name: Tamil gives Deepavali and Punjabi gives
        // DiwaliBandiChhor.
        assertEquals(FestivalName.DiwaliBandiChhor, name("IN", "pa"))
        assertEquals(FestivalName.Deepavali, name("SG", "en"))
        assertEquals(FestivalName.Divali, name("TT", "en"))
        assertEquals(FestivalName.Diwali, name("US", "en"))
    }

    @Test
    fun `full market phases cover the 2026 windows and no other year`() {
        // Asks at a given Kolkata time for an Indian Hindi user, with the switch on and nothing
        // dismissed.
        fun at(time: String) =
            DiwaliCalendar.presentationFor(context(time, "IN", listOf("hi-IN"), kolkata), true, emptySet())

        val countdown = at("2026-10-30T09:00")
        assertEquals(DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Countdown), countdown.card)
        // On 30 October the countdown decorates, with the rangoli partly laid, between 0.3 and
        // 0.92.
        assertTrue(countdown.decorates && countdown.rangoliLaid in 0.3..0.92)
        assertFalse(countdown.isMainDay)

        val mainDay = at("2026-11-08T09:00")
        assertEquals(DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Festival), mainDay.card)
        assertTrue(mainDay.isMainDay && mainDay.decorates && mainDay.glowsShareButton)
        assertEquals("दिवाली की शुभकामनाएँ", mainDay.greeting)

        // 23:59 on 18 November is still inside the Memories phase.
        assertEquals(DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Memories), at("2026-11-18T23:59").card)

        // Boundary times: the minute before 26 October, the first minute of 19 November, and the
        // main day in 2025 and in 2027 all show nothing.
        for (outside in listOf("2026-10-25T23:59", "2026-11-19T00:00", "2025-11-08T09:00", "2027-11-08T09:00")) {
            val p = at(outside)
            assertFalse(p.decorates, outside)
            assertNull(p.card, outside)
            assertFalse(p.isMainDay, outside)
        }
    }

    @Test
    fun `greeting is due at noon of the main day, the ninth in Fiji`() {
        val morning = LocalDateTime.parse("2026-11-08T09:00").atZone(kolkata).toInstant()
        // At 09:00 the next greeting time is 12:00 Kolkata time on the main day.
        assertEquals(LocalDateTime.parse("2026-11-08T12:00").atZone(kolkata).toInstant(),
            DiwaliCalendar.upcomingEvening(morning, "IN", kolkata))
        // At noon itself there is no upcoming greeting, but the moment is inside the window; at
        // 09:00 it is not.
        assertNull(DiwaliCalendar.upcomingEvening(morning.plusSeconds(3 * 3600), "IN", kolkata))
        assertTrue(DiwaliCalendar.isWithinWindow(morning.plusSeconds(3 * 3600), "IN", kolkata))
        assertFalse(DiwaliCalendar.isWithinWindow(morning, "IN", kolkata))

        val fiji = ZoneId.of("Pacific/Fiji")
        val fijiDay = context("2026-11-09T09:00", "FJ", listOf("hi"), fiji)
        assertTrue(DiwaliCalendar.presentationFor(fijiDay, true, emptySet()).isMainDay)
        // In Fiji the main day is the ninth; 09:00 on the eighth there is not a main day.
        assertFalse(DiwaliCalendar.presentationFor(fijiDay.copy(now = fijiDay.now.minusSeconds(86_400)), true, emptySet()).isMainDay)
    }

    @Test
    fun `dismissed cards and the switch hide cards, not the season`() {
        val ctx = context("2026-11-08T09:00", "IN", listOf("hi"), kolkata)
        // Dismissing the festival card hides only the card, while decorations and the glowing
        // share button stay.
        val dismissed = DiwaliCalendar.presentationFor(ctx, true, setOf("diwali2026.festival"))
        assertNull(dismissed.card)
        assertTrue(dismissed.decorates && dismissed.glowsShareButton)
        // With the switch off the whole presentation is EMPTY.
        assertEquals(DiwaliCalendar.Presentation.EMPTY, DiwaliCalendar.presentationFor(ctx, false, emptySet()))

        val light = context("2026-11-08T09:00", "DE", listOf("de"), berlin)
        // A Light market gets the global card, which its own key dismisses, and no decorations.
        assertEquals(DiwaliCalendar.ShareTarget.Global, DiwaliCalendar.presentationFor(light, true, emptySet()).card)
        assertNull(DiwaliCalendar.presentationFor(light, true, setOf("diwali2026.global")).card)
        assertFalse(DiwaliCalendar.presentationFor(light, true, emptySet()).decorates)

        val bangladesh = context("2026-11-07T09:00", "BD", listOf("bn"), ZoneId.of("Asia/Dhaka"))
        val invite = DiwaliCalendar.presentationFor(bangladesh, true, emptySet())
        // Bangladesh gets an Invite(true) card under the plain name Diwali.
        assertEquals(DiwaliCalendar.ShareTarget.Invite(true), invite.card)
        assertEquals(FestivalName.Diwali, invite.festival)
        assertNull(DiwaliCalendar.presentationFor(bangladesh, true, setOf("diwali2026.invite")).card)
        // Accepting the invite turns the market Full, with decorations and a card.
        val accepted = DiwaliCalendar.presentationFor(bangladesh, true, setOf("diwali2026.inviteAccepted"))
        assertTrue(accepted.isFull && accepted.decorates)
        assertNotNull(accepted.card)
    }
}
