/*
 * Routes clicks on the pager's arrow views to page scrolls: the next arrow scrolls forward, the
 * previous arrow scrolls back, and any other view does nothing.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener {
   private final ArrowViewPager pager;

   @Override
   public final void onClick(View v) {
      if (v == ArrowViewPager.getNextArrow(this.pager)) {
         this.pager.scrollNext();
      }

      if (v == ArrowViewPager.getPreviousArrow(this.pager)) {
         this.pager.scrollPrevious();
      }

   }

   ArrowClickListener(ArrowViewPager pager) {
      this.pager = pager;
   }
}
