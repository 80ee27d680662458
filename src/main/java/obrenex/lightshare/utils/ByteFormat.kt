/*
 * Converts byte counts into two-decimal megabyte text.
 */
package obrenex.lightshare.utils

object ByteFormat {
    /**
     * 1,572,864 bytes gives 1.5.
     */
    fun toMegabytes(bytes: Long): Double = bytes / (1024.0 * 1024.0)

    // Two decimals, e.g. 1.50.
    fun format(value: Double): String = "%.2f".format(value)
}
