package obrenex.lightshare.nearby

import kotlin.jvm.internal.Ref
import obrenex.lightshare.nearby.ble.BleController
import obrenex.lightshare.nearby.ble.BleTransport

/** Connects to the target's peripheral, reads its raw info and parses it; null if parsing fails. */
internal suspend fun fetchNearbyInfo(
    transport: Ref.ObjectRef<BleTransport?>,
    gatt: BleController,
    session: ProbeTarget,
): NearbyInfo? {
    // Stored in the caller's ref before reading, so the caller holds the transport even if reading
    // throws.
    transport.element = gatt.connectWithTimeout(session.peripheralId, 3000L)
    val raw = transport.element!!.readValue()
    return (NearbyInfo.parseBytes(raw) as? ParseResult.Ok)?.info
}
