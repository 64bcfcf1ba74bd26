/*
 * Gives subclasses and callers direct field access to a title bar view, LinearLayout parents,
 * paired title and value text views, dividers and guidelines, all fixed by the constructor. The
 * only value that changes is the expanded flag. A subclass's setExpanded stores it and getExpanded
 * reads it back. Nothing here assigns it a default, so a null from the getter means it has not
 * been set.
 */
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
 * Abstract binding for the app settings layout. It stores the views as final fields and one bindable
 * expanded flag that subclasses set.
 */
public abstract class TitleBarLayoutBinding extends ViewDataBinding {

    public final View divider;
    public final View divider1;
    public final Guideline guideline55;
    public final Guideline guideline56;
    /**
     * The LinearLayout fields are separate containers. Each comes from its own constructor
     * argument, and none is derived from another.
     */
    public final LinearLayout motorcycleTypeParent;
    public final LinearLayout modelParent;
    public final LinearLayout boolMotorModel;
    public final LinearLayout manufacturerParent;
    public final LinearLayout partNoParent;
    public final LinearLayout partClassificationParent;
    public final LinearLayout notificationsLayout;
    public final View divider10;
    /**
     * The title bar is a custom TitleBarView, so its API comes from that class rather than from
     * the standard widgets.
     */
    public final TitleBarView titleBar;
    /**
     * Each setting appears as two TextViews, a title and a value, stored separately; this class
     * sets no text on either.
     */
    public final TextView languageTitle;
    public final TextView languageValue;
    public final TextView distanceTitle;
    public final TextView distanceValue;
    public final TextView temperatureTitle;
    public final TextView temperatureValue;
    public final TextView fuelTitle;
    public final TextView fuelValue;
    public final TextView decimalSeparatorTitle;
    public final TextView decimalSeparatorValue;
    public final TextView clockTitle;
    public final TextView clockValue;
    public final TextView notificationsTitle;
    public final TextView notificationsValue;
    /**
     * contactUs is a single TextView with no paired value field.
     */
    public final TextView contactUs;
    public final View view24;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    @Bindable
    protected Boolean expanded;

    /**
     * localFieldCount goes to ViewDataBinding. Each view argument is stored unchanged with no null
     * check, so a null argument leaves its field null.
     */
    protected TitleBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, View divider, View divider1, Guideline guideline55, Guideline guideline56, LinearLayout motorcycleTypeParent, LinearLayout modelParent, LinearLayout boolMotorModel, LinearLayout manufacturerParent, LinearLayout partNoParent, LinearLayout partClassificationParent, LinearLayout notificationsLayout, View divider10, TitleBarView titleBar, TextView languageTitle, TextView languageValue, TextView distanceTitle, TextView distanceValue, TextView temperatureTitle, TextView temperatureValue, TextView fuelTitle, TextView fuelValue, TextView decimalSeparatorTitle, TextView decimalSeparatorValue, TextView clockTitle, TextView clockValue, TextView notificationsTitle, TextView notificationsValue, TextView contactUs, View view24, View view5, View view6, View view7, View view8) {
        super(bindingComponent, root, localFieldCount);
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
        this.notificationsLayout = notificationsLayout;
        this.divider10 = divider10;
        this.titleBar = titleBar;
        this.languageTitle = languageTitle;
        this.languageValue = languageValue;
        this.distanceTitle = distanceTitle;
        this.distanceValue = distanceValue;
        this.temperatureTitle = temperatureTitle;
        this.temperatureValue = temperatureValue;
        this.fuelTitle = fuelTitle;
        this.fuelValue = fuelValue;
        this.decimalSeparatorTitle = decimalSeparatorTitle;
        this.decimalSeparatorValue = decimalSeparatorValue;
        this.clockTitle = clockTitle;
        this.clockValue = clockValue;
        this.notificationsTitle = notificationsTitle;
        this.notificationsValue = notificationsValue;
        this.contactUs = contactUs;
        this.view24 = view24;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    /**
     * Returns the stored value as it is, including null before any call to setExpanded. Unboxing
     * that null into a boolean without a check would throw NullPointerException.
     */
    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }
}
