/*
 * Two-argument Int function delegating to Int::plus, so invoke(2, 3) returns 5.
 */
package obrenex.lightshare.ui

internal object IntAddReference: Function2<Int, Int, Int> by Int::plus
