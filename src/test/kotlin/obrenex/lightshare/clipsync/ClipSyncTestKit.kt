/*
 * Test doubles shared by the clip sync tests. RecordingWatcher stands in for the clipboard: the
 * session registers its copy listener there, tests call it to simulate a copy, and every write is
 * queued for checking. Side wires one ClipSession to its own TLS identity, record holder, state
 * flows and that watcher, and accepts every address and device. Pairing prompts are queued and
 * wait on a test-held deferred answer. noisyPng makes a large, repeatable image.
 */
package obrenex.lightshare.clipsync

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import javax.imageio.ImageIO
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import obrenex.lightshare.utils.TlsIdentity

/** A clipboard that records what clip sync writes and lets a test "copy" content. */
class RecordingWatcher : ClipWatcher {
    /**
     * Holds the listener the session registered through setListener; tests invoke it to act as a
     * user copying content.
     */
    @Volatile var copied: ((ClipContent) -> Unit)? = null
    val written = LinkedBlockingQueue<ClipContent>()
    /**
     * Every write is queued and reported as successful.
     */
    override fun handleContent(content: ClipContent): Boolean = written.add(content)
    override fun setListener(listener: (ClipContent) -> Unit) { copied = listener }
    override fun start() { copied = null }
}

/** One side of a clip sync pair, with its own identity, record and clipboard, listening on loopback. */
class Side(name: String, port: Int) : ClipSyncListener {
    /**
     * user.home is set to a fresh temp folder before TlsIdentity() runs, so each Side gets its own
     * identity. The property is process-wide and stays set after construction.
     */
    val tls: TlsIdentity = run {
        System.setProperty("user.home", Files.createTempDirectory("clipsync-$name").toString())
        TlsIdentity()
    }
    /**
     * Starts unpaired; pairing or a test fills in the record.
     */
    val holder = object : RecordHolder { override var record: PairRecord? = null }
    val watcher = RecordingWatcher()
    val state = MutableStateFlow(ClipSyncState())
    /**
     * The buffer lets up to 16 events be emitted without a collector suspending the emitter.
     */
    val events = MutableSharedFlow<ClipEvent>(extraBufferCapacity = 16)
    val prompts = LinkedBlockingQueue<PairPrompt>()
    /**
     * handlePrompt waits on this deferred, so the test decides when and how a pairing prompt is
     * answered.
     */
    var answer = CompletableDeferred<Boolean>()
    private val info = LscInfo.create(name, "linux", "desktop", "1", listOf("text", "image"))
    /**
     * The session gets this Side's watcher through the factory and binds to loopback on the given
     * port.
     */
    val session = ClipSession(
        this, tls, state, events, holder, Files.createTempDirectory("clipsync-index").toFile(),
        watcherFactory = { watcher }, bindAddress = InetAddress.getLoopbackAddress(), port = port,
    )

    override fun getSettings() = info
    override fun isAllowedAddress(address: InetAddress) = true
    override fun isAllowedDevice(name: String) = true
    /**
     * Reports the single paired fingerprint, or an empty list when there is no record.
     */
    override fun getPairedDevices() = listOfNotNull(holder.record?.fingerprint)
    override suspend fun handlePrompt(prompt: PairPrompt): Boolean {
        prompts.add(prompt)
        return answer.await()
    }
    override fun acceptContent(content: ClipContent) = true
    override fun removeDevice(id: String) = Unit
}

/** A PNG of random pixels, which compresses badly and so spans several chunks. */
fun noisyPng(width: Int, height: Int): ByteArray {
    // The fixed seed 7 gives the same pixels, and so the same PNG bytes, on every run.
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val random = Random(7)
    for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, random.nextInt())
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
