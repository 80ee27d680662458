package obrenex.lightshare.notifications

/** A point given by its right and bottom coordinates. */
internal class EdgePoint(val right: Float, val bottom: Float)
