/*
 * Provides the own devices section's label lambdas, each built once and shared as the same
 * instance; the ones with a RowScope receiver fit row-scoped slots.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.dismiss
import lightshare.composeapp.generated.resources.ownDevicesAction
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the own devices section.
object OwnDevicesSingletons {
    val scopedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.ownDevicesAction)
        )
    }

    val secondScopedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.ownDevicesAction)
        )
    }

    /**
     * Shows the dismiss string rather than ownDevicesAction.
     */
    val thirdScopedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.dismiss)
        )
    }

    /**
     * Shows the same text as the first two scoped lambdas, but without a receiver it fits slots
     * typed as plain composable content.
     */
    val textLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.ownDevicesAction)
        )
    }
}
