/*
 * Holds the km fuel-unit sheet's views in final public fields. A subclass supplies the root
 * layout, the km-per-litre option, the litres-per-100-km option and their divider through the
 * constructor, and callers attach handlers to the options directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The km fuel-unit sheet: its two options and the divider between them. No bindable variables.
 */
public abstract class FuelKmsSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView kmPerLitreOption;

    @NonNull
    public final TextView litresPer100KmOption;

    @NonNull
    public final View divider;

    /**
     * Views are stored as passed; the root layout here is a field separate from the binding's own
     * root.
     */
    protected FuelKmsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, TextView kmPerLitreOption,
                                  TextView litresPer100KmOption, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.kmPerLitreOption = kmPerLitreOption;
        this.litresPer100KmOption = litresPer100KmOption;
        this.divider = divider;
    }
}
