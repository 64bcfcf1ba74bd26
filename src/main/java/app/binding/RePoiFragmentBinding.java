/*
 * Holds the views of a layout with a message, an image, a button, a spacer view and two
 * guidelines, plus the fragment variable that its binding expressions read. Each view field is
 * final and is set once by the constructor, which a concrete subclass calls with the views found
 * in the inflated layout. Storing the variable is left to that subclass through setPoiFragment,
 * while getPoiFragment reads mPoiFragment directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment;

/**
 * The quick-access warning: message, image and the confirm button bound to the fragment.
 */
public abstract class RePoiFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Guideline hglinee30;

    @NonNull
    public final Guideline hguideline65;

    @NonNull
    public final ImageView imageVieww9;

    @NonNull
    public final TextView txtSucccessMsg;

    @NonNull
    public final View view20;

    @Bindable
    protected RePoiFragment mPoiFragment;

    protected RePoiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button firstButton, Guideline hglinee30, Guideline hguideline65, ImageView imageVieww9,
            TextView txtSucccessMsg, View view20) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.hglinee30 = hglinee30;
        this.hguideline65 = hguideline65;
        this.imageVieww9 = imageVieww9;
        this.txtSucccessMsg = txtSucccessMsg;
        this.view20 = view20;
    }

    /**
     * The concrete binding implements this, and the annotation permits null.
     */
    public abstract void setPoiFragment(@Nullable RePoiFragment poiFragment);

    /**
     * Returns the stored variable as is, which is null when none has been assigned.
     */
    @Nullable
    public RePoiFragment getPoiFragment() {
        return mPoiFragment;
    }
}
