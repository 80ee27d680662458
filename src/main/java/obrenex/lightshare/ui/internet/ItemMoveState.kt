package obrenex.lightshare.ui.internet

import androidx.compose.ui.Modifier

/**
 * Ordering affordances for a movable item. [handle] is the item's handle
 * modifier; [move] nudges the item one slot (-1 up, +1 down).
 */
class ItemMoveState(
    val canMoveUp: Boolean,
    val canMoveDown: Boolean,
    val move: (Int) -> Unit,
    val handle: Modifier,
)
