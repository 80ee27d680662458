/*
 * Casts the argument to Number, uses its Int value to index items and applies mapper; a non-number
 * throws.
 */
package obrenex.lightshare.ui

class ListItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val intIndex = (index as Number).toInt()
        return mapper(items[intIndex])
    }
}
