/*
 * Each palette is a fixed colour ramp, and lookups by index clamp into its range. Palettes compare
 * and hash by id alone, so two palettes sharing an id are equal even if their colours differ.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Color

// Named colour ramp of opaque RGB values; lookups clamp to the ends of the ramp.
class Palette(private val id: String, hex: List<Long>) {
    /**
     * OR-ing in 0xFF000000 sets the alpha byte to full, so each 24-bit entry becomes an opaque
     * ARGB colour.
     */
    private val colors: List<Color> = hex.map { Color(it or 0xFF000000) }

    /**
     * Out-of-range indices clamp, so with six entries colorAt(-1) gives the first colour and
     * colorAt(7) gives the last. An empty ramp makes coerceIn throw, because its upper bound
     * becomes -1.
     */
    fun colorAt(index: Int): Color = colors[index.coerceIn(0, colors.size - 1)]
    fun color(index: Int): Color = colorAt(index)
    operator fun get(index: Int): Color = colorAt(index)

    override fun equals(other: Any?): Boolean = other is Palette && other.id == id
    override fun hashCode(): Int = id.hashCode()

    companion object {
        val marigold = Palette("marigold", listOf(
            0xFFF4DA, 0xFFD68A, 0xFFAE55,
            0xFF7F4A, 0xF0537D, 0xB4327F,
        ))
        val rose = Palette("rose", listOf(
            0xFFF0F6, 0xFFC7DE, 0xFF95C3,
            0xF45A9E, 0xCF3F8C, 0x8C2C78,
        ))
        val peacock = Palette("peacock", listOf(
            0xE9FBF7, 0xAEEBDD, 0x5CD0C3,
            0x23A6AD, 0x2D6FB6, 0x5B409E,
        ))
        val diya = Palette("diya", listOf(
            0xFFF7E2, 0xFFE38F, 0xFFC54C,
            0xFFA01F, 0xF26C1D, 0xBF4310,
        ))
        val mango = Palette("mango", listOf(
            0xF1FBE6, 0xCBF0A9, 0x90DA70,
            0x4DB96B, 0x2E995F, 0x1E6E53,
        ))
        val all = listOf(marigold, rose, peacock, diya, mango)

        /** Ivory ramp for dots and hubs; not one of the card ramps in [all]. */
        val neutral = Palette("neutral", listOf(
            0xFFFFFF, 0xFBF6EC, 0xF1E6D2,
            0xE0CFB2, 0xBFA882, 0x8C7755,
        ))
    }
}
