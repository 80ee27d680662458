/*
 * Holds TrustedDevice records in a Compose state map keyed by fingerprint, loaded once from
 * trusted_devices.json and rewritten in full after each change. Writers take a shared lock, copy
 * the map, edit the copy, swap it in and persist it. Unlocked readers therefore always see one
 * whole snapshot, and a failed save is only logged.
 */
package obrenex.lightshare.security

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.PosixFilePermission
import kotlinx.serialization.builtins.ListSerializer
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.LogStore

class TrustedDeviceStore private constructor(storageDirectory: String) {

    constructor() : this(System.getProperty("user.home") + File.separator + ".lightshare")

    private val baseDir = File(storageDirectory)
    private val devicesFile = File(baseDir, "trusted_devices.json")
    private val lock = Any()
    private val json = ApiConfig.JsonConfig.json

    // Keyed by fingerprint
    private var devices by mutableStateOf(loadDevices())

    fun listDevices(): List<TrustedDevice> =
        devices.values.sortedWith(LastSeenComparator())

    fun findDevice(fingerprint: String): TrustedDevice? {
        return devices[fingerprint]
    }

    /**
     * Matches on consentId, not on the map key, and returns the first hit in map iteration order
     * or null.
     */
    fun findByFingerprint(consentId: String): TrustedDevice? =
        devices.values.firstOrNull { it.consentId == consentId }

    fun isPaired(fingerprint: String): Boolean {
        return findDevice(fingerprint)?.status == TrustStatus.PAIRED
    }

    /**
     * The inline synchronized lets an early return leave upsert directly while the lock is
     * released.
     */
    fun upsert(
        fingerprint: String,
        displayName: String? = null,
        consentId: String? = null,
        osType: String? = null
    ): TrustDecision = synchronized(lock) {
        val now = System.currentTimeMillis()
        val existing = devices[fingerprint]

        if (existing == null) {
            // NEW device
            if (consentId != null) {
                // A new fingerprint that reuses a stored consentId is reported, not stored. For
                // example, with device A saved under X with consentId c1, upsert(Y, consentId =
                // c1) returns ChangedFingerprint(A, Y) and leaves the map unchanged.
                val mismatched = devices.values.firstOrNull { it.consentId == consentId }
                if (mismatched != null) {
                    return TrustDecision.ChangedFingerprint(mismatched, fingerprint)
                }
            }

            val newDevice = TrustedDevice(
                fp = fingerprint,
                name = displayName ?: "Unknown device",
                consentId = consentId,
                os = osType,
                status = TrustStatus.TOFU,
                firstSeenEpochMs = now,
                lastSeenEpochMs = now
            )
            putDevice(newDevice)
            TrustDecision.NewDevice(newDevice)
        } else {
            // KNOWN device
            val updated = existing.copy(
                name = displayName ?: existing.name,
                consentId = consentId ?: existing.consentId,
                os = osType ?: existing.os,
                lastSeenEpochMs = now
            )
            putDevice(updated)
            // Returns the record as it was before this update, so the caller sees the previous
            // name and lastSeen.
            TrustDecision.KnownDevice(existing)
        }
    }

    /**
     * Sets PAIRED whatever the current status, replaces the name, and creates the record when the
     * fingerprint is unknown.
     */
    fun markPaired(fingerprint: String, displayName: String, osType: String? = null) = synchronized(lock) {
        val now = System.currentTimeMillis()
        val existing = devices[fingerprint]
        
        val updated = if (existing != null) {
            existing.copy(
                name = displayName,
                os = osType ?: existing.os,
                status = TrustStatus.PAIRED,
                lastSeenEpochMs = now
            )
        } else {
            TrustedDevice(
                fp = fingerprint,
                name = displayName,
                os = osType,
                status = TrustStatus.PAIRED,
                firstSeenEpochMs = now,
                lastSeenEpochMs = now
            )
        }
        putDevice(updated)
    }

    fun forgetDevice(fingerprint: String) = synchronized(lock) {
        val current = devices.toMutableMap()
        if (current.remove(fingerprint) != null) {
            devices = current
            saveDevices(current)
        }
    }

    /**
     * Callers must hold lock. Assigning a fresh map instead of mutating it lets Compose observe
     * the change and keeps readers on a consistent snapshot.
     */
    private fun putDevice(device: TrustedDevice) {
        val current = devices.toMutableMap()
        current[device.fp] = device
        devices = current
        saveDevices(current)
    }

    /**
     * Runs while devices is initialised. A missing file or any read or decode error yields an
     * empty map, and duplicate fingerprints in the file keep the last entry.
     */
    private fun loadDevices(): Map<String, TrustedDevice> = try {
        if (!devicesFile.exists()) emptyMap() else {
            val list = json.decodeFromString(ListSerializer(TrustedDevice.serializer()), devicesFile.readText())
            list.associateBy { it.fp }
        }
    } catch (e: Exception) {
        LogStore.append('D', "DEBUG", "Failed to load trusted devices, starting empty: ${e.message}")
        emptyMap()
    }

    /**
     * Writes the whole list to a temp file limited to owner read/write where POSIX permissions
     * exist, then moves it over trusted_devices.json.
     */
    private fun saveDevices(map: Map<String, TrustedDevice>) {
        try {
            if (!baseDir.exists()) baseDir.mkdirs()
            val tempFile = File(baseDir, "trusted_devices.json.tmp")
            val list = map.values.toList()
            tempFile.writeText(
                json.encodeToString(ListSerializer(TrustedDevice.serializer()), list)
            )
            try {
                Files.setPosixFilePermissions(
                    tempFile.toPath(),
                    setOf(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE)
                )
            } catch (ignored: UnsupportedOperationException) {
                // File system without POSIX permissions
            }
            // Atomic rename to prevent corruption
            Files.move(
                tempFile.toPath(),
                devicesFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE
            )
        } catch (e: Exception) {
            // The in-memory map already holds the change, so the map and the file disagree until
            // the next successful save.
            LogStore.append('D', "DEBUG", "Failed to persist trusted devices: ${e.message}")
        }
    }
}
