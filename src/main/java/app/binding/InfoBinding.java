package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SearchIconViewModel;

/**
 * Info layout views plus a nullable view model that subclasses assign.
 */
public abstract class InfoBinding extends ViewDataBinding {

public final TextView textView1;
    public final Guideline guideline;
    public final ImageView imageX;
    public final TextView textView2;
    public final TextView textView3;
    public final View divider;
    @Bindable
    protected SearchIconViewModel viewModel;

    /**
     * The order must match the subclass call. The three TextViews can be swapped without a compile
     * error.
     */
    protected InfoBinding(Object bindingComponent, View root, int localFieldCount, TextView textView1, Guideline guideline, ImageView imageX, TextView textView2, TextView textView3, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.guideline = guideline;
        this.imageX = imageX;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.divider = divider;
    }

    /**
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable SearchIconViewModel viewModel);
}
