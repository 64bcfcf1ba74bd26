/*
 * Holds the views and variables of a navigation home screen for data binding, as an abstract base
 * whose concrete subclass supplies the variable setters. The constructor passes the binding
 * component, root view and observed-field count up to ViewDataBinding, then stores every view
 * reference it is given, including the nested ImageSlotsBinding for the header. Two @Bindable
 * fields hold the current view model and fragment, and the getters read them back. The getters
 * return null until something assigns these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

import app.viewmodel2.NavigationViewModel2;

public abstract class NavigationHomeBinding5 extends ViewDataBinding {
  /**
   * Current view model for the layout's expressions; written only by subclass code, since this
   * class declares the setter abstract.
   */
  @Bindable
  protected NavigationViewModel2 mViewModel;

  /**
   * Fragment the layout's expressions can call into; like mViewModel, it is null until assigned.
   */
  @Bindable
  protected NavigationHomeFragment mFragment;

  @NonNull
  public final ConstraintLayout badgeImage;

  @NonNull
  public final TextView badgeSubtitle;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ConstraintLayout bottomGuideline;

  /**
   * Binding of an included layout rather than a plain view, so its own views are reached through
   * this object.
   */
  @NonNull
  public final ImageSlotsBinding homeHeader;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Receives the already-located views in a fixed order and keeps them in final fields, so the
   * references cannot change for the life of the binding.
   */
  protected NavigationHomeBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout badgeImage, TextView badgeSubtitle, TextView badgeTitle,
      ConstraintLayout bottomGuideline, ImageSlotsBinding homeHeader,
      Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, RecyclerView firstList,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, RecyclerView secondList,
      ImageView eighthIcon, TextView fourthLabel, TextView fifthLabel, LinearLayout footerLayout,
      ConstraintLayout contentLayout, TextView sixthLabel, TextView seventhLabel,
      TextView eighthLabel, View dividerFirst, View dividerSecond, View dividerThird) {
    // The third argument tells ViewDataBinding how many observable fields or LiveData slots this
    // layout registers, and it must come first, before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.badgeSubtitle = badgeSubtitle;
    this.badgeTitle = badgeTitle;
    this.bottomGuideline = bottomGuideline;
    this.homeHeader = homeHeader;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.firstList = firstList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondList = secondList;
    this.eighthIcon = eighthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }

  /**
   * Abstract so the generated subclass can mark its dirty flags and request a rebind when the
   * value changes.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel2 viewModel);

  public abstract void setFragment(@Nullable NavigationHomeFragment fragment);

    /**
     * Returns the field exactly as last written, so callers must handle null.
     */
    @Nullable
    public NavigationViewModel2 getViewModel() {
        return mViewModel;
    }

    @Nullable
    public NavigationHomeFragment getFragment() {
        return mFragment;
    }
}
