/*
 * Packs a peer's fingerprint prefix, info version, OS index and capability flags into an 8-byte
 * payload, and reads them back. The payload goes out either as "LS1" plus 16 lowercase hex digits
 * or as 9 bytes led by a version byte of 1. parseHint accepts either form and tries the bytes
 * first. The companion also turns a Base64url-encoded fingerprint into the 12-hex-digit prefix
 * used here.
 */
package obrenex.lightshare.nearby

import java.util.Base64

/**
 * 8-byte layout: [6B identity-fp-prefix][1B infoVersion][1B flags] for LS1 hint and BLE.
 * flags: bits0-2 = OsName index, bit3 Hotspot, bit4 Join, bit5 Wa, bit6 P2p.
 */
public data class IdentityHint(
    public val fpPrefix: String,     // 12 lowercase hex chars (6 bytes)
    public val infoVersion: Int,     // 0..255
    public val osCode: Int,          // index into OS_NAMES; 0..7
    public val caps: Set<String>,
) {

    init {
        // Only lowercase is accepted here, while parseHint lowercases before decoding, so encoding
        // and decoding agree on one canonical form.
        require(fpPrefix.length == 12 && fpPrefix.all { it in "0123456789abcdef" }) { "bad fpPrefix" }
        require(infoVersion in 0..255) { "infoVersion out of range" }
        require(osCode in 0 until OS_CODE_LIMIT) { "osCode out of range" }
    }

    /**
     * Always 19 characters, which is the exact length parseHint checks for.
     */
    public fun toHintString(): String = "LS1" + encodeHex(toPayload())

    public fun toVersionedBytes(): ByteArray = byteArrayOf(1) + toPayload()

    private fun toPayload(): ByteArray {
        val out = ByteArray(8)
        decodeHex(fpPrefix).copyInto(out, 0)
        out[6] = infoVersion.toByte()
        // For example, osCode 2 with hotspot and p2p gives 0x02 or 0x08 or 0x40 = 0x4A; bit 7 is
        // never set.
        var flags = osCode and 0x07
        if ("hotspot" in caps) {
            flags = flags or (1 shl 3)
        }
        if ("join" in caps) {
            flags = flags or (1 shl 4)
        }
        if ("wa" in caps) {
            flags = flags or (1 shl 5)
        }
        if ("p2p" in caps) {
            flags = flags or (1 shl 6)
        }
        out[7] = flags.toByte()
        return out
    }

    public companion object HintCodec {
        public const val OS_CODE_LIMIT: Int = 8

        public val OS_NAMES: List<String> = listOf("Android", "Ios", "Windows", "Macos", "Linux")

        public val CAPABILITIES: Set<String> = setOf("hotspot", "join", "wa", "p2p")

        /**
         * Eight Base64url characters decode to exactly 6 bytes, giving 12 hex digits. Shorter or
         * undecodable input yields null, and anything past the eighth character is ignored.
         */
        public fun decodeFpPrefix(s: String): String? {
            if (s.length < 8) return null
            val decoded = try {
                Base64.getUrlDecoder().decode(s.substring(0, 8))
            } catch (e: IllegalArgumentException) {
                return null
            }
            return encodeHex(decoded.copyOf(6))
        }

        /**
         * Bit 7 of the flags byte is ignored, and the derived values always satisfy the init
         * checks, so construction cannot throw.
         */
        private fun fromPayload(payload: ByteArray): IdentityHint? {
            if (payload.size != 8) return null
            val flags = payload[7].toInt() and 0xFF
            val caps = buildSet {
                if (flags and (1 shl 3) != 0) add("hotspot")
                if (flags and (1 shl 4) != 0) add("join")
                if (flags and (1 shl 5) != 0) add("wa")
                if (flags and (1 shl 6) != 0) add("p2p")
            }
            return IdentityHint(
                fpPrefix = encodeHex(payload.copyOf(6)),
                infoVersion = payload[6].toInt() and 0xFF,
                osCode = flags and 0x07,
                caps = caps,
            )
        }

        public fun parseHint(hint: String?, bleBytes: ByteArray?): IdentityHint? {
            // The BLE form wins when it has at least 9 bytes and version 1, and any further bytes
            // are ignored; otherwise the string form is tried.
            bleBytes?.let { b ->
                if (b.size >= 9 && b[0].toInt() == 1) {
                    fromPayload(b.copyOfRange(1, 9))?.let { return it }
                }
            }
            // "LS1" followed by 16 hex chars
            if (hint == null || hint.length != 19 || !hint.startsWith("LS1")) return null
            val hex = hint.substring(3).lowercase()
            if (!hex.all { it in "0123456789abcdef" }) return null
            return fromPayload(decodeHex(hex))
        }

        private fun encodeHex(b: ByteArray): String {
            val sb = StringBuilder(b.size shl 1)
            for (byte in b) {
                val v = byte.toInt() and 0xFF
                sb.append("0123456789abcdef"[v ushr 4])
                sb.append("0123456789abcdef"[v and 0x0f])
            }
            return sb.toString()
        }

        /**
         * Expects an even length and valid hex digits, which callers check first; otherwise toInt
         * throws.
         */
        private fun decodeHex(hex: String): ByteArray {
            val out = ByteArray(hex.length / 2)
            for (i in out.indices) {
                val j = i shl 1
                out[i] = hex.substring(j, j + 2).toInt(16).toByte()
            }
            return out
        }
    }
}
