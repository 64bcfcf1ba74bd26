package app.places

/**
 * A map which provides a reverse mapping.
 *
 * It allows to easily reverse key to value mapping, but it imposes a restriction that
 * each value may appear only once. If the same value appears for different keys, it is impossible
 * to establish a reliable reverse mapping. SO the only way to gracefully handle that is to throw
 * an IllegalArgumentException
 *
 * @param <K> type of the key
 * @param <V> type of the value
 */
class BidirectionalMap<K, V>(initialCapacity: Int) :
    HashMap<K, V>(initialCapacity) {
    /**
     * Value-to-key index, filled by put alongside the forward map.
     */
    val reverseMap: HashMap<V, K>

    init {
        reverseMap = HashMap()
    }

    private fun checkKeyAbsent(key: K) {
        require(!this.containsKey(key)) {
            "Key '" + key + "' already exists, " +
                    "therefore no reliable bidirectional mapping is possible"
        }
    }

    private fun checkValueAbsent(value: V) {
        require(!this.containsValue(value)) {
            "Value '" + value + "' already exists, " +
                    "therefore no reliable bidirectional mapping is possible"
        }
    }

    /**
     * An existing key is rejected too, so replacing a key's value throws IllegalArgumentException
     * instead of overwriting. The reverse entry is added before the forward one.
     */
    override fun put(key: K, value: V): V? {
        checkKeyAbsent(key)
        // containsValue scans every entry, so each insert takes time linear in the map size.
        checkValueAbsent(value)
        reverseMap[value] = key
        return super.put(key, value)
    }

    override fun remove(key: K): V? {
        reverseMap.values.remove(key)
        return super.remove(key)
    }

    override fun clear() {
        reverseMap.clear()
        super.clear()
    }

    /**
     * Inserts one entry at a time. A duplicate partway through throws after earlier entries are
     * already stored.
     */
    override fun putAll(from: Map<out K, V>) {
        for ((key, value) in from) put(key, value)
    }
}
