/*
 * Inflates the place-image layout and returns its binding, so callers reach the image view through
 * a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

/**
 * Binds layout_place_image with a single ImageView.
 */
public abstract class PlaceImageBinding extends ViewDataBinding {

    // -- Direct element references --
    public final ImageView placeImage;

    protected PlaceImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView placeImage) {
        super(bindingComponent, root, localFieldCount);
        this.placeImage = placeImage;
    }

    public static PlaceImageBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaceImageBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached until
        // the caller adds it. The cast assumes the layout maps to this binding type.
        return (PlaceImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_place_image, null, false, bindingComponent);
    }
}
