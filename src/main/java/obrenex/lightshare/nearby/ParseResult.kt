/*
 * Parse outcome: the NearbyInfo, a version mismatch whose version may be unknown, or an
 * invalid-input reason.
 */
package obrenex.lightshare.nearby

public sealed interface ParseResult {
    public data class Ok(public val info: NearbyInfo) : ParseResult

    public data class WrongVersion(public val version: Int?) : ParseResult

    public data class Invalid(public val reason: String) : ParseResult
}
