/*
 * Delegate that pairs ObjectPreference storage with a Compose MutableState, so composables that
 * read the value recompose when it is set. A missing stored value reads as defaultValue. Each
 * write goes to storage first and then to the state.
 */
package obrenex.lightshare.network

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StatefulDefaultPreference<T>(
  private val key: PreferenceKey,
  private val typeToken: TypeToken<T>,
  private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {
  private val validation: ((T) -> Boolean)? = null
  private var pref: T? by ObjectPreference(key, typeToken, validation)
  /**
   * Storage is read only once, here. After that the state changes only through setValue.
   */
  private val state: MutableState<T?> = mutableStateOf(pref ?: defaultValue)

  override fun getValue(thisRef: Any?, property: KProperty<*>): T =
    try {
      state.value ?: defaultValue
    } catch (exception: IllegalStateException) {
      // Falls back to the stored value when the state can't be read
      pref ?: defaultValue
    }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // Storage is written before the state. Any recomposition the state change triggers then
    // already matches what is stored.
    pref = value
    state.value = value
  }
}
