/*
 * Holds one Compose-observed boolean, starting false; composables reading `getVisible` recompose
 * whenever `setVisible` changes it.
 */
package obrenex.lightshare.notifications

import androidx.compose.runtime.mutableStateOf

/** Visibility flag for the notification popup. */
object PopupVisibility : NotificationStack() {
    private val visible = mutableStateOf(false)

    fun getVisible(): Boolean = visible.value

    fun setVisible(value: Boolean) {
        visible.value = value
    }
}
