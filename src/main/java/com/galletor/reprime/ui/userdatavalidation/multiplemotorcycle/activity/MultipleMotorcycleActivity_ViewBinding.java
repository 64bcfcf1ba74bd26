/*
 * Binds the multiple-motorcycle screen's RecyclerView to the activity's mRecyclerView field. The
 * constructor's single lookup by id throws if the view is absent or is not a RecyclerView.
 */
package com.galletor.reprime.ui.userdatavalidation.multiplemotorcycle.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galletor.reprime.R;

public class MultipleMotorcycleActivity_ViewBinding implements Unbinder {
  private MultipleMotorcycleActivity target;

  public MultipleMotorcycleActivity_ViewBinding(MultipleMotorcycleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
