package obrenex.lightshare.internet

/** A change to the contact list made from this device. */
sealed class ContactEvent {
    abstract val userKey: String

    data class Requested(override val userKey: String) : ContactEvent()
    data class Removed(override val userKey: String) : ContactEvent()
}
