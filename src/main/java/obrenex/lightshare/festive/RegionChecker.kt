package obrenex.lightshare.festive

import java.time.ZoneId
import java.util.Locale

object RegionChecker {

    /**
     * Both the current and the legacy ID for the Indian zone are accepted.
     */
    private val indianZones = setOf("Asia/Kolkata", "Asia/Calcutta")

    /** Whether the device country is India or the system time zone is an Indian one; false on any error. */
    fun isIndianRegion(): Boolean = runCatching {
        // A missing or blank user.country property falls back to the default locale's country.
        val country = (System.getProperty("user.country")?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country)?.trim()
        val zone = ZoneId.systemDefault().id
        country.equals("IN", ignoreCase = true) || zone in indianZones
    }.getOrDefault(false)
}
