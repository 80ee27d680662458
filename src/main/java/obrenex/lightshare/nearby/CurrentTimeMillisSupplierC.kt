/*
 * Supplies the current wall-clock time in milliseconds when invoked.
 */
package obrenex.lightshare.nearby

internal object CurrentTimeMillisSupplierC: () -> kotlin.Long {
    override fun invoke(): kotlin.Long { return System.currentTimeMillis() }
}
