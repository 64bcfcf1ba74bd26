/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.acr;

public final class h_2 {
}
