// Stand-in for the Google Navigation SDK: whether alternate routes are shown.
package com.google.android.libraries.navigation;

public enum AlternateRoutesStrategy { SHOW_ALL, SHOW_NONE }
