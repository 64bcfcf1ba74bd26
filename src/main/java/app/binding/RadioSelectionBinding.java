/*
 * Holds final references to a RadioGroup, two RadioButtons and three label TextViews from one
 * layout. It declares no variables and no inflate helpers, so the views arrive only through a
 * subclass's call to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioSelectionBinding extends ViewDataBinding {
    public final RadioGroup optionGroup;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    /**
     * Stores each argument as given. The two RadioButton parameters and the three TextView
     * parameters share types, so their order alone decides which view lands in which field.
     */
    protected RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup optionGroup, RadioButton firstOption, RadioButton secondOption, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionGroup = optionGroup;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
