package obrenex.lightshare.internet

// Orders links newest first.
class LinkStateComparator : Comparator<LinkState> {
    /**
     * Arguments are swapped, b before a, to reverse ascending createdAt order.
     */
    override fun compare(a: LinkState, b: LinkState): Int = compareValues(b.createdAt, a.createdAt)
}
