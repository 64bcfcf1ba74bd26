/*
 * Extends mf.p by passing the logger to its superclass and returning from a() the bn_2 given to
 * the constructor, the same reference on every call.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aau.bn_2;

final class ValueProvider extends com.google.android.libraries.navigation.internal.mf.p {
    private final bn_2 value;

    ValueProvider(com.google.android.libraries.navigation.internal.oz.b_2 logger, bn_2 value) {
        super(logger);
        this.value = value;
    }

    @Override
    protected final bn_2 a() {
        return this.value;
    }
}
