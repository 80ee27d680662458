package obrenex.lightshare.clipsync

/**
 * Decides whether a "sync" or "pair" request is welcomed, refused or put to
 * the user. Prompts run one at a time and are rate-limited, and a declined
 * fingerprint waits out a cooldown before it can prompt again.
 */
internal class PairDecider(private val clock: () -> Long) {
    sealed class Decision {
        data class Refuse(val code: String) : Decision()

        /** [replaces]: the name of the pairing this one would replace. */
        data class Prompt(val replaces: String?) : Decision()

        /** [storeRecord]: whether the pairing record is to be stored. */
        data class Welcome(val storeRecord: Boolean) : Decision()
    }

    /** When each fingerprint was last declined. */
    private val lastDeclined = HashMap<String, Long>()

    /** Recent prompt times, for the rate limit. */
    private val recentPrompts = ArrayDeque<Long>()

    private var prompting = false

    @Synchronized
    fun decide(
        type: String,
        fingerprint: String,
        peer: PairRecord?,
        appPaired: Boolean,
        earlier: Boolean,
        fresh: Boolean,
    ): Decision {
        val known = peer?.fingerprint == fingerprint
        // A sync is only welcome from the stored, unpaused peer.
        if (type == "sync") {
            return when {
                known && !peer.paused -> Decision.Welcome(false)
                known -> Decision.Refuse("PAUSED")
                else -> Decision.Refuse("NOT_PAIRED")
            }
        }
        if (type != "pair") return Decision.Refuse("BAD_REQUEST")

        val now = clock()
        // Drop prompts and declines that fell out of their windows.
        while (recentPrompts.isNotEmpty() && recentPrompts.first() <= now - PAIR_PROMPT_WINDOW) {
            recentPrompts.removeFirst()
        }
        lastDeclined.entries.removeIf { it.value <= now - PAIR_ATTEMPT_WINDOW }

        fun lookUp() {
            recentPrompts.addLast(now)
        }

        if (known && !peer.paused) return Decision.Welcome(false)
        if (known) return Decision.Refuse("PAUSED")

        if (!appPaired) return Decision.Refuse("DECLINED")

        if (earlier) return Decision.Welcome(true)

        // One prompt at a time.
        if (prompting) return Decision.Refuse("BUSY")

        // A declined fingerprint gets no new prompt until the cooldown ends.
        if ((lastDeclined[fingerprint] ?: Long.MIN_VALUE) > now - PAIR_COOLDOWN) {
            return Decision.Refuse("DECLINED")
        }

        // Fresh requests are neither limited nor counted.
        if (!fresh && recentPrompts.size >= RECENT_PROMPT_LIMIT) {
            return Decision.Refuse("BUSY")
        }
        prompting = true
        if (!fresh) lookUp()
        return Decision.Prompt(peer?.deviceName)
    }

    /** Called when a prompt resolves; a decline starts the cooldown. */
    @Synchronized
    fun finish(fingerprint: String, declined: Boolean) {
        prompting = false
        if (declined) lastDeclined[fingerprint] = clock()
    }

    private companion object {
        const val PAIR_COOLDOWN = 10L * 60 * 1000
        const val PAIR_PROMPT_WINDOW = 10L * 60 * 1000L
        const val RECENT_PROMPT_LIMIT = 3
        const val PAIR_ATTEMPT_WINDOW = 10L * 60 * 1000
    }
}
