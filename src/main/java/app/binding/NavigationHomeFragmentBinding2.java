/*
 * Abstract data binding base for a small layout with a guideline, an image and a text view, plus
 * one bindable NavigationHomeFragment variable. A concrete subclass supplies the views and
 * implements setFragment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationHomeFragmentBinding2 extends ViewDataBinding {
    @NonNull
    
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    
    public final android.widget.ImageView imageView;
    @NonNull
    
    public final android.widget.TextView textView;
    // variables
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment fragment;


    /**
     * Forwards the binding component, the root and the observed-field count to ViewDataBinding,
     * then keeps the three views in final fields.
     */
    protected NavigationHomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView imageView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * This class declares no getter for the fragment; the value sits in the protected field.
     */
    public abstract void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment fragment);

}
