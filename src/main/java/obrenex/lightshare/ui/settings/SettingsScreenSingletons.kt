/*
 * Supplies fixed Compose content lambdas for a settings screen. It holds the receive-folder
 * summary, switch rows backed by AppPrefs flags, the history, logout and account rows, and four
 * notice lines. Each private row lambda has a RowScope receiver and is passed as the content of
 * RowCenter by its public column lambda. Some column lambdas also add a description beneath the
 * row. Every Switch passes onCheckedChange = null, so these lambdas only display the current flag;
 * changing a setting must be handled by whatever code hosts them.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.Settings_Account_Title
import lightshare.composeapp.generated.resources.account_description
import lightshare.composeapp.generated.resources.account_manage
import lightshare.composeapp.generated.resources.account_title
import lightshare.composeapp.generated.resources.menu_NoticeHistory
import lightshare.composeapp.generated.resources.notice_LookingForEINorVAT
import lightshare.composeapp.generated.resources.notice_ViaTheHelp
import lightshare.composeapp.generated.resources.notice_appBuilt
import lightshare.composeapp.generated.resources.notice_contactSupport
import lightshare.composeapp.generated.resources.settings_autoStart
import lightshare.composeapp.generated.resources.settings_autoStart_description
import lightshare.composeapp.generated.resources.settings_autoStart_descriptionMac
import lightshare.composeapp.generated.resources.settings_logOut
import lightshare.composeapp.generated.resources.settings_oledDark
import lightshare.composeapp.generated.resources.settings_oledDark_description
import lightshare.composeapp.generated.resources.settings_overwriteExisting
import lightshare.composeapp.generated.resources.settings_overwriteExisting_description
import lightshare.composeapp.generated.resources.settings_preserveDateTime
import lightshare.composeapp.generated.resources.settings_secureLine
import lightshare.composeapp.generated.resources.settings_secureLine_description
import lightshare.composeapp.generated.resources.settings_showIpAddress
import lightshare.composeapp.generated.resources.settings_stickyTray
import lightshare.composeapp.generated.resources.settings_stickyTray_description
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.isMac
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.internet.ManageLink
import obrenex.lightshare.theme.SpacingTokens
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless @Composable slot lambdas used by the settings screen.
 * The row lambdas are the contents of the column lambdas that wrap them.
 */
object SettingsScreenSingletons {

    /**
     * Shows the account-settings heading with the receive folder below it, indented by a leading
     * tab character. The path is read from AppPrefs and passed through
     * MessageFormatter.formatLocalStorage each time this lambda composes.
     */
    val aboutColumn: @Composable () -> Unit = { Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(Res.string.Settings_Account_Title),
            style = MaterialTheme.typography.titleMedium
        )
        // This small gap keeps the path line visually apart from the titleMedium heading.
        VerticalSpacer(height = 4.dp)
        val downloadsPath = AppPrefs.defaultPathForReceivedFiles
        Text(
            text = "\t${MessageFormatter.formatLocalStorage(downloadsPath)}",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } }

    /**
     * The RowScope receiver makes Modifier.weight available. The label takes all width left after
     * the fixed 12.dp spacer and the switch, which pushes the switch to the row's end. With a null
     * onCheckedChange, a Material3 Switch does not react to input on its own, so a tap changes
     * nothing unless the caller handles it.
     */
    private val toggleRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.settings_preserveDateTime),
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.doesPreserveDateTimeForReceivedFiles,
        onCheckedChange = null
    ) }

    /**
     * Despite its name, this builds no Column: it is the preserve-date row alone, with no
     * description text.
     */
    val toggleColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = toggleRow) }

    /**
     * Uses the same label, spacer and read-only switch layout as toggleRow, driven by
     * doesOverwriteExistingFiles.
     */
    private val secondToggleRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.settings_overwriteExisting),
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.doesOverwriteExistingFiles,
        onCheckedChange = null
    ) }

    /**
     * Stacks the overwrite row, a 4.dp gap, and a bodySmall description in the variant color under
     * the full row width.
     */
    val secondToggleColumn: @Composable () -> Unit = { Column(modifier = Modifier.fillMaxWidth()) {
        RowCenter(Modifier.fillMaxWidth(), content = secondToggleRow)
        VerticalSpacer(height = 4.dp)
        Text(
            text = stringResource(Res.string.settings_overwriteExisting_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    } }

    /**
     * Uses the same weighted-label layout, with the switch reflecting doesShowIpAddress.
     */
    private val thirdToggleRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.settings_showIpAddress),
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.doesShowIpAddress,
        onCheckedChange = null
    ) }

    /**
     * Holds the show-IP row only, with no description.
     */
    val thirdToggleColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = thirdToggleRow) }

    /**
     * Puts a trailing History icon in place of a switch. Its content description is null, so the
     * label text is what identifies the row.
     */
    private val historyRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.menu_NoticeHistory),
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Icon(
        Icons.Outlined.History, null,
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    ) }

    /**
     * Wraps historyRow at full width, so the whole row can take a click from the caller.
     */
    val historyColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = historyRow) }

    /**
     * Uses the same weighted-label layout, with the switch reflecting isSecureLineEnabled.
     */
    private val fourthToggleRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.settings_secureLine),
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.isSecureLineEnabled,
        onCheckedChange = null
    ) }

    /**
     * Unlike secondToggleColumn, spacing here comes from 4.dp vertical padding around the whole
     * Column. The description sits directly under the row with no gap.
     */
    val fourthToggleColumn: @Composable () -> Unit = { Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        RowCenter(Modifier.fillMaxWidth(), content = fourthToggleRow)
        Text(
            text = stringResource(Res.string.settings_secureLine_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    } }

    /**
     * The label and icon both use onErrorContainer, a color paired for contrast with
     * errorContainer. They stay legible only when the caller draws them on that background.
     */
    private val logoutRow: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.settings_logOut),
        color = MaterialTheme.colorScheme.onErrorContainer,
        modifier = Modifier.weight(1f)
    )
    Spacer(modifier = Modifier.width(12.dp))
    Icon(
        Icons.AutoMirrored.Outlined.ExitToApp, null,
        tint = MaterialTheme.colorScheme.onErrorContainer
    ) }

    /**
     * Holds the logout row at full width, with no extra content.
     */
    val logoutColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = logoutRow) }

    /**
     * Lays out a primary-tinted key icon, a spaceMd gap, and a weighted title and description
     * column. A spaceSm gap and a ManageLink to a fixed account URL follow. The weight lets the
     * text shrink before the link does.
     */
    private val accountRow: @Composable RowScope.() -> Unit = { Icon(Icons.Outlined.Key, null, tint = MaterialTheme.colorScheme.primary)
    HorizontalSpacer(width = SpacingTokens.spaceMd)
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = stringResource(Res.string.account_title),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(Res.string.account_description),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    HorizontalSpacer(width = SpacingTokens.spaceSm)
    ManageLink(
        label = stringResource(Res.string.account_manage),
        url = "https://portal.example/account"
    ) }

    /**
     * Holds the account row at full width.
     */
    val accountColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = accountRow) }

    /**
     * Here the label and description share a weighted Column inside the row. The description wraps
     * beside the switch instead of below it as in secondToggleColumn.
     */
    private val fifthToggleRow: @Composable RowScope.() -> Unit = { Column(modifier = Modifier.weight(1f)) {
        Text(text = stringResource(Res.string.settings_autoStart))
        // isMac() is checked on each composition to choose the macOS-specific auto-start
        // description or the general one.
        Text(
            text = if (isMac()) stringResource(Res.string.settings_autoStart_descriptionMac) else stringResource(Res.string.settings_autoStart_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.isAutoStartEnabled,
        onCheckedChange = null
    ) }

    /**
     * Holds the auto-start row alone; its description is already inside fifthToggleRow.
     */
    val fifthToggleColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = fifthToggleRow) }

    /**
     * Follows fifthToggleRow's stacked layout, with the switch reflecting isStickyTrayEnabled.
     */
    private val sixthToggleRow: @Composable RowScope.() -> Unit = { Column(modifier = Modifier.weight(1f)) {
        Text(text = stringResource(Res.string.settings_stickyTray))
        Text(
            text = stringResource(Res.string.settings_stickyTray_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.isStickyTrayEnabled,
        onCheckedChange = null
    ) }

    /**
     * Holds the sticky-tray row at full width.
     */
    val sixthToggleColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = sixthToggleRow) }

    /**
     * Follows the same stacked layout, with the switch reflecting isOledDark.
     */
    private val seventhToggleRow: @Composable RowScope.() -> Unit = { Column(modifier = Modifier.weight(1f)) {
        Text(text = stringResource(Res.string.settings_oledDark))
        Text(
            text = stringResource(Res.string.settings_oledDark_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
    Spacer(modifier = Modifier.width(12.dp))
    Switch(
        checked = AppPrefs.isOledDark,
        onCheckedChange = null
    ) }

    /**
     * Holds the OLED-dark row at full width.
     */
    val seventhToggleColumn: @Composable () -> Unit = { RowCenter(Modifier.fillMaxWidth(), content = seventhToggleRow) }

    /**
     * Each notice lambda has a RowScope receiver so it can be passed straight to a Row as content.
     * The body is a single Text that does not use the receiver, so it takes the default style.
     */
    val noticeTextA: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.notice_appBuilt)
    ) }

    /**
     * Works like noticeTextA, showing the contact-support string.
     */
    val noticeTextB: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.notice_contactSupport)
    ) }

    /**
     * Works like noticeTextA, showing the EIN or VAT notice string.
     */
    val noticeTextC: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.notice_LookingForEINorVAT)
    ) }

    /**
     * Works like noticeTextA, showing the via-the-help notice string.
     */
    val noticeTextD: @Composable RowScope.() -> Unit = { Text(
        text = stringResource(Res.string.notice_ViaTheHelp)
    ) }
}
