package obrenex.lightshare.ui.internet

import org.jetbrains.compose.resources.StringResource

/** Report reason with its [wire] value and display [label]. */
data class ReportReason(
    val wire: String,
    val label: StringResource,
    val offerOnly: Boolean = false,
)
