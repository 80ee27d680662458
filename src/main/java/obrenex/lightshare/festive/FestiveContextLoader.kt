/*
 * Builds the FestiveContext that festive checks use from a given instant, the device region and a
 * merged list of language tags. In dev runs only, system properties or environment variables can
 * replace the zone, clock, region and languages. A fixed clock override keeps moving with the real
 * time elapsed since this object was first initialised.
 */
package obrenex.lightshare.festive

import dev.nucleusframework.core.runtime.ExecutableRuntime
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import obrenex.lightshare.network.SettingsStore.AppPrefs

object FestiveContextLoader {
    private val startedAt: Instant = Instant.now()
    /**
     * If reading the runtime flag throws, the run counts as non-dev and every override is skipped.
     */
    private val isDev: Boolean =
        runCatching { ExecutableRuntime.isDev }.getOrDefault(false)

    fun load(now: Instant): FestiveContext {
        var ctx = FestiveContext(
            now = now,
            region = DeviceSettings.region,
            languages = resolveLanguages(),
        )
        if (isDev) {
            // The zone override is applied first so that festiveNow is read in that zone;
            // unparseable values are ignored.
            readOverride("festiveTimeZone")?.let { id ->
                runCatching { ZoneId.of(id.trim()) }.getOrNull()?.let { ctx = ctx.copy(zone = it) }
            }
            readOverride("festiveNow")?.let { raw ->
                runCatching {
                    // The time since startup is added to the fixed time: if now is ten minutes
                    // after startedAt, the context clock reads the fixed time plus ten minutes.
                    LocalDateTime.parse(raw).atZone(ctx.zone).toInstant()
                }.getOrNull()?.let { fixed ->
                    ctx = ctx.copy(now = fixed + Duration.between(startedAt, now))
                }
            }
            readOverride("festiveRegion")?.let { r -> ctx = ctx.copy(region = r.uppercase(Locale.ROOT)) }
            readOverride("festiveLanguages")?.let { raw ->
                ctx =
                    ctx.copy(
                        languages = raw.split(',').map { it.trim() }.filter { it.isNotEmpty() },
                    )
            }
        }
        return ctx
    }

    private fun resolveLanguages(): List<String> {
        val deviceTags = DeviceSettings.locales.toMutableList()
        val appTag = AppPrefs.appLanguage
        // Device tags keep their order, and the app language is appended only when it is non-empty
        // and not already present, compared ignoring case.
        if (appTag.isNotEmpty() && deviceTags.none { it.equals(appTag, ignoreCase = true) }) {
            deviceTags.add(appTag)
        }
        return deviceTags
    }

    private fun readOverride(name: String): String? {
        // For example, festiveTimeZone is read from the property lightshare.festiveTimeZone and
        // otherwise from LIGHTSHARE_FESTIVE_TIMEZONE; a blank value counts as unset.
        val env = "LIGHTSHARE_FESTIVE_" + name.removePrefix("festive").uppercase(Locale.ROOT)
        val prop = System.getProperty("lightshare.$name") ?: System.getenv(env)
        return prop?.takeIf { it.isNotBlank() }
    }
}
