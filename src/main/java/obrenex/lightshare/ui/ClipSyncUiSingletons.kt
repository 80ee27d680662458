/*
 * Supplies prebuilt Compose content lambdas for the clip sync screen: a status prompt for each
 * sync state, button labels, a chip-sized progress spinner and a clickable close icon. Because
 * they are vals in a single object, each lambda is created once, so callers hand the same instance
 * to a composable on every recomposition. Labels are resolved from the generated Res strings
 * through stringResource each time a lambda composes. Two prompts carry trailing buttons built
 * from private lambdas, which in turn reference other private label lambdas, so those must be
 * declared above their users.
 */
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
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.close
import lightshare.composeapp.generated.resources.confirm
import lightshare.composeapp.generated.resources.delete
import lightshare.composeapp.generated.resources.enableInternet
import lightshare.composeapp.generated.resources.internetRequired
import lightshare.composeapp.generated.resources.networkBlocked
import lightshare.composeapp.generated.resources.openSettings
import lightshare.composeapp.generated.resources.status
import lightshare.composeapp.generated.resources.subtitle
import lightshare.composeapp.generated.resources.syncConnected
import lightshare.composeapp.generated.resources.syncConnecting
import lightshare.composeapp.generated.resources.syncUnavailable
import lightshare.composeapp.generated.resources.syncWaiting
import lightshare.composeapp.generated.resources.title
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.internet.AuthSessionManager

/** Composable lambdas shared by the clip sync screen. */
object ClipSyncUiSingletons {

    /**
     * RowScope receiver matches the content slot of Material3 buttons such as TextButton; this one
     * and two others below all render the close string.
     */
    val rowTextLambdaAH: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.close))
    }

    val rowTextLambdaCopy: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.close))
    }

    /**
     * Label for the button in textButtonLambda; private because only that button uses it.
     */
    private val rowTextLambdaOther: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.enableInternet))
    }

    /**
     * Trailing action for the internet-required prompt; the tap asks AuthSessionManager to show
     * its paywall for the "internet" key.
     */
    private val textButtonLambda: @Composable () -> Unit = {
        TextButton(
            onClick = { AuthSessionManager.showPaywallFor("internet") },
            content = rowTextLambdaOther,
        )
    }

    /**
     * Internet-required prompt, the only prompt besides the network-blocked one that passes a
     * trailing button.
     */
    val iconLambda: @Composable () -> Unit = {
        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.internetRequired),
            trailing = textButtonLambda,
        )
    }

    /**
     * Connecting-state prompt; this and the next three each show one status string with no
     * trailing action.
     */
    val supportingTextLambda: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.syncConnecting),
        )
    }

    val supportingTextLambdaTwo: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.syncWaiting),
        )
    }

    val supportingTextLambdaThree: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.syncConnected),
        )
    }

    /**
     * Label for textButtonLambdaRefresh; kept private like the other label consumed only inside
     * this object.
     */
    private val rowTextLambdaLabel: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.openSettings))
    }

    /**
     * Tapping first calls ClipSyncController.resumeNetwork and only then openPrivacySettings, so
     * the controller is told to resume before the settings screen opens.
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

    /**
     * Network-blocked prompt, pairing the blocked message with the settings button above.
     */
    val supportingTextLambdaRefresh: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.networkBlocked),
            trailing = textButtonLambdaRefresh,
        )
    }

    val supportingTextLambdaMore: @Composable () -> Unit = {

        Prompt(
            org.jetbrains.compose.resources.stringResource(Res.string.syncUnavailable),
        )
    }

    val rowTextLambdaSearch: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.close))
    }

    /**
     * Spinner sized to the assist chip icon slot, with a 2 dp stroke, so it can sit where a chip
     * icon would go.
     */
    val progressLambda: @Composable () -> Unit = {

        CircularProgressIndicator(
            Modifier.size(AssistChipDefaults.IconSize),
            strokeWidth = 2.dp,
        )
    }

    /**
     * Icon labelled with the close string for accessibility; a tap calls
     * ClipSyncController.reconnect.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Close,
            contentDescription = org.jetbrains.compose.resources.stringResource(Res.string.close),
            modifier = Modifier
                .size(AssistChipDefaults.IconSize)
                .clip(CircleShape)
                .clickable { ClipSyncController.reconnect() },
        )
    }

    /**
     * This lambda, rowTextLambdaStatusTwo and rowTextLambdaLabelMedium all show the confirm
     * string; only the last one changes the text style.
     */
    val rowTextLambdaMissing: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.confirm))
    }

    /**
     * Shows the cancel string, as rowTextLambdaHelp does as well.
     */
    val rowTextLambdaCancel: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.cancel))
    }

    val rowTextLambdaDelete: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.delete))
    }

    val rowTextLambdaStatus: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.status))
    }

    val rowTextLambdaStatusTwo: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.confirm))
    }

    val rowTextLambdaHelp: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.cancel))
    }

    /**
     * Title and subtitle labels use the default Text style, unlike the labelMedium variant below.
     */
    val rowTextLambdaTitle: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.title))
    }

    val rowTextLambdaSubtitle: @Composable RowScope.() -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.subtitle))
    }

    /**
     * Same confirm text as rowTextLambdaMissing, but styled with the theme's labelMedium
     * typography.
     */
    val rowTextLambdaLabelMedium: @Composable RowScope.() -> Unit = {
        Text(
            org.jetbrains.compose.resources.stringResource(Res.string.confirm),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
