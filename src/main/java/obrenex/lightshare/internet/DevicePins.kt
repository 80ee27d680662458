/*
 * Immutable, serializable store mapping keys to pin sets, plus ownSeen times for the userKey's own
 * candidates that are not yet pinned; every update returns a copy. refreshPins reconciles the
 * userKey's pins with a candidate list and starts ownSeen timers for unpinned candidates. addPins
 * on the userKey clears those timers, and isActive accepts a key when it is pinned or its timer is
 * at least 259200 units old.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DevicePins private constructor(
    @SerialName("v") val v: Long = 1L,
    @SerialName("user_key") val userKey: String,
    @SerialName("pins") val pins: Map<String, Set<String>> = emptyMap(),
    @SerialName("own_seen") val ownSeen: Map<String, Long> = emptyMap(),
) {

    constructor(userKey: String) : this(1L, userKey, emptyMap(), emptyMap())

    fun hasNoPins(key: String): Boolean {
        val userPins = pins[key]
        return userPins.isNullOrEmpty()
    }

    fun hasPin(key: String, pin: String): Boolean {
        return pins[key]?.contains(pin) ?: false
    }

    // True when the key has pins and the given pin is not among them
    fun canUse(key: String, pin: String): Boolean {
        return !hasNoPins(key) && !hasPin(key, pin)
    }

    fun addPins(key: String, newPins: Collection<String>): DevicePins {
        if (newPins.isEmpty()) return this

        val updatedOwnSeen = if (key == userKey) {
            // Newly pinned own keys stop being tracked, e.g. ownSeen {a:5} after pinning a becomes
            // {}.
            ownSeen - newPins.toSet()
        } else {
            ownSeen
        }

        return copy(
            pins = pins + (key to ((pins[key] ?: emptySet()) + newPins)),
            ownSeen = updatedOwnSeen,
        )
    }

    fun refreshPins(keys: Collection<String>, owner: String, now: Long): DevicePins {
        val allCandidates = keys.toSet() + owner

        // The first refresh pins every candidate, owner included, and starts no timers.
        if (hasNoPins(userKey)) {
            return copy(
                pins = pins + (userKey to allCandidates),
                ownSeen = emptyMap(),
            )
        }

        val existingPins = pins[userKey] ?: emptySet()
        val updatedPins = existingPins
            .filter { allCandidates.contains(it) }
            .toSet() + owner

        // Existing timestamps are kept, so a candidate unpinned since 5 stays at 5 rather than
        // moving to now.
        val newOwnSeen = allCandidates
            .filter { !updatedPins.contains(it) }
            .associateWith { key ->
                ownSeen[key] ?: now
            }

        return copy(
            pins = pins + (userKey to updatedPins),
            ownSeen = newOwnSeen,
        )
    }

    fun filterUnpinned(keys: Collection<String>, creator: String): List<String> {
        // Drops the creator and any key already pinned under the userKey.
        return keys.filter { key ->
            key != creator && !hasPin(userKey, key)
        }
    }

    fun isActive(key: String, now: Long): Boolean {
        if (hasPin(userKey, key)) return true

        val seenAt = ownSeen[key]
        return seenAt != null && (now - seenAt) >= 3L * 24 * 60 * 60
    }

}
