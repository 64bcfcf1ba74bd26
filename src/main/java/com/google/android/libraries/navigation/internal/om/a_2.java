/*
 * Declares eight operations that each return an nx.k_2. They differ by input: none, a float, an
 * int, a Bitmap, a String or an x9.t_2, and b and c also take a String. Every method throws the
 * checked RemoteException, so each call site must catch or rethrow it. c_2 implements this
 * interface without adding any member.
 */
package com.google.android.libraries.navigation.internal.om;

import android.graphics.Bitmap;
import android.os.RemoteException;

public abstract interface a_2 {

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a(float value) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a(int value) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a(Bitmap bitmap) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a(String text) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 a(x9.t_2 item) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 b(String text) throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 c(String text) throws RemoteException;
}
