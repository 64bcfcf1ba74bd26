/*
 * Declares the binding type for the fragment_manage_devices layout. It holds a final reference to
 * each view and to several nested bindings, plus the bindable fragment variable. A subclass
 * supplies setFragment and the binding logic. The static inflate methods build an instance through
 * the data-binding library without attaching it to a parent, and getFragment reads back whatever
 * fragment was last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public abstract class ManageDevicesBinding extends ViewDataBinding {
  @Bindable
  protected ManageDevicesFragment mFragment;

  public final ImageTextBinding headerLayout;

  public final Switch switchToggle;

  public final LinearLayout containerLayout;

  public final Button actionButton;

  public final NavigationBottomSheetBinding deviceListHeader;

  public final ConstraintLayout mainLayout;

  public final IconHeaderBinding deviceSearchView;

  public final RecyclerView deviceRecyclerView;

  public final DetailBinding deviceEmptyView;

  public final Guideline topGuideline;

  public final Guideline middleGuideline;

  public final Guideline bottomGuideline;

  public final ConstraintLayout footerLayout;

  public final View dividerView;

  public final NavigationItemBinding2 statusView;

  public final ConstraintLayout bottomLayout;

  public final ActionItemBinding tipView;

  public final ProgressBar progressBar;

  public final ActiveNavigationBottomSheetBinding emptyStateView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView actionText;

  public final TextView footerText;

  public final TextView helperText;

  public final ActionPanelBinding messageView;

  protected ManageDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextBinding headerLayout, Switch switchToggle, LinearLayout containerLayout,
      Button actionButton, NavigationBottomSheetBinding deviceListHeader,
      ConstraintLayout mainLayout, IconHeaderBinding deviceSearchView,
      RecyclerView deviceRecyclerView, DetailBinding deviceEmptyView, Guideline topGuideline,
      Guideline middleGuideline, Guideline bottomGuideline, ConstraintLayout footerLayout,
      View dividerView, NavigationItemBinding2 statusView, ConstraintLayout bottomLayout,
      ActionItemBinding tipView, ProgressBar progressBar,
      ActiveNavigationBottomSheetBinding emptyStateView, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView actionText, TextView footerText, TextView helperText,
      ActionPanelBinding messageView) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    // Every reference below is final, so the fields point at the same views and nested bindings
    // for the life of the binding and can be cached by callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.switchToggle = switchToggle;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.deviceListHeader = deviceListHeader;
    this.mainLayout = mainLayout;
    this.deviceSearchView = deviceSearchView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.deviceEmptyView = deviceEmptyView;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.statusView = statusView;
    this.bottomLayout = bottomLayout;
    this.tipView = tipView;
    this.progressBar = progressBar;
    this.emptyStateView = emptyStateView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.helperText = helperText;
    this.messageView = messageView;
  }

  /**
   * Abstract, so a concrete subclass instance is needed to store a fragment.
   */
  public abstract void setFragment(ManageDevicesFragment fragment);

  public static ManageDevicesBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload using the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageDevicesBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root view to a hierarchy itself. The type argument makes the result a ManageDevicesBinding;
    // a layout bound to another binding class would fail at the cast.
    return ViewDataBinding.<ManageDevicesBinding>inflateInternal(inflater, R.layout.fragment_manage_devices, null, false, bindingComponent);
  }

    @Nullable
    public ManageDevicesFragment getFragment() {
        // Returns null until a fragment has been stored in mFragment.
        return mFragment;
    }
}
