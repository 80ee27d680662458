/*
 * Thin helpers that write Compose state values in place, and a private selected id that callers
 * can read or clear.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

fun clearFlag(state: MutableState<Boolean>) {
    state.value = false
}

fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

fun setDpState(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

fun stringsMatch(a: String, b: String): Boolean = a == b

/** The id that CheckSelectedIdTask compares with; null while none is selected. */
private val selectedProgressId = mutableStateOf<Int?>(null)

fun getProgressValue(): Int? = selectedProgressId.value

/**
 * After clearing, getProgressValue returns null until the id is set again.
 */
fun onSelectedIdMatched() {
    selectedProgressId.value = null
}
