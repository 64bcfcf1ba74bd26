/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.google.android.apps.gmm.location.navigation;

public final class EmptyLocationHelper {
}
