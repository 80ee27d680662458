package obrenex.lightshare.festive

/** The kandil ornament styles; [OrnamentRenderer] draws each one. */
enum class StitchStyle { Star, Classic, Cutwork, Woven }
