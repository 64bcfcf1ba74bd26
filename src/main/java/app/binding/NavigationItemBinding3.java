/*
 * Abstract holder for a navigation list item: six views around a root ConstraintLayout, and a
 * bindable variable named viewModel whose type is BaseNavigationFragment, set through an abstract
 * setter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment;

public abstract class NavigationItemBinding3 extends ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    @Nullable
    public final android.widget.ImageView firstIcon;
    @Nullable
    public final android.widget.ImageView secondIcon;
    public final android.widget.TextView subtitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Bindable
    @Nullable
    protected BaseNavigationFragment viewModel;

    /**
     * Declared after the variable block, but like the other views it is final and assigned once in
     * the constructor.
     */
    public final android.widget.TextView footerText;
    protected NavigationItemBinding3(@Nullable Object bindingComponent, @NonNull View root,
                                  int localFieldCount
            , @Nullable android.widget.TextView titleText
            , @Nullable android.widget.ImageView firstIcon
            , @Nullable android.widget.ImageView secondIcon
            , @Nullable android.widget.TextView subtitle
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @Nullable android.widget.TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.subtitle = subtitle;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }

    /**
     * Takes a BaseNavigationFragment, matching the type of the viewModel field, and accepts null.
     */
    public abstract void setViewModel(@Nullable BaseNavigationFragment ViewModel);
}
