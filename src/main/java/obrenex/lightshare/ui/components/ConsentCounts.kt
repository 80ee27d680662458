/*
 * Bundles a count of files, a count of folders and a byte total as one immutable value.
 */
package obrenex.lightshare.ui.components

data class ConsentCounts(val files: Long, val folders: Long, val bytes: Long) {

    companion object {
    }
}
