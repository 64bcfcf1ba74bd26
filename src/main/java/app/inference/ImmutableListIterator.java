/*
 * Base for list iterators over immutable lists. add and set always throw
 * UnsupportedOperationException and are final, so subclasses cannot enable them.
 */
package app.inference;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
  protected ImmutableListIterator() {
  }
  @Override
  @Deprecated
  public final void add(E element) {
    throw new UnsupportedOperationException();
  }
  @Override
  @Deprecated
  public final void set(E element) {
    throw new UnsupportedOperationException();
  }
}
