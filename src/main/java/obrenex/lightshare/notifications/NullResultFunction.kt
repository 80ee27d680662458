/*
 * A single shared function that ignores its argument and always returns null.
 */
package obrenex.lightshare.notifications

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
