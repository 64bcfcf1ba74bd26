/*
 * Holds the views of a row with a SwitchCompat and a divider view. It declares no bindable
 * variables, so the two public fields are its whole interface.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
    public final View dividerSwitch;
    public final SwitchCompat toggleSwitch;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat toggleSwitch, View dividerSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.dividerSwitch = dividerSwitch;
    }
}
