/*
 * Looks up `items` by a numeric argument and returns the mapped item; non-numbers or out-of-range
 * indexes throw.
 */
package obrenex.lightshare.notifications

class IndexedListCallback(private val mapper: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return mapper(items[index])
    }
}
