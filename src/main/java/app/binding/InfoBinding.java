/*
 * An abstract base that exposes six views as public final fields plus one bindable view model.
 * Subclasses supply the setter, and getViewModel returns whatever is stored, which is null until
 * something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SearchIconViewModel;

public abstract class InfoBinding extends ViewDataBinding {

public final TextView distance;
    public final Guideline guideline;
    public final ImageView imageX;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View divider;
    @Bindable
    protected SearchIconViewModel viewModel;

    public SearchIconViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Each view is stored unchanged, and localFieldCount goes to ViewDataBinding.
     */
    protected InfoBinding(Object bindingComponent, View root, int localFieldCount, TextView distance, Guideline guideline, ImageView imageX, TextView primaryText, TextView secondaryText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.distance = distance;
        this.guideline = guideline;
        this.imageX = imageX;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable SearchIconViewModel viewModel);
}
