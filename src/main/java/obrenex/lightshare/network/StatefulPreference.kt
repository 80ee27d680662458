/*
 * Same pairing of ObjectPreference storage and MutableState as the default variant, but with no
 * fallback value. The state starts from whatever is stored, which can be null cast to T.
 */
package obrenex.lightshare.network

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StatefulPreference<T>(
  private val key: PreferenceKey,
  private val typeToken: TypeToken<T>,
) : ReadWriteProperty<Any?, T> {
  private val validation: ((T) -> Boolean)? = null
  private var pref: T? by ObjectPreference(key, typeToken, validation)
  /**
   * This is the only read from storage. Later values come from setValue alone.
   */
  private val state: MutableState<T> = mutableStateOf(pref as T)

  override fun getValue(thisRef: Any?, property: KProperty<*>): T =
    try {
      state.value
    } catch (exception: IllegalStateException) {
      // Falls back to the stored value when the state can't be read
      pref as T
    }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // The value is persisted before the state is updated.
    pref = value
    state.value = value
  }
}
