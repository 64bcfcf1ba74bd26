/*
 * Binds the route settings screen to a RouteSettingsFragment and a RouteSettingsViewModel. Each
 * setter stores its variable, sets its dirty bit, notifies the property and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and reapplies only the parts
 * whose bits are set. A fragment change rewires the back click and two radio-group listeners; a
 * view-model change rereads route mode, quality and the settings object, sets each switch and
 * radio button, and attaches one shared checked-change listener to the switches. Four small
 * listener classes are reused across passes and rebound to the current target each time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import app.settings.ConfigurationPrefManager;
import app.viewmodel2.RouteSettingsViewModel;
import com.galletor.reprime.ui.home.navigation.fragment.RouteSettingsFragment;

public class RouteSettingsBinding4 extends RouteSettingsBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slots 17 to 24 hold views found by id. The private constructor passes them to the base
        // class, but executeBindings never touches them.
        sViewsWithIds.put(R.id.route_settings, 17);
        sViewsWithIds.put(R.id.route_settings_switch, 18);
        sViewsWithIds.put(R.id.text_test_hint, 19);
        sViewsWithIds.put(R.id.routemode_title, 20);
        sViewsWithIds.put(R.id.quality_projection, 21);
        sViewsWithIds.put(R.id.project_quality_info, 22);
        sViewsWithIds.put(R.id.view19, 23);

        sViewsWithIds.put(R.id.remember_settings, 24);

    }

    // bit 0: fragment, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0, kept here only so its tag can be cleared during
     * construction.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Cached listener instances. Each is created on the first pass that has a non-null target and
     * is only rebound on later passes.
     */
    private RouteClickListener mFragmentOnBackClickedAndroidViewViewOnClickListener;

    private RouteModeListener mViewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    private DisplayGroupListener mFragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    private RouteGroupListener mFragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public RouteSettingsBinding4(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));

    }

    /**
     * Stores the fragment, marks bit 0 and notifies property id 4, the same id that setVariable
     * maps to the fragment.
     */
    @Override
    public void setFragment(@Nullable RouteSettingsFragment fragment) {

        this.mFragment = fragment;

        synchronized(this) {

            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RouteSettingsViewModel viewModel) {

        // Same pattern for the view model, using bit 1 and property id 11.
        this.viewModel = viewModel;

        synchronized(this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(11);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized(this) {

            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        // Both variables are read once into locals, so the whole pass works on one snapshot.
        final RouteSettingsFragment fragment = this.mFragment;

        final RouteSettingsViewModel viewModel = this.viewModel;

        RouteClickListener fragmentOnBackClickedAndroidViewViewOnClickListener = null;

        RouteModeListener viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Kept boxed so that a null reaches safeUnbox. The other states
        // default to false.
        Boolean settingsView17Checked = null;

        boolean viewModelTrackRouteMode = false;

        ConfigurationPrefManager routeSettingsViewModelSettings = null;

        boolean viewModelIsHighQuality = false;

        boolean settingsView2Checked = false;

        boolean settingsView4Checked = false;

        boolean trackRouteModeViewModelTrackRouteMode = false;

        boolean settingsView3Checked = false;

        boolean settingsView5Checked = false;

        boolean settingsView52Checked = false;

        boolean settingsView151Checked = false;

        boolean trackRouteModeViewModelIsHighQuality = false;

        boolean settingsView211Checked = false;

        boolean settingsView15Checked = false;

        DisplayGroupListener fragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        RouteGroupListener fragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // Mask 0x5 is bit 0 (fragment) or bit 2 (full rebind), so the fragment listeners are
        // rebuilt on either. The initial -1 flags and the 0x4 from invalidateAll both reach this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null fragment the three listener locals stay null. The views below then
            // receive null, which removes any previous listener.
            if (fragment != null) {

                if (mFragmentOnBackClickedAndroidViewViewOnClickListener == null) {

                    mFragmentOnBackClickedAndroidViewViewOnClickListener = new RouteClickListener();
                }

                // bind returns null for a null argument, so a listener is only ever installed
                // while holding a non-null target.
                fragmentOnBackClickedAndroidViewViewOnClickListener = mFragmentOnBackClickedAndroidViewViewOnClickListener.bind(fragment);
            }

            if (fragment != null) {

                if (mFragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {

                    mFragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new DisplayGroupListener();
                }

                fragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = mFragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener.bind(fragment);
            }

            if (fragment != null) {

                if (mFragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {

                    mFragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new RouteGroupListener();
                }

                fragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = mFragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener.bind(fragment);
            }
        }

        // Mask 0x6 is bit 1 (view model) or bit 2, so a full rebind rereads every view-model
        // value.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves mode and quality false and settings null, so every setting
            // below keeps its default.
            if (viewModel != null) {

                if (mViewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {

                    mViewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new RouteModeListener();
                }

                viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.bind(viewModel);

                viewModelTrackRouteMode = viewModel.trackRouteMode();

                viewModelIsHighQuality = viewModel.isHighQuality();

                routeSettingsViewModelSettings = viewModel.getSettings();
            }

            // The inverted values feed the paired radio buttons. Mode false checks fastest and
            // unchecks scenic; quality false checks curvy and unchecks shortest. With a null view
            // model, both fastest and curvy end up checked.
            trackRouteModeViewModelTrackRouteMode = !viewModelTrackRouteMode;

            trackRouteModeViewModelIsHighQuality = !viewModelIsHighQuality;

            // Settings are read only when the settings object exists. Otherwise
            // settingsView17Checked stays null and the other settings stay false.
            if (routeSettingsViewModelSettings != null) {

                settingsView17Checked = routeSettingsViewModelSettings.isSimulation();

                settingsView2Checked = routeSettingsViewModelSettings.isLogManeuver();

                settingsView52Checked = routeSettingsViewModelSettings.getEta();

                settingsView4Checked = routeSettingsViewModelSettings.isAvoidHighways();

                settingsView3Checked = routeSettingsViewModelSettings.isAvoidFerries();

                settingsView5Checked = routeSettingsViewModelSettings.isNightMode();

                settingsView151Checked = routeSettingsViewModelSettings.isSendHexMessage();

                settingsView211Checked = routeSettingsViewModelSettings.isAvoidTollRoads();

                settingsView15Checked = routeSettingsViewModelSettings.isTextHexMessage();

            }
        }

        // View updates run after all values are computed, under the same masks as above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivthumbnail.setOnClickListener(fragmentOnBackClickedAndroidViewViewOnClickListener);
            this.unitsRadioGroup.setOnCheckedChangeListener(fragmentOnQualityChangedAndroidWidgetRadioGroupOnCheckedChangeListener);
            this.terrainRadioGroup.setOnCheckedChangeListener(fragmentOnVehicleTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null simulation flag into false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.switch20,
                    androidx.databinding.ViewDataBinding.safeUnbox(settingsView17Checked));

            // Every switch gets the same listener instance, so onRouteOptionChanged must tell the
            // switches apart by its CompoundButton argument.
            this.switch20.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.avoidFerriesSwitch,
                    settingsView3Checked);

            this.avoidFerriesSwitch.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.avoidHighwaysSwitch,
                    settingsView4Checked);

            this.avoidHighwaysSwitch.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.showTrafficSwitch,
                    settingsView5Checked);

            this.showTrafficSwitch.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.alternateRouteSwitch,
                    settingsView52Checked);

            this.alternateRouteSwitch.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            // The four radio buttons receive only a checked state here. Listeners are set only on
            // the two radio groups, in the fragment block.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.fastestRadioBtn,
                    trackRouteModeViewModelTrackRouteMode);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.shortestRadioBtn,
                    viewModelIsHighQuality);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.curvyRadioBtn,
                    trackRouteModeViewModelIsHighQuality);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.scenicRadioBtn,
                    viewModelTrackRouteMode);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.switch21,
                    settingsView15Checked);

            this.switch21.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.switch19,
                    settingsView151Checked);

            this.switch19.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.avoidTollsSwitch,
                    settingsView211Checked);

            this.avoidTollsSwitch.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                    this.switch2,
                    settingsView2Checked);

            this.switch2.setOnCheckedChangeListener(viewModelOnRouteOptionChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Sets only bit 2, which both masks include, so the next pass rebuilds listeners and
            // view state alike.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Ids 4 and 11 match the ids the setters notify. Each cast throws ClassCastException if an
        // object of the wrong type arrives for that id.
        if (4 == variableId) {

            setFragment((RouteSettingsFragment) variable);
        }

        else if (11 == variableId) {

            setViewModel((RouteSettingsViewModel) variable);
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor registers zero observable fields, so no field change ever arrives here.
        return false;
    }

    private RouteSettingsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot order must match the base constructor's parameter list. Many parameters share
        // SwitchCompat, RadioButton or TextView, so a swapped slot still compiles.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.RadioGroup) bindings[11]
                , (androidx.appcompat.widget.SwitchCompat) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.view.View) bindings[23]
        );

        // Clears the tags mapBindings read on each bound view. Views in slots 17 to 24 are left as
        // they are.
        this.ivthumbnail.setTag(null);

        this.switch20.setTag(null);

        this.avoidFerriesSwitch.setTag(null);

        this.avoidHighwaysSwitch.setTag(null);

        this.showTrafficSwitch.setTag(null);

        this.alternateRouteSwitch.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.fastestRadioBtn.setTag(null);

        this.shortestRadioBtn.setTag(null);

        this.curvyRadioBtn.setTag(null);

        this.scenicRadioBtn.setTag(null);

        this.unitsRadioGroup.setTag(null);

        this.terrainRadioGroup.setTag(null);

        this.switch21.setTag(null);

        this.switch19.setTag(null);

        this.avoidTollsSwitch.setTag(null);

        this.switch2.setTag(null);

        setRootTag(root);

        // Sets the full-rebind bit. The first pass then applies both variables, which stay null
        // until the setters run.
        invalidateAll();
    }

    /**
     * Forwards back clicks to the fragment. onClick relies on bind having received a non-null
     * fragment, because only then is this listener installed.
     */
    public static class RouteClickListener implements android.view.View.OnClickListener{

        private RouteSettingsFragment fragment;

        public RouteClickListener bind(RouteSettingsFragment fragment) {

            this.fragment = fragment;

            // Returning null for a null target lets the binding clear the view's listener instead
            // of installing one with no fragment to call.
            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.fragment.onBackClicked(arg0);
        }
    }

    /**
     * Forwards each switch change to the view model, passing the switch and its new checked state.
     */
    public static class RouteModeListener implements android.widget.CompoundButton.OnCheckedChangeListener{

        private RouteSettingsViewModel viewModel;

        public RouteModeListener bind(RouteSettingsViewModel value) {

            this.viewModel = value;

            return this.viewModel == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {

            this.viewModel.onRouteOptionChanged(arg0, arg1);
        }
    }

    /**
     * Forwards checked changes of the units radio group to onQualityChanged, passing the group and
     * the checked button id.
     */
    public static class DisplayGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener{

        private RouteSettingsFragment fragment;

        public DisplayGroupListener bind(RouteSettingsFragment fragment) {

            this.fragment = fragment;

            return this.fragment == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {

            this.fragment.onQualityChanged(arg0, arg1);
        }
    }

    /**
     * Forwards checked changes of the terrain radio group to onVehicleTypeChanged, with the same
     * arguments.
     */
    public static class RouteGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener{

        private RouteSettingsFragment fragment;

        public RouteGroupListener bind(RouteSettingsFragment fragment) {

            this.fragment = fragment;

            return this.fragment == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {

            this.fragment.onVehicleTypeChanged(arg0, arg1);
        }
    }
}
