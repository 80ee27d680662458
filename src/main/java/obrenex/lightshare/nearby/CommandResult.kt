package obrenex.lightshare.nearby

// Outcome of running a fixed command.
data class CommandResult(
    val exitCode: Int,
    val output: String,
    val timedOut: Boolean = false
)
