/*
 * Holds a private FestiveMode and a public enabled flag, with no behaviour of its own.
 */
package obrenex.lightshare.festive

class DiyaState(private val mode: FestiveMode, val enabled: Boolean)
