package obrenex.lightshare.internet

// Dispatches records that have a transfer id by state; "accepting" records are skipped and failures ignored.
internal suspend fun dispatchRecords(
    records: List<JournalRecord>,
    placedHandler: suspend (String, List<Long>?) -> Unit,
    otherHandler: suspend (String) -> Unit
) {
    records.forEach { record ->
        val transferId = record.transferId ?: return@forEach
        when (record.state) {
            "accepting" -> Unit
            "placed" -> {
                val doneAcks = record.doneAcks
                // An empty ack list reaches the handler as null, the same as no acks.
                runCatching { placedHandler(transferId, doneAcks.takeIf { it.isNotEmpty() }) }
            }
            else -> runCatching { otherHandler(transferId) }
        }
    }
}
