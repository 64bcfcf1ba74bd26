/*
 * Abstract data binding base for a bottom sheet layout. The constructor takes the root and the
 * views found by a concrete subclass, and the layout has one bindable variable,
 * mBottomSheetViewModel, typed as ManageDevicesFragment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a bottom sheet driven by a ManageDevicesFragment. Its six views are fixed at
 * construction and never reassigned.
 */
public abstract class NavigationBottomSheetBinding extends ViewDataBinding {
    @NonNull
    
    public final android.widget.Button addCategory;
    @NonNull
    
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    
    public final androidx.constraintlayout.widget.Guideline guideLine;
    @NonNull
    
    public final android.widget.ImageView imageView5;
    @NonNull
    
    public final android.widget.TextView txt1;
    @NonNull
    
    public final View view;
    // variables
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment mBottomSheetViewModel;


    /**
     * Passes the binding component, the root and the count of observed local fields to
     * ViewDataBinding, then stores the views.
     */
    protected NavigationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addCategory
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.Guideline guideLine
        , android.widget.ImageView imageView5
        , android.widget.TextView txt1
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCategory = addCategory;
        this.container = container;
        this.guideLine = guideLine;
        this.imageView5 = imageView5;
        this.txt1 = txt1;
        this.view = view;
    }

    /**
     * Left to the concrete subclass; the parameter accepts null.
     */
    public abstract void setBottomSheetViewModel(@Nullable com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment BottomSheetViewModel);

    /**
     * Returns the field as stored, which may be null.
     */
    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment getBottomSheetViewModel() {
        return mBottomSheetViewModel;
    }
}
