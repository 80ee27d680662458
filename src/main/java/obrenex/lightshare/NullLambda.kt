/*
 * One shared function object that ignores its argument and always returns null.
 */
package obrenex.lightshare

object NullLambda : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = null
}
