/*
 * Adds two Ints by delegating to Int.plus, and overflow wraps as usual.
 */
package obrenex.lightshare.nearby.ble

private object PlusIntFunction : (Int, Int) -> Int by Int::plus
