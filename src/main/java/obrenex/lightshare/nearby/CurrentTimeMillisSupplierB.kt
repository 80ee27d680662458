/*
 * Supplies the current wall-clock time in milliseconds when invoked.
 */
package obrenex.lightshare.nearby

internal object CurrentTimeMillisSupplierB: () -> kotlin.Long {
    override fun invoke(): kotlin.Long { return System.currentTimeMillis() }
}
