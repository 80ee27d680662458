package obrenex.lightshare.ui

import androidx.compose.ui.graphics.Brush

// ----------------------
// Platform mapping
// ----------------------
data class PlatformUi(
    val item: CarouselItem,
    val gradient: Brush,
    val osName: String,
    val osDescription: String
)
