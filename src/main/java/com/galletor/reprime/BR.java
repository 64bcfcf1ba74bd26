/*
 * Numbers the data-binding variables, one int per name in alphabetical order. Bindings use these
 * ids to say which variable changed, and _all, at zero, marks every variable at once.
 */
package com.galletor.reprime;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int description = 2;
    public static final int distance = 3;
    public static final int fragment = 4;
    public static final int isInternational = 5;
    public static final int model = 6;
    public static final int nonOwnerActivity = 7;
    public static final int poiName = 8;
    public static final int poi_fragment = 9;
    public static final int ssidScanActivity = 10;
    public static final int viewModel = 11;
}
