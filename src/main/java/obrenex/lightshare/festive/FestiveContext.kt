/*
 * Bundles the instant, region and languages; the public constructor fills zone from the system
 * default when called.
 */
package obrenex.lightshare.festive

import java.time.Instant
import java.time.ZoneId

data class FestiveContext private constructor(
    val now: Instant,
    val region: String?,
    val languages: List<String>,
    val zone: ZoneId,
) {
    constructor(now: Instant, region: String?, languages: List<String>) :
        this(now, region, languages, ZoneId.systemDefault())
}
