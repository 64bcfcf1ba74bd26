/*
 * Binds and inflates a layout made of a header, a RecyclerView list and an empty-state text. The
 * short inflate overload supplies the default binding component and delegates to the longer one,
 * which inflates category_savedlocation_parent_recyclerview through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

public abstract class CategoryRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  protected CategoryRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, RecyclerView recyclerList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is the one installed through DataBindingUtil.setDefaultComponent, or
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<CategoryRecyclerBinding>inflateInternal(inflater, R.layout.category_savedlocation_parent_recyclerview, root, attachToRoot, bindingComponent);
  }
}
