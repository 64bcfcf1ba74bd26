/*
 * Declares remote-callable methods whose types mostly correspond. a(x9.n_2) matches h(), a(x9.o_2)
 * matches i(), and the five float-returning methods a() through e() sit beside the four
 * float-taking methods a(float) through d(float). Both a and b accept an nx.k_2, while only g()
 * returns one. Each method may throw RemoteException, and i_2 implements this interface without
 * adding members.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

public abstract interface f_2 {

    public abstract float a() throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    /**
     * Takes two floats in one call, and no method here returns two floats together.
     */
    public abstract void a(float first, float second) throws RemoteException;

    public abstract void a(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void a(x9.n_2 item) throws RemoteException;

    public abstract void a(x9.o_2 item) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    /**
     * Takes another f_2 and returns a boolean, with the meaning set by each implementation.
     */
    public abstract boolean a(f_2 other) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract float c() throws RemoteException;

    public abstract void c(float value) throws RemoteException;

    public abstract float d() throws RemoteException;

    public abstract void d(float value) throws RemoteException;

    public abstract float e() throws RemoteException;

    public abstract int f() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 g() throws RemoteException;

    public abstract x9.n_2 h() throws RemoteException;

    public abstract x9.o_2 i() throws RemoteException;

    public abstract String j() throws RemoteException;

    public abstract void k() throws RemoteException;

    public abstract boolean l() throws RemoteException;

    public abstract boolean m() throws RemoteException;
}
