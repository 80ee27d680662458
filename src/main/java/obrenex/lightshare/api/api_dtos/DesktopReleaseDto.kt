package obrenex.lightshare.api.api_dtos

import kotlinx.serialization.Serializable

/**
 * Release information for a desktop platform. The internet fields are optional
 * and default to no minimum version and no enforcement.
 */
@Serializable
data class DesktopReleaseDto(
    val platform: String,
    val versionName: String,
    val minVersion: String,
    val isEnforcing: Boolean,
    val updateMechanism: String,
    val downloadUrl: String?,
    val dmgUrl: String?,
    val fileName: String?,
    val sha512: String?,
    val sizeBytes: Long?,
    val storeUrl: String?,
    val releaseNotes: String?,
    val internetMinVersion: String? = null,
    val isInternetEnforcing: Boolean = false,
) {
    /**
     * The declared companion gives extension functions a DesktopReleaseDto.Companion receiver; the
     * serialization plugin also places serializer() here.
     */
    companion object
}
