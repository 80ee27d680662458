package obrenex.lightshare.ui

/**
 * A one-argument function that ignores its input and always returns null.
 */
object NullResult : (Any?) -> Any? {
    operator override fun invoke(p1: Any?): Any? = null
}
