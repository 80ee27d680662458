package obrenex.lightshare.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.festive.Navigator
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.locale.AppLocale
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.availability.AccountType
import obrenex.lightshare.utils.getDeviceName

internal object OnboardingUiState {

    var progress by mutableStateOf(0)

    /**
     * take(60) caps the initial name at 60 characters; shorter names pass unchanged.
     */
    var username by mutableStateOf(getDeviceName().take(60))
    var autoSignIn by mutableStateOf(AppPrefs.isSecureLineEnabled)
    var syncEnabled by mutableStateOf(AppPrefs.doesPreserveDateTimeForReceivedFiles)
    var analyticsEnabled by mutableStateOf(AppPrefs.festiveThemeEnabled)

    var settingsDirty by mutableStateOf(false)

    var signInStatus by mutableStateOf<SignInStatus>(SignInStatus.Idle)
    var userInfo by mutableStateOf<MeDto?>(null)
    var accountType by mutableStateOf(AccountType.Optional)


    fun saveSettings() {
        SettingsStore.deviceNickName = username

        AppPrefs.apply {
            isSecureLineEnabled = autoSignIn
            doesPreserveDateTimeForReceivedFiles = syncEnabled

            // settingsDirty forces this block even when the stored value already matches.
            if (settingsDirty || festiveThemeEnabled != analyticsEnabled) {
                // Compare before storing so the change is still visible afterwards.
                val themeChanged = festiveThemeEnabled != analyticsEnabled
                festiveThemeEnabled = analyticsEnabled
                // Refresh runs only when the stored value actually changed, not merely when dirty.
                if (themeChanged) Navigator.refresh()
            }

            appLanguage = AppLocale.localeState
        }

        // Launched only after every preference above has been assigned.
        InternetStore.launchPrefetch()
    }
}
