package obrenex.lightshare.internet

/** Orders destinations by their index. */
class DestinationComparator<T> : Comparator<T> {
    /**
     * Both arguments must be Destination, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as Destination).i, (b as Destination).i)
}
