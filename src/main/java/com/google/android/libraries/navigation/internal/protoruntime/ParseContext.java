/*
 * Mutable tag, long and object slots paired with a Registry2 fixed at construction; the
 * no-argument constructor uses Registry2.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.protoruntime;

import java.util.Objects;

final class ParseContext {
    public long longValue;
    public final Registry2 registry;
    public int tag;
    public Object objectValue;

    ParseContext() {
        this.registry = Registry2.defaultInstance;
    }

    ParseContext(Registry2 empty) {
        Objects.requireNonNull(empty);
        this.registry = empty;
    }
}
