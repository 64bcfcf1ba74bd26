/*
 * Handler driven by a_2: it takes gesture points and transforms, reports view size and claims
 * touches.
 */
package com.google.android.libraries.navigation.internal.acv;

public interface b_2 {
    void c(int x, int y);

    void d(int x, int y);

    void e(int x, int y);

    void b(int x, int y);

    void a(c_2 cameraTransform);

    int getHeight();

    int getWidth();

    boolean f(int x, int y);

    void i();
}
