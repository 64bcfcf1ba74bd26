/*
 * Declares five remote-callable methods, each of which may throw RemoteException. a() returns a
 * String and b() returns a boolean, while a(af_2), b(af_2) and a(cp_2) take types from the ol
 * package.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.ol.af_2;
import com.google.android.libraries.navigation.internal.ol.cp_2;

public abstract interface d_2 {

    public abstract String a() throws RemoteException;

    public abstract void a(af_2 listener) throws RemoteException;

    public abstract void a(cp_2 adapter) throws RemoteException;

    public abstract void b(af_2 listener) throws RemoteException;

    public abstract boolean b() throws RemoteException;
}
