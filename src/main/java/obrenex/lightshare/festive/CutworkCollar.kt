/*
 * Bundles two integer values and two float values into one immutable value with value-based
 * equality and copy.
 */
package obrenex.lightshare.festive

data class CutworkCollar(
    val row: Int,
    val shoulder: Int,
    val edge: Float,
    val reach: Float,
)
