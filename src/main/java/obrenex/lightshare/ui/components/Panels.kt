/*
 * Draws a rounded, faintly tinted and outlined card whose column starts with a header row (icon,
 * title, optional trailing action) and then the caller's content. PanelSubheading is a muted label
 * for use inside such cards. FilesPanel is SectionPanel with a fixed localized title and a file
 * icon.
 */
package obrenex.lightshare.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.files_panel_title
import obrenex.lightshare.theme.SpacingTokens
import org.jetbrains.compose.resources.stringResource

/**
 * verticalArrangement governs the whole column, so it spaces the header row from the content as
 * well as the content children from each other.
 */
@Composable
fun SectionPanel(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(SpacingTokens.spaceLg),
    action: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // One shape serves both clip and border so the tint and the outline follow the same 16dp
    // corners.
    val shape = RoundedCornerShape(16.dp)
    // Clipping before background keeps the tint inside the rounded corners, and padding comes last
    // so content sits inside the border rather than touching it.
    Column(
        modifier =
            modifier
                .clip(shape)
                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.04f))
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
                    shape = shape,
                ).padding(SpacingTokens.spaceXl),
        verticalArrangement = verticalArrangement,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description because the title next to it already names the
            // panel.
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            HorizontalSpacer(SpacingTokens.spaceSm)
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
            if (action != null) {
                // The weighted spacer takes all leftover width and pushes the action to the row's
                // end; with no action, nothing follows the title.
                Spacer(Modifier.weight(1f))
                action()
            }
        }
        content()
    }
}

@Composable
fun PanelSubheading(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
fun FilesPanel(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // No arrangement or action is passed, so this panel uses the default spaceLg spacing and has
    // no header action.
    SectionPanel(
        title = stringResource(Res.string.files_panel_title),
        icon = Icons.Outlined.FileCopy,
        modifier = modifier,
        content = content,
    )
}
