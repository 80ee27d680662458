package obrenex.lightshare.nearby

// Runs a command given as an argument list and reports its result. The
// single-argument form uses a timeout of 30.
interface CommandExecutor {
    fun run(args: List<String>): CommandResult {
        // The 30 is passed as timeoutSec, so thirty seconds.
        return run(args, 30L)
    }

    fun run(
        args: List<String>,
        timeoutSec: Long
    ): CommandResult
}
