/*
 * Converts each element from the wrapped source iterator by calling the owning TransformedList's
 * function, which is read from the list on every call.
 */
package app.inference;

import java.util.ListIterator;

final class TransformedListIterator extends TransformingListIterator {
    final TransformedList transformedList;

    TransformedListIterator(TransformedList transformedList, ListIterator listIterator) {
        super(listIterator);
        this.transformedList = transformedList;
    }

    @Override
    final Object transform(Object obj) {
        return this.transformedList.function.apply(obj);
    }
}
