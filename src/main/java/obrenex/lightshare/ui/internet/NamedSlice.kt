/*
 * File-private holder of an immutable index, count and name.
 */
package obrenex.lightshare.ui.internet

private class NamedSlice(
    val index: Int,
    val count: Int,
    val name: String,
)
