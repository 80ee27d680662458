package obrenex.lightshare.ui

// Maps a list index to the transformed item at that position.
private class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must be within items, or items[index] throws.
     */
    override fun invoke(index: Int) = transform(items[index])
}
