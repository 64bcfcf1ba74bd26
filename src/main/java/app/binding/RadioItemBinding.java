/*
 * Describes a radio option row: a radio button, a title text view and a bindable ContentViewModel
 * option. A subclass supplies the views, and layouts read the option through getOption.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ContentViewModel;

public abstract class RadioItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView tvTitleRadioItem;

    @Bindable
    protected ContentViewModel mOption;

    /**
     * The labelText argument is stored as tvTitleRadioItem, so callers pass the title text view in
     * that position.
     */
    protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.tvTitleRadioItem = labelText;
    }

    @Nullable
    public ContentViewModel getOption() {
        // Null until a subclass sets the option.
        return mOption;
    }
}
