/*
 * Exposes the views of a screen built from a content ConstraintLayout, a nested binding for an
 * included layout, a horizontal scroll strip, a RecyclerView and several text and image views. It
 * also tracks a NavigationHomeFragment and a NavigationViewModel2 as bindable variables. A
 * concrete subclass supplies every view through the protected constructor and implements
 * setFragment. Both variables are read back through getters that return the protected fields
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.NavigationViewModel2;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public abstract class NavigationHomeBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a binding rather than a view, so the included layout's own views are reached through
   * this object's fields instead of through findViewById on this root.
   */
  @NonNull
  public final ImageSlotsBinding includeLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView captionText;

  @Bindable
  protected NavigationHomeFragment mFragment;

  /**
   * No setter for this variable is declared in this class, so getViewModel returns whatever a
   * subclass writes here, or null otherwise.
   */
  @Bindable
  protected NavigationViewModel2 mViewModel;

  /**
   * The views arrive positionally. Three ConstraintLayout and four TextView parameters share
   * types, so a misordered call compiles but binds the wrong view.
   */
  protected NavigationHomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageSlotsBinding includeLayout,
      HorizontalScrollView tabScroll, ImageView iconImage, ConstraintLayout footerLayout,
      TextView titleText, ConstraintLayout innerLayout, TextView labelText,
      RecyclerView itemsList, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.includeLayout = includeLayout;
    this.tabScroll = tabScroll;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
    this.itemsList = itemsList;
    this.captionText = captionText;
  }

  public abstract void setFragment(@Nullable NavigationHomeFragment fragment);

    /**
     * Returns the field directly, or null before setFragment has stored anything.
     */
    @Nullable
    public NavigationHomeFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public NavigationViewModel2 getViewModel() {
        return mViewModel;
    }
}
