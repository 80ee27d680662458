package obrenex.lightshare.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Scrollable column wrapper around the given content
@Composable
fun ScrollColumn(
    modifier: Modifier = Modifier,
    showScrollItem: Boolean = false,
    content: @Composable () -> Unit
) {
    // With Arrangement.Center the items are centred only when they are shorter than the viewport.
    // Once they overflow, the list scrolls from the top.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Center, // Center items vertically
        horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally
    ) {
        buildScrollItems(showScrollItem, content)
    }
}

private fun LazyListScope.buildScrollItems(
    showScrollItem: Boolean,
    content: @Composable () -> Unit
) {
    // Content item
    item {
        // All of the content is one lazy item, so it is composed and measured as a single unit.
        content()
    }

    // Extra scroll item after the content
    if (showScrollItem) {
        // This adds 21.dp of trailing space, and only when showScrollItem is true.
        item(content = ScrollComposeSingletons.scrollItemLambda)
    }
}

/**
 * Trailing scroll item shown below the content.
 */
private object ScrollComposeSingletons {
    /**
     * Every call passes this same lambda instance.
     */
    val scrollItemLambda: @Composable LazyItemScope.() -> Unit = {
        // Spacer item for scrolling
        Spacer(modifier = Modifier.height(21.dp))
    }
}
