/*
 * Maps an index to delegate(items[index]), failing on any index outside items.
 */
package obrenex.lightshare.ui

class IndexToItemMapperAlt<T, R>(
	private val delegate: (T) -> R,
	private val items: List<T>
) : Function1<Int, R> {
	override fun invoke(index: Int): R {
		return delegate(items[index])
	}
}
