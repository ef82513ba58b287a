/*
 * Models a mutable set of map entries whose final contains and remove delegate to hasEntry and
 * removeEntry, so subclasses customise only those hooks.
 */
package util.entry

internal abstract class MapEntrySet<E : Map.Entry<out K, out V>, K, V> : AbstractMutableSet<E>() {

    abstract fun hasEntry(entry: Map.Entry<K, V>): Boolean

    fun containsEntry(element: E): Boolean {
        return hasEntry(element)
    }

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
