package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.rounded.RestartAlt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.closeGuide
import lightshare.composeapp.generated.resources.navigateBack
import lightshare.composeapp.generated.resources.noticeText
import lightshare.composeapp.generated.resources.restartLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Exposes composable pieces as public vals rather than through getters: a back icon, a close icon,
 * restart button content and a notice text.
 */
object GuidedTransferLambdas {

    /**
     * The AutoMirrored arrow flips direction in right-to-left layouts. Its description comes from
     * the navigateBack resource.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(Res.string.navigateBack))
    }

    /**
     * Uses the closeGuide resource as its content description.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, stringResource(Res.string.closeGuide))
    }

    /**
     * Restart icon and label, separated by the button icon spacing.
     */
    val restartRowLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.RestartAlt, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(Res.string.restartLabel))
    }

    /**
     * Takes a RowScope receiver even though it only draws a Text, so it can be passed where row
     * content is expected.
     */
    val noticeTextLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.noticeText))
    }

}
