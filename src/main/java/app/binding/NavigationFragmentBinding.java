/*
 * Binds the whole navigation screen. It inflates fragment_navigation and exposes its views, six of
 * which are themselves binding objects for nested sections (headerView, drawerView,
 * navigationDrawer, bottomBar, footerView, sideView); the views inside those sections are reached
 * through those objects. Two variables, a NavigationFragment and a NavigationViewModel, are
 * written only through the abstract setters a subclass implements and are read back by the
 * getters. The one-argument inflate picks the default binding component and delegates to the
 * two-argument form, which creates the view without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.NavigationViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public abstract class NavigationFragmentBinding extends ViewDataBinding {

  /**
   * This field is typed as a binding rather than a view, so code reaches the included section's
   * views through this object's own fields.
   */
  @NonNull
  public final NavigationFragmentBinding9 headerView;

  @NonNull
  public final NavigationFragmentBinding11 drawerView;

  /**
   * NavigationBinding carries its own NavigationFragment variable, which is separate from
   * mFragment here and must be set on that binding.
   */
  @NonNull
  public final NavigationBinding navigationDrawer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NavigationFragmentBinding4 bottomBar;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FloatingActionButton callButton;

  /**
   * The five guidelines only position content and carry no data.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final Guideline guidelineFive;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavigationSliderBinding footerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final NavigationFragmentBinding6 sideView;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Except for tvSpeeding, every field from here down to tipPopup is a plain View, so callers
   * needing a widget-specific API must cast, and a wrong cast fails only at run time.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView tvSpeeding;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View leftLayout;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final View routeOverviewLayout;

  @NonNull
  public final View layoutNavigationHeader;

  @NonNull
  public final View navHeader;

  @NonNull
  public final View infotainmentControls;

  @NonNull
  public final View tripperControls;

  @NonNull
  public final View navigationControls;

  @NonNull
  public final View routePreview;

  @NonNull
  public final View moreMenu;

  @NonNull
  public final View weatherStart;

  @NonNull
  public final View weatherMiddle;

  @NonNull
  public final View weatherEnd;

  @NonNull
  public final View routeInfo;

  @NonNull
  public final View searchPanel;

  @NonNull
  public final View routeStatusLayout;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final View infoPopup;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final View alertPopup;

  @NonNull
  public final View tipPopup;

  /**
   * Set only through the subclass's setFragment; null until then.
   */
  @Bindable
  protected NavigationFragment mFragment;

  /**
   * Set independently of the fragment, so either variable can still be null when bindings run.
   */
  @Bindable
  protected NavigationViewModel mViewModel;

  protected NavigationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationFragmentBinding9 headerView, NavigationFragmentBinding11 drawerView,
      NavigationBinding navigationDrawer, ImageView logoImage, NavigationFragmentBinding4 bottomBar,
      FloatingActionButton addButton, FloatingActionButton callButton, Guideline guidelineOne,
      Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour,
      Guideline guidelineFive, TextView titleText, ImageView menuIcon,
      ConstraintLayout contentLayout, NavigationSliderBinding footerView,
      CoordinatorLayout coordinatorLayout, ConstraintLayout mainLayout, ImageView imageViewOne,
      TextView textViewOne, ImageView imageViewTwo, NavigationFragmentBinding6 sideView,
      ImageView imageViewThree, TextView textViewTwo, FloatingActionButton floatingButton,
      View progress, TextView tvSpeeding, View viewStatus, View viewContainer, View leftLayout,
      View rightLayout, View mapOverlay, View routeOverviewLayout, View layoutNavigationHeader,
      View navHeader, View infotainmentControls, View tripperControls, View navigationControls,
      View routePreview, View moreMenu, View weatherStart, View weatherMiddle, View weatherEnd,
      View routeInfo, View searchPanel, View routeStatusLayout, View loadingLayout,
      View overlayLayout, View infoPopup, View bannerLayout, View alertPopup, View tipPopup) {
    // Every argument is stored as passed; the constructor does not look up any views itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.drawerView = drawerView;
    this.navigationDrawer = navigationDrawer;
    this.logoImage = logoImage;
    this.bottomBar = bottomBar;
    this.addButton = addButton;
    this.callButton = callButton;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.imageViewOne = imageViewOne;
    this.textViewOne = textViewOne;
    this.imageViewTwo = imageViewTwo;
    this.sideView = sideView;
    this.imageViewThree = imageViewThree;
    this.textViewTwo = textViewTwo;
    this.floatingButton = floatingButton;
    this.progress = progress;
    this.tvSpeeding = tvSpeeding;
    this.viewStatus = viewStatus;
    this.viewContainer = viewContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.mapOverlay = mapOverlay;
    this.routeOverviewLayout = routeOverviewLayout;
    this.layoutNavigationHeader = layoutNavigationHeader;
    this.navHeader = navHeader;
    this.infotainmentControls = infotainmentControls;
    this.tripperControls = tripperControls;
    this.navigationControls = navigationControls;
    this.routePreview = routePreview;
    this.moreMenu = moreMenu;
    this.weatherStart = weatherStart;
    this.weatherMiddle = weatherMiddle;
    this.weatherEnd = weatherEnd;
    this.routeInfo = routeInfo;
    this.searchPanel = searchPanel;
    this.routeStatusLayout = routeStatusLayout;
    this.loadingLayout = loadingLayout;
    this.overlayLayout = overlayLayout;
    this.infoPopup = infoPopup;
    this.bannerLayout = bannerLayout;
    this.alertPopup = alertPopup;
    this.tipPopup = tipPopup;
  }

  public abstract void setFragment(@Nullable NavigationFragment fragment);

  /**
   * Accepts null, as setFragment does.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is the one installed through
    // setDefaultComponent, or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not turned into LayoutParams until a parent adds it, which suits callers that return the
    // view rather than attach it.
    return ViewDataBinding.<NavigationFragmentBinding>inflateInternal(inflater, R.layout.fragment_navigation, null, false, bindingComponent);
  }

    @Nullable
    public NavigationFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public NavigationViewModel getViewModel() {
        return mViewModel;
    }
}
