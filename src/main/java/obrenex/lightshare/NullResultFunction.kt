package obrenex.lightshare

// A lambda that always returns null.
object NullResultFunction : (Any?) -> Any? {
    /**
     * The argument is ignored, so any input, including null, is accepted.
     */
    override fun invoke(index: Any?) = null
}
