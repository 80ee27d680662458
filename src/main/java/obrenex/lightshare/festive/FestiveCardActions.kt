/*
 * Bundles the card's callbacks: primary, dismiss and turnOff default to doing nothing, and mixUp
 * stays null unless supplied.
 */
package obrenex.lightshare.festive

class FestiveCardActions(

    val primary: () -> Unit = {
        /* no-op */
    },

    val dismiss: () -> Unit = {
        /* no-op */
    },

    val turnOff: () -> Unit = {
        /* no-op */
    },

    val mixUp: (() -> Unit)? = null
) {

    companion object {

        val defaults = FestiveCardActions()
    }
}
