/*
 * Holds the views of the bike switch-on warning in final public fields. A subclass finds them in
 * the inflated layout and hands them to the constructor, and callers then use the close icon,
 * image and texts directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "switch on the bike" warning, named after their ids. It has no bindable variables.
 */
public abstract class DeviceListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView switchOn;

    @NonNull
    public final ImageView switchOnBikeCloseIcon;

    @NonNull
    public final ImageView switchOnBikeImageIcon;

    @NonNull
    public final TextView switchOnBikeTextIcon;

    /**
     * Each view is stored as given; the base constructor receives the component, the root and the
     * count of observables.
     */
    protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView switchOn, ImageView switchOnBikeCloseIcon,
                                    ImageView switchOnBikeImageIcon, TextView switchOnBikeTextIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchOn = switchOn;
        this.switchOnBikeCloseIcon = switchOnBikeCloseIcon;
        this.switchOnBikeImageIcon = switchOnBikeImageIcon;
        this.switchOnBikeTextIcon = switchOnBikeTextIcon;
    }
}
