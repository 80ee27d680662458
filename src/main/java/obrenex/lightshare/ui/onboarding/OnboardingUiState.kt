/*
 * Holds the onboarding screen's editable values as Compose state, seeded from stored preferences
 * and the device name. saveSettings writes them back in one pass: the nickname to two stores, the
 * toggles, the festive theme when needed and the locale, then it starts an internet refresh.
 */
package obrenex.lightshare.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.festive.Navigator
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.locale.AppLocale
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.server.SignInProblemHolder
import obrenex.lightshare.availability.AccountType
import obrenex.lightshare.utils.getDeviceName

internal object OnboardingState {

    var progress by mutableStateOf(0)

    /**
     * Names longer than 60 characters are cut to their first 60.
     */
    var username by mutableStateOf(getDeviceName().take(60))
    /**
     * These initial values are read once, when the object is first accessed.
     */
    var autoSignIn by mutableStateOf(AppPrefs.isSecureLineEnabled)
    var syncEnabled by mutableStateOf(AppPrefs.doesPreserveDateTimeForReceivedFiles)
    var festiveEnabled by mutableStateOf(AppPrefs.festiveThemeEnabled)

    var festiveChanged by mutableStateOf(false)

    var signInStatus by mutableStateOf<SignInStatus>(SignInStatus.Idle)
    var userInfo by mutableStateOf<MeDto?>(null)
    var accountType by mutableStateOf(AccountType.Optional)


    fun saveSettings() {
        SettingsStore.deviceNickName = username
        AppState.Settings.deviceName = username

        AppPrefs.apply {
            isSecureLineEnabled = autoSignIn
            doesPreserveDateTimeForReceivedFiles = syncEnabled

            // festiveChanged forces a store even when the value equals the stored one, but the
            // greeting refreshes only on a real difference.
            if (festiveChanged || festiveThemeEnabled != festiveEnabled) {
                // Compare before storing so the change is still visible afterwards.
                val themeChanged = festiveThemeEnabled != festiveEnabled
                festiveThemeEnabled = festiveEnabled
                if (themeChanged) Navigator.refreshGreeting()
            }

            appLanguage = AppLocale.localeState
        }

        // Launched on the app scope, so saveSettings returns before the refresh finishes.
        AppState.scope.launch { InternetStore.refreshAll() }
    }

    fun clearSignInProblem() {
        SignInProblemHolder.problem = null
    }
}

/** Where the browser sign-in of the onboarding stands. */
enum class SignInStatus { Idle, Waiting, Checking, Failed }
