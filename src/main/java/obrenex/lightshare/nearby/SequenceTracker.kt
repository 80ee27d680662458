/*
 * Keeps a one-byte sequence number that starts at a random value. It advances, wrapping 255 to 0,
 * whenever a payload differs from the previous one.
 */
package obrenex.lightshare.nearby

import kotlin.random.Random

public class SequenceTracker private constructor(initial: Int) {

    public constructor() : this(Random.nextInt(256))

    @Volatile
    private var _sequence: Int = initial and 0xFF

    public val sequence: Int
        get(): Int = _sequence

    private var lastBytes: ByteArray? = null

    /**
     * The first call only stores a copy and returns true. Repeating the stored bytes returns false
     * without advancing the number.
     */
    @Synchronized
    public fun update(payloadBytes: ByteArray): Boolean {
        val last = lastBytes
        if (last != null && last.contentEquals(payloadBytes)) {
            return false
        }
        if (last != null) {
            _sequence = (_sequence + 1) and 0xFF
        }
        lastBytes = payloadBytes.copyOf()
        return true
    }
}
