/*
 * Holds fixed composable lambdas (icons, labels and icon-plus-text button content) as vals on one
 * object, so each is built once when the object initializes and the same instance is handed out on
 * every read. None captures state: each reads only icons and string resources, and stringResource
 * resolves at composition time, so text follows the current locale.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.close_label
import lightshare.composeapp.generated.resources.common_back
import lightshare.composeapp.generated.resources.common_cancel
import lightshare.composeapp.generated.resources.common_next
import lightshare.composeapp.generated.resources.count_row_text
import lightshare.composeapp.generated.resources.count_text
import lightshare.composeapp.generated.resources.description
import lightshare.composeapp.generated.resources.people_label
import lightshare.composeapp.generated.resources.row_label
import lightshare.composeapp.generated.resources.send_label
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

/**
 * Lambda singletons for the slot parameters of the dialogs in
 * PeopleDialogs.kt. Each slot has a fixed composable body (no captured
 * state), so a single shared instance is used for it.
 */
@Suppress("FunctionNaming")
object PeopleDialogSingletons {
    /**
     * closeIconSlot and closeIconLabelSlot have the same body but are distinct objects, so they
     * are not equal by reference.
     */
    val closeIconSlot: @Composable () -> Unit = { Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.common_cancel)) }
    /**
     * Renders nothing, for filling a required slot with no content.
     */
    val emptySlot: @Composable () -> Unit = {}
    /**
     * maxLines = 1 keeps the label on one line; longer translations are cut off.
     */
    val labelTextSlot: @Composable () -> Unit = { Text(stringResource(Res.string.people_label), maxLines = 1) }
    /**
     * A null contentDescription makes accessibility services skip this icon as decorative.
     */
    val searchIconSlot: @Composable () -> Unit = { Icon(Icons.Outlined.Search, contentDescription = null) }
    /**
     * Uses close_label for its description, unlike the other close icons, which use common_cancel.
     */
    val closeIconSmallSlot: @Composable () -> Unit = { Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.close_label)) }
    /**
     * The RowScope receiver lets these lambdas fill row-typed content slots such as Material3
     * button content.
     */
    val rowLabelTextSlot: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.row_label)) }
    val rowTextSlot: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.common_next)) }
    val closeIconLabelSlot: @Composable () -> Unit = { Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.common_cancel)) }
    /**
     * The 18.dp icon, then a ButtonDefaults.IconSpacing gap, then the text; the icon has no
     * description because the text already names the action.
     */
    val sendIconRowSlot: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.Send,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    HorizontalSpacer(ButtonDefaults.IconSpacing)
                    Text(stringResource(Res.string.send_label))
                }
    val rowTextSlot3: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.count_row_text)) }
    val rowTextSlot4: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.common_back)) }
    /**
     * Decorative like the search icon, so it has no content description.
     */
    val blockIconSlot: @Composable () -> Unit = { Icon(Icons.Outlined.Block, contentDescription = null) }
    val textSlot: @Composable () -> Unit = { Text(stringResource(Res.string.count_text)) }
    /**
     * Same text as rowTextSlot4 but limited to one line.
     */
    val rowLabelTextSlot2: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.common_back), maxLines = 1) }
    val textSlot2: @Composable () -> Unit = { Text(stringResource(Res.string.description)) }
    /**
     * Same layout as sendIconRowSlot, but a separate instance.
     */
    val sendIconRowSlot2: @Composable RowScope.() -> Unit = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.Send,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                        HorizontalSpacer(ButtonDefaults.IconSpacing)
                        Text(stringResource(Res.string.send_label))
                    }
    /**
     * Same body as rowTextSlot4, kept as its own instance.
     */
    val rowTextSlot6: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.common_back)) }
}
