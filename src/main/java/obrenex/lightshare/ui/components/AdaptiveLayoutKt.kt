package obrenex.lightshare.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo

/**
 * Composable function to determine the appropriate UI component (e.g., loading, content, footer)
 * based on the current window size, providing a suitable UI component for each layout configuration.
 *
 * @param size The current window size, which defaults to the result of `calculateCustomWindowSize()`.
 * @param content A lambda with receiver that defines the different content slots (e.g., loading, error, bottom bar).
 * The lambda is used to set up the content for different screen sizes.
 */
@Composable
internal fun DynamicScreen(
    size: CustomWindowSize = calculateCustomWindowSize(),
    content: ContentSlots.() -> Unit
) {
    // The slots are rebuilt on every recomposition. A slot the lambda never sets can be null, and
    // the selection below skips past it.
    val slots = ContentSlots().apply(content)
    val component = selectComponent(size, slots)
    // Null means nothing is drawn: neither the chosen slot nor footerContent was set.
    component?.invoke()
}

/**
 * Selects the appropriate component to display based on the current window size and content slots.
 *
 * This function determines which UI component should be displayed depending on the size of the window:
 * - For large windows (width >= 840dp), it selects between empty or bottom bar content based on height,
 *   falling back to error content.
 * - For medium windows (width >= 500dp), it selects between floating, loading, error or bottom bar content.
 * - For small windows (width < 500dp), it selects between top bar or bottom bar content based on orientation.
 * The footer content is used when no other component was found.
 *
 * @param size The current window size.
 * @param slots The content slots, which include various components such as loading, error, and bottom bar content.
 * @return A composable component to be displayed, or null if no valid component is found.
 */
private fun selectComponent(size: CustomWindowSize, slots: ContentSlots): (@Composable () -> Unit)? {
    // A square window counts as portrait because the test uses >=.
    val isPortrait = size.heightDp >= size.widthDp

    // All thresholds are in dp. For example, 900 x 600 dp takes this branch and prefers
    // emptyContent, since the height is at least 480. Any null result ends at footerContent.
    return (if (size.widthDp >= 840f) {
        if (size.heightDp >= 480f) {
            slots.emptyContent ?: slots.errorContent
        } else {
            slots.bottomBarContent ?: slots.errorContent
        }
    } else if (size.widthDp >= 500f) {
        when {
            size.heightDp >= 900f -> slots.floatingContent ?: slots.loadingContent
            // A medium-width landscape window of mid height shows errorContent, with only the
            // footer as fallback.
            size.heightDp >= 480f -> if (isPortrait) slots.loadingContent else slots.errorContent
            else -> slots.bottomBarContent ?: slots.errorContent
        }
    } else {
        // Narrow windows never use errorContent, whatever slots are set.
        if (isPortrait) slots.topBarContent else slots.bottomBarContent
    }) ?: slots.footerContent
}

/**
 * Composable function to calculate the current window size in dp units.
 *
 * This function retrieves the window size from [LocalWindowInfo] and converts it to dp units.
 * It is re-calculated when the window dimensions change, ensuring that the layout adapts properly.
 *
 * @return A [CustomWindowSize] containing the current window width and height in dp.
 */
@Composable
fun calculateCustomWindowSize(): CustomWindowSize {
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current

    return with(density) {
        // containerSize is in pixels. For example, 1080 px at density 2.75 gives about 392.7 dp,
        // which falls in the narrow branch.
        val width = windowInfo.containerSize.width.toDp().value
        val height = windowInfo.containerSize.height.toDp().value
        // Keyed on the dp values, so a new CustomWindowSize is only created when the window's
        // dimensions change.
        remember(width, height) {
            CustomWindowSize(
                widthDp = width, heightDp = height
            )
        }
    }
}
