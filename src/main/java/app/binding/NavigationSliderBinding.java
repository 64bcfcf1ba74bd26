/*
 * Holds the views of a panel built around a Material Slider and an apply button, together with a
 * bindable NavigationFragment and NavigationViewModel. A subclass passes all nineteen views to the
 * protected constructor in the order of the fields. It implements the two abstract setters, and
 * the getters read the protected fields straight back. The class itself holds no slider value or
 * other state beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.NavigationViewModel;

import com.google.android.material.slider.Slider;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

/**
 * Abstract, so the logic that pushes variable values into these views belongs to the concrete
 * subclass, not here.
 */
public abstract class NavigationSliderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageView imageView5;

  /**
   * Only the reference is kept; any click handling is attached elsewhere.
   */
  @NonNull
  public final Button applyButton;

  /**
   * The slider keeps its own value. Nothing in this class reads or caches it, so code that applies
   * the choice must query slider at that moment.
   */
  @NonNull
  public final Slider slider;

  /**
   * Written only through the subclass's setFragment, and null until then.
   */
  @Bindable
  protected NavigationFragment mFragment;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * After the three base arguments come nineteen views by position, including eight TextView and
   * five ImageView parameters. Swapping two of the same type compiles but attaches the wrong
   * widget to a field.
   */
  protected NavigationSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, LinearLayout linearLayout, ImageView imageView1,
      ConstraintLayout constraintLayout1, TextView textView2, TextView textView3,
      TextView textView4, ImageView imageView2, TextView textView5, ImageView imageView3,
      ConstraintLayout constraintLayout2, ImageView imageView4, ConstraintLayout constraintLayout3,
      TextView textView6, TextView textView7, TextView textView8, ImageView imageView5,
      Button applyButton, Slider slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.linearLayout = linearLayout;
    this.imageView1 = imageView1;
    this.constraintLayout1 = constraintLayout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.imageView3 = imageView3;
    this.constraintLayout2 = constraintLayout2;
    this.imageView4 = imageView4;
    this.constraintLayout3 = constraintLayout3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.imageView5 = imageView5;
    this.applyButton = applyButton;
    this.slider = slider;
  }

  /**
   * Both setters accept null per their annotations; their effect on the views is defined by the
   * implementing subclass.
   */
  public abstract void setFragment(@Nullable NavigationFragment fragment);

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

    /**
     * Returns the stored fragment without a copy; it is null before the first setFragment.
     */
    @Nullable
    public NavigationFragment getFragment() {
        return mFragment;
    }

    /**
     * Returns the stored view model as is, or null if none has been set.
     */
    @Nullable
    public NavigationViewModel getViewModel() {
        return mViewModel;
    }
}
