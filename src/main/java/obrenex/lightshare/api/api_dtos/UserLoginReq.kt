/*
 * Carries the login request a device sends: email, authentication and messaging tokens, app and OS
 * versions, device details, form factor and public key. Every field is private with no accessors.
 * After construction the values can be read only through serialization, toString, equals and
 * hashCode, and each of these walks the same thirteen fields in the same order.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

class UserLoginReq(
    @field:SerializedName("email") private var email: String,
    @field:SerializedName("firebaseAuthToken") private var firebaseAuthToken: String,
    @field:SerializedName("firebaseMessagingToken") private var firebaseMessagingToken: String,
    @field:SerializedName("appVersion") private var appVersion: String,
    @field:SerializedName("osName") private var osName: String?,
    @field:SerializedName("osVersion") private var osVersion: String?,
    @field:SerializedName("deviceName") private var deviceName: String?,
    @field:SerializedName("deviceModel") private var deviceModel: String?,
    @field:SerializedName("deviceManufacturer") private var deviceManufacturer: String?,
    @field:SerializedName("deviceFormfactor") private val deviceFormfactor: Int,
    @field:SerializedName("publicKey") private var publicKey: String
) {
    /**
     * Not a constructor parameter, and nothing in the class assigns it, so it stays null. With
     * Gson's default settings, a null field is left out of the JSON.
     */
    @field:SerializedName("deviceNickName")
    private var deviceNickName: String? = null

    /**
     * A free-form map that this class also leaves null; equality compares it entry by entry.
     */
    @field:SerializedName("metaData")
    private var metaData: Map<String, Any>? = null

    override fun toString(): String =
        "UserLoginReq(email=" + email + ", firebaseAuthToken=" + firebaseAuthToken + ", firebaseMessagingToken=" +
            firebaseMessagingToken + ", appVersion=" + appVersion + ", osName=" + osName + ", osVersion=" +
            osVersion + ", deviceName=" + deviceName + ", deviceModel=" + deviceModel + ", deviceManufacturer=" +
            deviceManufacturer + ", deviceFormfactor=" + deviceFormfactor + ", deviceNickName=" + deviceNickName +
            ", publicKey=" + publicKey + ", metaData=" + metaData + ")"

    /**
     * Uses the same multiply-by-31 fold and field order as equals, with 0 for each null. The Int
     * form factor hashes to its own value, so form factor 2 adds 2 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = result * 31 + firebaseAuthToken.hashCode()
        result = result * 31 + firebaseMessagingToken.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + (osName?.hashCode() ?: 0)
        result = result * 31 + (osVersion?.hashCode() ?: 0)
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        result = result * 31 + (deviceModel?.hashCode() ?: 0)
        result = result * 31 + (deviceManufacturer?.hashCode() ?: 0)
        result = result * 31 + deviceFormfactor.hashCode()
        result = result * 31 + (deviceNickName?.hashCode() ?: 0)
        result = result * 31 + publicKey.hashCode()
        result = result * 31 + (metaData?.hashCode() ?: 0)
        return result
    }

    /**
     * Value equality over all thirteen fields, so two requests that differ only in their metaData
     * entries are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoginReq) return false
        return email == other.email &&
            firebaseAuthToken == other.firebaseAuthToken &&
            firebaseMessagingToken == other.firebaseMessagingToken &&
            appVersion == other.appVersion &&
            osName == other.osName &&
            osVersion == other.osVersion &&
            deviceName == other.deviceName &&
            deviceModel == other.deviceModel &&
            deviceManufacturer == other.deviceManufacturer &&
            deviceFormfactor == other.deviceFormfactor &&
            deviceNickName == other.deviceNickName &&
            publicKey == other.publicKey &&
            metaData == other.metaData
    }
}
