/*
 * Update kinds that GmmViewPager passes to the adapter wrapper's notifyUpdate.
 */
package com.google.android.apps.gmm.base.views.viewpager;

final class PagerUpdateType {
   public static final int LAYOUT_DIRECTION = 1;
   public static final int DATA_SET = 2;
   private static final int[] ALL_TYPES = new int[]{1, 2};
}
