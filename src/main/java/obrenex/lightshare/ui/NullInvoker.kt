package obrenex.lightshare.ui

/**
 * A function that returns null for any input.
 */
object NullInvoker : (Any?) -> Any? {
    /**
     * The Nothing? return type guarantees null for every item, including null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
