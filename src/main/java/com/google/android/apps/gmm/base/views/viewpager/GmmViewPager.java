/*
 * Wraps ViewPager so callers work in adapter positions while the base pager holds a wrapper
 * adapter. Positions are mapped through the wrapper, and page events arrive through an internal
 * listener and fan out to one external listener plus a list of added ones. Selecting a page can
 * hide every other child. While notifyListeners is false, during item changes and wrapper updates,
 * that hiding is skipped, though listeners still get events.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.layout.LayoutDirectionUtil;
import com.google.android.libraries.navigation.internal.paging.BridgeCallback;
import com.google.android.libraries.navigation.internal.views.ViewUtil;

import java.util.ArrayList;

import pagerbridge.PagerPageChangeBridge;

public final class GmmViewPager extends ViewPager {
   /**
    * When false, touch events are refused and horizontal scrolling is reported as impossible.
    */
   public boolean pagingEnabled = true;
   public boolean smoothScrollEnabled = true;
   /**
    * Tracks the layout direction; GmmPageListener reads it to mirror scroll offsets.
    */
   public boolean rtl = false;
   private boolean hideUnselectedChildren = true;
   /**
    * Gates only the hiding of unselected children in dispatchPageSelected, not the listener calls.
    */
   public boolean notifyListeners = true;
   private GmmPagerAdapterWrapper adapterWrapper;
   /**
    * The caller's adapter, returned by getAdapter; the base pager holds the wrapper instead.
    */
   private PagerAdapter adapter;
   /**
    * Last position dispatched as selected, used to drop repeat selections.
    */
   private int selectedPage;
   /**
    * Single listener slot filled by setOnPageChangeListener, including the page bridge.
    */
   private OnPageChangeListener externalPageListener;
   private final ArrayList<OnPageChangeListener> additionalPageListeners = new ArrayList<>(1);
   private final OnPageChangeListener internalPageListener = new GmmPageListener(this);
   private PagerPageChangeBridge pageBridge;

   static {
      new GmmViewPagerPropertyBinder();
   }

   public GmmViewPager(Context context) {
      this(context, null);
   }

   public GmmViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Uses the base method because this class's addOnPageChangeListener only stores listeners in
      // its own list, which the base pager never calls.
      super.addOnPageChangeListener(this.internalPageListener);
   }

   private final int mapToAdapterPosition(int position) {
      // Without a wrapper, positions pass through unchanged.
      return this.adapterWrapper != null ? this.adapterWrapper.getAdapterPosition(position) : position;
   }

   private final void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (this.externalPageListener != null) {
         this.externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      ArrayList<OnPageChangeListener> listeners = this.additionalPageListeners;
      int size = listeners.size();

      for(int i = 0; i < size; ++i) {
         ((OnPageChangeListener)listeners.get(i)).onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
   }

   private final void updateRtl(boolean newRtl) {
      if (newRtl != this.rtl) {
         this.rtl = newRtl;
         if (this.adapterWrapper != null) {
            // Hiding is suppressed while the wrapper republishes pages for the new direction.
            this.notifyListeners = false;
            this.adapterWrapper.notifyUpdate(PagerUpdateType.LAYOUT_DIRECTION);
            this.notifyListeners = true;
         }
      }

   }

   private final void hideChildView(int position) {
      View child = this.getChildAt(position);
      if (child != null) {
         ViewUtil.setVisibility(child, 8);
      }

   }

   final void dispatchScrollStateChanged(int state) {
      if (this.externalPageListener != null) {
         this.externalPageListener.onPageScrollStateChanged(state);
      }

      ArrayList<OnPageChangeListener> listeners = this.additionalPageListeners;
      int size = listeners.size();

      for(int i = 0; i < size; ++i) {
         ((OnPageChangeListener)listeners.get(i)).onPageScrollStateChanged(state);
      }

   }

   final void dispatchPageSelected(int position) {
      // A repeat of the stored position dispatches nothing.
      if (position != this.selectedPage) {
         this.selectedPage = position;
         if (this.externalPageListener != null) {
            this.externalPageListener.onPageSelected(position);
         }

         ArrayList<OnPageChangeListener> listeners = this.additionalPageListeners;
         int size = listeners.size();

         for(int i = 0; i < size; ++i) {
            ((OnPageChangeListener)listeners.get(i)).onPageSelected(position);
         }

         if (this.hideUnselectedChildren && this.notifyListeners) {
            // Child indexes are compared with the selected position; the matching child is shown
            // and all others are set to gone (visibility 8).
            for(int i = 0; i < this.getChildCount(); ++i) {
               if (i != position) {
                  this.hideChildView(i);
               } else {
                  ViewUtil.setVisibility(this.getChildAt(i), 0);
               }
            }
         }

      }
   }

   @Override
   public final boolean canScrollHorizontally(int direction) {
      // Reports false while the view is hidden or paging is disabled.
      return this.isShown() && this.pagingEnabled ? super.canScrollHorizontally(direction) : false;
   }

   final void onAdapterDataChanged() {
      if (this.adapterWrapper != null) {
         this.notifyListeners = false;
         this.adapterWrapper.notifyUpdate(PagerUpdateType.DATA_SET);
         this.notifyListeners = true;
      }

   }

   @Override
   public final void addOnPageChangeListener(OnPageChangeListener listener) {
      this.additionalPageListeners.add(listener);
   }

   @Override
   public final int getCurrentItem() {
      // Maps the base pager's item through the wrapper, so callers see adapter positions.
      return this.mapToAdapterPosition(super.getCurrentItem());
   }

   @Override
   public final PagerAdapter getAdapter() {
      return this.adapter;
   }

   final boolean setPageBridge(BridgeCallback pageBridge) {
      this.pageBridge = pageBridge != null ? new PagerPageChangeBridge(this, pageBridge) : null;
      // A null bridge clears the external listener slot.
      this.setOnPageChangeListener(this.pageBridge);
      return true;
   }

   final boolean setCurrentItemForObject(Object object) {
      if (this.adapter != null && object != null) {
         int position = this.adapter.getItemPosition(object);
         // -2 is PagerAdapter.POSITION_NONE, meaning the adapter reports no position for the
         // object; a move to the current item is skipped too.
         if (position != -2 && position != this.getCurrentItem()) {
            this.setCurrentItem(position);
         }
      }

      return true;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      if (this.pagingEnabled) {
         try {
            // An IllegalArgumentException from the base handler is swallowed and the event is
            // reported as unhandled.
            return super.onInterceptTouchEvent(event);
         } catch (IllegalArgumentException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void onRtlPropertiesChanged(int layoutDirection) {
      this.updateRtl(LayoutDirectionUtil.isRtl(this));
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (this.pagingEnabled) {
         try {
            // Argument, index and null-pointer exceptions from the base handler are swallowed the
            // same way.
            return super.onTouchEvent(event);
         } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void removeOnPageChangeListener(OnPageChangeListener listener) {
      this.additionalPageListeners.remove(listener);
   }

   @Override
   public final void setAdapter(PagerAdapter adapter) {
      if (this.adapterWrapper != null) {
         // The old wrapper is detached before a new one replaces it.
         this.adapterWrapper.detach();
         this.adapterWrapper = null;
      }

      this.adapter = adapter;
      if (adapter != null) {
         this.adapterWrapper = new GmmPagerAdapterWrapper(this, adapter);
      }

      // A null adapter leaves the wrapper null, so the base pager gets no adapter.
      super.setAdapter(this.adapterWrapper);
   }

   @Override
   public final void setCurrentItem(int position) {
      // Clearing notifyListeners suppresses child hiding for any selection dispatched during the
      // base call.
      this.notifyListeners = false;
      // Smooth scrolling follows smoothScrollEnabled, and the position is mapped through the
      // wrapper first.
      if (this.smoothScrollEnabled) {
         super.setCurrentItem(this.mapToAdapterPosition(position));
      } else {
         super.setCurrentItem(this.mapToAdapterPosition(position), false);
      }

      this.notifyListeners = true;
   }

   @Override
   public final void setCurrentItem(int position, boolean smoothScroll) {
      this.notifyListeners = false;
      super.setCurrentItem(this.mapToAdapterPosition(position), smoothScroll);
      this.notifyListeners = true;
   }

   static int translatePagerPosition(GmmViewPager pager, int position) {
      return pager.mapToAdapterPosition(position);
   }

   static void dispatchPagePositionScrolled(GmmViewPager pager, int position, float positionOffset, int positionOffsetPixels) {
      pager.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
   }

   @Override
   public final void setOnPageChangeListener(OnPageChangeListener listener) {
      this.externalPageListener = listener;
   }
}
