/*
 * Result of a check: accepted text, or a refusal code.
 */
package obrenex.lightshare.internet

sealed interface Outcome {
    data class Ok(val value: String) : Outcome
    data class Refused(val code: String) : Outcome
}
