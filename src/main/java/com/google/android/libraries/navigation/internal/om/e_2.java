/*
 * Leaves every b_2 method abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class e_2 implements b_2 {
}
