/*
 * Leaves all twenty-eight p methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class s_2 implements p {
}
