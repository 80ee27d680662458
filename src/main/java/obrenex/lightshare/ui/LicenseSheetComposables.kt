/*
 * Provides two centred text lambdas in the titleMedium style for a sheet header, and each lambda
 * reads a generated string resource when it is composed. Both lambdas need a RowScope receiver, so
 * callers invoke them inside a Row or a similar slot.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.STORE_INTERNET
import lightshare.composeapp.generated.resources.STORE_TITLE
import org.jetbrains.compose.resources.stringResource

object LicenseSheetComposables {
    /**
     * SemiBold weight is what sets the title apart from subtitleText, which uses the same
     * titleMedium style with the default weight.
     */
    val titleText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.STORE_TITLE),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }

    val subtitleText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.STORE_INTERNET),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
    }
}
