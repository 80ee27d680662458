/*
 * Orders transfers by finishedAtMs descending; a null finish time counts as 0, so unfinished
 * transfers sort after any positive finish time.
 */
package obrenex.lightshare.ui.internet

import obrenex.lightshare.internet.InternetTransfer

private class DescendingNullableLongComparator : Comparator<InternetTransfer> {
    override fun compare(a: InternetTransfer, b: InternetTransfer): Int = compareValues(b.finishedAtMs ?: 0L, a.finishedAtMs ?: 0L)
}
