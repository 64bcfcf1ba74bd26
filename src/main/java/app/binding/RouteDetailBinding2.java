/*
 * Exposes the views of the fragment_route_detail layout as public final fields and carries a
 * MyRouteDetailFragment and a RouteInfoViewModel as bindable variables. inflate goes through the
 * data binding runtime and returns a concrete subclass. That subclass passes every view to the
 * protected constructor and implements the two abstract setters, and the getters read back the
 * protected fields they fill. Among the views are a map, a horizontal list, a tag container and a
 * scroll view wrapping the details. None of them is configured here; each is handed over only as a
 * reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.gms.maps.MapView;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.MyRouteDetailFragment;
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper;

import app.viewmodel2.RouteInfoViewModel;

/**
 * Abstract, so the code that writes fragment and view model values into these views lives in the
 * subclass that inflate returns.
 */
public abstract class RouteDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Button button3;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView1;

  /**
   * Only the reference is held, so the caller must attach an adapter, and a layout manager if the
   * layout declares none, before items can appear.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TagContainerLayout tagContainer;

  /**
   * Like any MapView, it renders only after the host forwards lifecycle calls to it; this class
   * just keeps the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView textView11;

  /**
   * Typed as a TextView, so callers reach it only through TextView's API.
   */
  @NonNull
  public final TextView tagsLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TouchableWrapper touchableWrapper;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Declared as plain View, so only base View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Protected and null until the subclass's setFragment stores a value; getFragment returns it as
   * is.
   */
  @Bindable
  protected MyRouteDetailFragment mFragment;

  /**
   * Holds the same RouteInfoViewModel type that EditBreadcrumbTrailBinding binds, and stays null
   * until set.
   */
  @Bindable
  protected RouteInfoViewModel mViewModel;

  /**
   * Every view arrives by position. Many parameters share TextView, ImageView, Button or
   * ConstraintLayout, so a swapped pair compiles yet binds the wrong widget to a field.
   */
  protected RouteDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Button button1,
      TextView textView1, TextView textView2, TextView textView3, Button button2,
      TextView textView4, Button button3, ConstraintLayout bottomLayout,
      ConstraintLayout detailsLayout, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, ConstraintLayout constraintLayout7, ImageView imageView1,
      RecyclerView imageList, ImageView imageView2, TextView textView5, ImageView imageView3,
      TagContainerLayout tagContainer, MapView mapView, TextView textView6,
      NestedScrollView scrollView, TextView textView7, ImageView imageView4, TextView textView8,
      TextView textView9, Button button4, TextView imageTitle, TextView textView11,
      TextView tagsLayout, TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18,
      TouchableWrapper touchableWrapper, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.button1 = button1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.button2 = button2;
    this.textView4 = textView4;
    this.button3 = button3;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.constraintLayout7 = constraintLayout7;
    this.imageView1 = imageView1;
    this.imageList = imageList;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.imageView3 = imageView3;
    this.tagContainer = tagContainer;
    this.mapView = mapView;
    this.textView6 = textView6;
    this.scrollView = scrollView;
    this.textView7 = textView7;
    this.imageView4 = imageView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.button4 = button4;
    this.imageTitle = imageTitle;
    this.textView11 = textView11;
    this.tagsLayout = tagsLayout;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.touchableWrapper = touchableWrapper;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setFragment(@Nullable MyRouteDetailFragment fragment);

  public abstract void setViewModel(@Nullable RouteInfoViewModel viewModel);

  /**
   * Returns the stored fragment without a copy, or null before setFragment.
   */
  @Nullable
  public MyRouteDetailFragment getFragment() {
    return mFragment;
  }

  /**
   * Returns the stored view model, or null before setViewModel.
   */
  @Nullable
  public RouteInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies the default binding component and defers to the overload
   * below.
   */
  @NonNull
  public static RouteDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_route_detail with no parent and without attaching, so the caller must add
   * getRoot() to a container. The cast is unchecked and fails at the call site if the layout maps
   * to another binding class.
   */
  @Deprecated
  @NonNull
  public static RouteDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouteDetailBinding2>inflateInternal(inflater, R.layout.fragment_route_detail, null, false, component);
  }

}
