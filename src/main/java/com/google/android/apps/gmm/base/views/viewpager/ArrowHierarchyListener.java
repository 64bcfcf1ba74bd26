/*
 * Watches children added to the arrow pager and registers arrow views as they appear. It then
 * refreshes the arrow state for the current item, so a newly added arrow shows the right state at
 * once.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

final class ArrowHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   private final ArrowViewPager pager;

   @Override
   public final void onChildViewAdded(View parent, View child) {
      // Only direct children of the pager count; additions to other groups are ignored.
      if (parent == this.pager) {
         if (child instanceof ArrowViewPager.ArrowViewPrevious) {
            ArrowViewPager.setPreviousArrow(this.pager, child);
            ArrowViewPager.updateArrows(this.pager, this.pager.viewPager.getCurrentItem());
         } else if (child instanceof ArrowViewPager.ArrowViewNext) {
            ArrowViewPager.setNextArrow(this.pager, child);
            ArrowViewPager.updateArrows(this.pager, this.pager.viewPager.getCurrentItem());
         }
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
   }

   ArrowHierarchyListener(ArrowViewPager pager) {
      this.pager = pager;
   }
}
