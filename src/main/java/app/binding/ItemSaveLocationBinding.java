/*
 * Exposes the five views of the save_location_item layout and inflates that layout through the
 * binding machinery. The one-argument inflate delegates to the two-argument form with the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

/**
 * Data binding base for the save_location_item layout, exposing its views as public final fields.
 */
public abstract class ItemSaveLocationBinding extends ViewDataBinding {
    public final ImageView imgOptions;
    public final ImageView savedLocForClusterImg;
    public final ImageView imageThird;
    public final TextView textName;
    public final TextView textAddress;

    /**
     * Subclasses pass the views in this order; the first three arguments go to ViewDataBinding
     * unchanged.
     */
    protected ItemSaveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgOptions, ImageView savedLocForClusterImg, ImageView imageThird, TextView textName
        , TextView textAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgOptions = imgOptions;
        this.savedLocForClusterImg = savedLocForClusterImg;
        this.imageThird = imageThird;
        this.textName = textName;
        this.textAddress = textAddress;
    }

    public static ItemSaveLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent; the binding component is passed as Object.
     */
    @Deprecated
    public static ItemSaveLocationBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the root view
        // to a parent itself; the cast assumes the layout resolves to this binding type.
        return (ItemSaveLocationBinding)inflateInternal(inflater, R.layout.save_location_item, null, false, bindingComponent);
    }
}
