package obrenex.lightshare.internet

// Dispatches records that have a transfer id by state; "accepting" records are skipped and failures ignored.
internal suspend fun dispatchRecords(
    records: List<JournalRecord>,
    placedHandler: suspend (String, List<Long>?) -> Unit,
    otherHandler: suspend (String) -> Unit
) {
    records.forEach { record ->
        val transferId = record.getTransferId() ?: return@forEach
        when (record.getState()) {
            "accepting" -> Unit
            "placed" -> {
                val doneAcks = record.getDoneAcks()
                // An empty ack list reaches the handler as null, the same as no acks.
                runCatching { placedHandler(transferId, doneAcks.takeIf { it.isNotEmpty() }) }
            }
            else -> runCatching { otherHandler(transferId) }
        }
    }
}
