package obrenex.lightshare.internet

import java.io.File
import obrenex.lightshare.ApiConfig

/**
 * File-backed cache for the Internet account and the device pins.
 *
 * Files:
 *   - internet-account.json  — AccountCache
 *   - internet-pins.json     — DevicePins
 *
 * The files are best-effort: if reading or decoding fails, the file is deleted and null is
 * returned.
 */
class InternetFileStore(
    private val directory: File,
) {
    private val accountFile = File(directory, "internet-account.json")
    private val pinsFile = File(directory, "internet-pins.json")

    /**
     * An account without a user key counts as undecodable, so its file is deleted.
     */
    fun loadAccount(userKey: String?): AccountCache? =
        readFile(accountFile) { text ->
            ApiConfig.gson.fromJson(text, AccountCache::class.java)?.takeIf { !it.userKey.isNullOrEmpty() }
        }?.let { cache -> validateOwner(cache, cache.userKey, userKey, accountFile) }

    fun saveAccount(account: AccountCache) {
        // The file cache does not keep the profile's email.
        val cacheAccount = account.copy(
            me = account.me?.copy(email = null),
        )
        InternetJournal.writeAtomically(
            accountFile,
            ApiConfig.gson.toJson(cacheAccount, cacheAccount.javaClass),
        )
    }

    fun loadPins(userKey: String?): DevicePins? =
        readFile(pinsFile) { text ->
            JsonConfig.lenientJson.decodeFromString(DevicePins.serializer(), text)
        }?.let { pins -> validateOwner(pins, pins.userKey, userKey, pinsFile) }

    fun savePins(pins: DevicePins) {
        InternetJournal.writeAtomically(pinsFile, JsonConfig.lenientJson.encodeToString(DevicePins.serializer(), pins))
    }

    /**
     * Delete results are ignored, so a file that cannot be removed stays silently.
     */
    fun deleteFiles() {
        accountFile.delete()
        pinsFile.delete()
    }

    /**
     * A missing file yields null and is left alone; a read error, decode error or null parse
     * result deletes the file.
     */
    private fun <T> readFile(file: File, parse: (String) -> T?): T? {
        if (!file.isFile) return null
        return runCatching { parse(file.readText()) }
            .getOrNull()
            ?: run {
                file.delete()
                null
            }
    }

    /**
     * Only a mismatch with a requested key deletes the file; a stored null key mismatches any
     * non-null request.
     */
    private fun <T> validateOwner(value: T, fileUserKey: String?, userKey: String?, file: File): T? {
        // A value owned by another account is dropped; without a requested key any value is returned.
        if (userKey != null && fileUserKey != userKey) {
            file.delete()
            return null
        }
        return value
    }
}
