/*
 * Provides ready-made composable lambdas that callers drop into slot parameters of a
 * purchase-related screen: a header, a title with a subtitle, section wrappers, a two-way toggle
 * group, a lazy list of grouped icons and plain text labels. The toggle group keeps a remembered
 * snapshot list of two booleans that selectToggle updates so only one entry is true, and each
 * recomposition shows the content tied to the true entry. FeatureFlags.pick chooses between two
 * resource variants for the subtitle and between two icon collections for the list, so both depend
 * on the same flag source.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.outlined.Quiz
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.theme.sizeIfAlphabetic
import obrenex.lightshare.ui.components.VerticalSpacer
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.listHeader
import lightshare.composeapp.generated.resources.listTab
import lightshare.composeapp.generated.resources.messageText
import lightshare.composeapp.generated.resources.primaryButtonLabel
import lightshare.composeapp.generated.resources.purchaseHeader
import lightshare.composeapp.generated.resources.purchaseTitle
import lightshare.composeapp.generated.resources.quizTab
import lightshare.composeapp.generated.resources.secondaryButtonLabel
import lightshare.composeapp.generated.resources.subtitlePrimary
import lightshare.composeapp.generated.resources.subtitleSecondary
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Each member is a val holding a lambda rather than a composable function, so one instance per
 * object is passed around as slot content instead of being called directly.
 */
object ChunkSpan {
    /**
     * The title string is read once and used both as the displayed text and as the input to
     * sizeIfAlphabetic, so the spacing decision always matches the text shown.
     */
    val lazyHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(8.dp)
        val title = stringResource(Res.string.purchaseHeader)
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = sizeIfAlphabetic(title, 2.sp),
            textAlign = TextAlign.Center
        )
    }

    val columnSectionLambda: @Composable ColumnScope.() -> Unit = {
        PurchaseScreen()
    }

    val columnActionLambda: @Composable ColumnScope.() -> Unit = {
        RefundDialog()
    }

    val columnSpacerLambda: @Composable ColumnScope.() -> Unit = {
        FaqList()
    }

    // Keeps exactly one toggle checked; a checked toggle cannot be unchecked by clicking it again.
    private fun selectToggle(states: SnapshotStateList<Boolean>, index: Int, labels: List<String>, value: Boolean) {
        // When a checked button is clicked, ToggleButton reports value false; returning here keeps
        // it checked. For example, with states [true, false], clicking index 0 leaves the states
        // unchanged.
        if (states[index]) {
            return
        }
        states[index] = value
        // Iterating over the labels' indices relies on labels being no longer than states. For
        // example, with states [true, false], clicking index 1 sets states[1] to true and then
        // this loop clears index 0, giving [false, true].
        labels.forEachIndexed { i, _ ->
            if (i != index) {
                states[i] = false
            }
        }
    }

    /**
     * The states list starts with the first option checked, and it lives in remember so the
     * selection survives recomposition. After the row, index 0 shows RefundDialog and index 1
     * shows FaqList.
     */
    val toggleGroupLambda: @Composable ColumnScope.() -> Unit = {
        val labels = listOf(
            stringResource(Res.string.listTab),
            stringResource(Res.string.quizTab)
        )
        val outlinedIcons = listOf(Icons.AutoMirrored.Outlined.List, Icons.Outlined.Quiz)
        val filledIcons = listOf(Icons.AutoMirrored.Filled.List, Icons.Filled.Quiz)
        val states = remember { mutableStateListOf(true, false) }

        Row(
            Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween)
        ) {
            // Each button gets an equal weight so the two buttons split the row width evenly.
            // Indexing this list by position requires exactly as many modifiers as labels.
            val modifiers = listOf(Modifier.weight(1f), Modifier.weight(1f))
            labels.forEachIndexed { index, label ->
                val shape = when (index) {
                    0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                    labels.lastIndex -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                    else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                }
                val colors = ToggleButtonDefaults.colors()
                // In light theme only the container color is replaced with a fixed RGB value, and
                // every other color keeps the toggle defaults. In dark theme the defaults are used
                // unchanged.
                val adjustedColors = if (!isSystemInDarkTheme()) {
                    colors.copy(containerColor = Color(233, 234, 234))
                } else {
                    colors
                }
                ToggleButton(
                    checked = states[index],
                    onCheckedChange = { selectToggle(states, index, labels, it) },
                    modifier = modifiers[index],
                    shapes = shape,
                    colors = adjustedColors
                ) {
                    // The icon switches between the filled and outlined variants as the selection
                    // changes. The description is null because the Text that follows already
                    // carries the label.
                    Icon(
                        if (states[index]) filledIcons[index] else outlinedIcons[index],
                        contentDescription = null
                    )
                    Spacer(Modifier.size(ToggleButtonDefaults.IconSpacing))
                    Text(label)
                }
            }
        }

        if (states[0]) RefundDialog()
        if (states[1]) FaqList()
    }

    /**
     * The caller supplies the title font size as the lambda's single argument. The title is marked
     * as a heading for accessibility, and the subtitle resource is chosen at composition time by
     * FeatureFlags.pick.
     */
    val titleTextLambda: @Composable (TextUnit) -> Unit = {
        Text(
            text = stringResource(Res.string.purchaseTitle),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            color = MaterialTheme.colorScheme.primary,
            fontSize = it,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(4.dp)
        Text(
            text = stringResource(
                FeatureFlags.pick(Res.string.subtitlePrimary, Res.string.subtitleSecondary)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Unlike lazyHeaderLambda, this header has no fillMaxWidth or center alignment, so it sits at
     * the start of its item.
     */
    private val sectionHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(8.dp)
        val title = stringResource(Res.string.listHeader)
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = sizeIfAlphabetic(title, 2.sp)
        )
    }

    /**
     * Renders one group's label as a padded, full-width heading above that group's icon items.
     */
    @Composable
    private fun LazyItemScope.renderLabeledItem(label: StringResource) {
        Text(
            text = stringResource(label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp)
                .semantics { heading() },
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * LazyColumn keys must be unique across the whole list, so each icon's resource key must not
     * repeat across groups or match a group label's key.
     */
    private fun itemKey(adResources: PainterResource) = adResources.resource.key

    /**
     * Emits one header item, then for each (label, icons) pair a heading item followed by one item
     * per icon. For example, two groups of three icons produce 1 + 2 × (1 + 3) = 9 items.
     */
    private fun LazyListScope.buildPurchaseList() {
        item(content = sectionHeaderLambda)
        FeatureFlags.pick(primaryIcons, secondaryIcons).forEach { (labelRes, iconResources) ->
            item(key = labelRes.key) {
                renderLabeledItem(labelRes)
            }
            // Every icon item returns a null content type, so all of them share one type for item
            // reuse.
            items(
                count = iconResources.size,
                key = { index: Int -> itemKey(iconResources[index]) },
                contentType = { null }
            ) { index ->
                val ad = iconResources[index]
                // Each icon item resolves two strings, one from resource and one from
                // darkResource, and calls painterFactory every time the item is composed.
                PurchaseIcon(
                    stringResource(ad.resource),
                    stringResource(ad.darkResource),
                    ad.painterFactory()
                )
            }
        }
    }

    /**
     * The list is centered horizontally and adds 16dp of padding below its last item.
     */
    val lazyColumnContentLambda: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            buildPurchaseList()
        }
    }

    /**
     * These text lambdas give fixed content to a message slot and to two button slots. The
     * RowScope receiver lets them fit slots that expect row content.
     */
    val textLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.messageText))
    }
    val rowTextLambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.primaryButtonLabel))
    }
    val rowTextLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.secondaryButtonLabel))
    }
}
