/*
 * Collects elements through append, which returns the builder so calls can be chained. build sets
 * the shared flag and then passes the inherited array and element count to
 * ImmutableList.fromArray.
 */
package app.inference;

public final class ImmutableListBuilder<E> extends ArrayBackedBuilder<E> {
  public ImmutableListBuilder() {
    super(4);
  }
  ImmutableListBuilder(int capacity) {
    super(4);
  }
  public final ImmutableListBuilder<E> append(E element) {
    super.add(element);
    return this;
  }
  public final ImmutableList<E> build() {
    this.shared = true;
    return ImmutableList.fromArray(this.elements, this.count);
  }
}
