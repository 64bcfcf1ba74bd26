/*
 * Detects overscroll at the ends of the arrow pager. A drag that starts on the first or last page
 * and never moves toward another page triggers the overscroll listener's start or end callback
 * when scrolling returns to idle. Edge marks are kept both here and on the pager, and they are
 * cleared on any positive scroll offset and after each idle transition.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class ArrowViewPagerScrollListener implements ViewPager.OnPageChangeListener {
   private final ArrowViewPager pager;
   private boolean atStart;
   private boolean atEnd;

   @Override
   public final void onPageScrollStateChanged(int state) {
      if (ArrowViewPager.getOverscrollListener(this.pager) != null) {
         // States 0 and 1 are idle and dragging, so an edge is marked only when a drag starts from
         // rest; the first item is checked first.
         if (ArrowViewPager.getScrollState(this.pager) == 0 && state == 1) {
            if (this.pager.viewPager.getCurrentItem() == 0) {
               ArrowViewPager.setAtStart(this.pager, true);
               this.atStart = true;
            } else if (this.pager.viewPager.getCurrentItem() == ArrowViewPager.getPagerAdapter(this.pager).getCount() - 1) {
               ArrowViewPager.setAtEnd(this.pager, true);
               this.atEnd = true;
            }
         }

         // On return to idle, the callback depends on the edge marks, the current item and the enabled flags.
         // The end is checked first, so a single-page pager reports an end overscroll when that is
         // enabled.
         if (state == 0 && ArrowViewPager.getScrollState(this.pager) != state) {
            if ((this.atEnd || this.atStart) && this.pager.viewPager.getCurrentItem() == ArrowViewPager.getPagerAdapter(this.pager).getCount() - 1 && ArrowViewPager.isEndOverscrollEnabled(this.pager)) {
               ArrowViewPager.getOverscrollListener(this.pager).onEndOverscroll();
            } else if (this.atStart && this.pager.viewPager.getCurrentItem() == 0 && ArrowViewPager.isStartOverscrollEnabled(this.pager)) {
               ArrowViewPager.getOverscrollListener(this.pager).onStartOverscroll();
            }

            ArrowViewPager.setAtEnd(this.pager, false);
            ArrowViewPager.setAtStart(this.pager, false);
            this.atEnd = false;
            this.atStart = false;
         }

         // The stored state is updated only while an overscroll listener is set.
         ArrowViewPager.setScrollState(this.pager, state);
      }
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // A positive offset means the drag is moving between pages, so it is not an overscroll.
      if (positionOffset > 0.0F) {
         ArrowViewPager.setAtStart(this.pager, false);
         ArrowViewPager.setAtEnd(this.pager, false);
         this.atStart = false;
         this.atEnd = false;
      }

   }

   @Override
   public final void onPageSelected(int position) {
   }

   ArrowViewPagerScrollListener(ArrowViewPager pager) {
      this.pager = pager;
   }
}
