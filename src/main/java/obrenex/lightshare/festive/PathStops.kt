package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Path

/**
 * The constructor is private, so only code inside this class can create instances.
 */
class PathStops private constructor(val path: Path, val stops: FloatArray, val fraction: Float)
