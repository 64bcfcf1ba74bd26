/*
 * Leaves all thirty r_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class u_2 implements r_2 {
}
