/*
 * Leaves all eight a_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class c_2 implements a_2 {
}
