/*
 * Draws one lazy-list row for the file at a given index: a folder or file icon, then the file's
 * name on one line. The instance holds the list, and each call gets an item scope and an index
 * into that list. So indices must come from the same list the instance was built with.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.File

private class FileRowItem(private val items: List<File>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) = with(scope) {
        run {
            // items[index] throws IndexOutOfBoundsException for any index outside 0 until
            // items.size.
            val file = items[index]
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // isDirectory picks the icon: folders get the folder icon, and everything else,
                // including paths that do not exist, gets the file icon.
                Icon(
                    imageVector = if (file.isDirectory) Icons.Outlined.Folder else Icons.Outlined.FileCopy,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // An 8 dp gap separates the 18 dp icon from the name.
                Spacer(Modifier.width(8.dp))
                // Long names are cut to a single line ending in an ellipsis rather than wrapping.
                Text(
                    text = file.name,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
