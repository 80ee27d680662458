/*
 * A titled progress step with a state, Waiting by default, and detail text.
 */
package obrenex.lightshare.internet

data class SpeedStep(
    val title: String,
    val state: StepState = StepState.Waiting,
    val detail: String = "",
)
