package obrenex.lightshare.internet

/** Reference to the owner's journalPlainHash. */
internal class JournalPlainHashRef(private val owner: SendTransferSession) {

    /**
     * Forwards both arguments unchanged and suspends for as long as the owner's call does.
     */
    suspend operator fun invoke(id: Long, hash: String?) =
        owner.journalPlainHash(id, hash)
}
