/*
 * Abstract binding that exposes a guideline, an included header binding and a RecyclerView. It
 * also holds two bindable variables, a NavigationViewModel2 and a NavigationHomeFragment. Both
 * setters are abstract, so a subclass decides how a new value is stored and applied to the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.NavigationViewModel2;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public abstract class NavigationHomeBinding2 extends ViewDataBinding {

    @Bindable
    protected NavigationViewModel2 viewModel;

    @Bindable
    protected NavigationHomeFragment fragment;

    public final Guideline guideline;
    public final NavigationHomeFragmentBinding2 headerBinding;
    public final RecyclerView recyclerView;

    protected NavigationHomeBinding2(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline,
            NavigationHomeFragmentBinding2 headerBinding,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable NavigationViewModel2 viewModel);

    public abstract void setFragment(@Nullable NavigationHomeFragment fragment);
}
