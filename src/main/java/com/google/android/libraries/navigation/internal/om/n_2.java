/*
 * Declares thirty-two remote-callable methods whose inputs and outputs line up by type. a, b and c
 * each accept an nx.k_2, while e() and f() return one. a and b accept a String, while h, i and j
 * return one. a(x9.n_2) matches g(). Each method may throw RemoteException, and q_2 implements
 * this interface without adding members.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

public abstract interface n_2 {

    public abstract float a() throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    /**
     * Takes two floats at once. b(float, float) has the same shape, and no method here returns a
     * float pair.
     */
    public abstract void a(float first, float second) throws RemoteException;

    public abstract void a(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void a(String text) throws RemoteException;

    public abstract void a(x9.n_2 item) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    /**
     * Takes another n_2 and returns a boolean, with the meaning left to each implementation.
     */
    public abstract boolean a(n_2 other) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(float first, float second) throws RemoteException;

    public abstract void b(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void b(String text) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract float c() throws RemoteException;

    public abstract void c(float value) throws RemoteException;

    public abstract void c(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void c(boolean flag) throws RemoteException;

    public abstract int d() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 e() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 f() throws RemoteException;

    public abstract x9.n_2 g() throws RemoteException;

    public abstract String h() throws RemoteException;

    public abstract String i() throws RemoteException;

    public abstract String j() throws RemoteException;

    /**
     * k, l and m take and return nothing, so each implementation alone defines any effect they
     * have.
     */
    public abstract void k() throws RemoteException;

    public abstract void l() throws RemoteException;

    public abstract void m() throws RemoteException;

    /**
     * n through q are four no-argument boolean methods. They match the three boolean-taking
     * methods a, b and c only by type.
     */
    public abstract boolean n() throws RemoteException;

    public abstract boolean o() throws RemoteException;

    public abstract boolean p() throws RemoteException;

    public abstract boolean q() throws RemoteException;
}
