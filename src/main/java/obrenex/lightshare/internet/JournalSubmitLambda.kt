package obrenex.lightshare.internet

/**
 * Posts the answer to an offer. A request, or a record that came with no candidates, answers with
 * none; otherwise the candidates are gathered afresh.
 */
internal class JournalSubmitLambda(
    private val record: JournalRecord,
    private val candidates: List<Candidate>,
    private val to: String,
) {
    internal suspend operator fun invoke() {
        // A failed or unavailable gathering answers with no candidates rather than failing.
        val realCandidates: List<Candidate> = if (record.kind != "request" && candidates.isNotEmpty()) {
            AuthSessionManager.getSession()?.let { gatherer ->
                runCatching { gatherer.getOrDiscoverCandidates() }.getOrNull()
            } ?: emptyList()
        } else {
            // Candidates passed in are never forwarded; an answer carries only freshly gathered
            // ones.
            emptyList()
        }
        // offerId and transferId must already be set. A null one throws here, before the post
        // and outside its runCatching, so the caller sees it.
        val answerBody = AnswerBody(
            to,
            record.offerId!!,
            record.transferId!!,
            CryptoUtil.toBase64(
                SpkiKeys.publicKeyBytes(InternetApi.resolveService())
            ),
            realCandidates
        )
        // The acknowledgement and any failure of the post are dropped.
        runCatching { retry(AnswerBodyLambda(answerBody)) }
    }
}
