/*
 * Declares thirty remote-callable methods whose types pair up. a(List<x9.s_2>) matches j(),
 * b(List<x9.n_2>) matches k(), c(List<i0_2>) matches l(), and a(nx.k_2) matches f(). Two methods
 * accept an x9.e_2 and two return one. Each method may throw RemoteException, and u_2 implements
 * this interface without adding members.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

import java.util.List;

import app.parcel.i0_2;

public abstract interface r_2 {

    public abstract float a() throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    public abstract void a(int value) throws RemoteException;

    public abstract void a(com.google.android.libraries.navigation.internal.nx.k_2 handle) throws RemoteException;

    public abstract void a(List<x9.s_2> list) throws RemoteException;

    /**
     * a and b both take an x9.e_2, and g and h both return one. The types alone do not tie either
     * taker to a particular getter, so a change to one side needs the implementation checked.
     */
    public abstract void a(x9.e_2 item) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    /**
     * Takes another r_2 and returns a boolean, with the meaning set by each implementation.
     */
    public abstract boolean a(r_2 other) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(int value) throws RemoteException;

    public abstract void b(List<x9.n_2> list) throws RemoteException;

    public abstract void b(x9.e_2 item) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract int c() throws RemoteException;

    public abstract void c(List<i0_2> list) throws RemoteException;

    public abstract void c(boolean flag) throws RemoteException;

    public abstract int d() throws RemoteException;

    public abstract int e() throws RemoteException;

    public abstract com.google.android.libraries.navigation.internal.nx.k_2 f() throws RemoteException;

    public abstract x9.e_2 g() throws RemoteException;

    public abstract x9.e_2 h() throws RemoteException;

    public abstract String i() throws RemoteException;

    public abstract List<x9.s_2> j() throws RemoteException;

    public abstract List<x9.n_2> k() throws RemoteException;

    public abstract List<i0_2> l() throws RemoteException;

    /**
     * m is the only method here that takes no argument and returns nothing.
     */
    public abstract void m() throws RemoteException;

    public abstract boolean n() throws RemoteException;

    public abstract boolean o() throws RemoteException;

    public abstract boolean p() throws RemoteException;
}
