/*
 * Holds two float values, y and r; as a plain class it compares by identity, not by value.
 */
package obrenex.lightshare.festive

class FloatPair(val y: Float, val r: Float)
