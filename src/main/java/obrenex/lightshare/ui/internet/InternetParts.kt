package obrenex.lightshare.ui.internet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Small pieces the internet screens and their lambda holders share.

/** A round tile with [icon], as the account rows lead with. */
@Composable
internal fun circleTileIcon(icon: ImageVector) {
    Box(
        Modifier.size(36.dp).clip(CircleShape).background(MaterialTheme.colorScheme.secondaryContainer),
        contentAlignment = Alignment.Center,
    ) { Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSecondaryContainer) }
}

/** Trailing mark of a row that opens a list. */
@Composable
internal fun footerPreview() {
    Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, null)
}

/** Trailing mark of a row that opens a page in the browser. */
@Composable
internal fun dividerPreview() {
    Icon(Icons.AutoMirrored.Outlined.OpenInNew, null)
}

internal fun setMenuOffset(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

internal fun showMenu(state: MutableState<Boolean>) {
    state.value = true
}

internal fun getStateName(state: MutableState<String>): String = state.value

internal fun isEnabledState(state: MutableState<Boolean>): Boolean = state.value

internal fun disableState(state: MutableState<Boolean>) {
    state.value = false
}
