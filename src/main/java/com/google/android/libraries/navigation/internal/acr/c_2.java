/*
 * Turns an event listener into a plain callback: each incoming event triggers exactly one
 * no-argument call on the stored callback, and the event's content is ignored.
 */
package com.google.android.libraries.navigation.internal.acr;

public final class c_2 implements com.google.android.libraries.navigation.internal.acl.e_2 {
    private a_2 a;
    private com.google.android.libraries.navigation.internal.iv.a_2 b;

    public c_2(a_2 state, com.google.android.libraries.navigation.internal.iv.a_2 callback) {
        this.a = state;
        this.b = callback;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.acl.c_2 event) {
        this.b.a();
    }
}
