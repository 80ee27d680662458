/*
 * Orders transfers by startedAtMs descending, so the most recently started transfer comes first.
 */
package obrenex.lightshare.ui.internet

import obrenex.lightshare.internet.InternetTransfer

private class DescendingLongComparator : Comparator<InternetTransfer> {
    override fun compare(a: InternetTransfer, b: InternetTransfer): Int = compareValues(b.startedAtMs, a.startedAtMs)
}
