/*
 * Property delegate that stores a value under its key through InternalSharedPref as a string. A
 * type equal to ApiConfig.KnownTypes.stringType is stored as is, and any other type is stored as
 * Gson JSON built from the token's Type. A read with nothing stored gives null.
 */
package obrenex.lightshare.network

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.InternalSharedPref

data class ObjectPreference<T>(
  private val key: PreferenceKey,
  private val typeToken: TypeToken<T>,
  private val validation: ((T) -> Boolean)? = null
) : BasePreference<T>(key), ReadWriteProperty<Any?, T?> {
  /**
   * The Type is taken from the token once, so each read and write can compare against it without
   * rebuilding it.
   */
  private val type: Type = typeToken.type

  override fun getKey(): PreferenceKey =
    key

  override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
    InternalSharedPref
      .read(this)
      ?.let { storedJson ->
        if (type == ApiConfig.KnownTypes.stringType) {
          // String values skip Gson on read, because they were written without JSON quoting.
          storedJson as T
        } else {
          ApiConfig.gson.fromJson(storedJson, TypeToken.get(type)) as T
        }
      }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    if (type == ApiConfig.KnownTypes.stringType) {
      InternalSharedPref.write(this, value as String?)
      return
    }
    // A null value passes through Gson here, so what gets written depends on how Gson serializes
    // null.
    InternalSharedPref.write(this, ApiConfig.gson.toJson(value, type))
  }
}
