/*
 * Holds a property's value in a private field; unlike MutableStateDelegate, it stores a plain
 * value with no Compose state behind it.
 */
package obrenex.lightshare.utils.state

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ValueDelegate<T>(stateObject: T) : ReadWriteProperty<Any?, T> {

    private var value: T = stateObject

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, stateObject: T) { value = stateObject }

}
