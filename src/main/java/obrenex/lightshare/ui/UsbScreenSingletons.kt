/*
 * Holds Compose row content for the USB screen in companion-level values. Each lambda is created
 * once when the class loads, so callers passing them get the same instance every time. Most of
 * them show one localized string from the generated resources. The progress label combines a small
 * spinner, a spacer and muted text.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.usb_error
import lightshare.composeapp.generated.resources.usb_invalid
import lightshare.composeapp.generated.resources.usb_progress
import lightshare.composeapp.generated.resources.usb_subtitle
import lightshare.composeapp.generated.resources.usb_support
import lightshare.composeapp.generated.resources.usb_title
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

class UsbScreenSingletons {
    companion object {
        /**
         * A single instance created eagerly with the companion.
         */
        val instance: UsbScreenSingletons = UsbScreenSingletons()

        val usbTitleLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(Res.string.usb_title))
        }

        val usbSubtitleLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(Res.string.usb_subtitle))
        }

        /**
         * An 18 dp spinner with a 2 dp stroke, an 8 dp gap, then the progress text in bodyMedium
         * using the onSurfaceVariant color.
         */
        val progressLabelLambda: @Composable RowScope.() -> Unit = {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            HorizontalSpacer(8.dp)
            Text(
                text = stringResource(Res.string.usb_progress),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        val supportLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(Res.string.usb_support))
        }

        val errorLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(Res.string.usb_error))
        }

        val invalidLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(Res.string.usb_invalid))
        }

        /**
         * Wraps UsbScreen so that it can be passed as a composable value.
         */
        private val screenLambda: @Composable () -> Unit = { UsbScreen() }
    }
}
