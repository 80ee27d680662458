package obrenex.lightshare.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.network.sockets.Socket
import io.ktor.server.plugins.origin
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.FileMetaIndex
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.FileType
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.ResumeOffer
import obrenex.lightshare.client.Signal
import obrenex.lightshare.client.SignalType
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.client.VerificationKey
import obrenex.lightshare.integration.IntegrationConstants
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.launchLanServers
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.nearby.p2p.PortMapper
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.security.PairRequest
import obrenex.lightshare.security.PairingManager
import obrenex.lightshare.security.TrustStatus
import obrenex.lightshare.security.TrustedDevice
import obrenex.lightshare.shutdownLanServers
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.usb.readFrame
import obrenex.lightshare.usb.writeFrame
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.buildDeviceInfo
import obrenex.lightshare.utils.uniqueName
import org.koin.java.KoinJavaComponent

object ServerControl {

class PairingRoute {

	class PairingServiceHolder {
		@get:JvmName("pairingService")
		private val pairingService: PairingManager by KoinJavaComponent.inject<PairingManager>(PairingManager::class.java)
		fun getPairingService() = pairingService
	}

	suspend operator fun invoke(context: RoutingContext) {
		with(context) {
			val request = call.receive<PairRequest>()
			val requestOrigin = call.request.origin.remoteHost
			val pairingService = PairingServiceHolder().getPairingService()
			val deviceInfo = buildDeviceInfo(proposeResume = true).deviceName
			when (val result = pairingService.verifyPairing(request, deviceInfo, requestOrigin)) {
				is PairingManager.PairingResult.PairingSuccess -> {
					call.respond(result.response)
				}

				is PairingManager.PairingResult.InvalidProof -> {
					call.respond(HttpStatusCode.Unauthorized, "Invalid pairing code")
				}

				is PairingManager.PairingResult.Expired -> {
					call.respond(HttpStatusCode.Forbidden, "No active pairing session")
				}

				is PairingManager.PairingResult.Rejected -> {
					call.respond(HttpStatusCode.Forbidden, "Pairing declined")
				}

				is PairingManager.PairingResult.RateLimited -> {
					call.respondText(
						text = """{"error":"rate_limited","retryAfterSeconds":${result.retryAfterSeconds}}""",
						contentType = ContentType.Application.Json,
						status = HttpStatusCode.TooManyRequests
					)
				}
			}
		}
	}
}

class PingDiscoveryRoute {
	suspend operator fun invoke(context: RoutingContext) {
		with(context) {
			val deviceReservation = call.receive<DevicePingDiscovery>()
			CoroutineScope(Dispatchers.IO).launch {
				try {
					pingDevice(DiscoveredDevice(deviceReservation.ip))
				}
				catch (e : Exception) {
					Logger.error(e)
				}
			}
			call.respond(HttpStatusCode.OK, "Success")
		}
	}
}


private val activeJob = AtomicReference<Job?>(null)

/** The receive running now, if any. */
fun activeJob(): AtomicReference<Job?> = activeJob

/** Whether the device's LAN port takes connections. */
suspend fun isReachable(device: DiscoveredDevice): Boolean = withContext(Dispatchers.IO) {
	val host = device.hostAddress ?: return@withContext false
	runCatching { java.net.Socket().use { it.connect(InetSocketAddress(host, PortMapper.mapPort(host, 2291)), 2_000) } }.isSuccess
}

suspend fun closeLink(socket: Socket) = withContext(Dispatchers.IO) { socket.close() }

/** Tells the device this one is here, so that it lists this one too. */
fun notifyDevice(device: ResolvedDiscoveredDevice) =
	PingThrottle.ping(AppState.scope, device.device.hostAddress, AppState.lanHost().value)

suspend fun resetServer() {
	shutdownLanServers()
	launchLanServers()
}

/**
 * Receives one send (frames as in client/FileSender). [device] is the sender authenticated on the
 * Secure Line, null on the plain port. A receive that breaks off after bytes arrived stays
 * Reconnecting for two minutes, and the sender's next attempt resumes it without a new consent.
 */
suspend fun serveSession(reader: ByteReadChannel, writer: ByteWriteChannel, onClose: () -> Unit, device: TrustedDevice?) = coroutineScope {
	val request = JsonConfig.json.decodeFromString<Signal>(readFrame(reader))
	if (request.fileTransferSignal != SignalType.SendingFilesSignalRequest) return@coroutineScope
	val info = JsonConfig.json.decodeFromString<DeviceInfo>(readFrame(reader))
	val meta = JsonConfig.json.decodeFromString<FilesMetaData>(readFrame(reader))
	suspend fun answer(type: SignalType, offer: ResumeOffer? = null) =
		writeFrame(writer, JsonConfig.json.encodeToString(VerificationKey(request.nonce, offer, type)))
	val job = coroutineContext.job
	if (!activeJob.compareAndSet(null, job)) return@coroutineScope answer(SignalType.Busy)
	job.invokeOnCompletion { NearbyManager.receiveEnded.tryEmit(it != null) }
	val state = AppState.currentTransfer().value
	val received = Ref.LongRef()
	val transferId = meta.transferId
	val consentId = info.consentIdOf
	val root = File(SettingsStore.AppPrefs.defaultPathForReceivedFiles)
	var stored = false
	var stalled = false
	var stopped = false
	// Ends the receive as stopped: the sender's retry is declined, and the partial files stay as they are.
	suspend fun stop() {
		transferId?.let { ResumeStore.saveCancelMarker(it, consentId, "lan") }
		TransferClient.reportStopped(state.suppressFinishNotify) { ResetTransferState().run() }
	}
	try {
		// A transfer the user stopped here is not taken up again by the sender's retry.
		if (transferId != null && ResumeStore.renewCancelMarker(transferId, "lan", consentId)) return@coroutineScope answer(SignalType.ConsentDeclined)
		val resumable = transferId != null && ResumeStore.isResumable(transferId, device?.fp, device?.status == TrustStatus.PAIRED)
		// A receive the sender's retry takes up again goes on from Reconnecting, not through Idle, which would end it as failed.
		if (!resumable || state.transferStatus.value != ConnectionState.Reconnecting) state.reset()
		state.receivingFrom.value = info
		state.filesMetaData.value = FileMetaIndex(meta.metaData)
		state.totalFileSizeInBytes.value = meta.metaData.sumOf { it.fileSize }
		state.isSecure.value = device != null
		state.cancelCallback.value = { CancelJobAction(onClose, job).run() }
		AppState.transferActive().value = true
		state.transferStatus.value = ConnectionState.WaitingForConsent
		// The sender is known by its consent id, or by its certificate (the device id a direct-path tunnel is served for).
		val senderIds = listOfNotNull(consentId, device?.fp ?: info.otherMetaData["certFp"])
		// A peer accepted on the nearby prompt holds a five-minute grant for the receive that follows.
		val allowed = resumable || senderIds.any { SettingsStore.hasAllowedConsentId(it) } ||
			senderIds.any { NearbyManager.grants.tryConsume(it, transferId, false) } || run {
				// A sender that stops while the consent card waits ends this receive as a Stop here does. Watched only then:
				// the watch's read still runs after it is cancelled, and one beside the receive's own reads breaks the line.
				val senderGone = launch { if (!reader.awaitContent()) job.cancel() }
				askConsent(info, meta, consentId).also { senderGone.cancel() }
			}
		if (!allowed) return@coroutineScope answer(SignalType.ConsentDeclined)
		root.mkdirs()
		if (root.usableSpace < state.totalFileSizeInBytes.value) return@coroutineScope answer(SignalType.TransferFailed)
		val offer = if (resumable) ResumeStore.buildResumeOffer(transferId!!, root, meta.metaData, device?.fp, true, false, "lan") else null
		// A new send from this sender replaces its older unfinished ones, with their partial files.
		if (offer == null && transferId != null) ResumeStore.dropSiblingRecvs(consentId, transferId, device?.fp, false)
		val names = diskNames(meta, root, offer != null, info, device)
		answer(SignalType.Ready, offer)
		state.transferStatus.value = ConnectionState.Transferring
		val watchdog = launch { StallWatchdog { stalled = true; onClose() }.run() }
		// A receive that fails stops its watchdog too, so that it ends at once rather than when the watchdog gives up.
		try { receiveFiles(reader, meta, root, names, offer, received, info.deviceName) } finally { watchdog.cancel() }
		transferId?.let { ResumeStore.markRecvCompleted(it) }
		// Received clipboard text goes to the received clipboard dialog instead of the file dialog.
		val clipboard = ReceivedClipboard.addFiles(meta.metaData, names.values.singleOrNull()?.let { File(root, it) }, info.deviceName)
		TransferFeedback.finishTransfer(IntegrationConstants.NetworkReceive)
		AppState.fileSenderName.value = info.deviceName
		AppState.showFileReceivedDialog.value = !clipboard
		stored = true
	} catch (e: Exception) {
		Logger.error("LAN receive from ${info.deviceName} failed", e)
		// A Stop here cancels the job; a Stop on the sender ends its data early, where a dropped link breaks or stalls.
		when {
			e is kotlinx.coroutines.CancellationException || e is EOFException && !stalled -> stopped = true
			transferId != null && received.element > 0 -> {
				state.transferStatus.value = ConnectionState.Reconnecting
				// This receive's job is over: a Stop while it waits for the sender ends the wait.
				state.cancelCallback.value = { if (state.transferStatus.value == ConnectionState.Reconnecting) stop() }
				AppState.scope.launch { ReconnectWatchdog().run() }
			}
			else -> EmitProgressNotice(received, state.totalFileSizeInBytes.value).run()
		}
	} finally {
		activeJob.compareAndSet(job, null)
		if (state.transferStatus.value != ConnectionState.Reconnecting && !stopped) ResetTransferState().run()
	}
	if (stopped) stop()
	// Told only once this receive has let go, so that the sender's next send is not answered Busy.
	if (stored) writeFrame(writer, JsonConfig.json.encodeToString(Signal(SignalType.Ready, request.nonce)))
}

/** Shows the consent card until it is answered or [ConsentManager.TIMEOUT] passes, which declines. */
private suspend fun askConsent(info: DeviceInfo, meta: FilesMetaData, consentId: String?): Boolean {
	val prompt = ConsentPrompt(info, meta, CompletableDeferred(), TimeSource.Monotonic.markNow())
	AppState.scope.launch { EnqueueConsent(prompt).run() }
	val accepted = try {
		withTimeoutOrNull(ConsentManager.TIMEOUT) { AwaitConsentDecision(prompt).run() } == true
	} finally {
		prompt.deferred.complete(false)
	}
	if (accepted && prompt.isTrusted && consentId != null) SettingsStore.addAllowedConsentId(consentId)
	return accepted
}

/** Where each file lands: its journaled name when resuming, else a free name, journaled for a later resume. */
private fun diskNames(meta: FilesMetaData, root: File, resuming: Boolean, info: DeviceInfo, device: TrustedDevice?): Map<String, String> {
	val transferId = meta.transferId
	val journal = transferId?.let { ResumeStore.loadRecvMeta(it) }
	if (resuming && journal != null) return journal.files.associate { it.p to (it.d ?: it.p) }
	val reserved = HashSet<String>()
	val files = meta.metaData.filter { it.type == FileType.FILE }
	val overwrite = SettingsStore.AppPrefs.doesOverwriteExistingFiles
	val names = files.associate { it.relativePath to if (overwrite) it.relativePath else uniqueName(root, it.relativePath, reserved) }
	if (transferId != null) {
		val now = System.currentTimeMillis()
		val peer = ResumeStore.PeerRef(consentId = info.consentIdOf, certFp = device?.fp, deviceName = info.deviceName, os = info.os.name)
		val entries = files.map { ResumeStore.RecvFileEntry(it.relativePath, it.fileSize, it.dateModified, names[it.relativePath]?.takeIf { n -> n != it.relativePath }) }
		ResumeStore.saveRecvMeta(ResumeStore.RecvMeta(transferId = transferId, peer = peer, transport = "lan", isSecure = device != null,
			consentAtMs = now, createdAtMs = now, uploadDir = root.path, files = entries))
	}
	return names
}

private suspend fun receiveFiles(
	reader: ByteReadChannel, meta: FilesMetaData, root: File, names: Map<String, String>,
	offer: ResumeOffer?, received: Ref.LongRef, sender: String,
) {
	val state = AppState.currentTransfer().value
	val offsets = offer?.files?.associate { it.relativePath to it.offset }.orEmpty()
	val buffer = ByteArray(ApiConfig.BufferConfig.bufferSize())
	val rootPath = root.canonicalPath + File.separator
	var done = 0
	var savedAt = 0L
	for (entry in meta.metaData) {
		val name = names[entry.relativePath] ?: entry.relativePath
		val target = File(root, name)
		// A path from the peer may not climb out of the received folder.
		if (!target.canonicalPath.startsWith(rootPath)) throw IOException("Refusing ${entry.relativePath}: outside the received folder")
		if (entry.type == FileType.FOLDER) {
			target.mkdirs()
			continue
		}
		target.parentFile?.mkdirs()
		val offset = offsets[entry.relativePath] ?: 0L
		if (offset > 0) ResumeStore.truncateToOffset(target, offset)
		state.currentlyTransferringFileUid.value = entry.uid
		received.element += offset
		FileOutputStream(target, offset > 0).use { out ->
			var left = entry.fileSize - offset
			while (left > 0) {
				val n = reader.readAvailable(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
				if (n < 0) throw EOFException("The sender left with ${entry.fileName} unfinished")
				out.write(buffer, 0, n)
				left -= n
				received.element += n
				state.totalCompletedFileSizeInBytes.value = received.element
				state.percent.value = received.element * 100f / state.totalFileSizeInBytes.value
				val now = System.currentTimeMillis()
				if (meta.transferId != null && now - savedAt > 500) {
					savedAt = now
					out.flush()
					ResumeStore.saveRecvProgress(meta.transferId, ResumeStore.RecvProgress(done, cur = ResumeStore.CurFile(name, entry.fileSize - left), updatedAtMs = now))
				}
			}
		}
		done++
		entry.dateModified?.takeIf { SettingsStore.AppPrefs.doesPreserveDateTimeForReceivedFiles }?.let { target.setLastModified(it) }
		ReceivedHistoryStore.addRecord(ReceivedHistoryStore.Record(target.name, entry.fileSize, sender, System.currentTimeMillis(), "lan", target.absolutePath))
	}
}

}

/** Looks the device up and lists it, unless it is this device or listed already. */
suspend fun pingDevice(device: DiscoveredDevice) {
	val host = device.hostAddress ?: return
	val devices = AppState.StatusEvents.AnalyticsTracker.resolvedDevices()
	if (host == AppState.lanHost().value || devices.any { it.device.hostAddress == host }) return
	val info = TransferClient.fetchDeviceInfo(HttpClientProvider.getClient(), host)
	if (devices.none { it.device.hostAddress == host }) devices.add(ResolvedDiscoveredDevice(device, info))
}
