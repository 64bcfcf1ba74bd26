/*
 * Leaves all thirteen t_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class w_2 implements t_2 {
}
