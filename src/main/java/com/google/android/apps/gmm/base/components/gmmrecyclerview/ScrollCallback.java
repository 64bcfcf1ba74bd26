/*
 * Receives the x and y scroll distances left after nested pre-scroll consumption.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

interface ScrollCallback {
    void applyScroll(int i, int i2);
}
