/*
 * Binds a TripListingFragment to its layout: the constructor routes debounced clicks on the
 * calendar view to onCalendarViewClicked, and unbind detaches that listener and drops both
 * references.
 */
package com.galletor.reprime.ui.triplisting.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletor.reprime.R;

public class TripListingFragment_ViewBinding implements Unbinder {
  private TripListingFragment target;

  private View view7f0a05ca;

  public TripListingFragment_ViewBinding(final TripListingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_calendar_view, "method 'onCalendarViewClicked'");
    view7f0a05ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05ca.setOnClickListener(null);
    view7f0a05ca = null;
  }
}
