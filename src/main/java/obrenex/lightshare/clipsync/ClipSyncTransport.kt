package obrenex.lightshare.clipsync

import kotlinx.coroutines.launch
import obrenex.lightshare.clipsync.SyncMessage.AckMessage
import obrenex.lightshare.clipsync.SyncMessage.ClipMessage
import obrenex.lightshare.utils.Logger

/**
 * 클립 동기화 전송부.
 *  보내기: 클립 메타를 상대에게 보내고, 본문은 본인만 읽을 수 있는 임시 폴더에 써서 [prepareFile] 에 넘긴다.
 *  받기: 메타를 검증해 [ClipIndex] 에 등록하고, 파일이 도착하면 메타와 대조한 뒤 클립으로 받아들인다.
 */
internal class ClipSyncTransport private constructor(
    private val host: ClipSession,
    /**
     * 임시 파일을 넘겨받는 쪽 — (deviceFp, 임시 파일, 완료 콜백). 콜백은 성공 여부를 받는다.
     */
    private val prepareFile: (String, java.io.File, (Boolean) -> Unit) -> Unit,
    cacheDir: java.io.File,
) : obrenex.lightshare.clipsync.ClipTransport {

    constructor(
        host: ClipSession,
        prepareFile: (String, java.io.File, (Boolean) -> Unit) -> Unit,
    ) : this(host, prepareFile, java.io.File(System.getProperty("java.io.tmpdir"), "lightshare-clipsync"))

    private val cacheDir = cacheDir
    private val index = ClipIndex(host.indexDir())
    /** 이 실행에서 보낸 클립 token(중복 전송 방지, 최근 64개). */
    private val seenIds = LinkedHashSet<String>()

    /**
     * Only the entries inside cacheDir are deleted, and any failure is ignored.
     */
    init {
        // 이전 실행의 임시 폴더 청소.
        runCatching { cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun rememberId(id: String): Boolean = synchronized(seenIds) {
        if (!seenIds.add(id)) return false
        // LinkedHashSet keeps insertion order, so first() is the oldest token. At most 64 tokens
        // are kept, and an evicted token can be sent again.
        while (seenIds.size > 64) seenIds.remove(seenIds.first())
        true
    }

    private fun forgetId(id: String): Boolean = synchronized(seenIds) { seenIds.remove(id) }

    /** 임시 파일은 반드시 본인만 읽을 수 있어야 한다. */
    private fun createPrivateDir(): java.io.File {
        val dir = java.io.File(cacheDir, java.util.UUID.randomUUID().toString())
        // If the attribute-view lookup throws, the folder is made without POSIX permissions.
        if (!runCatching {
                java.nio.file.FileSystems.getDefault().supportedFileAttributeViews().contains("posix")
            }.getOrDefault(false)
        ) {
            dir.mkdirs()    // POSIX 권한이 없는 파일 시스템
            return dir
        }
        val perms = java.nio.file.attribute.PosixFilePermissions.asFileAttribute(
            java.nio.file.attribute.PosixFilePermissions.fromString("rwx------"),
        )
        val base = cacheDir.toPath()
        if (!java.nio.file.Files.isDirectory(base)) java.nio.file.Files.createDirectories(base, perms)
        runCatching {
            // 이미 있던 기본 폴더도 700으로 맞춘다.
            java.nio.file.Files.setPosixFilePermissions(
                base, java.nio.file.attribute.PosixFilePermissions.fromString("rwx------"),
            )
        }
        // createDirectory throws if the path already exists. The exception reaches the catch in
        // offerClip.
        java.nio.file.Files.createDirectory(dir.toPath(), perms)
        return dir
    }

    /** [prepareFile] 의 완료 콜백 — 실패면 전송 기록을 지우고 실패를 알린다. 임시 폴더는 늘 지운다. */
    private fun onWriteComplete(clip: ClipEntry, dir: java.io.File?, ok: Boolean) {
        if (!ok) {
            Logger.log('D', "DEBUG", "ClipSync: the R2 clip did not go")
            forgetId(clip.label)
            host.publishNotice(ClipSyncRecord.SendFailed)
        }
        dir?.deleteRecursively()
    }

    override suspend fun offerClip(session: SyncSession, clip: ClipEntry, payload: ClipPayload): Boolean {
        val (message, bytes) = ClipPayloads.encodeClip(clip) ?: return false
        val fileName = ClipPayloads.getClipFileName(message.kind, message.mime) ?: return false
        val deviceFp = host.pairRecord()?.fingerprint ?: return false
        // 클립 메타를 상대에게 먼저 보낸다.
        session.send(message)
        // 같은 항목이 두 번 들어오면 두 번 보내지 않는다.
        if (!rememberId(clip.label)) return true
        // The meta has already gone out even for a duplicate token; only the file is skipped. dir
        // stays null until created, so the catch deletes only a folder that exists.
        var dir: java.io.File? = null
        val file: java.io.File
        try {
            dir = createPrivateDir()
            file = java.io.File(dir, fileName)
            file.writeBytes(bytes)
        } catch (e: Exception) {
            dir?.deleteRecursively()
            // Forgetting the token lets a later offer of the same clip try again.
            forgetId(clip.label)
            host.publishNotice(ClipSyncRecord.SendFailed)
            return true
        }
        // Cleanup and failure reporting for this file happen only in this callback.
        prepareFile(deviceFp, file) { ok -> onWriteComplete(clip, dir, ok) }
        return true
    }

    override fun announceClip(session: SyncSession, message: ClipMessage) {
        // 메타 검증 — 거절 사유가 있으면 거절 ACK 만 보낸다.
        val size = message.size
        val sha256 = message.sha256
        val refuse = when {
            // Checking null first lets the later branches use size as a non-null Long.
            size == null -> "BAD_CLIP"
            ClipPayloads.getClipFileName(message.kind, message.mime) == null -> "BAD_CLIP"
            size < 1L -> "BAD_CLIP"
            message.chunks != ClipUtils.blockCount(size) -> "BAD_CLIP"
            // Only exactly 64 lowercase hex characters pass, so an uppercase digest is refused.
            sha256 == null || sha256.length != 64 ||
                sha256.any { it !in '0'..'9' && it !in 'a'..'f' } -> "BAD_CLIP"
            // Limits are 524288 bytes (512 KiB) for text and 16777216 bytes (16 MiB) for other
            // kinds. This check comes last, so a malformed meta is refused as BAD_CLIP even when
            // it is also too large.
            size > if (message.kind == "text") 524288L else 16777216L -> "TOO_BIG"
            else -> null
        }
        if (refuse != null) {
            host.scope().launch { runCatching { session.send(AckMessage(message.id, refuse)) } }
            return
        }
        // 정상 수락: 대기 중인 ACK 가 있을 때만 빈 ACK 를 보낸다.
        if (host.takePendingAck(message.id)) {
            host.scope().launch { runCatching { session.send(AckMessage(message.id)) } }
        }
        index.record(message, session)
    }

    fun isAllowed(deviceId: String): Boolean = host.isAllowedDevice(deviceId)

    fun matchesIndex(token: String, size: Long, sha256: String?, chunks: Long): Boolean =
        host.isEnabled() && index.matches(token, size, sha256, chunks)

    /** 도착한 파일을 인덱스의 메타와 대조해 클립으로 받아들이고 ACK 를 보낸다. */
    suspend fun resendFile(token: String, file: java.io.File?): Boolean {
        // The entry is removed before any check, so the first arrival consumes the token even when
        // that file is then rejected.
        val entry = index.remove(token) ?: return false
        if (!host.isEnabled()) return false
        if (file == null || !file.isFile) return false
        // 크기가 메타와 다르면 받지 않는다.
        if (entry.message.size == null || file.length() != entry.message.size) return false
        val bytes = runCatching { file.readBytes() }.getOrNull() ?: return false
        if (ClipUtils.sha256Hex(bytes) != entry.message.sha256) return false
        val message = entry.message
        val ack = if (message.kind == "text") {
            val text = runCatching { FramedLink.decodeUtf8(bytes) }.getOrNull()
            when {
                text == null -> AckMessage(message.id, "BAD_CLIP")
                !ClipUtils.fitsSizeLimit(text) -> AckMessage(message.id, "TOO_BIG")
                else -> host.acceptContent(message, ClipContent.TextContent(text), fromPeer = true)
            }
        } else {
            host.acceptContent(
                message, ClipContent.ImageContent(message.mime ?: "image/png", bytes), fromPeer = true,
            )
        }
        // The file is deleted only on this path. Every earlier return leaves it in place.
        runCatching { file.delete() }
        host.sendAck(ack, entry.session)
        return true
    }

    /** 토큰에 해당하는 항목을 인덱스에서 뺀다. */
    fun discardEntry(token: String) {
        index.remove(token)
    }
}
