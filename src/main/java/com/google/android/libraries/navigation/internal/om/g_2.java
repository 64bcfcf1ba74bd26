/*
 * Leaves all five d_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class g_2 implements d_2 {
}
