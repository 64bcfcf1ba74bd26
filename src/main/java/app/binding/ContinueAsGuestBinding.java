/*
 * Abstract data-binding holder for a layout whose only referenced view is a continue text view; it
 * has no bindable variables, and a subclass supplies the view through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContinueAsGuestBinding extends ViewDataBinding {
    @NonNull
    public final TextView textContinue;

    protected ContinueAsGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContinue = textContinue;
    }

}
