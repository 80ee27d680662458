package obrenex.lightshare

// Returns the emitted flag unchanged.
class BooleanPassThrough : suspend (Boolean) -> Boolean {
    /**
     * Never suspends, so the caller gets the value straight back.
     */
    override suspend fun invoke(value: Boolean): Boolean {
        return value
    }
}
