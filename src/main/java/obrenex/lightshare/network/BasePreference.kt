/*
 * Sealed base that holds a preference's key and returns it from getKey.
 */
package obrenex.lightshare.network

sealed class BasePreference<T>(
  private val key: PreferenceKey
) {
  open fun getKey(): PreferenceKey =
    key
}
