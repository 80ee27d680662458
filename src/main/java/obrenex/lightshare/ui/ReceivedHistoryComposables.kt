/*
 * Supplies fixed slot contents for the received-history screen: icons, short labels and an
 * empty-state block. Each public property is a lambda created once when the object initialises, so
 * every access returns the same instance, and it simply calls a matching private composable. The
 * lambdas typed with a RowScope or ColumnScope receiver can only be invoked inside a row or column
 * slot. All visible text and icon descriptions are read through Compose resources' stringResource
 * during composition.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancelLabel
import lightshare.composeapp.generated.resources.closeLabel
import lightshare.composeapp.generated.resources.emptyHistoryLabel
import lightshare.composeapp.generated.resources.errorLabel
import lightshare.composeapp.generated.resources.firstLabel
import lightshare.composeapp.generated.resources.folderLabel
import lightshare.composeapp.generated.resources.secondLabel
import obrenex.lightshare.ui.components.VerticalSpacer

/**
 * Lokale UI-Helfer für die Verlaufsansicht empfangener Inhalte.
 *
 * **Konvention:** Pro lokalem Composable eine **Lambda-Property**
 * vom Typ `@Composable` (Scope.)() -> Unit.
 */
object ReceivedHistoryComposables {

    /** DeleteSweep-Icon. */
    val deleteSweepIconLambda: @Composable () -> Unit = { deleteSweepIcon() }

    /** Schließen-Icon. */
    val closeIconLambda: @Composable () -> Unit = { closeIcon() }

    /** Text in Fehlerfarbe für einen Zeilen-Slot. */
    val errorTextLambda: @Composable RowScope.() -> Unit = { errorText() }

    /** Einfacher Text für einen Zeilen-Slot. */
    val plainTextLambda: @Composable RowScope.() -> Unit = { plainText() }

    /** Erster Text-Slot. */
    val firstTextLambda: @Composable () -> Unit = { firstText() }

    /** Zweiter Text-Slot. */
    val secondTextLambda: @Composable () -> Unit = { secondText() }

    /** Ordner-Icon. */
    val folderIconLambda: @Composable () -> Unit = { folderIcon() }

    /** Zentrierter Empty-State mit großem History-Icon und Hinweistext. */
    val historyColumnLambda: @Composable ColumnScope.() -> Unit = { historyColumn() }

    /**
     * The content description comes from the error label string, so that text is what
     * accessibility services announce for this icon.
     */
    @Composable
    private fun deleteSweepIcon() {
        Icon(
            imageVector = Icons.Outlined.DeleteSweep,
            contentDescription = org.jetbrains.compose.resources.stringResource(
                Res.string.errorLabel,
            ),
        )
    }

    /**
     * No size or tint is given, so Material3's Icon defaults apply: 24.dp and the current local
     * content color.
     */
    @Composable
    private fun closeIcon() {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = org.jetbrains.compose.resources.stringResource(
                Res.string.closeLabel,
            ),
        )
    }

    /**
     * The RowScope receiver is not used in the body; it only limits where this can be called. The
     * text takes the theme's error color regardless of the surrounding content color.
     */
    @Composable
    private fun RowScope.errorText() {
        Text(
            text = org.jetbrains.compose.resources.stringResource(
                Res.string.errorLabel,
            ),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Shows the cancel label with no color set, so it inherits the content color of whatever row
     * hosts it.
     */
    @Composable
    private fun RowScope.plainText() {
        Text(
            text = org.jetbrains.compose.resources.stringResource(
                Res.string.cancelLabel,
            ),
        )
    }

    /**
     * Unstyled text, so font and color come from the enclosing LocalTextStyle and content color.
     */
    @Composable
    private fun firstText() {
        Text(
            org.jetbrains.compose.resources.stringResource(
                Res.string.firstLabel,
            ),
        )
    }

    /**
     * Like firstText, but with the second label.
     */
    @Composable
    private fun secondText() {
        Text(
            org.jetbrains.compose.resources.stringResource(
                Res.string.secondLabel,
            ),
        )
    }

    /**
     * A fixed 20.dp, smaller than the 24.dp Icon default, and tinted onSurfaceVariant so it stays
     * muted next to regular content.
     */
    @Composable
    private fun folderIcon() {
        Icon(
            imageVector = Icons.Outlined.FolderOpen,
            contentDescription = org.jetbrains.compose.resources.stringResource(
                Res.string.folderLabel,
            ),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    @Composable
    private fun ColumnScope.historyColumn() {
        // An 88.dp circle filled with primary at 10% alpha; the centred 40.dp icon leaves (88 −
        // 40) / 2 = 24.dp of tinted ring on every side.
        Box(
            modifier = Modifier
                .size(88.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.10f),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null content description makes accessibility services skip this icon; the message
            // is carried by the label below it.
            Icon(
                imageVector = Icons.Outlined.History,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // Puts 20.dp between the circle and the hint text.
        VerticalSpacer(20.dp)
        // TextAlign.Center centres only the lines inside the text's own width; where the block
        // sits horizontally depends on the caller's Column alignment, because no modifier is set
        // here.
        Text(
            org.jetbrains.compose.resources.stringResource(
                Res.string.emptyHistoryLabel,
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
