package obrenex.lightshare.locale

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Locale
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore

/**
 * Applies a locale change by updating Locale.setDefault() and a reactive state
 * holding the current language tag.
 */
object AppLocale {

    /**
     * Captured when the object is first loaded, before init() or applyLocale() changes the
     * default, so a blank tag can restore the device locale later.
     */
    private val systemLocale: Locale = Locale.getDefault()

    /**
     * Compose state, so readers of localeState recompose when the language changes.
     */
    var localeState by mutableStateOf("")
        private set

    fun init() {
        val tag = SettingsStore.AppPrefs.appLanguage
        localeState = tag
        if (tag.isNotBlank()) {
            Locale.setDefault(Locale.forLanguageTag(tag))
        }
        LogStore.d("DEBUG", "AppLocale init: saved='$tag' system='${systemLocale.toLanguageTag()}'")
    }

    fun applyLocale(option: LanguageOption) {
        SettingsStore.AppPrefs.appLanguage = option.tag
        // A blank tag means follow the system, so it restores the captured locale.
        val newLocale = if (option.tag.isBlank()) systemLocale else Locale.forLanguageTag(option.tag)
        Locale.setDefault(newLocale)
        localeState = option.tag
        LogStore.d("DEBUG", "AppLocale applied: '${option.tag}'")
    }

    fun getCurrentLocale(): LanguageOption =
        LanguageOption.fromTag(localeState)
}
