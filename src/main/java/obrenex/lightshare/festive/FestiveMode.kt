package obrenex.lightshare.festive

/** The screen a [FestiveScreen] decorates; each has its own wind for the kandil string. */
enum class FestiveMode(private val wind: FestiveWind) {
    Send(FestiveWind(1.0, 0.7)),
    Transfer(FestiveWind(1.0, 0.7)),
    Settings(FestiveWind(-1.0, 1.9));

    fun cloudParams(): FestiveWind = wind
}
