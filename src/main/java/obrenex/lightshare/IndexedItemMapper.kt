package obrenex.lightshare

// A lambda that maps a list index to its transformed item.
class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * index must be a Number, and 2.7 truncates to 2; out of range throws.
     */
    override fun invoke(index: Any?): Any? = transform(items[(index as Number).toInt()])
}
