/*
 * Returns the mapped item at a numeric index; a non-Number argument or out-of-range index throws.
 */
package obrenex.lightshare.notifications

class IndexedListMapper(private val mapper: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return mapper(items[index])
    }
}
