/*
 * Leaves all thirty-two n_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class q_2 implements n_2 {
}
