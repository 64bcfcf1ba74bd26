/*
 * Declares remote-callable methods whose parameter and return types pair up. a() returns the
 * double that a(double) accepts, g() returns the nx.k_2 type that a(nx.k_2) takes, h() returns the
 * x9.n_2 that a(x9.n_2) takes, and j() returns the List<x9.s_2> that a(List) takes. Every method
 * may throw the checked RemoteException. e_2 implements this interface without adding members.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

import java.util.List;

public abstract interface b_2 {

    public abstract double a() throws RemoteException;

    public abstract void a(double value) throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    public abstract void a(int value) throws RemoteException;

    public abstract void a(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void a(List<x9.s_2> list) throws RemoteException;

    public abstract void a(x9.n_2 item) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    /**
     * Takes another instance of this same interface and returns a boolean. Each implementation
     * sets what that result means.
     */
    public abstract boolean a(b_2 other) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(int value) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract float c() throws RemoteException;

    public abstract int d() throws RemoteException;

    public abstract int e() throws RemoteException;

    public abstract int f() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 g() throws RemoteException;

    public abstract x9.n_2 h() throws RemoteException;

    public abstract String i() throws RemoteException;

    public abstract List<x9.s_2> j() throws RemoteException;

    public abstract void k() throws RemoteException;

    public abstract boolean l() throws RemoteException;

    public abstract boolean m() throws RemoteException;
}
