/*
 * Fixes v_2.a() to return null and marks it final, leaving only a(int, int, int) for subclasses.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.IBinder;

public abstract class x_2 implements v_2 {

    @Override
    public final IBinder a() {
    	return null;
    }
}
