/*
 * Defines the closed set of sync messages as a sealed class, so a `when` over SyncMessage can
 * cover every variant without an else branch. Most variants are data classes that carry nonces,
 * versions, fingerprints or clip fields, while Ping and Pong are field-free singletons. Every
 * variant overrides toString with a short tag and its fields, so a logged message shows its type
 * at a glance.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.security.AuthResponse

sealed class SyncMessage {
    data class AuthMessage(val nonce: String) : SyncMessage() {
        override fun toString(): String = "Auth(nonce=$nonce)"
    }
    /**
     * The malformed flag defaults to false, so callers only pass it to mark a hello as malformed.
     */
    data class HelloMessage(
        val version: Long?,
        val want: String,
        val fingerprint: String,
        val spkiB64: String,
        val info: LscInfo,
        val auth: AuthResponse,
        val malformed: Boolean = false,
    ) : SyncMessage() {
        override fun toString(): String =
            "Hello(v=$version, want=$want, fp=$fingerprint, spkiB64=$spkiB64, info=$info, auth=$auth, malformed=$malformed)"
    }
    data class WelcomeMessage(val version: Long?, val fingerprint: String, val info: LscInfo) : SyncMessage() {
        override fun toString(): String = "Welcome(v=$version, fp=$fingerprint, info=$info)"
    }
    data class RefuseMessage(val code: String) : SyncMessage() {
        override fun toString(): String = "Refuse(code=$code)"
    }
    /**
     * Equality matches any PingMessage instance, and the fixed hash keeps hashCode consistent with
     * that equality.
     */
    object PingMessage : SyncMessage() {
        override fun toString(): String = "Ping"
        override fun hashCode(): Int = 714082684
        override fun equals(other: Any?): Boolean = this === other || other is PingMessage
    }
    /**
     * Uses the same scheme as PingMessage, with its own constant hash.
     */
    object PongMessage : SyncMessage() {
        override fun toString(): String = "Pong"
        override fun hashCode(): Int = 714088450
        override fun equals(other: Any?): Boolean = this === other || other is PongMessage
    }
    /**
     * A clip announcement or entry.
     */
    data class ClipMessage(
        val id: String,
        val kind: String,
        val at: Long,
        val text: String? = null,
        val mime: String? = null,
        val size: Long? = null,
        val chunks: Long? = null,
        val sha256: String? = null,
        val via: String? = null,
    ) : SyncMessage() {
        /**
         * True for a clip that carries text but no MIME type.
         */
        val isTextOnly: Boolean
            get() = text != null && mime == null

        override fun toString(): String =
            "Clip(id=$id, kind=$kind, at=$at, text=$text, mime=$mime, size=$size, chunks=$chunks, sha256=$sha256, via=$via)"

        companion object {
            /**
             * Returns a copy with via cleared and all other fields kept. Being an extension
             * declared in the companion, outside ClipMessage it is only in scope once imported
             * from the companion.
             */
            fun ClipMessage.copyWithoutVia(): ClipMessage = copy(via = null)
        }
    }
    data class ChunkMessage(val id: String, val index: Long, val data: String) : SyncMessage() {
        override fun toString(): String = "Chunk(id=$id, i=$index, data=$data)"
    }
    data class AckMessage(val id: String, val error: String? = null) : SyncMessage() {
        override fun toString(): String = "Ack(id=$id, error=$error)"
    }
    data class AddrsMessage(val lanAddrs: List<String>) : SyncMessage() {
        override fun toString(): String = "Addrs(lan=$lanAddrs)"
    }
    data class ByeMessage(val reason: String) : SyncMessage() {
        override fun toString(): String = "Bye(reason=$reason)"
    }
    /** The ids of clips on offer. */
    data class ClipsMessage(val clips: List<String>) : SyncMessage() {
        override fun toString(): String = "Clips(clips=$clips)"
    }
    /**
     * Keeps just a type string and an optional id, which defaults to null.
     */
    data class UnknownMessage(val type: String, val id: String? = null) : SyncMessage() {
        override fun toString(): String = "Unknown(t=$type, id=$id)"
    }
}
