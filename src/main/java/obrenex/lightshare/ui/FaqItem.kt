package obrenex.lightshare.ui

/**
 * One question with its answer; equality compares both texts.
 */
data class FaqItem(val question: String, val answer: String)
