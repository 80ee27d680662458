/*
 * Unit checks of the transfer building blocks, each test standalone: ChunkPlan sizing and
 * validation, chunk sealing bound to a label and an index, the sealed manifest, per-device key
 * wrapping, ChunkBitmap encoding, retry and backoff, AckBatcher draining and PresignedUrlCache
 * freshness. Only the key-wrapping test touches global state: it swaps user.home so that two
 * TlsIdentity instances are created under different homes, and puts it back in finally.
 */
package obrenex.lightshare.internet

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.utils.TlsIdentity
import org.bouncycastle.crypto.InvalidCipherTextException
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The rules sending and receiving rest on. */
class TransferRulesTest {
    @Test
    fun chunkPlansFollowTheSizeAndOnlyKnownPlansPass() {
        // 3_000_000 bytes in 1 MiB chunks: ceil(3_000_000 / 1_048_576) = 3 chunks.
        assertEquals(ChunkPlan(3_000_000, 1_048_576, 3, 1_048_576), ChunkPlan.forSize(3_000_000))
        // A 64 MiB file gets 4 MiB chunks.
        assertEquals(4_194_304, ChunkPlan.forSize(64L * 1024 * 1024).chunkSize)
        // 10_000_000 bytes with a 4 MiB cap and a 64 KiB first chunk, so the chunks double in size
        // up to the cap.
        val growing = ChunkPlan.create(10_000_000, 4_194_304, 65_536)
        // 64, 128, ... 2048 KiB, then 4 MiB chunks: the offsets add up and the last chunk is the rest.
        assertEquals(4_128_768, growing.offsetOf(6))
        assertEquals(10_000_000 - growing.offsetOf(growing.chunkCount - 1), growing.lengthAt(growing.chunkCount - 1))
        assertTrue(ChunkPlan.isValidPlan(growing))
        // One chunk more than the size needs is refused.
        assertFalse(ChunkPlan.isValidPlan(growing.copy(chunkCount = growing.chunkCount + 1)))
        // Two 2 MiB chunks would cover 3_000_000 bytes, but the plan differs from the one forSize
        // gives for that size, so it is refused.
        assertFalse(ChunkPlan.isValidPlan(ChunkPlan(3_000_000, 2_097_152, 2, 2_097_152)))
    }

    @Test
    fun chunksAreBoundToTheirKeyIndexAndTransfer() {
        val key = KeyWrapper.randomKey()
        val plain = ByteArray(100_000) { it.toByte() }
        val sealed = KeyWrapper.seal(key, "label", 7, plain)
        // Sealing adds exactly 16 bytes, the authentication tag.
        assertEquals(plain.size + 16, sealed.size)
        assertArrayEquals(plain, KeyWrapper.open(key, "label", 7, sealed))
        // The index and the label both enter authentication: another index, another label or one
        // flipped byte makes open throw InvalidCipherTextException.
        assertThrows<InvalidCipherTextException> { KeyWrapper.open(key, "label", 8, sealed) }
        assertThrows<InvalidCipherTextException> { KeyWrapper.open(key, "other", 7, sealed) }
        sealed[5] = (sealed[5].toInt() xor 1).toByte()
        assertThrows<InvalidCipherTextException> { KeyWrapper.open(key, "label", 7, sealed) }
    }

    @Test
    fun theManifestIsSealedAtItsOwnIndexWithTheOfferedSize() {
        // forSize is applied to each file's size to give its chunk plan, including the empty file.
        val manifest = Manifest.create(listOf(ManifestFile("a/b.txt", 5), ManifestFile("c", 0))) { ChunkPlan.forSize(it) }
        val key = KeyWrapper.randomKey()
        val sealed = manifest.seal(key, "label")
        // measureManifest predicts the exact sealed length, so the size offered matches what is
        // uploaded.
        assertEquals(SendTransferSession.measureManifest(manifest), sealed.size.toLong())
        // The manifest is sealed at index 0xFFFFFFFF, and opening it at chunk index 0 fails.
        val opened = KeyWrapper.open(key, "label", 0xFFFFFFFFL, sealed).decodeToString()
        assertEquals(manifest, JsonConfig.json.decodeFromString(Manifest.serializer(), opened))
        assertThrows<InvalidCipherTextException> { KeyWrapper.open(key, "label", 0, sealed) }
    }

    @Test
    fun theFileKeyIsWrappedForOneDeviceOnly() {
        // Each TlsIdentity below is created under its own temporary user.home, which gives two
        // different identities.
        val home = System.getProperty("user.home")
        try {
            System.setProperty("user.home", Files.createTempDirectory("ls-a").toString())
            val device = TlsIdentity()
            System.setProperty("user.home", Files.createTempDirectory("ls-b").toString())
            val other = TlsIdentity()
            val key = KeyWrapper.randomKey()
            val spki = SpkiKeys.publicKeyBytes(device)
            // Both entries carry the device's key bytes, but only the entry whose id equals the
            // device fingerprint is kept.
            val wraps = KeyWrapper.unwrapAll(key, mapOf(device.fingerprint to spki, "not-its-id" to spki))
            assertEquals(setOf(device.fingerprint), wraps.keys)
            assertArrayEquals(key, KeyWrapper.unwrapFor(wraps, device))
            // A different identity cannot unwrap the device's entry.
            assertThrows<Exception> { KeyWrapper.unwrapKey(wraps.getValue(device.fingerprint), other) }
        } finally {
            System.setProperty("user.home", home)
        }
    }

    @Test
    fun bitmapsAreLeastSignificantBitFirstAndPadded() {
        // An empty encoding for 10 bits starts with every bit unset.
        val bitmap = ChunkBitmap.fromEncoded("", 10)
        bitmap.set(0)
        bitmap.set(9)
        // Bit 0 sets the low bit of byte 0 (value 1), and bit 9 sets bit 1 of byte 1 (value 2); 10
        // bits are padded to 2 bytes.
        assertEquals(CryptoUtil.toBase64Url(byteArrayOf(1, 2)), bitmap.encode())
        val decoded = ChunkBitmap.fromEncoded(bitmap.encode(), 10)
        // The round trip keeps bits 0 and 9, so only 1 through 8 are unset.
        assertEquals((1L..8L).toList(), decoded.unsetIndices())
        assertFalse(decoded.isFull())
    }

    @Test
    fun onlyNetworkFailuresAreRetriedAndOnlySixTimes() = runTest {
        var calls = 0
        // A non-network error such as EXPIRED is not retried: one call in total.
        assertTrue(runCatching { retry<Unit> { calls++; throw InternetException(ErrorCode.EXPIRED) } }.isFailure)
        assertEquals(1, calls)
        calls = 0
        // NETWORK is retried until 6 calls have been made, then the same error is thrown.
        val failure = runCatching { retry<Unit> { calls++; throw InternetException(ErrorCode.NETWORK) } }.exceptionOrNull()
        assertEquals(ErrorCode.NETWORK, (failure as InternetException).errorCode)
        assertEquals(6, calls)
        // Backoff doubles from 1 s and is capped at 8 s; runTest skips these delays in virtual
        // time.
        assertEquals(listOf(1000L, 2000L, 4000L, 8000L, 8000L), (1..5).map { backoffDelay(it) })
    }

    @Test
    fun aDrainWaitsForAcksQueuedAfterAnEarlierBatch() = runBlocking {
        val acks = AckBatcher()
        val sent = mutableListOf<Long>()
        acks.enqueue(1)
        // Each processLoop call sends what is queued at that moment, here ack 1 alone.
        acks.processLoop { sent += it }
        acks.enqueue(2)
        // Ack 2 was queued after the first batch, so the drain does not finish within 200 ms.
        assertNull(withTimeoutOrNull(200) { acks.awaitDrain(true) })
        // The second batch sends ack 2, after which the drain completes, with the acks in queue
        // order.
        acks.processLoop { sent += it }
        acks.awaitDrain(true)
        assertEquals(listOf(1L, 2L), sent)
    }

    @Test
    fun urlsCloseToTheirExpiryCountAsStale() = runBlocking {
        // A URL expiring 59 s ahead of server time counts as stale, and one expiring 900 s ahead
        // counts as fresh.
        val cache = PresignedUrlCache("t")
        val url = PresignedUrl(3, "GET", "http://x/blob/t/3", 17, "00")
        cache.cacheUrls(listOf(url), InternetApi.serverTimeSeconds + 59)
        assertEquals(0, cache.countFresh(listOf(3)))
        cache.cacheUrls(listOf(url), InternetApi.serverTimeSeconds + 900)
        assertEquals(1, cache.countFresh(listOf(3)))
        // A removed URL no longer counts.
        cache.removeUrl(3)
        assertEquals(0, cache.countFresh(listOf(3)))
    }
}
