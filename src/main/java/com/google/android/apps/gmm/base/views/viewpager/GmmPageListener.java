/*
 * Receives the base ViewPager's page events and forwards them to GmmViewPager's own listener
 * dispatch. Positions are translated through the adapter wrapper, and scroll offsets are mirrored
 * when the layout is right-to-left.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class GmmPageListener implements ViewPager.OnPageChangeListener {
   private final GmmViewPager pager;

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Mirror the scroll position and offsets for right-to-left layouts.
      if (this.pager.rtl) {
         if (positionOffset == 0.0F) {
            position = GmmViewPager.translatePagerPosition(this.pager, position);
            positionOffset = 0.0F;
            positionOffsetPixels = 0;
         } else {
            // Offsets flip around the page: with a width of 1000, an offset of 0.25 and 250 pixels
            // become 0.75 and 750, and the position moves one lower after translation.
            position = GmmViewPager.translatePagerPosition(this.pager, position) - 1;
            positionOffset = 1.0F - positionOffset;
            positionOffsetPixels = this.pager.getWidth() - positionOffsetPixels;
         }
      }

      GmmViewPager.dispatchPagePositionScrolled(this.pager, position, positionOffset, positionOffsetPixels);
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      this.pager.dispatchScrollStateChanged(state);
   }

   @Override
   public final void onPageSelected(int position) {
      // Translated so listeners see adapter positions.
      this.pager.dispatchPageSelected(GmmViewPager.translatePagerPosition(this.pager, position));
   }

   GmmPageListener(GmmViewPager pager) {
      this.pager = pager;
   }
}
