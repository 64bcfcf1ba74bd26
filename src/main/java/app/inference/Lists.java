/*
 * Returns a list view that passes each element of the source through the function, and picks the
 * random-access variant when the source implements RandomAccess.
 */
package app.inference;

import java.util.List;
import java.util.RandomAccess;

public final class Lists {
    public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
        if (list instanceof RandomAccess) {
            return new RandomAccessTransformedList<>(list, function);
        }
        return new TransformedList<>(list, function);
    }
}
