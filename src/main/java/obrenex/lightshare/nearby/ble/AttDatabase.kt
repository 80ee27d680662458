/*
 * Answers ATT PDUs for one BLE link against a fixed attribute table: a Generic Attribute service
 * at handles 6 to 9 and the LSN service placed by HandleLayout. handlePdu dispatches on the
 * opcode, and discovery requests describe each handle through the handles and groups lists,
 * typeUuidFor and readValue. Reads of the info value go through loadInfo, which caches what
 * callbacks.readInfo returns in conn.manufacturerData. Writes go through handleWrite, which
 * updates flags on the connection state or forwards control point data to callbacks. Every
 * response and notification is sized by conn.mtu, which only Exchange MTU changes here.
 */
package obrenex.lightshare.nearby.ble

import kotlin.math.min

/**
 * ATT server for the LSN GATT service, per link.
 *
 * Scope: Exchange MTU + Find Information + Find By Type Value +
 * Read By Type + Read By Group Type + Read (incl. Read Blob) +
 * Write + Write Command. Indications (0x1d) are confirmed.
 * Unknown request opcodes whose command flag (bit 6) is clear get
 * Error Response 0x06; commands, odd opcodes, notifications (0x1b)
 * and confirmations (0x1e) are ignored.
 */
class AttDatabase(val layout: HandleLayout, private val callbacks: GattCallbacks) {

    /**
     * ATT handle layout of the service/info/control-point triple.
     * controlPlusOne (= control + 1) is the CCCD of the control point.
     */
    class HandleLayout(val service: Int, val info: Int, val control: Int) {
        init {
            // Starting service at 10 keeps the LSN handles clear of the fixed 6..9 block; e.g.
            // service 10 gives info 12 and control 14.
            require(service in 10..0xFFFF && info == service + 2 && control == info + 2) { "LSN handle layout" }
        }

        /**
         * The handle just before each characteristic value is its declaration: with service 10,
         * serviceEnd is 11 and infoEnd is 13.
         */
        fun serviceEnd(): Int = info - 1
        fun infoEnd(): Int = control - 1
        /**
         * controlPlusOne and controlNext both return control + 1; the first is used as the CCCD,
         * the second as the last handle of the LSN group.
         */
        fun controlPlusOne(): Int = control + 1
        fun controlNext(): Int = control + 1

        companion object {
            fun layoutFor(service: Int): HandleLayout =
                HandleLayout(service, service + 2, service + 4)
        }
    }

    /**
     * Held byte-reversed, the order ATT carries 128-bit UUIDs, so contentEquals can compare them
     * with request bytes directly.
     */
    private val serviceUuid = uuidBytes("5C1A0001-7E57-4B1D-A1E5-11647E5A2E01")
    private val infoUuid = uuidBytes("5C1A0002-7E57-4B1D-A1E5-11647E5A2E01")
    private val controlUuid = uuidBytes("5C1A0003-7E57-4B1D-A1E5-11647E5A2E01")

    /**
     * Every handle that exists, in ascending order; e.g. service 10 gives 6 to 15 except nothing
     * from 10's left. Discovery requests filter this list by range, so its order is the order of
     * entries in their responses.
     */
    private val handles: List<Int> = (6..9).toList() + (layout.service..layout.controlNext()).toList()

    private class GattGroup(val first: Int, val last: Int, val uuid: ByteArray)

    private val groups: List<GattGroup> = listOf(
        // Generic Attribute
        GattGroup(6, 9, toLeBytes(0x1801)),
        // LSN
        GattGroup(layout.service, layout.controlNext(), serviceUuid),
    )

    /**
     * Every handle in handles has a type here, so the !! calls below do not see null; only the two
     * LSN characteristic values use 16-byte UUIDs.
     */
    private fun typeUuidFor(handle: Int): ByteArray? = when (handle) {
        // GATT service declaration
        6, layout.service -> toLeBytes(0x2800)
        // Characteristic declaration
        7, layout.serviceEnd(), layout.infoEnd() -> toLeBytes(0x2803)
        // Service Changed
        8 -> toLeBytes(0x2A05)
        layout.info -> infoUuid
        layout.control -> controlUuid
        9, layout.controlPlusOne() -> toLeBytes(0x2902)
        else -> null
    }

    /**
     * Returns null for handle 8, the info value and the control value, which each request handles
     * separately.
     */
    private fun readValue(handle: Int, conn: BleConnectionState): ByteArray? = when (handle) {
        6 -> toLeBytes(0x1801)
        // properties = Indicate, value handle 8, then characteristic UUID
        7 -> byteArrayOf(0x20) + toLeBytes(8) + toLeBytes(0x2A05)
        // CCCD word (bit1 = indications)
        9 -> byteArrayOf((if (conn.isAdvertising) 2 else 0).toByte(), 0)
        layout.service -> serviceUuid
        // Properties byte 0x02 (read), value handle and 16-byte UUID make 19 bytes; 0x18 below
        // combines write and notify.
        layout.serviceEnd() -> byteArrayOf(0x02) + toLeBytes(layout.info) + infoUuid
        layout.infoEnd() -> byteArrayOf(0x18) + toLeBytes(layout.control) + controlUuid
        // CCCD word (bit0 = notifications)
        layout.controlPlusOne() -> byteArrayOf((if (conn.isConnected) 1 else 0).toByte(), 0)
        else -> null
    }

    /**
     * Handles one ATT request PDU and returns the response (or null to
     * ignore).
     */
    fun handlePdu(pdu: ByteArray, conn: BleConnectionState): ByteArray? {
        if (pdu.isEmpty()) return null
        val op = pdu[0].toInt() and 0xFF
        return when (op) {
            0x02 -> { // Exchange MTU
                if (pdu.size < 3) return errorResponse(0x02, 0, 0x04)
                // The client MTU is clamped to 23..517, e.g. 185 stays 185 and 10 becomes 23; the
                // reply always offers 517.
                conn.mtu = min(517, readU16(pdu, 1)).coerceAtLeast(ATT_MTU)
                byteArrayOf(0x03) + toLeBytes(517)
            }

            0x04 -> { // Find Information
                if (pdu.size < 5) return errorResponse(0x04, 0, 0x04)
                val first = readU16(pdu, 1)
                val last = readU16(pdu, 3)
                if (first == 0 || first > last) return errorResponse(0x04, first, 0x01)
                val matches = handles.filter { it in first..last }
                if (matches.isEmpty()) return errorResponse(0x04, first, 0x0A)
                // Format 1 packs 2-byte UUIDs in 4-byte entries, format 2 packs 16-byte UUIDs in
                // 18-byte entries; the first match fixes the format.
                val dataLen = if (typeUuidFor(matches.first())!!.size == 2) 1 else 2
                val entry = if (dataLen == 1) 4 else 18
                var resp = byteArrayOf(0x05, dataLen.toByte())
                for (h in matches) {
                    val data = typeUuidFor(h)!!
                    // Stops at the first handle of the other UUID size or when the next entry
                    // would pass the MTU; e.g. range 10..15 lists 10 and 11, then stops at 12.
                    if (data.size != entry - 2 || resp.size + entry > conn.mtu) break
                    resp += toLeBytes(h) + data
                }
                resp
            }

            0x06 -> { // Find By Type Value
                if (pdu.size < 7) return errorResponse(0x06, 0, 0x04)
                val first = readU16(pdu, 1)
                val last = readU16(pdu, 3)
                if (first == 0 || first > last) return errorResponse(0x06, first, 0x01)
                // Only the first group whose start is in range and whose UUID equals these bytes
                // is returned.
                val uuid = pdu.copyOfRange(7, pdu.size)
                val group = groups.firstOrNull {
                    it.first in first..last && it.uuid.contentEquals(uuid)
                }
                // Only searches for primary service declarations (0x2800) can succeed; anything
                // else gets Attribute Not Found (0x0A).
                if (readU16(pdu, 5) != 0x2800 || group == null) {
                    return errorResponse(0x06, first, 0x0A)
                }
                byteArrayOf(0x07) + toLeBytes(group.first) + toLeBytes(group.last)
            }

            0x08 -> { // Read By Type
                if (pdu.size != 7 && pdu.size != 21) return errorResponse(0x08, 0, 0x04)
                val first = readU16(pdu, 1)
                val last = readU16(pdu, 3)
                if (first == 0 || first > last) return errorResponse(0x08, first, 0x01)
                val uuid = pdu.copyOfRange(5, pdu.size)
                // The info handle falls back to the cached loadInfo value; handles with no value,
                // such as 8 and control, drop out.
                val matches = handles.filter { h ->
                    h in first..last && typeUuidFor(h)!!.contentEquals(uuid)
                }.mapNotNull { h -> readValue(h, conn)?.let { h to it } ?: run {
                    loadInfo(conn, h, uncached = false)?.let { h to it }
                } }
                if (matches.isEmpty()) return errorResponse(0x08, first, 0x0A)
                val length = matches.first().second.size
                // Example: MTU 23 with the 19-byte declarations gives step 19 and 21-byte entries,
                // so a second entry (2 + 21 + 21) would pass 23 and only one is sent.
                val step = min(length, min(conn.mtu - 4, 253))
                var resp = byteArrayOf(0x09, (step + 2).toByte())
                for ((h, data) in matches) {
                    // Entries must share the first value's length, so the 5-byte declaration at 7
                    // never shares a response with the 19-byte LSN ones.
                    if (data.size != length || resp.size + 2 + step > conn.mtu) break
                    resp += toLeBytes(h) + data.copyOf(step)
                }
                resp
            }

            0x10 -> { // Read By Group Type
                if (pdu.size != 7 && pdu.size != 21) return errorResponse(0x10, 0, 0x04)
                val first = readU16(pdu, 1)
                val last = readU16(pdu, 3)
                if (first == 0 || first > last) return errorResponse(0x10, first, 0x01)
                val groupType = pdu.copyOfRange(5, pdu.size)
                // Group types other than primary (0x2800) and secondary (0x2801) get Unsupported
                // Group Type (0x10).
                if (!groupType.contentEquals(toLeBytes(0x2800)) && !groupType.contentEquals(toLeBytes(0x2801))) {
                    return errorResponse(0x10, first, 0x10)
                }
                // only primary services are listed
                val found = if (groupType.contentEquals(toLeBytes(0x2800))) {
                    groups.filter { it.first in first..last }
                } else {
                    emptyList()
                }
                if (found.isEmpty()) return errorResponse(0x10, first, 0x0A)
                // Entries are 6 bytes for the Generic Attribute group and 20 for LSN, so the two
                // land in separate responses.
                val entry = 4 + found.first().uuid.size
                var resp = byteArrayOf(0x11, entry.toByte())
                for (g in found) {
                    if (4 + g.uuid.size != entry || resp.size + entry > conn.mtu) break
                    resp += toLeBytes(g.first) + toLeBytes(g.last) + g.uuid
                }
                resp
            }

            0x0A -> { // Read
                if (pdu.size < 3) return errorResponse(0x0A, 0, 0x04)
                val handle = readU16(pdu, 1)
                val value: ByteArray = when (handle) {
                    // A plain Read bypasses the cache and refreshes conn.manufacturerData, which
                    // later Read Blob and Read By Type requests use.
                    layout.info -> loadInfo(conn, handle, uncached = true)
                        ?: return errorResponse(0x0A, handle, 0x0E)
                    layout.control, 8,
                    -> return errorResponse(0x0A, handle, 0x02)
                    else -> readValue(handle, conn)
                        ?: return errorResponse(0x0A, handle, 0x01)
                }
                // Trimmed to MTU - 1 bytes, e.g. 22 at MTU 23; the rest is fetched with Read Blob.
                byteArrayOf(0x0B) + value.copyOf(min(value.size, conn.mtu - 1))
            }

            0x0C -> { // Read Blob
                if (pdu.size < 5) return errorResponse(0x0C, 0, 0x04)
                val handle = readU16(pdu, 1)
                val offset = readU16(pdu, 3)
                when (handle) {
                    layout.info -> {
                        // The cached value keeps every blob piece from the same snapshot as the
                        // preceding Read.
                        val data = loadInfo(conn, handle, uncached = false)
                            ?: return errorResponse(0x0C, handle, 0x0E)
                        // An offset equal to the length yields an empty part; e.g. 40 bytes at MTU
                        // 23 and offset 22 returns bytes 22 to 39.
                        if (offset > data.size) return errorResponse(0x0C, handle, 0x07)
                        byteArrayOf(0x0D) + data.copyOfRange(
                            offset,
                            min(data.size, offset + conn.mtu - 1),
                        )
                    }
                    layout.control, 8,
                    -> errorResponse(0x0C, handle, 0x02)
                    else -> {
                        val error: Byte = if (typeUuidFor(handle) == null) 0x01 else 0x0B
                        errorResponse(0x0C, handle, error)
                    }
                }
            }

            0x12 -> handleWrite(pdu, conn, expectsResponse = true)
            0x52 -> handleWrite(pdu, conn, expectsResponse = false)

            0x1D -> byteArrayOf(0x1E) // confirm, no state change
            0x1B, 0x1E -> null // notifications and confirmations are ignored

            else -> when {
                (op and 0x40) != 0 -> null // command-flagged opcodes are ignored
                (op and 1) == 1 -> null // responses are ignored
                else -> errorResponse(op.toByte(), 0, 0x06)
            }
        }
    }

    /**
     * Every error path returns null for Write Command, so only Write Request ever gets an error or
     * the 0x13 reply.
     */
    private fun handleWrite(pdu: ByteArray, conn: BleConnectionState, expectsResponse: Boolean): ByteArray? {
        val op = if (expectsResponse) 0x12 else 0x52
        if (pdu.size < 3) return if (expectsResponse) errorResponse(
            op.toByte(),
            0,
            0x04,
        ) else null
        val handle = readU16(pdu, 1)
        val value = pdu.copyOfRange(3, pdu.size)
        when (handle) {
            // The control point value is forwarded whole with conn.deviceName; no length check
            // applies.
            layout.control -> callbacks.controlWrite(conn.deviceName, value)
            layout.controlPlusOne() -> {
                if (value.size != 2) {
                    return if (expectsResponse) errorResponse(op.toByte(), handle, 0x0D) else null
                }
                // callbacks.subscribed fires only when bit 0 changes conn.isConnected, so
                // repeating the same write is silent.
                val subscribed = value[0].toInt() and 0x01 != 0
                if (subscribed != conn.isConnected) {
                    conn.isConnected = subscribed
                    callbacks.subscribed(conn.deviceName, subscribed)
                }
            }
            9 -> {
                if (value.size != 2) {
                    return if (expectsResponse) errorResponse(op.toByte(), handle, 0x0D) else null
                }
                // readValue reports this bit back for handle 9.
                conn.isAdvertising = value[0].toInt() and 0x02 != 0
            }
            layout.info -> return if (expectsResponse) errorResponse(
                op.toByte(),
                handle,
                0x03,
            ) else null
            else -> if (expectsResponse) {
                // Existing handles get Write Not Permitted (0x03); handles outside the table get
                // Invalid Handle (0x01).
                val error: Byte = if (typeUuidFor(handle) == null) 0x01 else 0x03
                return errorResponse(op.toByte(), handle, error)
            } else return null
        }
        return if (expectsResponse) byteArrayOf(0x13) else null
    }

    /**
     * With uncached false a stored value is returned without calling back; a null from
     * callbacks.readInfo leaves any earlier cached value in place.
     */
    private fun loadInfo(conn: BleConnectionState, handle: Int, uncached: Boolean): ByteArray? {
        if (handle != layout.info) return null
        if (!uncached) {
            conn.manufacturerData?.let { return it }
        }
        val info = callbacks.readInfo(conn.deviceName) ?: return null
        conn.manufacturerData = info
        return info
    }

    /**
     * Builds the notification PDU for the control point (truncated to
     * MTU - 3). Returns 0x1b + control handle + truncated value.
     */
    fun buildNotification(conn: BleConnectionState, value: ByteArray): ByteArray {
        val pdu = byteArrayOf(0x1B) + toLeBytes(layout.control)
        // Three header bytes leave MTU - 3 for data, e.g. 20 bytes at MTU 23; longer values are
        // cut, not split.
        return pdu + value.copyOf(min(value.size, conn.mtu - 3))
    }

    private fun errorResponse(request: Byte, handle: Int, code: Byte): ByteArray {
        // Five bytes: 0x01, the failed request opcode, the handle low byte first, and the error
        // code.
        return byteArrayOf(0x01, request) + toLeBytes(handle) + byteArrayOf(code)
    }

    companion object {
        private const val ATT_MTU = 23

        /**
         * Keeps only the low 16 bits, low byte first; e.g. 0x2800 becomes 00 28.
         */
        fun toLeBytes(value: Int): ByteArray =
            byteArrayOf(value.toByte(), (value ushr 8).toByte())

        /**
         * Needs offset + 1 inside data, which the size checks in handlePdu ensure before each
         * call.
         */
        fun readU16(data: ByteArray, offset: Int): Int =
            (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8)

        /** Converts a canonical UUID string into ATT attribute UUID order (byte-reversed). */
        fun uuidBytes(uuid: String): ByteArray =
            uuid.replace("-", "").chunked(2)
                .map { it.toInt(16).toByte() }
                .reversed()
                .toByteArray()
    }
}
