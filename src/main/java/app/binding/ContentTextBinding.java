/*
 * Holds the views and data of a layout with one TextView, kept in label, and one bindable
 * ContentViewModel, mModel, which a subclass fills in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ContentViewModel;

public abstract class ContentTextBinding extends ViewDataBinding {
    public final TextView label;

    @Bindable
    protected ContentViewModel mModel;

    protected ContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * Returns null until a subclass has stored a model in mModel.
     */
    @Nullable
    public ContentViewModel getModel() {
        return mModel;
    }
}
