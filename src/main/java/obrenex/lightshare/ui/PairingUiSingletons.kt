/*
 * Holds a fixed set of Compose content lambdas for pairing-screen slots. Each lambda is created
 * once, when the object is first used, and the same instance is handed out after that. Most of
 * them only render one localized string, which is resolved through stringResource each time the
 * lambda composes. The receiver type (RowScope or AnimatedVisibilityScope) limits which slot each
 * lambda can fill. pairingRowsLayout passes rowFingerprint into RowCenter, and the two larger
 * lambdas lay out a fingerprint row and a title-and-body column.
 */
package obrenex.lightshare.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.clipsyncPaused
import lightshare.composeapp.generated.resources.clipsyncReplaceTitle
import lightshare.composeapp.generated.resources.clipsyncResume
import lightshare.composeapp.generated.resources.clipsyncTitle
import lightshare.composeapp.generated.resources.clipsyncTooLarge
import lightshare.composeapp.generated.resources.imageAltLabel
import lightshare.composeapp.generated.resources.imageLabel
import lightshare.composeapp.generated.resources.resource59
import lightshare.composeapp.generated.resources.resource60
import lightshare.composeapp.generated.resources.resource63
import lightshare.composeapp.generated.resources.resource72
import lightshare.composeapp.generated.resources.resource74
import lightshare.composeapp.generated.resources.resource75
import lightshare.composeapp.generated.resources.resource84
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.RowCenter
import org.jetbrains.compose.resources.stringResource

// Composable lambdas shared by the pairing screen.
internal object PairingUiSingletons {
    val needsProItemText: @Composable () -> Unit = {
        Text(stringResource(Res.string.resource59))
    }

    /**
     * Uses the imageAltLabel string. rowLabel, rowSubtitle and rowTitleText all show imageLabel
     * instead.
     */
    val rowImageAltLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.imageAltLabel))
    }

    val rowSyncedViaText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.resource75))
    }

    val createWeekText: @Composable () -> Unit = {
        Text(stringResource(Res.string.resource84))
    }

    val needsUpdateRowText: @Composable () -> Unit = {
        Text(stringResource(Res.string.resource60))
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed as the content of an
     * AnimatedVisibility call. It uses the small body style, unlike the default-styled texts
     * around it.
     */
    val animatedVisibilityText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(stringResource(Res.string.clipsyncResume), style = MaterialTheme.typography.bodySmall)
    }

    val rowReplaceTitleText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.clipsyncReplaceTitle))
    }

    val partnerUpdateText: @Composable () -> Unit = {
        Text(stringResource(Res.string.resource63))
    }

    val cancelText: @Composable () -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val clipsyncTitleText: @Composable () -> Unit = {
        Text(stringResource(Res.string.clipsyncTitle))
    }

    val rowLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.imageLabel))
    }

    val columnTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.resource74))
    }

    val rowSubtitle: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.imageLabel))
    }

    /**
     * rowFingerprint is read when this lambda runs, not when the object is built. Its later
     * declaration therefore never produces a null here.
     */
    val pairingRowsLayout: @Composable () -> Unit = {
        RowCenter(modifier = Modifier.fillMaxWidth(), content = rowFingerprint)
    }

    /**
     * The leading avatar and the trailing arrow have fixed widths, and the text column takes all
     * the remaining space. For example, in a 360dp row with the default 24dp arrow icon, the
     * column gets 360 − 40 − 12 − 8 − 24 = 276dp.
     */
    val rowFingerprint: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so accessibility services treat the fingerprint as
            // decoration. The 22dp icon sits centered inside the 40dp circle.
            Icon(
                Icons.Rounded.Fingerprint,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        HorizontalSpacer(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            // The title uses the same resource74 string as columnTitle, so changing that string
            // changes both places.
            Text(
                stringResource(Res.string.resource74),
                style = MaterialTheme.typography.titleMedium,
            )
            // The secondary line is dimmed with onSurfaceVariant and set in the smaller body
            // style, under the titleMedium heading.
            Text(
                stringResource(Res.string.resource72),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        HorizontalSpacer(8.dp)
        Icon(
            Icons.AutoMirrored.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * The 16dp delete icon, a 4dp gap and the paused text read as a single inline label.
     */
    val rowDeleteIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
        HorizontalSpacer(4.dp)
        Text(stringResource(Res.string.clipsyncPaused))
    }

    val rowTitleText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.imageLabel))
    }

    /**
     * Fills the width, with 4dp of vertical padding. The title sits above a dimmed explanatory
     * line, and both are aligned to the start edge.
     */
    val columnContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(Res.string.clipsyncTitle),
                style = MaterialTheme.typography.titleMedium,
            )
            // Shows the clipsyncTooLarge text under the clipsyncTitle heading, in the same
            // title/body styling as the fingerprint row.
            Text(
                stringResource(Res.string.clipsyncTooLarge),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
