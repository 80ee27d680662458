/*
 * Names a transfer party, either a person by user key or a device by id, each with an optional
 * name.
 */
package obrenex.lightshare.internet

sealed class Identity {
    abstract val name: String?

    data class Person(
        val userKey: String,
        override val name : String? = null
        ) : Identity()
    data class Device(
        val deviceId: String,
        override val name: String? = null
    ) : Identity()
}
