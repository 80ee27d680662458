/*
 * Builds property delegates from factories, either backed by a MutableState or by a plain value;
 * each factory runs once, when the delegate is made.
 */
package obrenex.lightshare.utils.state

import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty

object StateDelegates {
fun <T> delegateFromState(
    stateFactory: () -> MutableState<T>
): ReadWriteProperty<Any?, T> = MutableStateDelegate(stateFactory())

fun <T> delegateFromValue(valueFactory: () -> T): ReadWriteProperty<Any?, T> = ValueDelegate(
    valueFactory()
)
}
