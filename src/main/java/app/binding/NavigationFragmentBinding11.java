/*
 * Declares the abstract view holder for a navigation layout: seven view references fixed at
 * construction, one bindable NavigationFragment variable, and an abstract setter that a concrete
 * subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public abstract class NavigationFragmentBinding11 extends ViewDataBinding {

    // views
    @Nullable
    public final android.widget.Button primaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @Nullable
    public final android.widget.ImageView firstImage;
    @Nullable
    public final android.widget.ImageView secondImage;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final android.view.View divider;
    // variables
    @Bindable
    @Nullable
    protected NavigationFragment navigationFragment;

    protected NavigationFragmentBinding11(@Nullable Object bindingComponent, @NonNull View root,
                                       int localFieldCount
            , @Nullable android.widget.Button primaryButton
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @Nullable androidx.constraintlayout.widget.Guideline topGuideline
            , @Nullable android.widget.ImageView firstImage
            , @Nullable android.widget.ImageView secondImage
            , @Nullable android.widget.TextView titleText
            , @Nullable android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.topGuideline = topGuideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setFragment(@Nullable NavigationFragment fragment);
}
