/*
 * Walks an ImmutableList by index. The superclass receives the list's size and a starting
 * position, and each element is read with get on the source list.
 */
package app.inference;

final class ImmutableListIndexIterator<E> extends IndexedIterator<E> {
  private final ImmutableList<E> source;
  ImmutableListIndexIterator(ImmutableList<E> source, int position) {
    super(source.size(), position);
    this.source = source;
  }
  @Override
  protected final E elementAt(int index) {
    return this.source.get(index);
  }
}
