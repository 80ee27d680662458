package obrenex.lightshare

// A lambda that selects the transformed item at a list index.
class IndexedItemSelector(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * A non-Number index throws ClassCastException before transform runs.
     */
    override fun invoke(index: Any?): Any? = transform(items[(index as Number).toInt()])
}
