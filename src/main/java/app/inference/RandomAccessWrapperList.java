/*
 * A WrappedList that also carries the RandomAccess marker. It passes all four constructor
 * arguments through to WrappedList unchanged.
 */
package app.inference;

import java.util.List;
import java.util.RandomAccess;

final class RandomAccessWrapperList extends WrappedList implements RandomAccess {
  RandomAccessWrapperList(CollectionMultimap multimap, Object key, List delegate, WrappedCollection parent) {
    super(multimap, key, delegate, parent);
  }
}
