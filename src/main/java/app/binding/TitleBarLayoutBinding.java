package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.custom.views.TitleBarView;

/**
 * Abstract binding for the title bar layout. It stores the views as final fields and one bindable
 * expanded flag that subclasses set.
 */
public abstract class TitleBarLayoutBinding extends ViewDataBinding {

    public final View divider;
    public final View divider1;
    public final Guideline guideline55;
    public final Guideline guideline56;
    public final LinearLayout motorcycleTypeParent;
    public final LinearLayout modelParent;
    public final LinearLayout boolMotorModel;
    public final LinearLayout manufacturerParent;
    public final LinearLayout partNoParent;
    public final LinearLayout partClassificationParent;
    public final LinearLayout mfgDateParent;
    public final View divider10;
    public final TitleBarView layoutVehicleTitleBarView;
    public final TextView textView2;
    public final TextView textView12;
    public final TextView textView3;
    public final TextView textView13;
    public final TextView textView4;
    public final TextView textView14;
    public final TextView textView5;
    public final TextView textView15;
    public final TextView textView6;
    public final TextView textView16;
    public final TextView textView7;
    public final TextView textView17;
    public final TextView textView8;
    public final TextView textView18;
    public final TextView textView9;
    public final View view24;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    /**
     * Boxed Boolean, so it may be null as well as true or false. Unboxing a null value throws
     * NullPointerException.
     */
    @Bindable
    protected Boolean expanded;

    /**
     * The parameter order must match the subclass call exactly. Most arguments share the type
     * View, LinearLayout or TextView, so a swapped pair still compiles and wires the wrong view to
     * a field.
     */
    protected TitleBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, View divider, View divider1, Guideline guideline55, Guideline guideline56, LinearLayout motorcycleTypeParent, LinearLayout modelParent, LinearLayout boolMotorModel, LinearLayout manufacturerParent, LinearLayout partNoParent, LinearLayout partClassificationParent, LinearLayout mfgDateParent, View divider10, TitleBarView layoutVehicleTitleBarView, TextView textView2, TextView textView12, TextView textView3, TextView textView13, TextView textView4, TextView textView14, TextView textView5, TextView textView15, TextView textView6, TextView textView16, TextView textView7, TextView textView17, TextView textView8, TextView textView18, TextView textView9, View view24, View view5, View view6, View view7, View view8) {
        // localFieldCount is the number of observable fields the subclass tracks. It is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        // Only references are stored. No view is checked for null or modified here.
        this.divider = divider;
        this.divider1 = divider1;
        this.guideline55 = guideline55;
        this.guideline56 = guideline56;
        this.motorcycleTypeParent = motorcycleTypeParent;
        this.modelParent = modelParent;
        this.boolMotorModel = boolMotorModel;
        this.manufacturerParent = manufacturerParent;
        this.partNoParent = partNoParent;
        this.partClassificationParent = partClassificationParent;
        this.mfgDateParent = mfgDateParent;
        this.divider10 = divider10;
        this.layoutVehicleTitleBarView = layoutVehicleTitleBarView;
        this.textView2 = textView2;
        this.textView12 = textView12;
        this.textView3 = textView3;
        this.textView13 = textView13;
        this.textView4 = textView4;
        this.textView14 = textView14;
        this.textView5 = textView5;
        this.textView15 = textView15;
        this.textView6 = textView6;
        this.textView16 = textView16;
        this.textView7 = textView7;
        this.textView17 = textView17;
        this.textView8 = textView8;
        this.textView18 = textView18;
        this.textView9 = textView9;
        this.view24 = view24;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    /**
     * Null is accepted, so an implementation must decide how a null expanded value is shown.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);
}
