/*
 * Filters scopes into a new ScopeList and merges two collections, returning one input unchanged
 * when the other is empty or null, otherwise an insertion-ordered set holding both.
 */
package collections

import lists.ScopeList
import scopes.Scope

/**
 * Drops null entries and the empty scope.
 */
fun filterValidScopes(scopes: Iterable<Scope?>) =
    ScopeList<Scope>().apply {
        scopes.filterNotNull()
            .filter { it !== Scope.Empty }
            .forEach { add(it) }
    }

fun <T> union(first: Collection<T>?, second: Collection<T>): Collection<T>? {
    // Fast-path #0
    if (second.isEmpty())
        return first
    // Fast-path #1
    if (first == null)
        return second

    // Fast-path #2
    if (first is LinkedHashSet<T>) {
        // The caller's set is changed in place and returned, not copied.
        first.addAll(second)

        return first
    }

    return LinkedHashSet<T>(first).apply { addAll(second) }
}
