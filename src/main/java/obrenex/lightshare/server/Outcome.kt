/*
 * Holds a sign-in result: either a login response, or a problem marked transient or not.
 */
package obrenex.lightshare.server

import obrenex.lightshare.api.api_dtos.UserLoginRes

sealed interface Outcome {
    data class Ok(val res: UserLoginRes) : Outcome
    data class Failed(val problem: SignInProblem, val transient: Boolean) : Outcome
}
