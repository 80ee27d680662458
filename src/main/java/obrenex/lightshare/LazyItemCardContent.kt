/*
 * Renders one IpInfo entry of a lazy list as a clickable card, marking it selected when its ip
 * matches the optional query, coloring it by link type and building the click action and row
 * content from the entry and that selection.
 */
package obrenex.lightshare

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LazyItemCardContent(
    private val items: List<IpInfo>,
    private val query: String?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // A null query never selects, since the null result compares unequal to true.
        val isSelected = query?.let { stringsMatch(item.ip, it) } == true
        // A USB link wins over recommended, so an entry with both gets the primary container
        // colors.
        val containerColor = when {
            item.isUsbLink -> CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
            item.recommended == true -> CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
            else -> CardDefaults.cardColors()
        }
        Card(
            onClick = ConnectionResetAction(isSelected, item),
            modifier = Modifier.padding(4.dp),
            colors = containerColor,
        ) {
            ServerStatusRow(item, isSelected)(this)
        }
    }
}
