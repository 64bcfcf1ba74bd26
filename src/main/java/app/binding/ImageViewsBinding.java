/*
 * Holds an ImageView (imageView14) and a TextView (imageView15) from one layout as final fields,
 * which a subclass passes in through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageViewsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView14;
    @NonNull
    public final android.widget.TextView imageView15;

    protected ImageViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView14
        , android.widget.TextView imageView15
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
    }

}
