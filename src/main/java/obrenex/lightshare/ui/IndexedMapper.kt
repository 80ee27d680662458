package obrenex.lightshare.ui

/**
 * A utility class to map list indices through a secondary callback function.
 */
class IndexedMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(idx: Any?): Any? {
        // idx must be a Number within bounds; 2.7 truncates to index 2.
        return mapper(items[(idx as Number).toInt()])
    }
}
