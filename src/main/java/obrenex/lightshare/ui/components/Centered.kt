/*
 * Small layout and icon helpers: a Row and a Column that center their content and pass it through
 * unchanged, a progress spinner, and a fixed-size decorative icon.
 */
package obrenex.lightshare.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A Row whose children are centered on both axes. */
@Composable
fun RowCenter(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // The positional arguments are the modifier, the horizontal arrangement, the vertical
    // alignment and the content.
    Row(modifier, Arrangement.Center, Alignment.CenterVertically, content)
}

/** A Column whose children are centered on both axes. */
@Composable
fun ColumnCenter(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally, content)
}

@Composable
fun WaitingIndicator() {
    // Given no progress value, the indicator spins without end.
    CircularProgressIndicator()
}

/** A decorative 16 dp icon. */
@Composable
fun SmallIcon(icon: ImageVector) {
    // A null contentDescription keeps accessibility services from announcing the icon.
    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
}
