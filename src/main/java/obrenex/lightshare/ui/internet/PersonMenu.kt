/*
 * Shows a dropdown context menu for one person card and runs the chosen action. The items depend
 * on two InternetStore lookups made while the menu composes: the relation string and the optional
 * contact record. Every menu item first calls onDismiss and then its action, joined by
 * combineWith. Navigation and report items hand the person to SessionState, and the favourite item
 * goes to ListLoader. Contact, auto-accept and block changes are suspend calls that launchGuarded
 * starts through a per-person flag, which also disables those items until the call finishes. Block
 * waits for a confirmation dialog that is drawn outside the menu.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PersonRemove
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.add_contact
import lightshare.composeapp.generated.resources.add_favorite
import lightshare.composeapp.generated.resources.block
import lightshare.composeapp.generated.resources.move_down
import lightshare.composeapp.generated.resources.move_up
import lightshare.composeapp.generated.resources.remove_contact
import lightshare.composeapp.generated.resources.remove_favorite
import lightshare.composeapp.generated.resources.report
import lightshare.composeapp.generated.resources.send_message
import lightshare.composeapp.generated.resources.unblock
import lightshare.composeapp.generated.resources.view_profile
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.CartItemUtils
import obrenex.lightshare.internet.InternetStore
import org.jetbrains.compose.resources.stringResource

/**
 * Reads the upper 32 bits of the Long as the bits of one Float (x) and the lower 32 bits as
 * another (y), then truncates each toward zero. For example, a halves pair holding 12.7f and -3.9f
 * gives IntOffset(12, -3).
 */
fun Long.toIntOffset(): IntOffset {
    val x = Float.fromBits((this ushr 32).toInt()).toInt()
    val y = Float.fromBits(this.toInt()).toInt()
    return IntOffset(x, y)
}

/**
 * Passing offset opens the menu at that point. onSelect gets -1 for move up and 1 for move down,
 * and canMoveUp and canMoveDown enable those two items. apiClient goes to runApiCall and
 * ListLoader.
 */
@Composable
fun PersonContextMenu(
    person: PersonCardDto,
    expanded: Boolean,
    onDismiss: () -> Unit,
    apiClient: ToasterState,
    offset: IntOffset? = null,
    onSelect: ((Int) -> Unit)? = null,
    canMoveUp: Boolean = false,
    canMoveDown: Boolean = false
) {
    val scope = rememberCoroutineScope()
    // Keyed on userKey, so a menu reused for another person starts with a fresh flag. One flag is
    // shared by all guarded items, so only one mutation runs at a time.
    val mutationRunning = remember(person.userKey) { mutableStateOf(false) }
    // This flag is held outside DropdownMenu, so the dialog can still appear after the menu has
    // been dismissed.
    val showBlockConfirm = remember(person.userKey) { mutableStateOf(false) }
    // A zero-size box moved to offset gives the DropdownMenu an anchor at that point. Without an
    // offset, the menu anchors where the Box itself is laid out.
    val contentModifier = if (offset != null) Modifier.offset { offset }.size(0.dp) else Modifier

    Box(modifier = contentModifier) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss
        ) {
            // Read inside the menu content, so each time the menu composes it uses the current
            // store values.
            val relState = InternetStore.relationTo(person.userKey)
            val contact = InternetStore.contact(person.userKey)
            // Only the exact string "blocked" counts. Any other relation value, or one that is not
            // that string, is treated as not blocked.
            val isBlocked = relState == "blocked"

            // Standard items
            MenuItem(Icons.AutoMirrored.Outlined.Send, stringResource(Res.string.send_message), enabled = !isBlocked, onClick = (onDismiss combineWith { runPersonAction(person) }))
            MenuItem(Icons.Outlined.AccountCircle, stringResource(Res.string.view_profile), onClick = (onDismiss combineWith { runPersonAltAction(person) }))
            
            if (contact != null) {
                HorizontalDivider()
                // The star icon and label switch on this value, but both states make the same
                // runPersonRequest call.
                val isFav = CartItemUtils.hasPositiveCount(contact)
                val starIcon = if (isFav) Icons.Outlined.Star else Icons.Outlined.StarBorder
                val favLabel = if (isFav) stringResource(Res.string.remove_favorite) else stringResource(Res.string.add_favorite)
                MenuItem(starIcon, favLabel, onClick = (onDismiss combineWith { runPersonRequest(person, apiClient) }))
                
                // Reordering is offered only for favourites, and only when the caller supplies
                // onSelect. With the default false flags, both items show but stay disabled.
                if (isFav && onSelect != null) {
                    MenuItem(Icons.Outlined.ArrowUpward, stringResource(Res.string.move_up), enabled = canMoveUp, onClick = (onDismiss combineWith { onSelect(-1) }))
                    MenuItem(Icons.Outlined.ArrowDownward, stringResource(Res.string.move_down), enabled = canMoveDown, onClick = (onDismiss combineWith { onSelect(1) }))
                }

                // Auto-accept checkbox
                DropdownMenuItem(
                    text = PersonMenuSingletons.labelText,
                    onClick = onDismiss combineWith {
                        // Sends the inverse of the autoAccept value captured when the menu
                        // composed. If a mutation is already running, the click is dropped.
                        launchGuarded(scope, mutationRunning, apiClient) { runPersonToggleFav(person, contact) }
                    },
                    leadingIcon = PersonMenuSingletons.doneIcon,
                    trailingIcon = { Checkbox(checked = contact.autoAccept, onCheckedChange = null) },
                    enabled = !mutationRunning.value
                )
            }

            HorizontalDivider()

            // Relationship
            if (isBlocked) {
                // Blocked persons get no add or remove item
            } else if (contact != null) {
                // Shown only for existing contacts who are not blocked, and disabled while any
                // guarded mutation runs.
                MenuItem(
                    icon = Icons.Outlined.PersonRemove,
                    label = stringResource(Res.string.remove_contact),
                    enabled = !mutationRunning.value,
                    onClick = onDismiss combineWith {
                        launchGuarded(scope, mutationRunning, apiClient) { runPersonDelete(person) }
                    }
                )
            } else {
                MenuItem(
                    icon = Icons.Outlined.PersonAdd,
                    label = stringResource(Res.string.add_contact),
                    enabled = !mutationRunning.value,
                    onClick = onDismiss combineWith {
                        launchGuarded(scope, mutationRunning, apiClient) { runPersonAdd(person) }
                    }
                )
            }

            // Block
            if (isBlocked) {
                MenuItem(
                    icon = Icons.Outlined.Block,
                    label = stringResource(Res.string.unblock),
                    enabled = !mutationRunning.value,
                    onClick = onDismiss combineWith {
                        launchGuarded(scope, mutationRunning, apiClient) { runPersonUnblock(person) }
                    }
                )
            } else {
                // Nothing is sent here. The click only raises the dialog flag, so the block call
                // waits for confirmation.
                MenuItem(
                    icon = Icons.Outlined.Block,
                    label = stringResource(Res.string.block),
                    enabled = !mutationRunning.value,
                    onClick = onDismiss combineWith { showBlockConfirm.value = true }
                )
            }

            MenuItem(
                icon = Icons.Outlined.Flag,
                label = stringResource(Res.string.report),
                onClick = onDismiss combineWith { openReportClick(person) }
            )
        }
    }

    // Placed outside the Box, so the dialog shows even after expanded turns false.
    if (showBlockConfirm.value) {
        // Confirming clears the flag before launching. If another mutation is still running,
        // launchGuarded ignores the block.
        blockConfirmDialog(
            deviceName = person.displayName,
            onDismiss = { showBlockConfirm.value = false },
            onConfirm = 
            {
            
                showBlockConfirm.value = false
                launchGuarded(scope, mutationRunning, apiClient) { runPersonBlock(person) }

            }
        )
    }
}

// Runs the receiver (menu dismissal) before the action
private infix fun (() -> Unit).combineWith(then: () -> Unit): () -> Unit = {
    this()
    then()
}

// Starts the action unless one is already running; the flag is cleared once it finishes
private fun launchGuarded(
    scope: CoroutineScope,
    running: MutableState<Boolean>,
    apiClient: ToasterState,
    action: suspend () -> Unit
) {
    // A click made while a call is in flight is discarded, not queued.
    if (running.value) {
        return
    }
    // Set before launching, so a second click handled before the coroutine starts already sees
    // true.
    running.value = true
    scope.launch {
        runApiCall(apiClient, action)
        // Cleared after runApiCall returns, which re-enables the guarded items.
        running.value = false
    }
}

/**
 * Used by the send-message item, which is disabled for blocked persons.
 */
private fun runPersonAction(person: PersonCardDto) {
    SessionState.switchServer(person)
}

private fun runPersonAltAction(person: PersonCardDto) {
    SessionState.setSelectedItem(person)
}

private fun openReportClick(person: PersonCardDto) {
    SessionState.setSelectedTunnel(ReportTarget(person))
}

/**
 * Called directly rather than through launchGuarded, so the favourite item ignores mutationRunning
 * and stays enabled during mutations.
 */
private fun runPersonRequest(person: PersonCardDto, apiClient: ToasterState) {
    ListLoader.requestItem(person.userKey, apiClient)
}


/**
 * Toggles from the contact snapshot passed in, not from a fresh store read.
 */
private suspend fun runPersonToggleFav(person: PersonCardDto, contact: ContactDto) {
    InternetStore.setAutoAccept(person.userKey, !contact.autoAccept)
}

private suspend fun runPersonDelete(person: PersonCardDto) {
    InternetStore.removeContact(person.userKey)
}

private suspend fun runPersonAdd(person: PersonCardDto) {
    InternetStore.addContact(person.userKey)
}

private suspend fun runPersonBlock(person: PersonCardDto) {
    InternetStore.blockUser(person.userKey)
}

private suspend fun runPersonUnblock(person: PersonCardDto) {
    InternetStore.unblockUser(person.userKey)
}

/**
 * Shared row for plain items: the label is the text, and the icon has a null content description.
 */
@Composable
private fun MenuItem(
    icon: ImageVector,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = { Text(label) },
        onClick = onClick,
        leadingIcon = { Icon(icon, null) },
        enabled = enabled
    )
}
