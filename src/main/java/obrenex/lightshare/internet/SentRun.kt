package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * One completed run: its id [run], the [target] it was posted for, the optional [raw] figures and the
 * per-row outcomes in [rows].
 */
@Serializable
data class SentRun private constructor(
    val run: String,
    val target: String,
    val raw: RawFigures? = null,
    val rows: List<SentRow> = emptyList(),
) {
    /** Builds a run with no figures and no rows yet. */
    constructor(run: String, target: String) : this(run, target, null, emptyList())
}
