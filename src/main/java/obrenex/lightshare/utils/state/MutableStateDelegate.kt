/*
 * Exposes a Compose MutableState as a delegated property, so reading or assigning the property
 * reads or writes state.value directly.
 */
package obrenex.lightshare.utils.state

import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MutableStateDelegate<T>(
    private val state: MutableState<T>
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return state.value
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, stateObject: T) {
        this.state.value = stateObject
    }
}
