/*
 * Transform that a_2 sends to its handler; it builds a CameraUpdate from a given update, a result
 * holder, an int and a double.
 */
package com.google.android.libraries.navigation.internal.acv;

import com.google.android.libraries.navigation.internal.acy.f_2;

import app.parcel.CameraUpdate;

public interface c_2 {
    boolean a();

    CameraUpdate a(CameraUpdate cameraUpdate, com.google.android.libraries.navigation.internal.aig.a_2<f_2> resultHolder, int i, double d);
}
