/*
 * Declares twenty-eight remote-callable methods whose types pair up. a_(List<x9.n_2>) matches j(),
 * b_(List<x9.s_2>) matches k(), the raw a(List) matches the raw i(), and a(nx.k_2) matches g().
 * Each method may throw RemoteException, and s_2 implements this interface without adding members.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

import java.util.List;

public abstract interface p {

    /**
     * B_ and C_ are no-argument boolean methods, and implementations must match those exact names.
     */
    public abstract boolean B_() throws RemoteException;

    public abstract boolean C_() throws RemoteException;

    public abstract float a() throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    public abstract void a(int value) throws RemoteException;

    public abstract void a(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    /**
     * Uses a raw List, so the compiler checks no element type here or on i(), and callers must
     * cast elements themselves.
     */
    public abstract void a(List list) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    /**
     * Takes another p and returns a boolean, with the meaning set by each implementation.
     */
    public abstract boolean a(p other) throws RemoteException;

    public abstract void a_(List<x9.n_2> list) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(int value) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract void b_(List<x9.s_2> list) throws RemoteException;

    public abstract int c() throws RemoteException;

    public abstract void c(int value) throws RemoteException;

    public abstract void c(boolean flag) throws RemoteException;

    public abstract int d() throws RemoteException;

    public abstract int e() throws RemoteException;

    public abstract int f() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 g() throws RemoteException;

    public abstract String h() throws RemoteException;

    public abstract List i() throws RemoteException;

    public abstract List<x9.n_2> j() throws RemoteException;

    public abstract List<x9.s_2> k() throws RemoteException;

    public abstract void l() throws RemoteException;

    public abstract boolean m() throws RemoteException;
}
