/*
 * Treats the argument as a numeric index, truncated to Int, and applies mapper to that item.
 */
package obrenex.lightshare.ui

class ListIndexMapper(private val mapper: (Any?) -> Any?, private val items: List<Any?>) :
    (Any?) -> Any? {
    operator override fun invoke(p1: Any?): Any? {
        return mapper(items[(p1 as Number).toInt()])
    }
}
