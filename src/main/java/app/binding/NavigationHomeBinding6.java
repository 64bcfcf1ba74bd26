/*
 * Holds the views of a navigation home layout, including an SSID text field, two buttons and three
 * labels. It also holds two bindable variables, a NavigationHomeFragment and a
 * NavigationViewModel2, each set through an abstract setter that a concrete subclass implements.
 * All twelve view fields are final and are assigned once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public abstract class NavigationHomeBinding6 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * ssidInput is the only editable view held here.
     */
    @NonNull
    public final android.widget.EditText ssidInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final android.view.View divider;
    // variables
    @Bindable
    @Nullable
    protected NavigationHomeFragment navigationFragment;
    @Bindable
    @Nullable
    protected app.viewmodel2.NavigationViewModel2 viewModel;

    protected NavigationHomeBinding6(@Nullable Object bindingComponent, @NonNull View root,
                                  int localFieldCount
            , @Nullable android.widget.Button primaryButton
            , @Nullable android.widget.Button secondaryButton
            , @Nullable android.widget.ImageView imageView
            , @Nullable android.widget.EditText ssidInput
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @Nullable android.widget.TextView labelOne
            , @Nullable android.widget.TextView labelTwo
            , @Nullable android.widget.TextView labelThree
            , @Nullable androidx.constraintlayout.widget.Guideline topGuideline
            , @Nullable androidx.constraintlayout.widget.Guideline middleGuideline
            , @Nullable androidx.constraintlayout.widget.Guideline bottomGuideline
            , @Nullable android.view.View divider
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields, so a subclass must
        // pass the number of fields it observes.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.ssidInput = ssidInput;
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.divider = divider;
    }

    public abstract void setFragment(@Nullable NavigationHomeFragment fragment);
    /**
     * Setter for the bindable viewModel variable, set independently of the fragment; it also
     * accepts null.
     */
    public abstract void setViewModel(@Nullable app.viewmodel2.NavigationViewModel2 ViewModel);
}
