/*
 * Holds ready-made Compose pieces for the nearby-sharing screen: plain text labels, icon-plus-text
 * labels and buttons. Each label reads its localized string from the generated resources when it
 * is composed. Each button's click calls a private handler. Start and stop hand their work to
 * NearbyManager on AppState.scope, the secondary button opens network settings, and the tertiary
 * button only records analytics.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.errorText
import lightshare.composeapp.generated.resources.helpIconText
import lightshare.composeapp.generated.resources.hintText
import lightshare.composeapp.generated.resources.refreshIconText
import lightshare.composeapp.generated.resources.scanLabelText
import lightshare.composeapp.generated.resources.secondaryText
import lightshare.composeapp.generated.resources.statusText
import lightshare.composeapp.generated.resources.tertiaryText
import lightshare.composeapp.generated.resources.textButtonText
import lightshare.composeapp.generated.resources.usbLabelAText
import lightshare.composeapp.generated.resources.usbLabelBText
import lightshare.composeapp.generated.resources.wifiIconText
import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker
import obrenex.lightshare.AppState.ConnectionType
import obrenex.lightshare.AppState
import kotlinx.coroutines.launch
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.nearby.NetworkSettings
import org.jetbrains.compose.resources.stringResource

/**
 * The lambdas are vals of an object, so each one is built once and every access returns that same
 * instance.
 */
object NearbyUiSingletons {
    /**
     * The RowScope receiver matches the content slot of Button and TextButton, so this can be
     * passed straight in as button content.
     */
    val scanLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.scanLabelText))
    }

    /**
     * Uses the same string resource as scanLabel but stays private to buttonLambda.
     */
    private val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.scanLabelText))
    }

    /**
     * Tapping this starts nearby: advertising and scanning.
     */
    val buttonLambda: @Composable () -> Unit = {
        Button(onClick = { connectNearby() }) { buttonLabel() }
    }

    private val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.textButtonText))
    }

    /**
     * Turns nearby off: advertising and scanning stop.
     */
    val textButtonLambda: @Composable () -> Unit = {
        TextButton(onClick = { stopNearbyScan() }) { textButtonLabel() }
    }

    /**
     * Unlike the other labels it has no RowScope receiver, so it can be placed outside a button
     * row.
     */
    val statusLabel: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.statusText))
    }

    val errorLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.errorText))
    }

    private val secondaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.secondaryText))
    }

    /**
     * Despite the handler's name, the click only opens the system network settings and does not
     * start any discovery here.
     */
    val secondaryButtonLambda: @Composable () -> Unit = {
        TextButton(onClick = { startDiscovery() }) { secondaryButtonLabel() }
    }

    private val tertiaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.tertiaryText))
    }

    /**
     * The click connects nothing; connectUsb only updates AnalyticsTracker.
     */
    val tertiaryButtonLambda: @Composable () -> Unit = {
        TextButton(onClick = { connectUsb() }) { tertiaryButtonLabel() }
    }

    /**
     * A null contentDescription leaves accessibility services to read the adjacent text; 18.dp
     * plus ButtonDefaults.IconSpacing lays the icon out beside it in the button row.
     */
    val helpIconLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Text(text = stringResource(Res.string.helpIconText))
    }

    val wifiIconLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Wifi,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Text(text = stringResource(Res.string.wifiIconText))
    }

    val refreshIconLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Text(text = stringResource(Res.string.refreshIconText))
    }

    val hintLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.hintText))
    }

    val usbLabelA: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.usbLabelAText))
    }

    val usbLabelB: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.usbLabelBText))
    }

    private fun connectNearby() {
        // Launching on AppState.scope lets onClick return at once; the work lives as long as that
        // scope, not the composable.
        AppState.scope.launch { NearbyManager.start() }
    }

    private fun stopNearbyScan() {
        // Start and stop are separate launches, so nothing in this object orders a stop against a
        // start tapped just before it.
        AppState.scope.launch { NearbyManager.stop() }
    }

    private fun startDiscovery() {
        // Runs directly inside the click callback rather than in a coroutine.
        NetworkSettings.openNetworkSettings()
    }

    private fun connectUsb() {
        // lastConnection() is read before trackConnection runs, so the recorded value reflects the
        // state from before this tap.
        AnalyticsTracker.recordConnection(AnalyticsTracker.lastConnection())
        AnalyticsTracker.trackConnection(ConnectionType.Usb)
    }
}
