/*
 * An abstract mutable set of map entries. Its contains and remove are final and hand off to the
 * subclass hooks matchesEntry and removeEntry.
 */
package mapentries

/**
 * An abstract `MutableSet` of map entries.
 */
abstract class MapEntrySet<E : Map.Entry<K, V>, K, V>
    : AbstractMutableSet<E>() {
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    fun containsEntry(element: E): Boolean = matchesEntry(element)

    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
