/*
 * Declares methods returning an int and two Strings, a no-argument void d(), and a(j_2) taking
 * another instance. h_2.d() returns a List of this type.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

public abstract interface j_2 {

    public abstract int a() throws RemoteException;

    public abstract boolean a(j_2 other) throws RemoteException;

    public abstract String b() throws RemoteException;

    public abstract String c() throws RemoteException;

    public abstract void d() throws RemoteException;
}
