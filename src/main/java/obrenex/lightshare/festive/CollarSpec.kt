package obrenex.lightshare.festive

import kotlin.math.PI

/**
 * A rangoli design for [PetalRenderer]: petal [rings] painted in list order (outermost first) over
 * a centre disc of [shadowAlpha] times the radius, or none when null.
 */
class CollarSpec(val rings: List<PetalRing>, val shadowAlpha: Float? = null) {

    /** [count] petals between [inner] and [outer] (fractions of the radius), [width] wide. */
    class PetalRing(
        val count: Int,
        val inner: Float,
        val outer: Float,
        val width: Float,
        val cap: CapStyle,
        val paletteIndex: Int,
        val startAngle: Double = 0.0,
    )

    enum class CapStyle { Broad, Almond, Twin, Round, Drop }

    companion object {
        val standard = CollarSpec(
            listOf(
                PetalRing(12, 0.52f, 0.98f, 0.13f, CapStyle.Almond, 4),
                PetalRing(8, 0.3f, 0.72f, 0.15f, CapStyle.Broad, 3, PI / 8),
                PetalRing(8, 0.12f, 0.42f, 0.1f, CapStyle.Round, 2),
            ),
            0.2f,
        )
        val small = CollarSpec(
            listOf(
                PetalRing(8, 0.4f, 0.95f, 0.16f, CapStyle.Drop, 4),
                PetalRing(6, 0.12f, 0.5f, 0.12f, CapStyle.Round, 2),
            ),
            0.18f,
        )
        val medium = CollarSpec(
            listOf(
                PetalRing(10, 0.45f, 0.97f, 0.12f, CapStyle.Twin, 4),
                PetalRing(8, 0.14f, 0.55f, 0.13f, CapStyle.Almond, 3, PI / 8),
            ),
            0.2f,
        )
        val large = CollarSpec(
            listOf(
                PetalRing(16, 0.6f, 0.98f, 0.08f, CapStyle.Drop, 4),
                PetalRing(12, 0.35f, 0.72f, 0.11f, CapStyle.Almond, 3, PI / 12),
                PetalRing(8, 0.12f, 0.45f, 0.13f, CapStyle.Broad, 2),
            ),
            0.2f,
        )
        val default = standard
        val all = listOf(standard, small, medium, large)
    }
}
