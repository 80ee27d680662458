/*
 * Names the icon the app shows for internet features.
 */
package obrenex.lightshare.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Public
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    fun internet(): ImageVector = Icons.Outlined.Public
}
