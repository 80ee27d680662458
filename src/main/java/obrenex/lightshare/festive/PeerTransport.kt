/*
 * Provides two reusable composable lambdas that draw the outlined VisibilityOff and Block icons,
 * both without a content description.
 */
package obrenex.lightshare.festive

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object PeerTransport {

    val visibilityOffLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.VisibilityOff, null)
    }

    val blockLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.Block, null)
    }
}
