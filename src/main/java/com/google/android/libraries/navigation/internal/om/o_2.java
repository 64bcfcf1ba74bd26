package com.google.android.libraries.navigation.internal.om;

/**
 * Declares nothing, so every l_2 method stays abstract for subclasses.
 */
public abstract class o_2 implements l_2 {
}
