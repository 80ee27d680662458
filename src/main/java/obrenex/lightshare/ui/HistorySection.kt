/*
 * Groups history rows under a key, a title and a summary string.
 */
package obrenex.lightshare.ui

internal class HistorySection(
  val key: String,
  val title: String,
  val summary: String,
  val rows: List<HistoryRow>,
)
