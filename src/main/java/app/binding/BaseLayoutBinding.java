/*
 * Abstract data-binding base that exposes a layout's content container, title and subtitle text
 * views and divider as final fields. Subclasses pass those views in, and the constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
