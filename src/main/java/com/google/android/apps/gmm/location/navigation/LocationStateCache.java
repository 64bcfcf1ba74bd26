/*
 * Copies field c from builders where j() is true into later builders where j() is false and g().b
 * is false, once a value has been seen.
 */
package com.google.android.apps.gmm.location.navigation;

public final class LocationStateCache {
    private float lastValue;
    private boolean hasLastValue;

    public final void applyLastValue(com.google.android.libraries.navigation.internal.ej.j_2.a_2 builderToUseForApply) {
        if (!builderToUseForApply.g().b && !builderToUseForApply.j() && this.hasLastValue) {
            builderToUseForApply.c = this.lastValue;
        }
        if (builderToUseForApply.j()) {
            this.hasLastValue = true;
            this.lastValue = builderToUseForApply.c;
        }
    }
}
