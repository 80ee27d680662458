/*
 * Maps an index to transform(items[index]). The index must be a Number within range.
 */
package obrenex.lightshare

class IndexedListMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        return transform(items[i])
    }
}
