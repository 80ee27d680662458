package obrenex.lightshare.clipsync

import kotlinx.serialization.json.Json

/**
 * [json]: ignores unknown keys and parses strictly.
 * [backoffDelays]: in ms — 5s / 15s / 30s / 60s / 120s.
 */
internal object SyncDefaults {
    val json = Json {
        // Unknown keys are dropped, but malformed JSON still fails.
        ignoreUnknownKeys = true
        isLenient = false
    }

    val backoffDelays = longArrayOf(5_000L, 15_000L, 30_000L, 60_000L, 120_000L)
}
