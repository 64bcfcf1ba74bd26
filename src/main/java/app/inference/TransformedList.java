/*
 * A sequential list view whose elements are the source list's elements passed through a function.
 * Reads go through TransformedListIterator, which applies the function as each element is fetched,
 * while size and clear act directly on the source list.
 */
package app.inference;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

final class TransformedList<F, T> extends AbstractSequentialList<T> implements Serializable {
    final List<F> fromList;
    final Function<? super F, ? extends T> function;

    /**
     * A null source list or a null function fails here with NullPointerException, not at first
     * use.
     */
    TransformedList(List<F> fromList, Function<? super F, ? extends T> function) {
        Objects.requireNonNull(fromList);
        this.fromList = fromList;
        Objects.requireNonNull(function);
        this.function = function;
    }

    @Override
    public final void clear() {
        this.fromList.clear();
    }

    @Override
    public final ListIterator<T> listIterator(int i) {
        // The source iterator starts at the same index i, so positions in the view match positions
        // in the source one to one.
        return new TransformedListIterator(this, this.fromList.listIterator(i));
    }

    @Override
    public final int size() {
        return this.fromList.size();
    }
}
