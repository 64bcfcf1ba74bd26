/*
 * Abstract binding for the categories and saved-locations screen. It exposes the tab layout, view
 * pager, guideline, root layout and the included toolbar binding as final fields, and holds a
 * fragment and an OptionsViewModel as bindable variables. Subclasses implement the setters that
 * feed the binding expressions, and the static inflate methods build an instance from
 * R.layout.categories_savedlocation_fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment;

import app.viewmodel2.OptionsViewModel;

public abstract class CategoriesSavedLocationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bindable, so a subclass's setFragment can call notifyPropertyChanged for this variable; null
   * is allowed until a fragment is set.
   */
  @Nullable
  @Bindable
  protected CategoriesAndSavedLocationFragment mFragment;

  /**
   * Bindable and nullable like mFragment; getViewModel returns whatever the last setViewModel
   * stored.
   */
  @Nullable
  @Bindable
  protected OptionsViewModel mViewModel;

  @NonNull
  public final HomeMenuBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  protected CategoriesSavedLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ConstraintLayout rootLayout, HomeMenuBinding toolbarBinding,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the fragment and schedule a rebind, so expressions that use it refresh
   * on the next frame.
   */
  public abstract void setFragment(
      @Nullable CategoriesAndSavedLocationFragment fragment);

  public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

  @NonNull
  public static CategoriesSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which keeps callers off the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoriesSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<CategoriesSavedLocationBinding>inflateInternal(inflater, R.layout.categories_savedlocation_fragment, null, false, component);
  }

    @Nullable
    public CategoriesAndSavedLocationFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public OptionsViewModel getViewModel() {
        return mViewModel;
    }
}
