/*
 * Turns an index into delegate(items[index]); an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package obrenex.lightshare.ui

class IndexToItemMapper<T, R>(
	private val delegate: (T) -> R,
	private val items: List<T>
) : Function1<Int, R> {
    override fun invoke(index: Int): R {
        return delegate(items[index])
    }
}
