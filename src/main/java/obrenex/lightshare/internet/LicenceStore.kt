package obrenex.lightshare.internet

import java.io.File

/**
 * Stores this device's [LicenceMarker] as JSON in [dir]. An unreadable file
 * is treated as "no licence" rather than an error.
 */
internal class LicenceStore(
    private val dir: File,
) {
    private val file = File(dir, "internet-licence.json")

    /**
     * A null definitionVersion skips the version check and accepts any decodable marker.
     */
    fun load(definitionVersion: String?): LicenceMarker? {
        if (!file.isFile) return null
        val marker =
            runCatching {
                // Any read or decode failure becomes null instead of throwing.
                JsonConfig.lenientJson.decodeFromString(
                    LicenceMarker.serializer(),
                    file.readText(),
                )
            }.getOrNull()
        // An unreadable marker, or one for another definition version, is dropped.
        if (marker == null || (definitionVersion != null && marker.keyId != definitionVersion)) {
            // Deleting here means the next load skips decoding.
            file.delete()
            return null
        }
        return marker
    }

    /**
     * Saving null removes the file, so load then returns null.
     */
    fun save(marker: LicenceMarker?) {
        if (marker == null) {
            file.delete()
            return
        }
        InternetJournal.writeAtomically(file, JsonConfig.lenientJson.encodeToString(LicenceMarker.serializer(), marker))
    }
}
