/*
 * Function object that ignores its argument and always returns null.
 */
package obrenex.lightshare.ui

private object NullLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?) = null
}
