package obrenex.lightshare.festive

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * What to show, when, and for whom: Diwali/Deepavali/Divali/Tihar. The region, languages, zone
 * and current instant all come from [FestiveContext]; every festival date is in 2026 and is
 * resolved in the given zone.
 */
object DiwaliCalendar {

    /** Country list → display mode. China and its neighbours come first (they must never show
     *  Full), then the Gulf, then PK/BD get the Invite before the diaspora rules apply. */
    fun resolveMarket(context: FestiveContext): DisplayMode {
        val tags = context.localeTags()
        val wantsFestivalLanguage = primaryLanguage(context.languages) != null
        return when {
            // The order matters because the tags combine region and zone country. A China-region
            // match on either one gives Off, even if the other would match a later rule.
            tags.any { it in chinaRegionCountries } -> DisplayMode.Off
            tags.any { it in gulfCountries } ->
                if (supportedLanguages(context.languages).any { it in diwaliLanguages }) {
                    DisplayMode.Full
                } else {
                    DisplayMode.Off
                }
            // Region comes before the zone country in the tags, so it decides which one is used.
            // Region "PK" with zone Asia/Dhaka gives isBangladesh = false.
            tags.any { it in pkBdCountries }                   -> DisplayMode.Invite(tags.find { it in pkBdCountries } == "BD")
            tags.any { it in diasporaCountries }               -> DisplayMode.Full
            // Any supported festival language or any English tag is enough for Full. Otherwise the
            // result is Light.
            wantsFestivalLanguage || context.languages.any { Locale.forLanguageTag(it.replace('_', '-')).language == "en" } ->
                DisplayMode.Full
            else                                               -> DisplayMode.Light
        }
    }

    /** NP or ne → Tihar; ta/te/kn/ml → Deepavali; pa → Diwali and Bandi Chhor; SG/MY/LK/GY →
     *  Deepavali; TT/SR/MU → Divali; else → Diwali. */
    fun festivalFor(context: FestiveContext): FestivalName = when {
        // The Nepal country check comes before any language rule, so a "ta" speaker in NP still
        // gets Tihar.
        context.matchesAnyCountry(setOf("NP")) || primaryLanguage(context.languages) == "ne" -> FestivalName.Tihar
        primaryLanguage(context.languages) in setOf("ta", "te", "kn", "ml") -> FestivalName.Deepavali
        primaryLanguage(context.languages) == "pa" -> FestivalName.DiwaliBandiChhor
        context.matchesAnyCountry(setOf("SG", "MY", "LK", "GY")) -> FestivalName.Deepavali
        context.matchesAnyCountry(setOf("TT", "SR", "MU")) -> FestivalName.Divali
        else -> FestivalName.Diwali
    }

    // ── Festive greeting ─────────────────────────────────────────────────────────────
    // Per-locale greeting keyed on the primary supported language, except Nepal, which is
    // matched by country first. Languages with no entry return null.
    fun greetingFor(context: FestiveContext): String? = when {
        context.matchesAnyCountry(setOf("NP")) -> "तिहारको शुभकामना"
        else                                   -> when (primaryLanguage(context.languages)) {
            "hi" -> "दिवाली की शुभकामनाएँ"
            "mr" -> "दिवाळीच्या हार्दिक शुभेच्छा"
            "gu" -> "દિવાળીની શુભકામનાઓ"
            "ta" -> "தீபாவளி நல்வாழ்த்துக்கள்"
            "te" -> "దీపావళి శుభాకాంక్షలు"
            "kn" -> "ದೀಪಾವಳಿ ಹಬ್ಬದ ಶುಭಾಶಯಗಳು"
            "ml" -> "ദീപാവലി ആശംസകൾ"
            "pa" -> "ਦੀਵਾਲੀ ਅਤੇ ਬੰਦੀ ਛੋੜ ਦਿਵਸ ਦੀਆਂ ਲੱਖ-ਲੱਖ ਵਧਾਈਆਂ"
            "bn" -> "শুভ দীপাবলি"
            "ne" -> "तिहारको शुभकामना"
            else -> null
        }
    }

    // ── Calendar engine ──────────────────────────────────────────────────────────────
    // Every rule resolves a wall-clock instant in the user's zone, then compares instants.
    private val diasporaCountries = setOf("IN", "NP", "MU", "FJ", "TT", "GY", "SR", "US")
    private val pkBdCountries = setOf("PK", "BD")
    private val chinaRegionCountries = setOf("CN", "AF", "IR", "MV")
    private val gulfCountries = setOf("SA", "AE", "QA", "KW", "OM", "BH", "BN")
    private fun ZoneId.country(): String? = zoneToCountry[id]

    /**
     * ZoneId.id keeps the spelling it was created with, so each alias zone name needs its own
     * entry.
     */
    private val zoneToCountry: Map<String, String> = buildMap {
        fun putZones(country: String, vararg zones: String) {
            zones.forEach { put(it, country) }
        }
        putZones("IN", "Asia/Kolkata", "Asia/Calcutta")
        putZones("NP", "Asia/Kathmandu", "Asia/Katmandu")
        putZones("MU", "Indian/Mauritius")
        putZones("FJ", "Pacific/Fiji")
        putZones("TT", "America/Port_of_Spain")
        putZones("GY", "America/Guyana")
        putZones("SR", "America/Paramaribo")
        putZones("PK", "Asia/Karachi")
        putZones("BD", "Asia/Dhaka", "Asia/Dacca")
        putZones("CN", "Asia/Shanghai", "Asia/Urumqi", "Asia/Chongqing", "Asia/Chungking", "Asia/Harbin", "Asia/Kashgar", "PRC")
        putZones("AF", "Asia/Kabul")
        putZones("IR", "Asia/Tehran", "Iran")
        putZones("MV", "Indian/Maldives")
        putZones("SA", "Asia/Riyadh")
        putZones("AE", "Asia/Dubai")
        putZones("QA", "Asia/Qatar")
        putZones("KW", "Asia/Kuwait")
        putZones("OM", "Asia/Muscat")
        putZones("BH", "Asia/Bahrain")
        putZones("BN", "Asia/Brunei")
        putZones("MY", "Asia/Kuala_Lumpur", "Asia/Kuching")
        putZones("SG", "Asia/Singapore", "Singapore")
        putZones("LK", "Asia/Colombo")
    }

    private val festivalLanguages = setOf(
        "hi", "mr", "gu", "ta", "te", "kn", "ml", "bn", "pa",
        "or", "as", "kok", "mai", "sa", "ne", "doi", "mni", "sat", "brx", "ks", "bho",
    )
    private val regionalScriptLocales = setOf("bn-BD", "pa-PK", "pa-Arab")
    private val diwaliLanguages = setOf("hi", "mr", "gu", "ta", "te", "kn", "ml", "pa")

    private fun primaryLanguage(languages: List<String>): String? = supportedLanguages(languages).firstOrNull()

    /** Festival languages from the given tags, skipping the regional variants listed above. */
    private fun supportedLanguages(languages: List<String>): List<String> =
        languages.mapNotNull { tag ->
            val locale = Locale.forLanguageTag(tag.replace('_', '-'))
            if (locale.language !in festivalLanguages) {
                null
            } else if (locale.country.isNotEmpty() && "${locale.language}-${locale.country}" in regionalScriptLocales) {
                null
            } else if (locale.script.isNotEmpty() && "${locale.language}-${locale.script}" in regionalScriptLocales) {
                null
            } else {
                locale.language
            }
        }
    /**
     * Region first, then zone country. A blank region or an unmapped zone adds nothing, so the
     * list can be empty and then no country rule matches.
     */
    private fun FestiveContext.localeTags(): List<String> =
        listOfNotNull(region?.uppercase()?.takeIf { it.isNotEmpty() }, zone.country())
    private fun FestiveContext.matchesAnyCountry(countries: Set<String>): Boolean =
        localeTags().any { it in countries }

    /** A wall-clock instant on a 2026 date, in the given zone. */
    fun atLocalTime(month: Int, day: Int, hour: Int = 0, zone: ZoneId = ZoneId.systemDefault()): Instant =
        LocalDateTime.of(2026, month, day, hour, 0).atZone(zone).toInstant()

    /** True when [instant] falls between the start of [from] and the end of [to] (month to day). */
    private fun inDateRange(instant: Instant, zone: ZoneId, from: Pair<Int, Int>, to: Pair<Int, Int>): Boolean {
        val start = LocalDate.of(2026, from.first, from.second).atStartOfDay(zone).toInstant()
        // The end is exclusive at the start of the day after [to]. A range of 11 to 8 covers 8
        // November 00:00 up to 9 November 00:00 in the zone.
        val end = LocalDate.of(2026, to.first, to.second).plusDays(1).atStartOfDay(zone).toInstant()
        return instant >= start && instant < end
    }

    /** Day of November on which the main day falls: the 9th in Fiji, else the 8th. */
    private fun diwaliDay(country: String?, zone: ZoneId): Int {
        // Either the region or the zone can select Fiji; the region is compared
        // case-insensitively.
        if (country?.uppercase() == "FJ" || zone.country() == "FJ") {
            return 9
        }
        return 8
    }
    private fun isDiwaliDay(instant: Instant, country: String?, zone: ZoneId): Boolean {
        val day = diwaliDay(country, zone)
        return inDateRange(instant, zone, 11 to day, 11 to day)
    }
    /** True from midnight of 19 November in the system zone. */
    fun isAfterCutoff(instant: Instant): Boolean {
        // This uses the system default zone, not a context zone, so the result can differ from the
        // other checks for the same instant.
        val zone = ZoneId.systemDefault()
        return instant >= atLocalTime(11, 19, zone = zone)
    }

    /** Noon of the main day, or null once it has passed. */
    fun upcomingEvening(instant: Instant, country: String?, zone: ZoneId): Instant? {
        val day = diwaliDay(country, zone)
        val evening = atLocalTime(11, day, 12, zone)
        // The comparison is strict, so exactly at noon this is already null.
        return evening.takeIf { it > instant }
    }
    /** From 15 minutes before noon of the main day until 2 hours after. */
    fun isWithinWindow(instant: Instant, country: String?, zone: ZoneId): Boolean {
        val day = diwaliDay(country, zone)
        val evening = atLocalTime(11, day, 12, zone)
        // From 11:45 up to, but not including, 14:00 on the main day in the zone.
        return instant >= evening.minusSeconds(15 * 60) && instant < evening.plusSeconds(2 * 60 * 60)
    }

    fun showsIndiaCard(context: FestiveContext): Boolean =
        resolveMarket(context) == DisplayMode.Full
            && context.matchesAnyCountry(setOf("IN"))
            && upcomingEvening(context.now, context.region, context.zone) != null

    // ── Presentation: one decision surface for the UI ──────────────────────────────
    sealed interface ShareTarget {
        /**
         * These keys are what [accepted] is checked against. Both invite variants share one key.
         */
        val key: String get() = when (this) {
            is Phase -> "diwali2026.${phase.key}"
            Global -> "diwali2026.global"
            is Invite -> "diwali2026.invite"
        }

        /** Card for one festival phase. */
        data class Phase(val phase: FestivalPhase) : ShareTarget

        /** The global share card, shown on the main day in Light markets. */
        data object Global : ShareTarget

        /** The Pakistan/Bangladesh invite card. */
        data class Invite(val isBangladesh: Boolean) : ShareTarget
    }

    /** Everything the Diwali UI needs for one (zone, now). [isMainDay] marks the main day;
     *  [decorates] is set inside a festival phase; [rangoliLaid] grows from 0.3 to 0.92 during
     *  the countdown and is 1.0 otherwise; [greeting] is null when the language has no entry. */
    data class Presentation(
        val card: ShareTarget? = null,
        val glowsShareButton: Boolean = false,
        val isFull: Boolean = false,
        val festival: FestivalName = FestivalName.Diwali,
        val isMainDay: Boolean = false,
        val greeting: String? = null,
        val rangoliLaid: Double = 1.0,
        val decorates: Boolean = false,
    ) {
        companion object {
            val EMPTY: Presentation = Presentation()
        }
    }

    /** [accepted] holds the keys of cards the user has already acted on. Off or disabled gives
     *  an empty presentation; Light shows the global card; PK/BD show the invite until it is
     *  accepted and then behave like Full. */
    fun presentationFor(context: FestiveContext, enabled: Boolean, accepted: Set<String>): Presentation {
        if (!enabled) return Presentation.EMPTY
        val now = context.now
        val zone = context.zone
        val base = Presentation(festival = festivalFor(context))
        when (val mode = resolveMarket(context)) {
            DisplayMode.Off -> return Presentation.EMPTY
            DisplayMode.Light -> {
                // Light shows the global card only on the main day. The button glow runs from 7 to
                // 9 November.
                val card = if (isDiwaliDay(now, context.region, zone) && ShareTarget.Global.key !in accepted)
                    ShareTarget.Global
                else
                    null
                val glow = inDateRange(now, zone, 11 to 7, 11 to 9)
                return base.copy(card = card, glowsShareButton = glow)
            }
            is DisplayMode.Invite -> {
                // This key differs from the invite card's own key. A user who has only acted on
                // the invite card gets no card here but stays in Invite mode rather than Full.
                if ("diwali2026.inviteAccepted" !in accepted) {
                    val invite = ShareTarget.Invite(mode.isBangladesh)
                    val card = if (inDateRange(now, zone, 11 to 6, 11 to 9) && invite.key !in accepted)
                        invite
                    else
                        null
                    // The invite always uses the Diwali name, whatever festivalFor returned.
                    return base.copy(festival = FestivalName.Diwali, card = card)
                }
                // Accepted: Full behaviour from here on.
            }
            DisplayMode.Full -> {}
        }

        // Full market from here on.
        val phase = when {
            inDateRange(now, zone, 10 to 26, 11 to 5) -> FestivalPhase.Countdown
            inDateRange(now, zone, 11 to 6, 11 to 11) -> FestivalPhase.Festival
            inDateRange(now, zone, 11 to 12, 11 to 18) -> FestivalPhase.Memories
            else -> null
        }
        var p = base.copy(isFull = true)
        if (phase != null) {
            val card = ShareTarget.Phase(phase)
            p = p.copy(
                card = if (card.key !in accepted) card else null,
                // The button glows through every phase, even after the card is shared.
                glowsShareButton = true,
                rangoliLaid = if (phase == FestivalPhase.Countdown) {
                    val d = now.atZone(zone).toLocalDate()
                    (1.0 - (ChronoUnit.DAYS.between(d, LocalDate.of(2026, 11, 6)) * 0.07))
                        .coerceIn(0.3, 0.92)
                } else 1.0,
                decorates = true,
            )
        }
        // This is independent of the phase. In Fiji the main day is 9 November, which still falls
        // in the Festival phase.
        if (isDiwaliDay(now, context.region, zone))
            p = p.copy(isMainDay = true, greeting = greetingFor(context))
        return p
    }
}
