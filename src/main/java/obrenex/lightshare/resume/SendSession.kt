package obrenex.lightshare.resume

/**
 * One send handed to a transport. The transport checks it between chunks; Stop cancels it.
 */
class SendSession(val cancelCheck: () -> Boolean = { false }) {
    enum class State { Waiting, Sending, Completed, Failed, Cancelled }

    @Volatile var state = State.Waiting
        private set

    @Volatile private var cancelled = false

    fun isCancelled() = cancelled

    fun cancel() { cancelled = true }

    fun updateState(next: State) { state = next }
}
