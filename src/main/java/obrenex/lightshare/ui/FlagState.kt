/*
 * Singleton holding one Compose Boolean state and one Compose Int state; composables that read
 * value or intValue recompose when they change.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

internal object FlagState {
    private val flag = mutableStateOf(false)
    private val count = mutableIntStateOf(0)
    var value: Boolean
        get() = flag.value
        set(v) { flag.value = v }
    var intValue: Int
        get() = count.intValue
        set(v) { count.intValue = v }
}
