package obrenex.lightshare.ui.internet

import androidx.compose.runtime.mutableStateOf

/** Whether the full links list is open. */
object ReportActions {
    private val linksVisible = mutableStateOf(false)

    fun isLinksVisible(): Boolean = linksVisible.value

    fun setLinksVisible(value: Boolean) {
        linksVisible.value = value
    }
}
