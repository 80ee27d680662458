package obrenex.lightshare.festive

/** The name the festival goes by for the user's region and language. */
enum class FestivalName { Diwali, Deepavali, Divali, Tihar, DiwaliBandiChhor }

/** The three phases of a Full market; [key] names the phase's card. */
enum class FestivalPhase(val key: String) {
    Countdown("countdown"),
    Festival("festival"),
    Memories("memories"),
}
