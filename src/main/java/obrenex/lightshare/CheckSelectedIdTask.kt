/*
 * Calls onSelectedIdMatched only when a non-null id equals getProgressValue().
 */
package obrenex.lightshare

private fun checkSelectedIdTask(id: Int?) {
    val selected = getProgressValue()
    if (id != null && id == selected) {
        onSelectedIdMatched()
    }
}
