/*
 * Unit tests for the nearby rules, using `now` as a clock the tests advance. They cover the peer
 * registry's listing and aging, the accept policy, and merging of LAN and BLE device rows. They
 * also cover grant expiry, WLAN profile XML building, nmcli table parsing and IPv4 helpers.
 */
package obrenex.lightshare.nearby

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NearbyRulesTest {
    /**
     * Passed as a lambda clock; each test moves it forward by hand.
     */
    private var now = 1_000L
    /**
     * The display name is the first three characters of the fingerprint.
     */
    private fun info(fp: String, os: String = "Linux") = NearbyInfo.create(fp, fp.take(3), os, "Laptop", listOf("join"))

    @Test
    fun `a peer is listed once its INFO was read, by its latest sighting, and never ourselves`() {
        val ours = "o".repeat(43)
        val registry = NearbyRegistry({ ours }, { now }, { 0L }, false)
        val b = info("b".repeat(43))
        // The hint carries a prefix decoded from b's fingerprint, tying the sighting to b before
        // its INFO is read.
        val hint = IdentityHint(IdentityHint.decodeFpPrefix(b.fingerprint)!!, 1, 4, setOf("join"))
        registry.recordSighting("AA", -60, hint)
        assertTrue(registry.tryConnect("AA"))
        registry.onConnectionResult("AA", ParseResult.Ok(b))
        // Sighted without a hint; once read, its INFO carries our own fingerprint, so it must
        // never be listed.
        registry.recordSighting("OO", -40, null)
        now += 1_600
        registry.tryConnect("OO")
        registry.onConnectionResult("OO", ParseResult.Ok(info(ours)))
        // The same peer seen later at another address moves there.
        now += 1_000
        // Now 3 600: b's hint is seen at "BB", and the listing shows b only there, not at "AA".
        registry.recordSighting("BB", -50, hint)
        assertEquals(listOf("BB" to b), NearbyRegistry.listPeripherals(registry).map { it.peripheralId to it.info })
        // Read recently and its version unchanged: no second read.
        assertFalse(registry.tryConnect("BB"))
        // Now 12 600, 9 000 after the last sighting, and the listing is empty again.
        now += 9_000
        assertEquals(emptyList<BlePeer>(), NearbyRegistry.listPeripherals(registry))
    }

    @Test
    fun `a trusted fingerprint is accepted without asking, anyone else is asked`() {
        assertEquals(AcceptPolicy.AcceptMode.AutoAccept, AcceptPolicy.modeFor("x") { it == "x" })
        assertEquals(AcceptPolicy.AcceptMode.Ask, AcceptPolicy.modeFor("y") { it == "x" })
    }

    @Test
    fun `LAN devices win over BLE peers with the same fingerprint, hidden rows are left out`() {
        // Pairs of (fingerprint, address); the entry without a fingerprint is keyed by its
        // address.
        val lan = listOf("fp1" to "10.0.0.1", null to "10.0.0.9")
        val ble = listOf(BlePeer(info("fp1"), "AA", -50, 0), BlePeer(info("fp2"), "BB", -50, 0), BlePeer(info("fp3"), "CC", -50, 0))
        // The DeviceStore hides "fp:fp3". LAN fp1 replaces the BLE fp1, leaving fp1, the
        // address-only device, then fp2 as a BLE row.
        val merged = DeviceListBuilder.mergeDevices(lan, ble, DeviceStore(setOf("fp:fp3")), { it.first }, { it.second })
        assertEquals(listOf("fp:fp1", "lan:10.0.0.9", "fp:fp2"), merged.map { it.key })
        assertTrue(merged[2] is DeviceEntry.BleEntry)
    }

    @Test
    fun `a grant lasts five minutes and is consumed by one receiver only`() {
        val grants = GrantStore { now }
        grants.grant("fp", byUser = true, trust = false)
        assertTrue(grants.tryConsume("fp", "t1", disabled = false))
        // The same receiver "t1" may consume the grant again, while another receiver "t2" is
        // refused.
        assertTrue(grants.tryConsume("fp", "t1", disabled = false))
        assertFalse(grants.tryConsume("fp", "t2", disabled = false))
        grants.grant("fp2", byUser = false, trust = true)
        // Exactly five minutes after fp2's grant it no longer admits anyone.
        now += 5 * 60_000L
        assertFalse(grants.tryConsume("fp2", "t1", disabled = false))
        assertTrue(grants.isGrantedByUser("fp") && !grants.isTrusted("fp2"))
    }

    @Test
    fun `WLAN profiles take a passphrase or a 64-digit key, nmcli output is split on unescaped colons`() {
        // The ampersand is escaped in the name, and the SSID also appears as a hex element.
        val xml = WlanProfiles.buildProfileXml("LightShare Nearby - A&B", "A&B", "Kilo2345", "WPA")!!
        assertTrue("<keyType>passPhrase</keyType>" in xml && "<name>A&amp;B</name>" in xml && "<hex>412642</hex>" in xml)
        // A 64-character hex key produces a networkKey element.
        assertTrue("networkKey" in WlanProfiles.buildProfileXml("p", "s", "ab".repeat(32), "SAE")!!)
        // A passphrase that is too short, or a missing password with WEP, yields null.
        assertNull(WlanProfiles.buildProfileXml("p", "s", "short", "WPA"))
        assertNull(WlanProfiles.buildProfileXml("p", "s", null, "WEP"))
        // An escaped colon stays inside its field, and blank lines produce no rows.
        assertEquals(listOf(listOf("wlan0", "wifi", "connected", "Home:5G")), NmcliWifiManager.parseTable("wlan0:wifi:connected:Home\\:5G\n\n"))
        assertEquals("a:b", NmcliWifiManager.joinFields("a\\:b"))
        assertTrue(Ipv4Address.isSameSubnet("192.168.137.2", "192.168.137.1") && !Ipv4Address.isValid("192.168.1"))
    }
}
