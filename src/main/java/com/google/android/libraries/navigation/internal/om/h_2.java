/*
 * Declares remote-callable methods returning the ints a, b and c, the boolean e, and a List of j_2
 * from d(). a(h_2) takes another instance, and each method may throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

import java.util.List;

public abstract interface h_2 {

    public abstract int a() throws RemoteException;

    public abstract boolean a(h_2 other) throws RemoteException;

    public abstract int b() throws RemoteException;

    public abstract int c() throws RemoteException;

    public abstract List<j_2> d() throws RemoteException;

    public abstract boolean e() throws RemoteException;
}
