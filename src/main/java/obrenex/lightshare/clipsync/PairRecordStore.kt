/*
 * Keeps the clipboard-sync partner record as JSON in SettingsStore. Reads give null when it is
 * absent, unreadable or fails the digest check, and writing null stores null.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore

object PairRecordStore : RecordHolder {
    override var record: PairRecord?
        get() {
            /**
             * A settings read that throws counts as having no record.
             */
            val raw = try { SettingsStore.clipSyncPartner } catch (_: Throwable) { return null }
                ?: return null
            val parsed = try {
                SyncDefaults.json.decodeFromString(PairRecord.serializer(), raw)
            } catch (t: Throwable) {
                LogStore.append('D', "DEBUG",
                    "ClipSync: unreadable pair record dropped: ${t.message}")
                null
            } ?: return null
            /**
             * A record that fails PairRecord.matchesDigest is ignored but stays in storage.
             */
            if (!PairRecord.matchesDigest(parsed.fingerprint, parsed.spkiBase64)) return null
            return parsed
        }
        set(value) {
            val raw = value?.let { SyncDefaults.json.encodeToString(PairRecord.serializer(), it) }
            SettingsStore.clipSyncPartner = raw
        }
}
