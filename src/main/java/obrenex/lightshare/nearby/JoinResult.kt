/*
 * Outcome of a join attempt: the IP obtained, or a failure code with an optional message.
 */
package obrenex.lightshare.nearby

public sealed interface JoinResult {
    public data class Joined(public val ip: String) : JoinResult
    public data class Failed(public val code: String, public val msg: String?) : JoinResult
}
