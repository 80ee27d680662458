/*
 * Draws the settings screen over the whole window while the global openSettingsTab holds a pane,
 * and setting it back to null closes the screen. A title row with a close button sits above a tab
 * row built from the SettingsTab entries. Below them, a scrolling column capped at 560 dp holds
 * the chosen pane. Most rows are cards that flip one AppPrefs value per tap, while auto start and
 * logout run their work in coroutines and check a busy flag first.
 */
package obrenex.lightshare.ui.settings

import obrenex.lightshare.festive.FestiveSettingsPane
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.ComposeResources
import lightshare.composeapp.generated.resources.StringResources
import lightshare.composeapp.generated.resources.close
import lightshare.composeapp.generated.resources.settings_save_location
import lightshare.composeapp.generated.resources.settings_section_appearance
import lightshare.composeapp.generated.resources.settings_section_general
import obrenex.lightshare.AppState
import obrenex.lightshare.debug.options.DebugOptions
import obrenex.lightshare.locale.LanguageSettingCard
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.ui.OpenSourceLicensesSettingCard
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import org.jetbrains.compose.resources.stringResource

/** The pane the settings screen shows, or null while it is closed. */
var openSettingsTab by mutableStateOf<SettingsTab?>(null)

/** A card that runs [onClick] when tapped anywhere. */
@Composable
private fun SettingRow(onClick: () -> Unit, content: @Composable () -> Unit) {
    OutlinedMaterialCard(Modifier.fillMaxWidth().clickable(onClick = onClick), content = content)
}

/** The settings over the whole window; the help button of the main window opens it on its Help pane. */
@Composable
fun SettingsOverlay(toaster: ToasterState) {
    // Runs again each time showHelp changes. When it is true, the effect opens the Help pane and
    // clears the flag at once, so each request is handled once and a later request can set it to
    // true again.
    LaunchedEffect(AppState.Settings.showHelp) {
        if (AppState.Settings.showHelp) {
            openSettingsTab = SettingsTab.Help
            AppState.Settings.showHelp = false
        }
    }
    // With no pane chosen nothing is drawn, but the effect above has already run, so a help
    // request can still open the screen.
    val tab = openSettingsTab ?: return
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(start = 24.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(StringResources.getIcon80(ComposeResources.StringKey)), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = { openSettingsTab = null }) {
                    Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.close))
                }
            }
            // The ordinal matches each Tab's position because the row is built from
            // SettingsTab.entries in declaration order.
            PrimaryTabRow(selectedTabIndex = tab.ordinal) {
                SettingsTab.entries.forEach {
                    Tab(selected = it == tab, onClick = { openSettingsTab = it }, text = { Text(stringResource(it.title)) })
                }
            }
            // The scroll comes before the padding, so the 16 dp padding scrolls with the content.
            // The inner column caps its width at 560 dp and is centred on wide windows.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(Modifier.widthIn(max = 560.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    when (tab) {
                        SettingsTab.General -> GeneralPane(toaster)
                        SettingsTab.Account -> AccountPane()
                        SettingsTab.Help -> HelpPane()
                    }
                }
            }
        }
    }
}

/**
 * Three groups are shown: save location, general toggles and appearance. The toggle rows negate
 * their AppPrefs value right away. The save-location and auto-start rows launch in a scope tied to
 * this pane's composition, so leaving the pane cancels any of that work still running.
 */
@Composable
private fun GeneralPane(toaster: ToasterState) {
    val scope = rememberCoroutineScope()
    val autoStartBusy = remember { mutableStateOf(false) }
    settingsSectionHeader(stringResource(Res.string.settings_save_location))
    // FilePickAction() builds the action, and the second call runs it inside the launched
    // coroutine.
    SettingRow({ scope.launch { FilePickAction()() } }, SettingsScreenSingletons.aboutColumn)
    settingsSectionHeader(stringResource(Res.string.settings_section_general))
    SettingRow({ AppPrefs.doesPreserveDateTimeForReceivedFiles = !AppPrefs.doesPreserveDateTimeForReceivedFiles }, SettingsScreenSingletons.toggleColumn)
    SettingRow({ AppPrefs.doesOverwriteExistingFiles = !AppPrefs.doesOverwriteExistingFiles }, SettingsScreenSingletons.secondToggleColumn)
    SettingRow({ AppPrefs.doesShowIpAddress = !AppPrefs.doesShowIpAddress }, SettingsScreenSingletons.thirdToggleColumn)
    SettingRow({ AppPrefs.isSecureLineEnabled = !AppPrefs.isSecureLineEnabled }, SettingsScreenSingletons.fourthToggleColumn)
    SettingRow({
        // The flag is set on the UI thread before work moves to the IO dispatcher, so a quick
        // second tap sees it and does nothing. AutoLaunchAction receives the negation of the
        // current setting as the value to apply.
        if (!autoStartBusy.value) {
            autoStartBusy.showProgress()
            scope.launch(Dispatchers.IO) { AutoLaunchAction(!AppPrefs.isAutoStartEnabled, toaster, autoStartBusy)() }
        }
    }, SettingsScreenSingletons.fifthToggleColumn)
    SettingRow({ AppPrefs.isStickyTrayEnabled = !AppPrefs.isStickyTrayEnabled }, SettingsScreenSingletons.sixthToggleColumn)
    // Opens the history view instead of toggling a preference.
    SettingRow({ AppState.StatusEvents.AnalyticsTracker.setHistoryVisible(true) }, SettingsScreenSingletons.historyColumn)
    settingsSectionHeader(stringResource(Res.string.settings_section_appearance))
    SettingRow({ AppPrefs.isOledDark = !AppPrefs.isOledDark }, SettingsScreenSingletons.seventhToggleColumn)
    LanguageSettingCard()
    FestiveSettingsPane()
}

/**
 * The account card always shows. The logout row appears only while a login token is stored, and a
 * tap on it is ignored while the loggingOut flag handed to LogoutAction is true.
 */
@Composable
private fun AccountPane() {
    val scope = rememberCoroutineScope()
    val loggingOut = remember { mutableStateOf(false) }
    OutlinedMaterialCard(Modifier.fillMaxWidth(), content = SettingsScreenSingletons.accountColumn)
    if (SettingsStore.loginToken != null) {
        SettingRow({ if (!loggingOut.value) scope.launch { LogoutAction(loggingOut)() } }, SettingsScreenSingletons.logoutColumn)
    }
}

/**
 * Shows help content and the licenses card, then the build notices. Only the first notice row is
 * tappable, and each tap goes to DebugOptions.tap.
 */
@Composable
private fun HelpPane() {
    HelpSettingsPane()
    OpenSourceLicensesSettingCard()
    // Seven taps on the build notice turn the debug options on.
    SettingRow(DebugOptions::tap) { Row(content = SettingsScreenSingletons.noticeTextA) }
    Row(Modifier.padding(horizontal = 4.dp), content = SettingsScreenSingletons.noticeTextC)
    Row(Modifier.padding(horizontal = 4.dp), content = SettingsScreenSingletons.noticeTextD)
}
