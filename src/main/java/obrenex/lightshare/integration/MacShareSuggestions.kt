package obrenex.lightshare.integration

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.internet.AuthState

class MacShareSuggestions {

    /**
     * Breaks ties by lastTransferAt, most recent first. A null time counts as 0, so contacts never
     * transferred to sort after all others. Both elements must be ContactDto, or the cast throws.
     */
    class ChainedDateComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (b as ContactDto).lastTransferAt ?: 0L,
                (a as ContactDto).lastTransferAt ?: 0L,
            )
        }
    }

    /**
     * Sorts by count in descending order, keyed as "lsi.contact.<card id>". A missing key counts
     * as 0. For example, with {"lsi.contact.7" to 5}, contact 7 sorts before contact 9.
     */
    class ContactCountComparator<T>(
        private val counts: Map<String, Long>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                counts["lsi.contact.${(b as ContactDto).card.id}"] ?: 0L,
                counts["lsi.contact.${(a as ContactDto).card.id}"] ?: 0L,
            )
    }

    /**
     * Unlike the count comparators, this sorts in ascending order: fewer recorded uses come first.
     * donations.element is read on every call, so it uses whatever file the ref holds at that
     * moment.
     */
    class DonationComparator<T>(
        private val donations: Ref.ObjectRef<DonationsFile>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                donations.element.uses[(a as Suggestion).shareId] ?: 0L,
                donations.element.uses[(b as Suggestion).shareId] ?: 0L,
            )
    }

    /**
     * Sorts in descending order by count keyed as "lsi.device.<deviceId>". Elements must be
     * IndexedValue wrapping an AccountDeviceDto.
     */
    class DeviceCountComparator<T>(
        private val counts: Map<String, Long>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                counts["lsi.device.${((b as IndexedValue<*>).value as AccountDeviceDto).deviceId}"] ?: 0L,
                counts["lsi.device.${((a as IndexedValue<*>).value as AccountDeviceDto).deviceId}"] ?: 0L,
            )
    }

    /**
     * Breaks ties by addedAt, newest first. A null time sorts last.
     */
    class ChainedTimeComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (b as ContactDto).addedAt ?: 0L,
                (a as ContactDto).addedAt ?: 0L,
            )
        }
    }

    /**
     * Ascending card id as the last tie-break, so equal contacts still get a fixed order.
     */
    class ChainedContactComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (a as ContactDto).card.id,
                (b as ContactDto).card.id,
            )
        }
    }

    /**
     * Breaks ties by count, highest first. A missing shareId counts as 0.
     */
    class ChainedCountComparator<T>(
        private val primary: Comparator<T>,
        private val counts: Map<Long, Int>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                counts[(b as Suggestion).shareId] ?: 0,
                counts[(a as Suggestion).shareId] ?: 0,
            )
        }
    }

    /**
     * Ascending index keeps the original list order among otherwise equal devices.
     */
    class ChainedIndexComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (a as IndexedValue<*>).index,
                (b as IndexedValue<*>).index,
            )
        }
    }

    private class ReadyFlows {
        private class SnapshotReadyFlow(
            private val owner: ShareTarget,
        ) {
            // Suspends until the snapshot state reports a ready session with a resolvable target.
            suspend operator fun invoke() = snapshotFlow {
                // Re-evaluated whenever the snapshot state read here changes. first completes at
                // the first true.
                isReadySuggestion(owner)
            }.first { it }

            private fun isReadySuggestion(d: ShareTarget): Boolean {
                // Through &&, resolveTarget is called only once auth is ReadyState.
                return AppState.Session.auth.currentState() == AuthState.Status.ReadyState &&
                    resolveTarget(d) != null
            }
        }
    }
}
