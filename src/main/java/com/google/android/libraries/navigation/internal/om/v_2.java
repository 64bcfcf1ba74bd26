/*
 * Declares a() returning an IBinder without RemoteException, and a(int, int, int) returning
 * app.parcel.j0_2, which may throw it.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.IBinder;
import android.os.RemoteException;

import app.parcel.j0_2;

public abstract interface v_2 {

    public abstract IBinder a();

    public abstract j0_2 a(int first, int second, int third) throws RemoteException;
}
