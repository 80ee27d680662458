package obrenex.lightshare.ui

import obrenex.lightshare.history.ReceivedHistoryStore

/**
 * Pairs a stored record with its display fields.
 */
private class HistoryRow(
  val title: String,
  val record: ReceivedHistoryStore.Record,
  val item: ClipSender,
  val date: String,
  val details: RowPosition,
)
