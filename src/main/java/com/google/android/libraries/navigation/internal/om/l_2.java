/*
 * Declares two no-argument boolean methods, a and b, each of which may throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

public abstract interface l_2 {

    public abstract boolean a() throws RemoteException;

    public abstract boolean b() throws RemoteException;
}
