/*
 * Stores keyed values in a flat list and answers each nearest query by sorting every entry by
 * squared distance to the query key. Ties keep insertion order, and a count above the size returns
 * all entries.
 */
package app.kdtree

class KdTree<T>(private val dimensions: Int) {

    private val entries = mutableListOf<Pair<DoubleArray, T>>()

    fun insert(key: DoubleArray, value: T) {
        require(key.size == dimensions)
        entries.add(key to value)
    }

    // The count nearest values by Euclidean distance, nearest first.
    fun nearest(key: DoubleArray, count: Int): Neighbors<T> = Neighbors(
        entries.sortedBy { (k, _) -> k.indices.sumOf { (k[it] - key[it]) * (k[it] - key[it]) } }.take(count).map { it.second }
    )

    /**
     * Hands out each neighbour once, in order. Calling next() when the queue is empty throws
     * NoSuchElementException.
     */
    class Neighbors<T>(values: List<T>) {
        private val remaining = ArrayDeque(values)

        fun isEmpty() = remaining.isEmpty()

        fun next(): T = remaining.removeFirst()
    }
}
