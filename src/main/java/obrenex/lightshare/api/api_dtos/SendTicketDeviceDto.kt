/*
 * Holds one device's identity and public key, with equality and hashing over its fields. The only
 * constructor callers can use takes no arguments, so the read-only fields start as "" or null
 * until deserialization sets them. toString, hashCode and equals all cover the same five fields in
 * the same order.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

// Device binding carried by a ticket. Immutable POJO (no copy).
class SendTicketDeviceDto {
    @field:SerializedName("deviceId")
    val deviceId: String

    /** Base64 of the device public key's SPKI encoding. */
    @field:SerializedName("pubkeySpkiB64")
    val pubkeySpkiB64: String? = null

    /**
     * Private with no getter, so its value shows only through toString, equals and hashCode.
     */
    @field:SerializedName("platform")
    private val platform: String? = null

    @field:SerializedName("formFactor")
    private val formFactor: String? = null

    @field:SerializedName("deviceName")
    val deviceName: String? = null

    private constructor(deviceId: String) {
        this.deviceId = deviceId
    }

    /** No-arg constructor; `deviceId` defaults to `""`. */
    constructor() : this(deviceId = "")

    override fun toString(): String =
        "SendTicketDeviceDto(deviceId=" + deviceId + ", pubkeySpkiB64=" + pubkeySpkiB64 + ", platform=" +
            platform + ", formFactor=" + formFactor + ", deviceName=" + deviceName + ")"

    /**
     * Each field is folded in by multiplying by 31, and a null adds 0. With all four optional
     * fields null, the result is the deviceId hash times 31^4 = 923521, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = result * 31 + (pubkeySpkiB64?.hashCode() ?: 0)
        result = result * 31 + (platform?.hashCode() ?: 0)
        result = result * 31 + (formFactor?.hashCode() ?: 0)
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendTicketDeviceDto) return false
        return deviceId == other.deviceId &&
            pubkeySpkiB64 == other.pubkeySpkiB64 &&
            platform == other.platform &&
            formFactor == other.formFactor &&
            deviceName == other.deviceName
    }
}
