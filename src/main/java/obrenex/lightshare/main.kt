/*
 * Starts the desktop app and builds its whole window tree. main does the one-time setup in a fixed
 * order (logging, locale, image loading, Koin, a blocking session load, then the background
 * services) before handing control to nucleusApplication, whose composition installs the macOS
 * status item or a tray fallback, runs the startup effects and lays out the main window with its
 * overlays, popups and an optional second window. joinStatusBar connects the status item's
 * callbacks to IntegrationState counters and background tasks. statusMenuSync keeps the item's
 * menu text in step with the language, the clip-sync partner and the internet status.
 * stageLaunchArgs stages what the command line brought.
 */
package obrenex.lightshare

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Tray
import androidx.compose.ui.window.rememberWindowState
import com.dokar.sonner.Toaster
import com.dokar.sonner.rememberToasterState
import dev.nucleusframework.application.nucleusApplication
import dev.nucleusframework.core.runtime.DeepLinkHandler
import dev.nucleusframework.window.material.MaterialDecoratedWindow
import dev.nucleusframework.window.material.MaterialTitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.api.apiModule
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.appIcon
import lightshare.composeapp.generated.resources.cd_settings
import lightshare.composeapp.generated.resources.clipsyncResume
import lightshare.composeapp.generated.resources.internetStatusLabelFormat
import lightshare.composeapp.generated.resources.resource58
import lightshare.composeapp.generated.resources.resource65
import lightshare.composeapp.generated.resources.resource72
import lightshare.composeapp.generated.resources.status_menu_add_files
import lightshare.composeapp.generated.resources.status_menu_check_updates
import lightshare.composeapp.generated.resources.status_menu_open
import lightshare.composeapp.generated.resources.status_menu_quit
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.integration.IntegrationState
import obrenex.lightshare.integration.NativeStatusBar
import obrenex.lightshare.integration.StartupRegistrar
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.integration.TransferNotifier
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.InternetStore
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
import obrenex.lightshare.ui.ClipSyncDialogs
import obrenex.lightshare.ui.ClipboardEventCollector
import obrenex.lightshare.ui.NotificationEventCollector
import obrenex.lightshare.ui.LogsOverlay
import obrenex.lightshare.ui.MacSetupPrompt
import obrenex.lightshare.ui.PlansDialog
import obrenex.lightshare.ui.ReceivedClipboardDialog
import obrenex.lightshare.ui.ReceivedHistoryOverlay
import obrenex.lightshare.ui.SpeedTestOverlay
import obrenex.lightshare.ui.internet.InternetHomeScreen
import obrenex.lightshare.ui.internet.LinkDialog
import obrenex.lightshare.ui.internet.LinksDialog
import obrenex.lightshare.ui.internet.ReportActions
import obrenex.lightshare.ui.UpdateNotice
import obrenex.lightshare.ui.onboarding.OnboardingScreen
import obrenex.lightshare.festive.FestiveGreetingKeeper
import obrenex.lightshare.festive.FestiveMode
import obrenex.lightshare.festive.FestivePreviewOverlay
import obrenex.lightshare.festive.FestiveScreen
import obrenex.lightshare.nearby.NearbyJoinPrompt
import obrenex.lightshare.ui.LightShareTrayWindowSingletons
import obrenex.lightshare.ui.InternetDialogs
import obrenex.lightshare.ui.statusTextResource
import obrenex.lightshare.ui.TapToPickDialog
import obrenex.lightshare.ui.components.ConsentCardContent
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.ImageLoaderSetup
import obrenex.lightshare.ui.settings.SettingsOverlay
import obrenex.lightshare.ui.settings.SettingsTab
import obrenex.lightshare.ui.settings.openSettingsTab
import obrenex.lightshare.update.NucleusUpdateBackend
import obrenex.lightshare.update.UpdateChecker
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.TlsIdentity
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import org.koin.dsl.module
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** The services callers take through Koin's inject. */
val appModule = module {
    // Each single is created once by Koin, lazily on first lookup, and get() resolves a
    // constructor argument by its type from this module or apiModule, so the order of these lines
    // does not matter.
    single { TrustedDeviceStore() }
    single { TlsIdentity() }
    single { CertificatePinningTrustManager(get()) }
    single { PairingManager(get(), get()) }
    single { SignInKeyManager() }
    // This and UpdateChecker run their work in AppState.scope, so it is not tied to any
    // composition.
    single { LocalNetworkPermission(AppState.scope) }
    single { UpdateChecker(AppState.scope, get(), NucleusUpdateBackend()) }
}

/**
 * Everything before nucleusApplication runs once, on the calling thread, before any window exists.
 */
fun main(args: Array<String>) {
    LogStore.start()
    AppLocale.init()
    ImageLoaderSetup.registerImageLoaderFactory()
    // Must come before the KoinJavaComponent.get lookups made inside the composition below, which
    // fail without a started Koin.
    startKoin { modules(appModule, apiModule) }
    // runBlocking holds startup until the saved session is loaded, so the initial auth sync on the
    // next line starts with it in place.
    runBlocking { InternetStore.loadSession() }
    AuthSessionManager.launchInitialSync()
    // Onboarding shows until SettingsStore records it done; the onboarding screen's onDone only
    // clears the in-memory flag.
    AppState.Settings.showOnboarding = !SettingsStore.isOnboardingDone
    StartupRegistrar.syncFromSystem()
    ClipSyncController.start()

    nucleusApplication(FileStaging.toFileUris(args)) {
        val toaster = rememberToasterState()
        // Looked up once and kept across recompositions; the same instance feeds the startup
        // permission check and the permissions screen.
        val permission = remember { KoinJavaComponent.get<LocalNetworkPermission>(LocalNetworkPermission::class.java) }
        // Set when the user skips the permissions screen; it is remembered but not stored, so the
        // screen can return on the next launch.
        val permissionsSkipped = remember { mutableStateOf(false) }
        // True until the start's check of the macOS permissions is done.
        val permissionsChecking = remember { mutableStateOf(true) }
        // Starts true so the tray is not composed before install has answered; if install reports
        // false, the state flips and the tray appears.
        val statusItemPlaced = remember { mutableStateOf(true) }
        // Runs once for the application: the callbacks are assigned before the item is installed,
        // and the StatusBarDisposable result is what runs when the application leaves composition.
        DisposableEffect(Unit) {
            joinStatusBar()
            statusItemPlaced.value = NativeStatusBar.install()
            StatusBarDisposable()
        }
        // Without the native status item (its library is macOS only) the system tray's icon takes its click and its menu rows.
        if (!statusItemPlaced.value) key(AppLocale.localeState) {
            // The tray reuses the status item's callbacks; the rows invoke them with ?., so Check
            // for updates and Quit do nothing until the startup effect below has set those two.
            Tray(painterResource(Res.drawable.appIcon), tooltip = "Light Share", onAction = NativeStatusBar::onPrimaryAction) {
                Item(stringResource(Res.string.status_menu_open), onClick = { NativeStatusBar.onOpenCb?.invoke() })
                Item(stringResource(Res.string.status_menu_add_files), onClick = { NativeStatusBar.onAddFilesCb?.invoke() })
                Item(stringResource(Res.string.status_menu_check_updates), onClick = { NativeStatusBar.onCheckUpdatesCb?.invoke() })
                Separator()
                Item(stringResource(Res.string.status_menu_quit), onClick = { NativeStatusBar.onQuitCb?.invoke() })
            }
        }
        // Runs once; each direct call finishes before the next starts, while the launched loops
        // run alongside.
        LaunchedEffect(Unit) {
            // Runs first, before the startup and network tasks.
            ClipboardSyncAction(permission, permissionsChecking)(this)
            startupCoroutine()
            networkStartupTask()
            // Launched so these endless loops do not hold up the steps after them.
            launch { statusPollLoop() }
            launch { statusMenuSync() }
            TransferFeedback.start()
            FileStaging.startPeriodicSweep()
            stageLaunchArgs(args)
            // Clip sync notices go to the system notifications where there are some, else to the window's toasts.
            launch { ClipSyncController.events.collect(if (TransferNotifier.isNotificationAvailable()) ClipboardEventCollector else NotificationEventCollector(toaster)) }
            // The same Koin single the module built; the menu's Check for updates row is pointed
            // at it.
            val checker = KoinJavaComponent.get<UpdateChecker>(UpdateChecker::class.java)
            NativeStatusBar.onCheckUpdatesCb = checker::checkManually
            // Quit and the window's close request both launch ShutdownTask in AppState.scope
            // rather than in this effect's scope.
            NativeStatusBar.onQuitCb = { AppState.scope.launch { ShutdownTask(this@nucleusApplication)(this) } }
            checker.loadSavedRelease()
            checker.checkOnStart()
            // collect suspends this effect until toastFlow ends, so any step added after it would
            // wait until then.
            checker.toastFlow.collect(TransferStatusCollector(toaster))
        }
        // Restarts on every change of connection type: the previous run is cancelled, the network
        // state is reset, and the USB startup runs only for Usb.
        LaunchedEffect(AppState.Settings.connectionType) {
            networkStateReset()
            if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) usbStartupTask()
        }
        // Closing the window does not exit at once; it launches the same shutdown as Quit, and
        // visibility follows AnalyticsTracker.
        MaterialDecoratedWindow(
            onCloseRequest = { AppState.scope.launch { ShutdownTask(this@nucleusApplication)(this) } },
            state = rememberWindowState(size = DpSize(480.dp, 760.dp)),
            visible = AppState.StatusEvents.AnalyticsTracker.isVisible(),
            title = "Light Share",
        ) {
            // The window handle used by the dock progress and by ServiceStarter.
            val window = nucleusWindow()
            TransferFeedback.DockProgressEffect(window)
            FestiveGreetingKeeper()
            // Restarted when visibility changes or firstCounter changes; incrementFirst, called
            // from Open, app reopen and the status rows, therefore reruns ServiceStarter even when
            // the window is already visible.
            LaunchedEffect(AppState.StatusEvents.AnalyticsTracker.isVisible(), IntegrationState.firstCounter.value) { ServiceStarter(window)(this) }
            MaterialTitleBar { state ->
                TitleBarTextContent(this, state)
                // The settings button selects the General tab through openSettingsTab.
                IconButton(onClick = { openSettingsTab = SettingsTab.General }, modifier = align(Modifier, Alignment.End)) {
                    Icon(Icons.Outlined.Settings, contentDescription = stringResource(Res.string.cd_settings))
                }
            }
            // Built again when the language changes, so every text is read in the new language.
            key(AppLocale.localeState) {
            // Every composable below reads this toaster through LocalToaster, so their toasts
            // reach the Toaster drawn near the end of the box.
            CompositionLocalProvider(LocalToaster provides toaster) {
            LightShareTheme {
                // Box draws its children in order, so the consent card, overlays and dialogs
                // listed after the main screen sit above it, and the toasts and festive preview
                // sit above those.
                Box(Modifier.fillMaxSize()) {
                    // Exactly one base screen shows: onboarding first, then the internet home
                    // while AnalyticsTracker is active, else the festive send screen around
                    // MainContent.
                    if (AppState.Settings.showOnboarding) OnboardingScreen(onDone = { AppState.Settings.showOnboarding = false })
                    else if (AppState.StatusEvents.AnalyticsTracker.isActive()) InternetHomeScreen(toaster, Modifier.fillMaxSize())
                    else FestiveScreen(FestiveMode.Send, Modifier.fillMaxSize()) { MainContent(Modifier.fillMaxSize()) }
                    // Shown only while a consent is pending, pinned to the bottom centre and at
                    // most 480 dp wide.
                    ConsentManager.currentConsent?.let { consent ->
                        OutlinedMaterialCard(Modifier.align(Alignment.BottomCenter).padding(16.dp).widthIn(max = 480.dp), containerColor = MaterialTheme.colorScheme.surface) {
                            ConsentCardContent(consent)
                        }
                    }
                    // macOS asks for folder and local network access first; elsewhere both start granted.
                    val granted = permission.folderAccessFlow.collectAsState().value && permission.networkAccessFlow.collectAsState().value
                    // The screen appears only on macOS, once the startup check is done so it does
                    // not flash during it, while either access is missing and until the user
                    // skips.
                    if (isMac() && !granted && !permissionsSkipped.value && !permissionsChecking.value) MandatoryPermissionsScreen(permission) { permissionsSkipped.value = true }
                    UpdateNotice(Modifier.align(Alignment.TopCenter).padding(16.dp).widthIn(max = 480.dp))
                    SettingsOverlay(toaster)
                    ReceivedHistoryOverlay(toaster)
                    LogsOverlay(toaster)
                    SpeedTestOverlay()
                    // LinksDialog is composed only while the links list is open.
                    if (ReportActions.isLinksVisible()) LinksDialog(toaster)
                    LinkDialog(toaster)
                    ReceivedClipboardDialog(toaster)
                    TapToPickDialog(toaster)
                    // The internet mode's dialogs: the send to a person picked in People, the receiver-pays prompt.
                    InternetDialogs(toaster)
                    NearbyJoinPrompt()
                    ClipSyncDialogs()
                    // PlansDialog shows while a paywall is set; dismissing it clears the paywall.
                    AuthSessionManager.paywall?.let { PlansDialog(onDismiss = { AuthSessionManager.paywall = null }) }
                    if (isMac()) MacSetupPrompt(enabled = true)
                    // Placed after the dialogs so toasts draw over them.
                    Toaster(toaster)
                    FestivePreviewOverlay()
                }
            }
            }
            }
        }
        // The popup hosts live outside the main window and take their colours from the system's
        // dark setting.
        DecisionPopupHost(this, colorScheme(isSystemInDarkTheme()))
        WindowsPopupHost(this, colorScheme(isSystemInDarkTheme()))
        // The second window exists only while isSecondActive is true; closing it clears that flag,
        // which removes it from composition.
        if (AppState.StatusEvents.AnalyticsTracker.isSecondActive()) {
            // Shares the main window's toaster, so toasts raised here are drawn by the Toaster in
            // the main window.
            CompositionLocalProvider(LocalToaster provides toaster) {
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
}

/** The status-bar item: a click opens the tray window, Open the main window; files added or text dropped are staged and shown there. */
internal fun joinStatusBar() {
    // A click on the item and a drag entering it both bump the second counter.
    NativeStatusBar.onPrimaryActionCb = IntegrationState::incrementSecond
    NativeStatusBar.onOpenCb = IntegrationState::incrementFirst
    // Picking and loading run in AppState.scope, off the status item's callback.
    NativeStatusBar.onAddFilesCb = { AppState.scope.launch { pickerSyncTask() } }
    NativeStatusBar.onTextDroppedCb = { text -> AppState.scope.launch { fileLoadTask(text) } }
    NativeStatusBar.onDragEnterCb = IntegrationState::incrementSecond
    // The second counter is bumped only when at least one file was staged, so a drop with nothing
    // stageable changes nothing.
    NativeStatusBar.onFilesDroppedCb = { files ->
        AppState.scope.launch(Dispatchers.Main) { if (FileStaging.stageFiles(files, false) > 0) IntegrationState.incrementSecond() }
    }
    // Reopening the app bumps the first counter, the one the main window's ServiceStarter effect
    // is keyed on.
    NativeStatusBar.onAppReopenCb = IntegrationState::incrementFirst
    // The internet line opens the internet home, the clip-sync status row the main window with its card.
    NativeStatusBar.onInternetStatusCb = { AppState.StatusEvents.AnalyticsTracker.setActive(true); IntegrationState.incrementFirst() }
    NativeStatusBar.onClipSyncStatusCb = IntegrationState::incrementFirst
    // Toggles the partner's pause; with no paired partner it does nothing.
    NativeStatusBar.onClipSyncPauseCb = { ClipSyncController.state.value.partner?.let { ClipSyncController.setPaused(!it.paused) } }
    // Stop ends the pairing.
    NativeStatusBar.onClipSyncStopCb = ClipSyncController::unpair
}

/**
 * The status item's menu follows the language, the clip-sync pairing and the internet status: its rows in the app's
 * language, the clip-sync rows while a partner is paired, the internet line while the internet mode is on.
 */
internal suspend fun CoroutineScope.statusMenuSync() {
    // The locale is dropped after combine, but because it is part of the snapshot, a language
    // change still emits and every label below is read again in the new language.
    combine(snapshotFlow { AppLocale.localeState to AppState.Session.connectionState() }, ClipSyncController.state) { (_, internet), clip ->
        internet to clip.partner
    }.collect { (internet, partner) ->
        baseMenuUpdate(NativeStatusBar.BaseMenu(getString(Res.string.status_menu_open), getString(Res.string.status_menu_add_files),
            getString(Res.string.status_menu_check_updates), getString(Res.string.status_menu_quit)))
        // Null when no partner is paired; the middle row reads Resume while the partner is paused,
        // otherwise its other label.
        clipSyncMenuUpdate(partner?.let {
            NativeStatusBar.ClipSyncMenu(getString(Res.string.resource58), getString(if (it.paused) Res.string.clipsyncResume else Res.string.resource65), getString(Res.string.resource72))
        })
        // The flag is read on every emission, and the internet line is set only while it is on.
        if (FeatureFlags.isEnabled()) internetStatusUpdate(getString(Res.string.internetStatusLabelFormat, getString(statusTextResource(internet))))
    }
}

/** The launch arguments: the launch deep link, the files they name and the other lightshare: URLs are staged. */
internal suspend fun CoroutineScope.stageLaunchArgs(args: Array<String>) {
    // The deep link is handled before any file is staged.
    DeepLinkLauncher()(this)
    FileStaging.stageExistingPaths(args)
    // The argument equal to the deep link is dropped so it is not staged again; with no deep link
    // the comparison matches nothing and every argument is passed on.
    FileStaging.stageUriArgs(args.filterNot { it == DeepLinkHandler.uri?.toString() }.toTypedArray())
}
