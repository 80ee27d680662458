/*
 * Orders angles by ascending cosine, so angles nearer π come first and angles with equal cosines
 * compare equal.
 */
package obrenex.lightshare.festive

import kotlin.math.cos

class CosineComparator : Comparator<Double> {
    override fun compare(a: Double, b: Double) = compareValues(cos(a), cos(b))
}
