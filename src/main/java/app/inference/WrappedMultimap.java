/*
 * Multimap over a caller-supplied map from keys to value collections; its own createCollection
 * throws AbstractMethodError whenever it is called.
 */
package app.inference;

import java.util.Collection;
import java.util.Map;

class WrappedMultimap<K, V> extends MapBasedMultimap<K, V> {
    WrappedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    protected Collection createCollection() {
        throw new AbstractMethodError();
    }
}
