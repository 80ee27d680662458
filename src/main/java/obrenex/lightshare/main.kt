package obrenex.lightshare

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.rememberWindowState
import com.dokar.sonner.Toaster
import com.dokar.sonner.rememberToasterState
import dev.nucleusframework.application.nucleusApplication
import dev.nucleusframework.window.material.MaterialDecoratedWindow
import dev.nucleusframework.window.material.MaterialTitleBar
import obrenex.lightshare.integration.StartupRegistrar
import obrenex.lightshare.locale.AppLocale
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.notifications.DecisionPopupHost
import obrenex.lightshare.notifications.WindowsPopupHost
import obrenex.lightshare.permission.LocalNetworkPermission
import obrenex.lightshare.permission.MandatoryPermissionsScreen
import obrenex.lightshare.security.CertificatePinningTrustManager
import obrenex.lightshare.security.PairingManager
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.theme.LightShareTheme
import obrenex.lightshare.theme.colorScheme
import obrenex.lightshare.ui.LogsOverlay
import obrenex.lightshare.ui.MacSetupPrompt
import obrenex.lightshare.ui.ReceivedClipboardDialog
import obrenex.lightshare.ui.ReceivedHistoryOverlay
import obrenex.lightshare.ui.UsbScreen
import obrenex.lightshare.ui.components.ImageLoaderSetup
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.TlsIdentity
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import org.koin.dsl.module

/** The services callers take through Koin's inject. */
val appModule = module {
    single { TrustedDeviceStore() }
    single { TlsIdentity() }
    single { CertificatePinningTrustManager(get()) }
    single { PairingManager(get(), get()) }
    single { SignInKeyManager() }
    single { LocalNetworkPermission(AppState.scope) }
}

fun main(args: Array<String>) {
    LogStore.start()
    AppLocale.init()
    ImageLoaderSetup.registerImageLoaderFactory()
    startKoin { modules(appModule) }
    AppState.Settings.deviceName = SettingsStore.deviceNickName ?: ""
    StartupRegistrar.syncFromSystem()

    nucleusApplication(args) {
        val toaster = rememberToasterState()
        val permission = remember { KoinJavaComponent.get<LocalNetworkPermission>(LocalNetworkPermission::class.java) }
        val permissionsSkipped = remember { mutableStateOf(false) }
        LaunchedEffect(AppState.Settings.connectionType) {
            networkStateReset()
            if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) usbStartupTask()
        }
        MaterialDecoratedWindow(
            onCloseRequest = { exitApplication() },
            state = rememberWindowState(size = DpSize(480.dp, 760.dp)),
            title = "Light Share",
        ) {
            MaterialTitleBar { state -> TitleBarTextContent(this, state) }
            // Built again when the language changes, so every text is read in the new language.
            key(AppLocale.localeState) {
            LightShareTheme {
                Box(Modifier.fillMaxSize()) {
                    if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) UsbScreen()
                    // macOS asks for folder and local network access first; elsewhere both start granted.
                    val granted = permission.folderAccessFlow.collectAsState().value && permission.networkAccessFlow.collectAsState().value
                    if (isMac() && !granted && !permissionsSkipped.value) MandatoryPermissionsScreen(permission) { permissionsSkipped.value = true }
                    ReceivedHistoryOverlay(toaster)
                    LogsOverlay(toaster)
                    ReceivedClipboardDialog(toaster)
                    if (isMac()) MacSetupPrompt(enabled = true)
                    Toaster(toaster)
                }
            }
            }
        }
        DecisionPopupHost(this, colorScheme(isSystemInDarkTheme()))
        WindowsPopupHost(this, colorScheme(isSystemInDarkTheme()))
    }
}
