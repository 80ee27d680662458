package obrenex.lightshare.notifications

/**
 * Display fields of a pending decision popup.
 *
 * [headline]/[note]/[acceptLabel]/[declineLabel] override the default
 * headline and labels when set; they default to null.
 */
data class DecisionPopup(
    val id: String,
    val sender: String,
    val detail: String,
    val glyph: PopupGlyph,
    val headline: String? = null,
    val note: String? = null,
    val acceptLabel: String? = null,
    val declineLabel: String? = null,
)
