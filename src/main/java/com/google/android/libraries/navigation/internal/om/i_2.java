package com.google.android.libraries.navigation.internal.om;

/**
 * Declares nothing, so every f_2 method stays abstract for subclasses.
 */
public abstract class i_2 implements f_2 {
}
