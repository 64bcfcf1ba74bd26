/*
 * Declares thirteen remote-callable methods. float a() and b() sit beside a(float) and b(float).
 * a(boolean) and b(boolean) take booleans, while g() and h() return them. There is also an int
 * c(), a String d(), void e() and f(), and a(t_2) taking another instance.
 */
package com.google.android.libraries.navigation.internal.om;

import android.os.RemoteException;

public abstract interface t_2 {

    public abstract float a() throws RemoteException;

    public abstract void a(float value) throws RemoteException;

    public abstract void a(boolean flag) throws RemoteException;

    public abstract boolean a(t_2 other) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract void b(float value) throws RemoteException;

    public abstract void b(boolean flag) throws RemoteException;

    public abstract int c() throws RemoteException;

    public abstract String d() throws RemoteException;

    public abstract void e() throws RemoteException;

    public abstract void f() throws RemoteException;

    public abstract boolean g() throws RemoteException;

    public abstract boolean h() throws RemoteException;
}
