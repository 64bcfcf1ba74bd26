/*
 * Iterates over a WrappedCollection's backing collection. Before each hasNext and next, it checks
 * that the wrapper still points to the collection it started on. The check calls the owner's
 * refresh first and then compares references, throwing ConcurrentModificationException if the
 * delegate was swapped. Removal goes through the inner iterator, lowers the owning multimap's
 * total size by one, and lets the owner remove itself if it is now empty.
 */
package app.inference;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

class CheckedCollectionIterator implements Iterator {
  final WrappedCollection owner;
  final Collection collection;
  final Iterator iterator;
  
  CheckedCollectionIterator(WrappedCollection owner, Iterator iterator) {
    super();
    this.owner = owner;
    // Captures the delegate at creation time; checkForComodification compares the owner's current
    // delegate against this exact reference.
    this.collection = owner.delegate;
    this.iterator = iterator;
  }
  CheckedCollectionIterator(WrappedCollection owner) {
    super();
    this.owner = owner;
    this.collection = owner.delegate;
    // A List delegate gets a ListIterator and any other collection gets a plain iterator.
    Iterator delegateIterator = this.collection instanceof List ? ((List)this.collection).listIterator() : this.collection.iterator();
    this.iterator = delegateIterator;
  }
  final void checkForComodification() {
    this.owner.refresh();
    if(this.owner.delegate != this.collection) {
      throw new ConcurrentModificationException();
    }
  }
  @Override
  public final boolean hasNext() {
    this.checkForComodification();
    return this.iterator.hasNext();
  }
  @Override
  public final Object next() {
    this.checkForComodification();
    return this.iterator.next();
  }
  @Override
  public final void remove() {
    // The total size is lowered only after the inner removal returns, so a remove that throws
    // leaves the multimap's count untouched.
    this.iterator.remove();
    CollectionMultimap multimap = this.owner.multimap;
    CollectionMultimap.setTotalSize(multimap, CollectionMultimap.getTotalSize(multimap) - 1);
    this.owner.removeIfEmpty();
  }
}
