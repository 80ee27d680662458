/*
 * Keeps the onboarding screen's Compose UI pieces as lambdas stored in one object, so callers pass
 * the same instances as slot content: button labels, decorative icons, a feature list, an
 * analytics toggle row and an error message. String resources are resolved through stringResource
 * each time a lambda composes. Two of them read shared global state when they compose: the switch
 * shows OnboardingState.festiveEnabled, and the error text uses SignInProblemHolder.problem.
 */
package obrenex.lightshare.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Computer
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.analyticsDescription
import lightshare.composeapp.generated.resources.analyticsLabel
import lightshare.composeapp.generated.resources.computerStepLabel
import lightshare.composeapp.generated.resources.defaultErrorMessage
import lightshare.composeapp.generated.resources.devicesFeatureText
import lightshare.composeapp.generated.resources.errorActionLabel
import lightshare.composeapp.generated.resources.featuresButtonLabel
import lightshare.composeapp.generated.resources.lockFeatureText
import lightshare.composeapp.generated.resources.primaryButtonLabel
import lightshare.composeapp.generated.resources.searchFeatureText
import lightshare.composeapp.generated.resources.secondaryButtonLabel
import obrenex.lightshare.server.SignInProblemHolder
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.VerticalSpacer
import org.jetbrains.compose.resources.stringResource

internal object OnboardingScreenSingletons {
    /**
     * The RowScope receiver lets this be passed directly as row-shaped content, such as a button's
     * content slot. The same holds for the other rowTextLambda values.
     */
    val rowTextLambda1: @Composable RowScope.() -> Unit = { Text(text = stringResource(Res.string.primaryButtonLabel)) }
    val rowTextLambda2: @Composable RowScope.() -> Unit = { Text(text = stringResource(Res.string.secondaryButtonLabel)) }
    /**
     * The label takes weight 1f so it fills the leftover width and pushes the Switch to the row's
     * end. onCheckedChange is null, so the Switch takes no input itself and only mirrors
     * OnboardingState.festiveEnabled.
     */
    val rowSwitchLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.analyticsLabel), modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(12.dp))
        Switch(checked = OnboardingState.festiveEnabled, onCheckedChange = null)
    }
    /**
     * Stacks the toggle row above a short explanation, with a 4dp gap. The explanation uses
     * bodySmall and onSurfaceVariant, so it reads as secondary text under the label.
     */
    val columnLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Reuses rowSwitchLambda as the row content, so the label and switch layout is defined
            // in one place.
            RowCenter(modifier = Modifier.fillMaxWidth(), content = rowSwitchLambda)
            VerticalSpacer(4.dp)
            Text(text = stringResource(Res.string.analyticsDescription), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
    /**
     * contentDescription is null, which makes the icon decorative, so accessibility services skip
     * it. The tint is onPrimaryContainer, the theme colour for content on a primaryContainer
     * background. The check-circle and globe icons below follow the same 40dp, tint and
     * null-description pattern.
     */
    val computerIconLambda: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Computer, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer) }
    val textLambda: @Composable () -> Unit = { Text(text = stringResource(Res.string.computerStepLabel)) }
    val checkCircleIconLambda: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.CheckCircle, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer) }
    val publicIconLambda: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Public, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer) }
    /**
     * Lays out three feature rows with 14dp between each pair. Every row gets an outlined icon and
     * its matching string, and the order here is the order on screen.
     */
    val featuresLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            FeatureRow(
                icon = Icons.Outlined.Devices,
                text = stringResource(Res.string.devicesFeatureText),
            )
            FeatureRow(
                icon = Icons.Outlined.Search,
                text = stringResource(Res.string.searchFeatureText),
            )
            FeatureRow(
                icon = Icons.Outlined.Lock,
                text = stringResource(Res.string.lockFeatureText),
            )
        }
    }
    val rowTextLambda3: @Composable RowScope.() -> Unit = { Text(text = stringResource(Res.string.featuresButtonLabel)) }
    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight to AnimatedVisibility as
     * its content. The problem's message is a string resource, not plain text, so it goes through
     * stringResource like the fallback. The Polite live region makes screen readers announce a new
     * message without cutting off current speech.
     */
    val errorTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        // Falls back to a generic message when no problem is reported
        val message = SignInProblemHolder.problem?.message ?: Res.string.defaultErrorMessage
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(top = 8.dp).semantics { liveRegion = LiveRegionMode.Polite },
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    /**
     * Label for the action shown with the error message. Like the other row labels, it needs a
     * RowScope receiver.
     */
    val rowTextLambda4: @Composable RowScope.() -> Unit = { Text(text = stringResource(Res.string.errorActionLabel)) }
}
