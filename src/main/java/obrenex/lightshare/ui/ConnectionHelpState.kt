package obrenex.lightshare.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Everything the connection help prompt needs to render itself.
 */
class ConnectionHelpState(
    val icon: ImageVector,
    val title: String,
    /** Optional note. */
    val note: String? = null,
    val steps: List<String>,
    val primaryLabel: String,
    val primaryIcon: ImageVector? = null,
    val primaryAction: (() -> Unit)? = null,
    val primaryEnabled: Boolean = true,
    val secondaryLabel: String? = null,
    val secondaryAction: (() -> Unit)? = null,
    val hint: String? = null,
    /** Whether to show the Bluetooth status. */
    val showBluetoothStatus: Boolean = false,
    val readyLine: String? = null,
    /**
     * [planNeed] is a one-line explanation of the plan that is needed;
     * [onSeePlans] opens the plans, or is null when there is none.
     */
    val planNeed: String? = null,
    val onSeePlans: (() -> Unit)? = null,
    /** Whether to show the GetApp affordance. */
    val showGetApp: Boolean = true,
    /** Other ways to connect. */
    val otherWays: List<HintAction> = emptyList()
)
