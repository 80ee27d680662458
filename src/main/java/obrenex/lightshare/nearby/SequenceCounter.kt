package obrenex.lightshare.nearby

/** Hands out 7-bit chunk sequence numbers (`0..127`), wrapping around. */
internal class SequenceCounter {
    private var value = 0

    /**
     * Synchronized so concurrent callers cannot read the same value before it advances.
     */
    @Synchronized
    fun next(): Int {
        val current = value
        value = (value + 1) and 0x7F
        return current
    }
}
