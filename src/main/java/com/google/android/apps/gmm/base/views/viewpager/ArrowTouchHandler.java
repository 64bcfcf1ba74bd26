/*
 * Detects a tap on one arrow view from the raw touch stream. A down inside the visible target
 * starts tracking and shows the target pressed, and a move past the paging touch slop cancels. An
 * up still within the slop reports the tap by returning true, and every other event clears
 * tracking and the pressed state.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class ArrowTouchHandler {
   private final View target;
   private final int touchSlop;
   private boolean tracking;
   private float downX;
   private float downY;

   ArrowTouchHandler(ArrowViewPager pager, View target) {
      this.target = target;
      this.touchSlop = ViewConfiguration.get(pager.getContext()).getScaledPagingTouchSlop();
   }

   final boolean handleTouch(MotionEvent event) {
      // Action 0 is a down; the target's edges are relative to its parent, so the event must be in
      // that parent's coordinates.
      if (event.getAction() == 0 && this.target.getVisibility() == 0 && event.getX() >= (float)this.target.getLeft() && event.getX() <= (float)this.target.getRight() && event.getY() >= (float)this.target.getTop() && event.getY() <= (float)this.target.getBottom()) {
         this.tracking = true;
         this.target.setPressed(true);
         this.downX = event.getX();
         this.downY = event.getY();
         return false;
      } else if (event.getAction() == 2 && this.tracking) {
         if (!this.isWithinSlop(this.downX, this.downY, event.getX(), event.getY())) {
            this.tracking = false;
            this.target.setPressed(false);
         }

         return false;
      } else if (event.getAction() == 1 && this.tracking) {
         this.tracking = false;
         this.target.setPressed(false);
         return this.isWithinSlop(this.downX, this.downY, event.getX(), event.getY());
      } else {
         this.tracking = false;
         this.target.setPressed(false);
         return false;
      }
   }

   private final boolean isWithinSlop(float startX, float startY, float endX, float endY) {
      // Both axes must move strictly less than the slop: with a slop of 16, a 15-pixel drift stays
      // a tap and 16 cancels.
      return Math.abs(startX - endX) < (float)this.touchSlop && Math.abs(startY - endY) < (float)this.touchSlop;
   }
}
