package obrenex.lightshare

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.rememberWindowState
import com.dokar.sonner.Toaster
import com.dokar.sonner.rememberToasterState
import dev.nucleusframework.application.nucleusApplication
import dev.nucleusframework.window.material.MaterialDecoratedWindow
import dev.nucleusframework.window.material.MaterialTitleBar
import kotlinx.coroutines.launch
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.locale.AppLocale
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.notifications.DecisionPopupHost
import obrenex.lightshare.notifications.WindowsPopupHost
import obrenex.lightshare.permission.LocalNetworkPermission
import obrenex.lightshare.security.CertificatePinningTrustManager
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.theme.LightShareTheme
import obrenex.lightshare.theme.colorScheme
import obrenex.lightshare.ui.InternetDialogs
import obrenex.lightshare.ui.LightShareTrayWindowSingletons
import obrenex.lightshare.ui.LogsOverlay
import obrenex.lightshare.ui.MacSetupPrompt
import obrenex.lightshare.ui.ReceivedClipboardDialog
import obrenex.lightshare.ui.ReceivedHistoryOverlay
import obrenex.lightshare.ui.SpeedTestOverlay
import obrenex.lightshare.ui.TapToPickDialog
import obrenex.lightshare.ui.UsbScreen
import obrenex.lightshare.ui.components.ConsentCardContent
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.ui.components.ImageLoaderSetup
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.onboarding.OnboardingScreen
import obrenex.lightshare.update.NucleusUpdateBackend
import obrenex.lightshare.update.UpdateChecker
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.TlsIdentity
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The services callers take through Koin's inject, besides the backend ones in [apiModule].
 * PairingManager is not in the tree yet; it goes here once it is.
 */
val appModule = module {
    single { TrustedDeviceStore() }
    single { TlsIdentity() }
    single { SignInKeyManager() }
    single { CertificatePinningTrustManager(get()) }
    single { LocalNetworkPermission(AppState.scope) }
    single { UpdateChecker(AppState.scope, get(), NucleusUpdateBackend()) }
}

fun main(args: Array<String>) {
    LogStore.start()
    AppLocale.init()
    ImageLoaderSetup.registerImageLoaderFactory()
    startKoin { modules(appModule, apiModule) }
    AppState.Settings.deviceName = SettingsStore.deviceNickName ?: ""
    AppState.Settings.showOnboarding = !SettingsStore.isOnboardingDone

    nucleusApplication(args) {
        val toaster = rememberToasterState()
        val application = this
        val networkConnected = remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            startupCoroutine()
            DeepLinkLauncher()(this)
        }
        LaunchedEffect(AppState.Settings.connectionType) {
            networkStateReset()
            if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) usbStartupTask()
            launch { NetworkPoller(networkConnected).poll(this) }
            statusPollLoop()
        }
        MaterialDecoratedWindow(
            onCloseRequest = { AppState.scope.launch { ShutdownTask(application)(this) } },
            state = rememberWindowState(size = DpSize(480.dp, 760.dp)),
            visible = AppState.StatusEvents.AnalyticsTracker.isVisible(),
            title = "Light Share",
        ) {
            val window = nucleusWindow()
            LaunchedEffect(AppState.StatusEvents.AnalyticsTracker.isVisible()) { ServiceStarter(window)(this) }
            MaterialTitleBar(MainComposables.titleBarContent)
            LightShareTheme {
                CompositionLocalProvider(LocalToaster provides toaster) {
                    Box(Modifier.fillMaxSize()) {
                        when {
                            AppState.Settings.showOnboarding ->
                                OnboardingScreen(onDone = { AppState.Settings.showOnboarding = false })
                            AppState.Settings.connectionType == AppState.ConnectionType.Usb -> UsbScreen()
                            else -> MainContent(Modifier.fillMaxSize())
                        }
                        ConsentManager.currentConsent?.let { consent ->
                            OutlinedMaterialCard(Modifier.align(Alignment.BottomCenter).padding(16.dp).widthIn(max = 480.dp)) {
                                ConsentCardContent(consent)
                            }
                        }
                        SpeedTestOverlay()
                        ReceivedHistoryOverlay(toaster)
                        LogsOverlay(toaster)
                        TapToPickDialog(toaster)
                        ReceivedClipboardDialog(toaster)
                        InternetDialogs(toaster)
                        MacSetupPrompt(isMac())
                        Toaster(toaster)
                    }
                }
            }
        }
        DecisionPopupHost(this, colorScheme(isSystemInDarkTheme()))
        WindowsPopupHost(this, colorScheme(isSystemInDarkTheme()))
        if (AppState.StatusEvents.AnalyticsTracker.isSecondActive()) {
            MaterialDecoratedWindow(
                onCloseRequest = { AppState.StatusEvents.AnalyticsTracker.setSecondActive(false) },
                state = rememberWindowState(size = DpSize(360.dp, 420.dp)),
                title = "Light Share",
                alwaysOnTop = true,
                content = LightShareTrayWindowSingletons.getContentLambda(),
            )
        }
    }
}
