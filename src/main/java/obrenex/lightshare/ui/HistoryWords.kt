/*
 * As a data class, instances with equal strings and locale are equal.
 */
package obrenex.lightshare.ui

import java.util.Locale

internal data class HistoryWords(
  val from: String,
  val today: String,
  val yesterday: String,
  val filesOne: String,
  val filesMany: String,
  val locale: Locale,
)
