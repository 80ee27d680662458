package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path

/**
 * A facing polygon of the radiant mark with the matrix that places a flower on it and its alpha.
 */
class PathStops(val path: Path, val data: Matrix, val alpha: Float)
