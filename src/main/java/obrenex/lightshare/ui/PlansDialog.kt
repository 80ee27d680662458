/*
 * Shows a modal dialog that offers plans, with an icon, title and subtitle picked from the current
 * paywall plan, or from InternetPlan.Plans when none is set. The plan is read from
 * AuthSessionManager.paywall each time the dialog composes. A width clamped to the screen and a
 * height cap frame a scrolling column. The column holds the header, ProvidePlans, a PlanButton
 * wired to AccountManager.openPlans, a choose-plan text button and PlansFooter. A close button
 * sits over the column's top-right corner.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.choose_plan
import lightshare.composeapp.generated.resources.link_mode_subtitle
import lightshare.composeapp.generated.resources.own_device_mode_subtitle
import lightshare.composeapp.generated.resources.provide_plans
import lightshare.composeapp.generated.resources.receive
import lightshare.composeapp.generated.resources.send
import obrenex.lightshare.internet.AccountManager
import obrenex.lightshare.internet.InternetPlan
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.calculateCustomWindowSize
import obrenex.lightshare.theme.SpacingTokens
import obrenex.lightshare.theme.dialogContainerColor
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
@Suppress("ModifierInspectorInfo", "ModifierMissing")
fun PlansDialog(onDismiss: () -> Unit) {
    // A null paywall falls back to InternetPlan.Plans, which gives the generic choose-plan title
    // and the provide_plans subtitle.
    val plan = AuthSessionManager.paywall ?: InternetPlan.Plans
    val screenSize = calculateCustomWindowSize()
    // usePlatformDefaultWidth is false, so the platform's default width does not apply and the
    // Surface below sets its own width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Worked widths with a 24dp margin on each side: a 1200dp screen gives min(760, 1152) =
        // 760; a 400dp screen gives min(760, 352) = 352; a 340dp screen gives 292.
        val maxWidth = minOf(maxDialogWidth, screenSize.widthDp.dp - screenMargin * 2)
        // The floor of 320dp wins on narrow screens. On a 340dp screen this makes the dialog 320dp
        // wide, which leaves 10dp per side instead of the 24dp margin.
        val width = maxOf(minDialogWidth, maxWidth)

        // Height is capped at 90% of the window, for example 720dp on an 800dp-tall window;
        // anything taller scrolls inside the column.
        Surface(
            modifier = Modifier
                .width(width)
                .heightIn(max = (screenSize.heightDp * 0.9f).dp),
            shape = RoundedCornerShape(28.dp),
            color = dialogContainerColor,
            shadowElevation = 6.dp
        ) {
            // The close button is the Box's later child, so it is drawn on top of the scrolling
            // column and stays pinned to the corner while the content scrolls.
            Box {
                // The top padding is spaceXl + spaceXs, the same as the horizontal padding, while
                // the bottom uses the smaller spaceLg.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = SpacingTokens.spaceXl + SpacingTokens.spaceXs)
                        .padding(top = SpacingTokens.spaceXl + SpacingTokens.spaceXs, bottom = SpacingTokens.spaceLg),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Icon
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .background(
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Only InternetPlan.Link gets the link icon; every other plan shows the
                        // premium icon.
                        Icon(
                            imageVector = if (plan == InternetPlan.Link) {
                                Icons.Outlined.Link
                            } else {
                                Icons.Outlined.WorkspacePremium
                            },
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    VerticalSpacer(height = SpacingTokens.spaceMd)
                    // This when has no else and is used as a value, so the compiler requires every
                    // InternetPlan case to be listed; adding a new plan case will not compile
                    // until it is given a title here.
                    Text(
                        text = stringResource(
                            when (plan) {
                                // Send, OwnDevice and Link all share the send title; their
                                // subtitles below are what tell them apart.
                                InternetPlan.Send, InternetPlan.OwnDevice, InternetPlan.Link -> Res.string.send
                                InternetPlan.Receive -> Res.string.receive
                                InternetPlan.Plans -> Res.string.choose_plan
                            }
                        ),
                        modifier = Modifier.semantics { heading() },
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // Send and Receive map to null, so for them the let block is skipped and
                    // neither the subtitle nor its spacer is composed.
                    when (plan) {
                        InternetPlan.OwnDevice -> Res.string.own_device_mode_subtitle
                        InternetPlan.Link -> Res.string.link_mode_subtitle
                        InternetPlan.Plans -> Res.string.provide_plans
                        else -> null
                    }?.let { subtitle: StringResource ->
                        VerticalSpacer(height = SpacingTokens.spaceXs)
                        Text(
                            text = stringResource(subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    VerticalSpacer(height = SpacingTokens.spaceXl)
                    // Called with null; this dialog passes no argument of its own to ProvidePlans.
                    ProvidePlans(null)

                    VerticalSpacer(height = SpacingTokens.spaceMd)
                    // The button's own click opens plans through AccountManager. Its content
                    // lambda supplies a text button with a separate action.
                    PlanButton(onClick = { AccountManager.openPlans() }) {
                        // The order matters here: this dismisses the dialog through onDismiss
                        // first and only then calls AccountManager.onPlansDismissed. The top-right
                        // close button calls only onDismiss.
                        TextButton(onClick = {
                            onDismiss()
                            AccountManager.onPlansDismissed()
                        }) {
                            Text(text = stringResource(Res.string.choose_plan))
                        }
                    }

                    VerticalSpacer(height = SpacingTokens.spaceSm)
                    // Called with null, the same as ProvidePlans above.
                    PlansFooter(null)
                }

                // Close button
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(SpacingTokens.spaceSm)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * The width bounds and the per-side margin used by the width clamp at the top of PlansDialog.
 */
private val maxDialogWidth = 760.dp
private val minDialogWidth = 320.dp
private val screenMargin = 24.dp
