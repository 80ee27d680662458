package obrenex.lightshare.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shared.resources.strings.AppResources
import app.shared.resources.strings.cancel
import app.shared.resources.strings.close
import app.shared.resources.strings.confirm
import app.shared.resources.strings.delete
import app.shared.resources.strings.enableInternet
import app.shared.resources.strings.internetRequired
import app.shared.resources.strings.networkBlocked
import app.shared.resources.strings.openSettings
import app.shared.resources.strings.status
import app.shared.resources.strings.subtitle
import app.shared.resources.strings.syncConnected
import app.shared.resources.strings.syncConnecting
import app.shared.resources.strings.syncUnavailable
import app.shared.resources.strings.syncWaiting
import app.shared.resources.strings.title
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.internet.AuthSessionManager

/** Composable lambdas shared by the clip sync screen. */
object ClipSyncUiSingletons {

    /**
     * Each val is built once when the object initialises, so callers get the same lambda instance
     * on every recomposition. The RowScope lambdas fit a button's content slot. rowTextLambdaAH,
     * rowTextLambdaCopy and rowTextLambdaSearch show the same text but are separate instances.
     */
    val rowTextLambdaAH: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.close))
    }

    val rowTextLambdaCopy: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.close))
    }

    private val rowTextLambdaOther: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.enableInternet))
    }

    /**
     * Private and used only as the trailing action of iconLambda. It opens the paywall under the
     * "internet" key.
     */
    private val textButtonLambda: @Composable () -> Unit = {
        TextButton(
            onClick = { AuthSessionManager.showPaywallFor("internet") },
            content = rowTextLambdaOther,
        )
    }

    val iconLambda: @Composable () -> Unit = {
        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.internetRequired),
            trailing = textButtonLambda,
        )
    }

    /**
     * These status prompts have no trailing action. The string is looked up inside the lambda, so
     * it is read on each composition.
     */
    val supportingTextLambda: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.syncConnecting),
        )
    }

    val supportingTextLambdaTwo: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.syncWaiting),
        )
    }

    val supportingTextLambdaThree: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.syncConnected),
        )
    }

    private val rowTextLambdaLabel: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.openSettings))
    }

    /**
     * Private and used only by supportingTextLambdaRefresh. On click, the network is resumed in
     * ClipSyncController before the privacy settings open.
     */
    private val textButtonLambdaRefresh: @Composable () -> Unit = {
        TextButton(
            onClick = {
                ClipSyncController.resumeNetwork()
                openPrivacySettings()
            },
            content = rowTextLambdaLabel,
        )
    }

    val supportingTextLambdaRefresh: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.networkBlocked),
            trailing = textButtonLambdaRefresh,
        )
    }

    val supportingTextLambdaMore: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.syncUnavailable),
        )
    }

    val rowTextLambdaSearch: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.close))
    }

    /**
     * Sized to the assist chip icon slot, the same size as closeIconLambda, so either can fill
     * that slot.
     */
    val progressLambda: @Composable () -> Unit = {

        CircularProgressIndicator(
            Modifier.size(AssistChipDefaults.IconSize),
            strokeWidth = 2.dp,
        )
    }

    /**
     * Put clip before clickable so the click ripple is bounded by the circle. If the two are
     * swapped, the ripple fills the square icon bounds. The click reconnects through
     * ClipSyncController.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Close,
            contentDescription = org.jetbrains.compose.resources.stringResource(AppResources.Strings.close),
            modifier = Modifier
                .size(AssistChipDefaults.IconSize)
                .clip(CircleShape)
                .clickable { ClipSyncController.reconnect() },
        )
    }

    val rowTextLambdaMissing: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.confirm))
    }

    val rowTextLambdaCancel: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.cancel))
    }

    val rowTextLambdaDelete: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.delete))
    }

    val rowTextLambdaStatus: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.status))
    }

    val rowTextLambdaStatusTwo: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.confirm))
    }

    val rowTextLambdaHelp: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.cancel))
    }

    val rowTextLambdaTitle: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.title))
    }

    val rowTextLambdaSubtitle: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(AppResources.Strings.subtitle))
    }

    /**
     * This is the only label with an explicit text style. The others inherit the style of the slot
     * they are placed in.
     */
    val rowTextLambdaLabelMedium: @Composable RowScope.() -> Unit = {
        Text(
            org.jetbrains.compose.resources.stringResource(AppResources.Strings.confirm),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
