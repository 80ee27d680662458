/*
 * Defines three ClipSync event kinds, each carrying a single payload: a notice holding a
 * ClipSyncRecord, an end holding a name, and a pairing failure holding a ProbeState.Failed; each
 * one overrides equality and hashing to compare by that payload.
 */
package obrenex.lightshare.clipsync

/** ClipSync state events. */
sealed class ClipEvent {
    class NoticeEvent(val notice: ClipSyncRecord) : ClipEvent() {
        override fun toString(): String = "Notice(notice=$notice)"

        override fun hashCode(): Int = notice.hashCode()

        /**
         * Notices are equal only when they hold the very same record instance, not just an equal
         * one.
         */
        override fun equals(other: Any?): Boolean = other is NoticeEvent && other.notice === notice
    }

    class EndedEvent(val name: String) : ClipEvent() {
        override fun toString(): String = "Ended(name=$name)"

        override fun hashCode(): Int = name.hashCode()

        override fun equals(other: Any?): Boolean = other is EndedEvent && other.name == name
    }

    class PairFailedEvent(val failure: ProbeState.Failed) : ClipEvent() {
        override fun toString(): String = "PairFailed(failure=$failure)"

        override fun hashCode(): Int = failure.hashCode()

        override fun equals(other: Any?): Boolean = other is PairFailedEvent && other.failure == failure
    }
}
