/*
 * Holds final references to a route-settings layout's switches, radio buttons and groups, labels,
 * a thumbnail and a row view, plus bindable RouteSettingsViewModel and RouteSettingsFragment
 * fields. The static inflate methods create R.layout.fragment_route_settings through
 * ViewDataBinding.inflateInternal and cast the result to this type. A concrete subclass implements
 * setViewModel and setFragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RouteSettingsViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteSettingsFragment;

public abstract class RouteSettingsBinding3 extends ViewDataBinding {
    public final ImageView ivthumbnail;
    /**
     * No getter is declared for the view model, so only subclasses and code in this package can
     * read it.
     */
    @Bindable
    protected RouteSettingsViewModel viewModel;
    public final SwitchCompat alternateRouteSwitch;
    public final SwitchCompat avoidFerriesSwitch;
    public final SwitchCompat avoidHighwaysSwitch;
    public final SwitchCompat avoidTollsSwitch;
    public final SwitchCompat showTrafficSwitch;
    public final TextView textView13;
    public final TextView textView17;
    public final RadioButton curvyRadioBtn;
    public final RadioButton fastestRadioBtn;
    public final RadioButton scenicRadioBtn;
    public final RadioButton shortestRadioBtn;
    public final RadioGroup terrainRadioGroup;
    public final RadioGroup unitsRadioGroup;
    public final SwitchCompat showMapInArSwitch;
    public final TextView textView18;
    public final ConstraintLayout optionsConstraintLayout8;
    public final TextView textView21;
    public final SwitchCompat switch19;
    public final SwitchCompat switch20;
    public final SwitchCompat switch21;
    public final TextView units;
    public final SwitchCompat switch2;
    public final View viewRow1;

    @Bindable
    protected RouteSettingsFragment mFragment;

    /**
     * The parameter order differs from the field order. The fifth argument is stored in switch2,
     * and the argument after units is stored in avoidTollsSwitch, so callers must pass views in
     * the order listed here.
     */
    protected RouteSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivthumbnail, SwitchCompat alternateRouteSwitch, SwitchCompat avoidFerriesSwitch
        , SwitchCompat avoidHighwaysSwitch, SwitchCompat switch2, SwitchCompat showTrafficSwitch
        , TextView textView13, TextView textView17, RadioButton curvyRadioBtn, RadioButton fastestRadioBtn
        , RadioButton scenicRadioBtn, RadioButton shortestRadioBtn, RadioGroup terrainRadioGroup
        , RadioGroup unitsRadioGroup, SwitchCompat showMapInArSwitch, TextView textView18
        , ConstraintLayout optionsConstraintLayout8, TextView textView21, SwitchCompat switch19
        , SwitchCompat switch20, SwitchCompat switch21, TextView units, SwitchCompat avoidTollsSwitch
        , View viewRow1) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivthumbnail = ivthumbnail;
        this.alternateRouteSwitch = alternateRouteSwitch;
        this.avoidFerriesSwitch = avoidFerriesSwitch;
        this.avoidHighwaysSwitch = avoidHighwaysSwitch;
        this.avoidTollsSwitch = avoidTollsSwitch;
        this.showTrafficSwitch = showTrafficSwitch;
        this.textView13 = textView13;
        this.textView17 = textView17;
        this.curvyRadioBtn = curvyRadioBtn;
        this.fastestRadioBtn = fastestRadioBtn;
        this.scenicRadioBtn = scenicRadioBtn;
        this.shortestRadioBtn = shortestRadioBtn;
        this.terrainRadioGroup = terrainRadioGroup;
        this.unitsRadioGroup = unitsRadioGroup;
        this.showMapInArSwitch = showMapInArSwitch;
        this.textView18 = textView18;
        this.optionsConstraintLayout8 = optionsConstraintLayout8;
        this.textView21 = textView21;
        this.switch19 = switch19;
        this.switch20 = switch20;
        this.switch21 = switch21;
        this.units = units;
        this.switch2 = switch2;
        this.viewRow1 = viewRow1;
    }
    public abstract void setViewModel(@Nullable RouteSettingsViewModel viewmodel);

    public abstract void setFragment(@Nullable RouteSettingsFragment Fragment);

    @NonNull
    public static RouteSettingsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated, but inflate still goes through it. The component is passed on untyped, as
     * Object.
     */
    @NonNull
    @Deprecated
    public static RouteSettingsBinding3 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object inflaterComponent) {
        // Inflates with a null parent and attachToParent false, so the root is not added to any
        // view and the caller must attach getRoot() itself. The cast fails with ClassCastException
        // if the layout produces a different binding type.
        return (RouteSettingsBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_settings, null, false, inflaterComponent);
    }

    @Nullable
    public RouteSettingsFragment getFragment() {
        return mFragment;
    }
}
