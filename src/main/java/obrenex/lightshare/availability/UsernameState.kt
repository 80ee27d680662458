/*
 * Closed set of username states; Available holds the name, Refused a nullable reason, the others
 * hold no data.
 */
package obrenex.lightshare.availability

sealed interface UsernameState {
    data object Idle : UsernameState
    data object Checking : UsernameState
    data class Available(val username: String) : UsernameState
    data class Refused(val reason: String?) : UsernameState
    data object Limited : UsernameState
    data object Offline : UsernameState
}
