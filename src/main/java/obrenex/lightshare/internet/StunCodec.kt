/*
 * Encodes STUN binding requests and decodes binding responses into a host and port. The response
 * parser first checks the header through parseMessageLength and requires the caller's 12-byte
 * transaction id. It then walks the attributes and decodes an address with parseMappedAddress.
 */
package obrenex.lightshare.internet

import java.net.InetAddress
import java.nio.ByteBuffer

object StunCodec {
    private const val MAGIC_COOKIE = 0x2112A442L.toInt()
    private const val BINDING_REQUEST = 0x0001
    private const val BINDING_RESPONSE = 0x0101
    private const val ATTR_MAPPED_ADDRESS = 0x0001
    private const val ATTR_XOR_MAPPED_ADDRESS = 0x0020
    private const val IPV4 = 1
    private const val IPV6 = 2

    fun buildBindingRequest(transactionId: ByteArray): ByteArray {
        require(transactionId.size == 12) { "transaction id must be 12 bytes" }
        return ByteBuffer.allocate(20)
            .putShort(BINDING_REQUEST.toShort())
            .putShort(0)
            .putInt(MAGIC_COOKIE)
            .put(transactionId)
            .array()
    }

    fun parseMessageLength(packet: ByteArray): Int {
        if (packet.size < 20) return -1
        // The two top bits of a STUN header's first byte are zero, so packets of other protocols
        // sharing the socket are rejected here.
        if ((packet[0].toInt() and 0xC0) != 0) return -1
        if (ByteBuffer.wrap(packet, 4, 4).int != MAGIC_COOKIE) return -1

        val bodyLength = readUnsignedShort(packet, 2)
        if (bodyLength % 4 != 0) return -1

        return 20 + bodyLength
    }

    fun parseBindingResponse(packet: ByteArray, transactionId: ByteArray): Pair<String, Int>? {
        // The declared body length must match the packet exactly: a body length of 12 requires a
        // 32-byte packet.
        if (parseMessageLength(packet) != packet.size) return null
        if (readUnsignedShort(packet, 0) != BINDING_RESPONSE) return null
        if (!packet.copyOfRange(8, 20).contentEquals(transactionId)) return null

        var result: Pair<String, Int>? = null
        var offset = 20
        while (offset + 4 <= packet.size) {
            val type = readUnsignedShort(packet, offset)
            val length = readUnsignedShort(packet, offset + 2)
            val valueOffset = offset + 4
            if (valueOffset + length > packet.size) return null

            val value = packet.copyOfRange(valueOffset, valueOffset + length)
            when (type) {
                ATTR_MAPPED_ADDRESS -> result = parseMappedAddress(value, null)
                // An XOR-mapped address ends the walk at once, so a plain mapped address is
                // returned only when no XOR-mapped one comes before the end.
                ATTR_XOR_MAPPED_ADDRESS ->
                    return parseMappedAddress(value, packet.copyOfRange(4, 20))
            }
            // Values are padded to 4-byte boundaries, so a length of 5 advances the offset by 4 +
            // 8 = 12.
            offset = valueOffset + ((length + 3) / 4) * 4
        }
        return result
    }

    private fun parseMappedAddress(
        attribute: ByteArray,
        xorKey: ByteArray?,
    ): Pair<String, Int>? {
        val family = attribute.getOrNull(1)?.toInt()
        val addressLength = when (family) {
            IPV4 -> 4
            IPV6 -> 16
            else -> return null
        }
        if (attribute.size < 4 + addressLength) return null

        var port = readUnsignedShort(attribute, 2)
        val addressBytes = attribute.copyOfRange(4, 4 + addressLength)
        if (xorKey != null) {
            // The key is packet bytes 4 to 20, the cookie followed by the transaction id. An IPv4
            // address is therefore XORed with the cookie alone, while IPv6 uses all 16 bytes.
            port = port xor (MAGIC_COOKIE ushr 16)
            for (index in addressBytes.indices) {
                addressBytes[index] = (addressBytes[index].toInt() xor
                        xorKey[index].toInt()).toByte()
            }
        }

        val host = InetAddress.getByAddress(addressBytes)
        return NetworkAddresses.stripScopeId(host) to port
    }

    private fun readUnsignedShort(bytes: ByteArray, offset: Int): Int {
        return ByteBuffer.wrap(bytes, offset, 2).short.toInt() and 0xFFFF
    }
}
