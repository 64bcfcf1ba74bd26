/*
 * Holds typed references to the views of the fragment_edit_breadcrumb_trail layout, plus two
 * bindable variables: a fragment and a RouteInfoViewModel. A caller gets an instance through
 * inflate, which goes through the data binding runtime and returns a concrete subclass, because
 * this class is abstract. That subclass passes every view to the protected constructor and
 * implements setFragment and setViewModel. The views are public final fields fixed at
 * construction. The two variables sit in protected fields that the getters read back as they are.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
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
import com.galletor.reprime.ui.home.navigation.fragment.EditBreadcrumbTrailFragment;
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper;

import app.viewmodel2.RouteInfoViewModel;

/**
 * Abstract, so it cannot be created directly; anything that writes bound values into the views
 * lives in the concrete subclass that inflate returns.
 */
public abstract class EditBreadcrumbTrailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RecyclerView crumbsList;

  @NonNull
  public final TagContainerLayout selectedTags;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton2;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton3;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton5;

  /**
   * A MapView draws nothing until its host forwards lifecycle calls such as onCreate and onResume
   * to it; this class only keeps the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * A RadioGroup enforces single selection only among RadioButtons that are its direct children,
   * so the separate AppCompatRadioButton fields are exclusive only if the layout nests them in
   * this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TouchableWrapper touchWrapper;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton7;

  /**
   * Nothing in this class writes this field, so getFragment returns null until the subclass stores
   * a value.
   */
  @Bindable
  protected EditBreadcrumbTrailFragment mFragment;

  /**
   * Same rule as mFragment: it stays null until the subclass stores a view model.
   */
  @Bindable
  protected RouteInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * Every other argument is positional, and many share the TextView, ConstraintLayout or
   * AppCompatRadioButton type, so swapping two of them still compiles but wires the wrong view to
   * a field.
   */
  protected EditBreadcrumbTrailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckbox, TextView textView1, TextView textView2,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      AppCompatRadioButton appCompatRadioButton1, TextView textView3, TextView textView4,
      TextView textView5, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      TextView textView6, ImageView menuImage, RecyclerView crumbsList,
      TagContainerLayout selectedTags, AppCompatRadioButton appCompatRadioButton2,
      AppCompatRadioButton appCompatRadioButton3, AppCompatRadioButton appCompatRadioButton4,
      LinearLayout linearLayout1, AppCompatRadioButton appCompatRadioButton5, MapView mapView,
      AppCompatRadioButton appCompatRadioButton6, TextView textView7, TextView textView8,
      RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup,
      EditText editText1, EditText editText2, TextView textView9, NestedScrollView scrollView,
      Button button, TextView textView10, EditText editText3, TextView textView11,
      TextView textView12, TextView textView13, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView textView14, TextView textView15, TextView textView16,
      TouchableWrapper touchWrapper, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7,
      AppCompatRadioButton appCompatRadioButton7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckbox = selectCheckbox;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.appCompatRadioButton1 = appCompatRadioButton1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.textView6 = textView6;
    this.menuImage = menuImage;
    this.crumbsList = crumbsList;
    this.selectedTags = selectedTags;
    this.appCompatRadioButton2 = appCompatRadioButton2;
    this.appCompatRadioButton3 = appCompatRadioButton3;
    this.appCompatRadioButton4 = appCompatRadioButton4;
    this.linearLayout1 = linearLayout1;
    this.appCompatRadioButton5 = appCompatRadioButton5;
    this.mapView = mapView;
    this.appCompatRadioButton6 = appCompatRadioButton6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.textView9 = textView9;
    this.scrollView = scrollView;
    this.button = button;
    this.textView10 = textView10;
    this.editText3 = editText3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.touchWrapper = touchWrapper;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.appCompatRadioButton7 = appCompatRadioButton7;
  }

  public abstract void setFragment(@Nullable EditBreadcrumbTrailFragment fragment);

  /**
   * Shares the RouteInfoViewModel type with RouteDetailBinding2. Null is accepted.
   */
  public abstract void setViewModel(@Nullable RouteInfoViewModel viewModel);

  /**
   * Convenience overload that passes the process-wide default binding component. That component is
   * null unless the app has installed one through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static EditBreadcrumbTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_edit_breadcrumb_trail with a null parent and attachToParent false. As a
   * result, the root's layout params are not resolved against a container, and the caller must add
   * getRoot() to a view hierarchy itself. The generic cast is unchecked, so a layout mapped to
   * another binding class fails at the call site.
   */
  @Deprecated
  @NonNull
  public static EditBreadcrumbTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditBreadcrumbTrailBinding>inflateInternal(inflater, R.layout.fragment_edit_breadcrumb_trail, null, false, component);
  }

    /**
     * Returns the protected field as it stands, with no copy and no rebind.
     */
    @Nullable
    public EditBreadcrumbTrailFragment getFragment() {
        return mFragment;
    }

    /**
     * Returns the field as last stored, or null before any store.
     */
    @Nullable
    public RouteInfoViewModel getViewModel() {
        return mViewModel;
    }
}
