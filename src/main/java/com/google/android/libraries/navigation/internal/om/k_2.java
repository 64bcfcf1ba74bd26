/*
 * Leaves all six h_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class k_2 implements h_2 {
}
