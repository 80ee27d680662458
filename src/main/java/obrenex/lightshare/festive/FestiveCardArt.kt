package obrenex.lightshare.festive

/**
 * The defaults give the standard design, the marigold ramp and full progress.
 */
data class FestiveCardArt(

    val design: CollarSpec = CollarSpec.standard,

    val ramp: Palette = Palette.marigold,

    val progress: Double = 1.0
) {

    companion object {

        // Number of distinct design and ramp pairings.
        val combinationCount: Int =
            CollarSpec.all.size * Palette.all.size
    }
}
