/*
 * Holds fixed Compose content slots (icons, row labels and an outlined button) as lambdas in a
 * singleton, so screens can pass them as slot parameters. Each public val wraps a private
 * @Composable function. Text slots look up a string resource through stringResource each time they
 * compose. Icon slots draw Material outlined icons, either directly or through circleTileIcon. The
 * button slot composes UpdateNowButton and then an OutlinedButton whose click calls
 * AnalyticsTracker.setActive(false); that call is the only state these members touch.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cachedString87
import lightshare.composeapp.generated.resources.count
import lightshare.composeapp.generated.resources.countText
import lightshare.composeapp.generated.resources.description
import lightshare.composeapp.generated.resources.label
import lightshare.composeapp.generated.resources.labelO
import lightshare.composeapp.generated.resources.labelW
import lightshare.composeapp.generated.resources.labelY
import lightshare.composeapp.generated.resources.labelZ
import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker
import obrenex.lightshare.ui.UpdateNowButton
import org.jetbrains.compose.resources.stringResource

/** Shared composable lambdas used by the internet home screen. */
object InternetHomeScreenSingletons {
    @Composable
    private fun workspacePremiumIconContent() {
        // A null content description means accessibility services do not announce this icon, and
        // AssistChipDefaults.IconSize sizes it to fit a chip's icon slot.
        Icon(Icons.Outlined.WorkspacePremium, null, Modifier.size(AssistChipDefaults.IconSize))
    }

    /**
     * Each val is set once, when the object is first accessed, so every read returns the same
     * lambda instance and the slot argument stays identical between recompositions.
     */
    val workspacePremiumIcon: @Composable () -> Unit = { workspacePremiumIconContent() }

    @Composable
    private fun RowScope.firstRowTextContent() {
        // The RowScope receiver only lets this lambda fit row-scoped content slots; the body uses
        // no RowScope member.
        Text(stringResource(Res.string.description))
    }

    val firstRowText: @Composable RowScope.() -> Unit = { firstRowTextContent() }

    @Composable
    private fun RowScope.secondRowTextContent() {
        Text(stringResource(Res.string.count))
    }

    /**
     * secondRowText and thirdRowText both show Res.string.count, so they render identical text.
     */
    val secondRowText: @Composable RowScope.() -> Unit = { secondRowTextContent() }

    @Composable
    private fun emailIconContent() {
        circleTileIcon(Icons.Outlined.Email)
    }

    val emailIcon: @Composable () -> Unit = { emailIconContent() }

    @Composable
    private fun RowScope.thirdRowTextContent() {
        Text(stringResource(Res.string.count))
    }

    val thirdRowText: @Composable RowScope.() -> Unit = { thirdRowTextContent() }

    @Composable
    private fun alternateEmailIconContent() {
        circleTileIcon(Icons.Outlined.AlternateEmail)
    }

    val alternateEmailIcon: @Composable () -> Unit = { alternateEmailIconContent() }

    @Composable
    private fun RowScope.fourthRowTextContent() {
        Text(stringResource(Res.string.cachedString87))
    }

    val fourthRowText: @Composable RowScope.() -> Unit = { fourthRowTextContent() }

    @Composable
    private fun RowScope.fifthRowTextContent() {
        Text(stringResource(Res.string.label))
    }

    val fifthRowText: @Composable RowScope.() -> Unit = { fifthRowTextContent() }

    @Composable
    private fun RowScope.sixthRowTextContent() {
        Text(stringResource(Res.string.labelO))
    }

    val sixthRowText: @Composable RowScope.() -> Unit = { sixthRowTextContent() }

    @Composable
    private fun trailingIconOneContent() {
        // This slot composes footerPreview rather than an Icon, so what it draws depends entirely
        // on that function.
        footerPreview()
    }

    val trailingIconOne: @Composable () -> Unit = { trailingIconOneContent() }

    @Composable
    private fun trailingIconTwoContent() {
        // Likewise, this slot's content comes from dividerPreview.
        dividerPreview()
    }

    val trailingIconTwo: @Composable () -> Unit = { trailingIconTwoContent() }

    @Composable
    private fun RowScope.buttonLabelContent() {
        Text(stringResource(Res.string.labelW))
    }

    /**
     * Private because its only use is as the OutlinedButton content, whose RowScope receiver type
     * this lambda matches.
     */
    private val buttonLabel: @Composable RowScope.() -> Unit = { buttonLabelContent() }

    @Composable
    private fun outlinedButtonContent() {
        // UpdateNowButton is emitted before the OutlinedButton, so it comes first in whatever
        // layout the caller places this slot in.
        UpdateNowButton()
        // heightIn(48.dp) sets only a minimum height, so the button can grow taller. Each click
        // calls AnalyticsTracker.setActive(false) with no check of the current value, so repeated
        // clicks repeat the call.
        OutlinedButton(
            onClick = {
                AnalyticsTracker.setActive(false)
            },
            modifier = Modifier.heightIn(48.dp),
            content = buttonLabel
        )
    }

    val outlinedButton: @Composable () -> Unit = { outlinedButtonContent() }

    @Composable
    private fun RowScope.textItem602Content() {
        Text(stringResource(Res.string.countText))
    }

    /**
     * textItem602 is the only slot that shows Res.string.countText.
     */
    val textItem602: @Composable RowScope.() -> Unit = { textItem602Content() }

    @Composable
    private fun RowScope.textItem1437Content() {
        // Res.string.labelW is shown by four slots: buttonLabel, textItem1437, textItem1456 and
        // textItem144.
        Text(stringResource(Res.string.labelW))
    }

    val textItem1437: @Composable RowScope.() -> Unit = { textItem1437Content() }

    @Composable
    private fun RowScope.textItem622Content() {
        Text(stringResource(Res.string.labelZ))
    }

    val textItem622: @Composable RowScope.() -> Unit = { textItem622Content() }

    @Composable
    private fun RowScope.textItem1456Content() {
        Text(stringResource(Res.string.labelW))
    }

    val textItem1456: @Composable RowScope.() -> Unit = { textItem1456Content() }

    @Composable
    private fun RowScope.textItem474Content() {
        // textItem474 is the only slot that shows Res.string.labelY.
        Text(stringResource(Res.string.labelY))
    }

    val textItem474: @Composable RowScope.() -> Unit = { textItem474Content() }

    @Composable
    private fun RowScope.textItem144Content() {
        // This last slot shows labelW, the same text as textItem1437 and textItem1456.
        Text(stringResource(Res.string.labelW))
    }

    val textItem144: @Composable RowScope.() -> Unit = { textItem144Content() }
}
