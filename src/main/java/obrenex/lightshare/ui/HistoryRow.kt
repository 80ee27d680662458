package obrenex.lightshare.ui

import obrenex.lightshare.history.ReceivedHistoryStore

/**
 * Pairs a stored record with its display fields.
 */
internal class HistoryRow(
  val key: String,
  val record: ReceivedHistoryStore.Record,
  val item: ClipSender,
  val date: String,
  val details: RowPosition,
)

/** Where a row sits in its day, which decides its corner shapes. */
internal enum class RowPosition { Only, First, Middle, Last }
