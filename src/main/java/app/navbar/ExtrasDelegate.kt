package app.navbar

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Delegate that stores a property's value in the NavBar's extras map under the property's name.
@Suppress("UNCHECKED_CAST")
fun <T> extra(): ReadWriteProperty<NavBar, T?> =
        object : ReadWriteProperty<NavBar, T?> {
            // An absent key yields null; the cast is unchecked, so a wrong-typed value fails only
            // where it is used.
            override fun getValue(thisRef: NavBar, property: KProperty<*>): T? =
                    thisRef.extras[property.name] as T?

            override fun setValue(thisRef: NavBar, property: KProperty<*>, value: T?) {
                thisRef.extras[property.name] = value
            }
        }
