/*
 * Sorts trusted devices by lastSeenEpochMs, most recently seen first.
 */
package obrenex.lightshare.security

class LastSeenComparator : Comparator<TrustedDevice> {
    override fun compare(o1: TrustedDevice, o2: TrustedDevice): Int =
        compareValues(o2.lastSeenEpochMs, o1.lastSeenEpochMs) // newest first
}
