/*
 * Keeps the arrow pager's state in step with the inner ViewPager. A page selection refreshes the
 * arrows, reports the new position to an optional position listener and resets the scroll source,
 * while scroll events maintain the scrolling flag.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.pages.PageInfo;

final class ArrowViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {
   private final ArrowViewPager pager;

   @Override
   public final void onPageSelected(int position) {
      ArrowViewPager.updateArrows(this.pager, position);
      if (ArrowViewPager.getPositionListener(this.pager) != null) {
         PageInfo pageInfo = ArrowViewPager.getPageInfo(this.pager.viewPager);
         ArrowViewPager.getPositionListener(this.pager).onPositionChanged(position, ArrowViewPager.getPageOffset(this.pager), pageInfo);
      }

      // The reset follows the listener call, so the callback still sees the source that was in
      // force before this selection.
      ArrowViewPager.setScrollSource(this.pager, ArrowViewPager.ArrowScrollSource.PROGRAMMATIC);
   }

   ArrowViewPagerPageListener(ArrowViewPager pager) {
      this.pager = pager;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      ArrowViewPager.setScrolling(this.pager, state != 0);
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (positionOffset > 0.0F) {
         ArrowViewPager.setScrolling(this.pager, true);
      }

   }
}
