/*
 * Forwards adapter data-set changes to a GmmViewPager through a weak reference, so the observer
 * does not keep the pager reachable. Once the pager is collected, changes are ignored.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.database.DataSetObserver;

import java.lang.ref.WeakReference;

final class WeakPagerObserver extends DataSetObserver {
   private final WeakReference<GmmViewPager> pagerRef;

   public WeakPagerObserver(GmmViewPager pager) {
      this.pagerRef = new WeakReference(pager);
   }

   @Override
   public final void onChanged() {
      GmmViewPager pager = (GmmViewPager)this.pagerRef.get();
      if (pager != null) {
         pager.onAdapterDataChanged();
      }

   }
}
