/*
 * Lists the raw keys of the two clip-sync preferences, and declares a TypeToken for Any.
 */
package obrenex.lightshare.network

import com.google.gson.reflect.TypeToken

val syncPreferenceKeys: Set<String> = setOf(
  PreferenceKey.ClipSyncPartner.key,
  PreferenceKey.ClipSyncAbsenceNotice.key,
)

class PreferenceTypeToken : TypeToken<Any>()
