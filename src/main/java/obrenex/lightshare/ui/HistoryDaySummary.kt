/*
 * Holds day sections together with one summary string and a count.
 */
package obrenex.lightshare.ui

internal class HistoryDaySummary(
  val days: List<HistorySection>,
  val summary: String,
  val count: Int,
)
