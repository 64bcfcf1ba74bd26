/*
 * Leaves all five j_2 methods abstract for concrete subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.om;

public abstract class m_2 implements j_2 {
}
