/*
 * Holds fixed composable content blocks, kept as vals in one object, that draw the icons, labels
 * and captions for choosing files and folders and for a sending view. The public blocks read their
 * text through stringResource from the generated Res.string entries, while the private blocks use
 * literal strings. The blocks are passed to other composables as slot content; lambda-17 wraps
 * lambda-16, which passes lambda-15 as a Badge's content, so those three form one nested chain.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ClearAll
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Badge
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.addLabel
import lightshare.composeapp.generated.resources.clearAllDescription
import lightshare.composeapp.generated.resources.closeDescription
import lightshare.composeapp.generated.resources.deleteDescription
import lightshare.composeapp.generated.resources.deleteItemDescription
import lightshare.composeapp.generated.resources.dialogActionLabel
import lightshare.composeapp.generated.resources.dialogTitle
import lightshare.composeapp.generated.resources.imageLabel
import lightshare.composeapp.generated.resources.selectFilesLabel
import lightshare.composeapp.generated.resources.selectFolderLabel
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

/**
 * Because these are vals on an object, each block is created once and the same lambda instance is
 * handed out on every use.
 */
object FilesSelectionComponentSingletons {
    /**
     * The icon gets a content description, so it carries its own meaning for accessibility
     * services.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Outlined.ClearAll, stringResource(Res.string.clearAllDescription))
    }

    /**
     * The RowScope receiver lets this block fill a Row-scoped content slot.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.imageLabel))
    }

    /**
     * The icon has a null description because the text beside it already names the action; the
     * Spacer keeps the icon and label apart by ButtonDefaults.IconSpacing.
     */
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Add, null)
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(Res.string.addLabel))
    }

    /**
     * Uses HorizontalSpacer with the same IconSpacing width that lambda-3 gets from a sized
     * Spacer.
     */
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileCopy, null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.selectFilesLabel))
    }

    val `lambda-5`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Folder, null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.selectFolderLabel))
    }

    /**
     * Same content as lambda-4.
     */
    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileCopy, null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.selectFilesLabel))
    }

    /**
     * Same content as lambda-5.
     */
    val `lambda-7`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Folder, null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.selectFolderLabel))
    }

    val `lambda-8`: @Composable () -> Unit = {
        Text(stringResource(Res.string.dialogTitle))
    }

    /**
     * Icons.Default is the filled icon set, which matches the filled Close import.
     */
    val `lambda-9`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, stringResource(Res.string.closeDescription))
    }

    val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dialogActionLabel))
    }

    val `lambda-11`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, stringResource(Res.string.deleteDescription))
    }

    val `lambda-12`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, stringResource(Res.string.deleteItemDescription))
    }

    /**
     * The dividers take weight 0.5 with fill true and the caption weight 1 with fill false. With
     * 200dp left over, the split is 50dp, up to 100dp and 50dp, and the caption may use less than
     * its share.
     */
    private val `lambda-13`: @Composable RowScope.() -> Unit = {
        HorizontalDivider(Modifier.weight(0.5f, true))
        Text(
            " OR ",
            modifier = Modifier.weight(1f, false).padding(4.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        HorizontalDivider(Modifier.weight(0.5f, true))
    }

    /**
     * Same layout as lambda-13, with a different caption.
     */
    private val `lambda-14`: @Composable RowScope.() -> Unit = {
        HorizontalDivider(Modifier.weight(0.5f, true))
        Text(
            " COMING SOON ",
            modifier = Modifier.weight(1f, false).padding(4.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        HorizontalDivider(Modifier.weight(0.5f, true))
    }

    /**
     * These three Text calls sit side by side because Badge gives its content a RowScope.
     */
    private val `lambda-15`: @Composable RowScope.() -> Unit = {
        Text(" 2GB ")
        Text("/")
        Text(" 4GB ")
    }

    /**
     * Lays out, top to bottom, CircleProgress called with 50f and false, a "Sending" label, and a
     * badge that shows lambda-15.
     */
    private val `lambda-16`: @Composable ColumnScope.() -> Unit = {
        CircleProgress(50f, false)
        Text("Sending")
        Badge(content = `lambda-15`)
    }

    /**
     * ColumnCenter gets lambda-16 as its ColumnScope content.
     */
    private val `lambda-17`: @Composable () -> Unit = {
        ColumnCenter(content = `lambda-16`)
    }
}
