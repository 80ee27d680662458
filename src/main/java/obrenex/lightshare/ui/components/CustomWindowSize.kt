package obrenex.lightshare.ui.components

/**
 * Pairs a window width and a window height, both measured in dp.
 */
data class CustomWindowSize (val widthDp: Float, val heightDp: Float)
