/*
 * Binds a layout of 53 mapped views with six included child bindings, driven by a
 * NavigationFragment variable and a NavigationViewModel variable. Setters and observer callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings takes and clears the mask
 * under the object's lock, then runs just the branches whose bits are set: fragment changes
 * rebuild seven cached click listeners and pass the fragment to the children, and view-model
 * changes pass the model down and re-read two LiveData values. Each pass ends by executing the
 * children, and invalidation, lifecycle owner and pending checks are forwarded to all six.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;
import app.adapters.ImageBindingAdapters;
import app.viewmodel2.NavigationViewModel;

public class NavigationFragmentBinding3 extends NavigationFragmentBinding  {

    /**
     * Tells mapBindings which slots receive included layouts: five directly under the root at slot
     * 0 (slots 11 to 15) and one under slot 9 (slot 10).
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_TO_INDEX;
    private RecenterClickListener recenterClickListener;
    private ToggleSheetClickListener toggleSheetClickListener;
    private BackClickListener backClickListener;
    private RecordClickListener recordClickListener;
    private RouteSettingsClickListener routeSettingsClickListener;
    private LockClickListener lockClickListener;
    private AudioGuidanceClickListener audioGuidanceClickListener;
    /**
     * Bit layout: 0x1 to 0x80 belong to observed objects with local ids 0 to 7 (0x1 lock
     * navigation, 0x2 confirm success, 0x4 record stop, 0x8 count LiveData, 0x10 remove waypoint,
     * 0x20 flag LiveData, 0x40 confirm, 0x80 bottom sheet), 0x100 is the fragment, 0x200 the view
     * model and 0x400 a full rebind.
     */
    private long dirtyFlags;
    /**
     * The root ConstraintLayout from slot 0; it is cast and assigned in the constructor body
     * because it is not among the super-constructor arguments.
     */
    private final ConstraintLayout rootLayout;
    public NavigationFragmentBinding3(DataBindingComponent bindingComponent, View root) {
        // 53 is the number of view slots, 0 to 52. Both static tables below index into these
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53,
                INCLUDED_LAYOUTS, VIEW_ID_TO_INDEX));
    }

    static {
        // Sized to the same 53 slots as the bindings array.
        INCLUDED_LAYOUTS =  new IncludedLayouts(53);
        // The three arrays are parallel, pairing each include name with its slot and layout
        // resource, so reordering one array without the others would cast the wrong child binding
        // in the constructor.
        INCLUDED_LAYOUTS.setIncludes(0, new String[] { "layout_lock_navigation", "layout_remove_waypoint", "layout_confirm", "layout_confirm_success", "layout_record_stop" }, new int[] { 11, 12, 13, 14, 15 }, new int[] { R.layout.layout_lock_navigation, R.layout.layout_remove_waypoint, R.layout.layout_confirm, R.layout.layout_confirm_success, R.layout.layout_record_stop });
        // The CoordinatorLayout at slot 9 holds one more include, which lands in slot 10.
        INCLUDED_LAYOUTS.setIncludes(9, new String[] { "bottomsheet_active_navigation" }, new int[] { 10 }, new int[] { R.layout.bottomsheet_active_navigation });
        // Views found by id take slots 16 to 52, after the include slots.
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.guideline96, 16);
        VIEW_ID_TO_INDEX.put(R.id.fab_sos, 17);
        VIEW_ID_TO_INDEX.put(R.id.guideline99, 18);
        VIEW_ID_TO_INDEX.put(R.id.guideline98, 19);
        VIEW_ID_TO_INDEX.put(R.id.message_constraint, 20);
        VIEW_ID_TO_INDEX.put(R.id.hexMessage, 21);
        VIEW_ID_TO_INDEX.put(R.id.navigation_piplayout, 22);
        VIEW_ID_TO_INDEX.put(R.id.tv_nav_msg_pip, 23);
        VIEW_ID_TO_INDEX.put(R.id.guideline_v_0, 24);
        VIEW_ID_TO_INDEX.put(R.id.guideline_v_100, 25);
        VIEW_ID_TO_INDEX.put(R.id.progress, 26);
        VIEW_ID_TO_INDEX.put(R.id.tv_speeding, 27);
        VIEW_ID_TO_INDEX.put(R.id.view_status, 28);
        VIEW_ID_TO_INDEX.put(R.id.view_container, 29);
        VIEW_ID_TO_INDEX.put(R.id.left_layout, 30);
        VIEW_ID_TO_INDEX.put(R.id.right_layout, 31);
        VIEW_ID_TO_INDEX.put(R.id.map_overlay, 32);
        VIEW_ID_TO_INDEX.put(R.id.route_overview_layout, 33);
        VIEW_ID_TO_INDEX.put(R.id.layout_navigation_header, 34);
        VIEW_ID_TO_INDEX.put(R.id.nav_header, 35);
        VIEW_ID_TO_INDEX.put(R.id.infotainment_controls, 36);
        VIEW_ID_TO_INDEX.put(R.id.tripper_controls, 37);
        VIEW_ID_TO_INDEX.put(R.id.navigation_controls, 38);
        VIEW_ID_TO_INDEX.put(R.id.route_preview, 39);
        VIEW_ID_TO_INDEX.put(R.id.more_menu, 40);
        VIEW_ID_TO_INDEX.put(R.id.weather_start, 41);
        VIEW_ID_TO_INDEX.put(R.id.weather_middle, 42);
        VIEW_ID_TO_INDEX.put(R.id.weather_end, 43);
        VIEW_ID_TO_INDEX.put(R.id.route_info, 44);
        VIEW_ID_TO_INDEX.put(R.id.search_panel, 45);
        VIEW_ID_TO_INDEX.put(R.id.route_status_layout, 46);
        VIEW_ID_TO_INDEX.put(R.id.loading_layout, 47);
        VIEW_ID_TO_INDEX.put(R.id.overlay_layout, 48);
        VIEW_ID_TO_INDEX.put(R.id.info_popup, 49);
        VIEW_ID_TO_INDEX.put(R.id.banner_layout, 50);
        VIEW_ID_TO_INDEX.put(R.id.alert_popup, 51);
        VIEW_ID_TO_INDEX.put(R.id.tip_popup, 52);
    }

    private NavigationFragmentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0 to 7, that onFieldChange handles. The casts
        // must agree with the static tables: slots 10 to 15 are child bindings, slots 1 to 9 are
        // tagged views of this layout, and slots 16 to 52 come from VIEW_ID_TO_INDEX.
        super(bindingComponent, root, 8, (NavigationFragmentBinding9)bindings[13], (NavigationFragmentBinding11)bindings[14], (NavigationBinding)bindings[15], (ImageView)bindings[3], (NavigationFragmentBinding4)bindings[10], (FloatingActionButton)bindings[7], (FloatingActionButton)bindings[17], (Guideline)bindings[16], (Guideline)bindings[19], (Guideline)bindings[18], (Guideline)bindings[24], (Guideline)bindings[25], (TextView)bindings[21], (ImageView)bindings[2], (ConstraintLayout)bindings[20], (NavigationSliderBinding)bindings[11], (CoordinatorLayout)bindings[9], (ConstraintLayout)bindings[22], (ImageView)bindings[4], (TextView)bindings[1], (ImageView)bindings[6], (NavigationFragmentBinding6)bindings[12], (ImageView)bindings[5], (TextView)bindings[23], (FloatingActionButton)bindings[8],
                (View)bindings[26], (TextView)bindings[27], (View)bindings[28], (View)bindings[29],
                (View)bindings[30], (View)bindings[31], (View)bindings[32], (View)bindings[33],
                (View)bindings[34], (View)bindings[35], (View)bindings[36], (View)bindings[37],
                (View)bindings[38], (View)bindings[39], (View)bindings[40], (View)bindings[41],
                (View)bindings[42], (View)bindings[43], (View)bindings[44], (View)bindings[45],
                (View)bindings[46], (View)bindings[47], (View)bindings[48], (View)bindings[49],
                (View)bindings[50], (View)bindings[51], (View)bindings[52]);
        // Overwritten shortly after by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // Links each included child to this binding as its container; these six children are the
        // ones every lifecycle, invalidate and execute call below is forwarded to.
        setContainedBinding(drawerView);
        setContainedBinding(headerView);
        setContainedBinding(navigationDrawer);
        // Clears the layout tags of the directly bound views after mapBindings has used them.
        this.logoImage.setTag((String)null);
        setContainedBinding(bottomBar);
        this.addButton.setTag((String)null);
        this.menuIcon.setTag((String)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((String)null);
        setContainedBinding(footerView);
        this.coordinatorLayout.setTag((String)null);
        this.imageViewOne.setTag((String)null);
        this.textViewOne.setTag((String)null);
        this.imageViewTwo.setTag((String)null);
        setContainedBinding(sideView);
        this.imageViewThree.setTag((String)null);
        this.floatingButton.setTag((String)null);
        setRootTag(root);
        // Starts with every branch of executeBindings due, so the first pass sets all listeners,
        // child variables and LiveData registrations.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the children are asked afterwards,
        // outside it, and any child with pending work makes this binding pending too.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.bottomBar.hasPendingBindings())
            return true;
        if (this.footerView.hasPendingBindings())
            return true;
        if (this.sideView.hasPendingBindings())
            return true;
        if (this.drawerView.hasPendingBindings())
            return true;
        if (this.headerView.hasPendingBindings())
            return true;
        if (this.navigationDrawer.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            // 1024 is 0x400, a bit contained in every mask executeBindings tests (0x500, 0x628,
            // 0x608, 0x620, 0x600), so the next pass runs all branches.
            this.dirtyFlags = 1024L;
        }
        // Children keep their own dirty masks, so each one is invalidated separately.
        this.bottomBar.invalidateAll();
        this.footerView.invalidateAll();
        this.sideView.invalidateAll();
        this.drawerView.invalidateAll();
        this.headerView.invalidateAll();
        this.navigationDrawer.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to all six children so the LiveData they observe follows the same lifecycle as
        // this binding's own registrations.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.sideView.setLifecycleOwner(lifecycleOwner);
        this.drawerView.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.navigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onBottomSheetChanged(NavigationFragmentBinding4 binding, int fieldId) {
        // Only field id 0 sets the bit and returns true, which makes the caller schedule a rebind;
        // any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as above, for local id 6 and bit 0x40.
     */
    private boolean onConfirmLayoutChanged(NavigationFragmentBinding9 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, for local id 1 and bit 0x2.
     */
    private boolean onConfirmSuccessLayoutChanged(NavigationFragmentBinding11 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Fires for the LiveData registered under local id 3 in executeBindings; setting 0x8 reruns
     * only the 0x608 branch, which re-reads the value.
     */
    private boolean onCountLiveDataChanged(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Fires for the LiveData registered under local id 5; setting 0x20 reruns the 0x620 branch
     * that updates textViewOne's visibility.
     */
    private boolean onFlagLiveDataChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, for local id 0 and bit 0x1.
     */
    private boolean onLockNavigationLayoutChanged(NavigationSliderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, for local id 2 and bit 0x4.
     */
    private boolean onRecordStopLayoutChanged(NavigationBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, for local id 4 and bit 0x10.
     */
    private boolean onRemoveWaypointLayoutChanged(NavigationFragmentBinding6 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId picks the handler, and each cast must match the object registered under
        // that id (3 and 5 are the LiveData registrations made in executeBindings). An unknown id
        // falls through and returns false.
        switch (localFieldId) {
            case 0:
                result = onLockNavigationLayoutChanged((NavigationSliderBinding)object, fieldId);
                break;
            case 1:
                result = onConfirmSuccessLayoutChanged((NavigationFragmentBinding11)object, fieldId);
                break;
            case 2:
                result = onRecordStopLayoutChanged((NavigationBinding)object, fieldId);
                break;
            case 3:
                result = onCountLiveDataChanged((MutableLiveData<Integer>)object, fieldId);
                break;
            case 4:
                result = onRemoveWaypointLayoutChanged((NavigationFragmentBinding6)object, fieldId);
                break;
            case 5:
                result = onFlagLiveDataChanged((MutableLiveData<Boolean>)object, fieldId);
                break;
            case 6:
                result = onConfirmLayoutChanged((NavigationFragmentBinding9)object, fieldId);
                break;
            case 7:
                result = onBottomSheetChanged((NavigationFragmentBinding4)object, fieldId);
                break;
        }
        return result;
    }


    @Override
    protected void executeBindings() {
        View.OnClickListener listener = null;
        View.OnClickListener listener1 = null;
        View.OnClickListener listener2 = null;
        View.OnClickListener listener3 = null;
        View.OnClickListener listener4 = null;
        View.OnClickListener listener5 = null;
        View.OnClickListener listener6 = null;
        long flags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter or LiveData change arriving during
            // the pass sets its bit again and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NavigationFragment fragment = this.mFragment;
        int count = 0;
        boolean flag = false;
        NavigationViewModel navigationViewModel = this.mViewModel;
        // 0x500 is the fragment bit 0x100 plus the full-rebind bit 0x400. After setFragment alone
        // the mask is 0x100, and 0x100 & 0x500 = 0x100, so this branch runs while the view-model
        // branches are skipped.
        long fragmentDirty = flags & 0x500L;
        if (fragmentDirty != 0L) {
            // With a null fragment all seven listeners stay null, so the views below have their
            // click handlers removed.
            if (fragment != null) {
                // Each listener is created on the first pass that has a fragment and reused
                // afterwards; bind repoints it at the current fragment and returns it.
                RecenterClickListener onRecenterClick = this.recenterClickListener;
                if (onRecenterClick == null) {
                    RecenterClickListener created = new RecenterClickListener();
                    this.recenterClickListener = created;
                    onRecenterClick = created;
                }
                listener = onRecenterClick.bind(fragment);
                ToggleSheetClickListener onToggleSheetClick = this.toggleSheetClickListener;
                if (onToggleSheetClick == null) {
                    ToggleSheetClickListener created = new ToggleSheetClickListener();
                    this.toggleSheetClickListener = created;
                    onToggleSheetClick = created;
                }
                listener1 = onToggleSheetClick.bind(fragment);
                BackClickListener onBackClick = this.backClickListener;
                if (onBackClick == null) {
                    BackClickListener created = new BackClickListener();
                    this.backClickListener = created;
                    onBackClick = created;
                }
                listener2 = onBackClick.bind(fragment);
                RecordClickListener recordClick = this.recordClickListener;
                if (recordClick == null) {
                    RecordClickListener created = new RecordClickListener();
                    this.recordClickListener = created;
                    recordClick = created;
                }
                listener3 = recordClick.bind(fragment);
                RouteSettingsClickListener routeSettingsClick = this.routeSettingsClickListener;
                if (routeSettingsClick == null) {
                    RouteSettingsClickListener created = new RouteSettingsClickListener();
                    this.routeSettingsClickListener = created;
                    routeSettingsClick = created;
                }
                listener4 = routeSettingsClick.bind(fragment);
                LockClickListener lockClick = this.lockClickListener;
                if (lockClick == null) {
                    LockClickListener created = new LockClickListener();
                    this.lockClickListener = created;
                    lockClick = created;
                }
                listener5 = lockClick.bind(fragment);
                AudioGuidanceClickListener audioClick = this.audioGuidanceClickListener;
                if (audioClick == null) {
                    AudioGuidanceClickListener created = new AudioGuidanceClickListener();
                    this.audioGuidanceClickListener = created;
                    audioClick = created;
                }
                listener6 = audioClick.bind(fragment);
            }
        }
        // 0x628 combines the full-rebind bit 0x400, the view-model bit 0x200 and the two LiveData
        // bits 0x20 and 0x8, so a change to either LiveData alone reaches the inner branch it
        // belongs to.
        long viewModelDirty = flags & 0x628L;
        if (viewModelDirty != 0L) {
            // Runs for the count LiveData (0x8), a new view model or a full rebind. The LiveData
            // is fetched from the current model and registered under id 3, so later changes call
            // onCountLiveDataChanged.
            if ((flags & 0x608L) != 0L) {
                LiveData<Integer> liveData = null;
                if (navigationViewModel != null)
                    liveData = navigationViewModel.getMuteIcon();
                // Passing null when there is no view model drops any earlier registration under id
                // 3.
                updateLiveDataRegistration(3, liveData);
                Integer oValue = null;
                if (liveData != null)
                    oValue = liveData.getValue();
                // safeUnbox turns a null value into 0, so a missing model or an unset LiveData
                // yields a count of 0.
                count = ViewDataBinding.safeUnbox(oValue);
            }
            if ((flags & 0x620L) != 0L) {
                LiveData<Boolean> liveData = null;
                if (navigationViewModel != null)
                    liveData = navigationViewModel.getFlagLiveData();
                // Registered under id 5, so later changes reach onFlagLiveDataChanged.
                updateLiveDataRegistration(5, liveData);
                Boolean boolValue = null;
                if (liveData != null)
                    boolValue = liveData.getValue();
                // A null value becomes false here.
                flag = ViewDataBinding.safeUnbox(boolValue);
            }
        }
        // The fragment goes to all six children, and each view gets its listener: logoImage
        // recenter, imageViewOne toggle sheet, imageViewTwo back, addButton record, imageViewThree
        // route settings, menuIcon lock, floatingButton audio guidance.
        if (fragmentDirty != 0L) {
            this.drawerView.setFragment(fragment);
            this.headerView.setNavigationFragment(fragment);
            this.navigationDrawer.setFragment(fragment);
            this.logoImage.setOnClickListener(listener);
            this.bottomBar.setNavigationFragment(fragment);
            this.addButton.setOnClickListener(listener3);
            this.menuIcon.setOnClickListener(listener5);
            this.footerView.setFragment(fragment);
            this.imageViewOne.setOnClickListener(listener1);
            this.imageViewTwo.setOnClickListener(listener2);
            this.sideView.setNavigationFragment(fragment);
            this.imageViewThree.setOnClickListener(listener4);
            this.floatingButton.setOnClickListener(listener6);
        }
        // Only bottomBar, footerView and sideView receive the view model; 0x600 is the view-model
        // bit plus the full-rebind bit.
        if ((flags & 0x600L) != 0L) {
            this.bottomBar.setViewModel(navigationViewModel);
            this.footerView.setViewModel(navigationViewModel);
            this.sideView.setViewModel(navigationViewModel);
        }
        if ((flags & 0x620L) != 0L) {
            // A view model whose flag LiveData holds true passes true; no view model passes false,
            // because of safeUnbox above.
            ImageBindingAdapters.bindVisibility(this.textViewOne, flag);
        }
        if ((flags & 0x608L) != 0L) {
            // floatingButton also carries the audio guidance listener set above; its image comes
            // from the count value.
            ImageBindingAdapters.bindImageSrc(this.floatingButton, count);
        }
        // Children run last so that they apply the fragment and view model handed to them in this
        // same pass.
        executeBindingsOn(bottomBar);
        executeBindingsOn(footerView);
        executeBindingsOn(sideView);
        executeBindingsOn(drawerView);
        executeBindingsOn(headerView);
        executeBindingsOn(navigationDrawer);

    }


    @Override
    public void setFragment(NavigationFragment fragment) {
        // Stored before the bit is set so the pass scheduled by requestRebind reads the new
        // fragment.
        this.mFragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        // 4 is the fragment's variable id, matching setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel navigationViewModel) {
        this.mViewModel = navigationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        // 11 is the view model's variable id, matching setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only for ids other than 4 and 11.
        boolean bool = true;
        if (4 == variableId) {
            setFragment((NavigationFragment)variable);
        } else if (11 == variableId) {
            setViewModel((NavigationViewModel)variable);
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Each listener class below stores the fragment from its latest bind and forwards onClick to
     * one fragment method. bind returns null for a null fragment, so a listener is only installed
     * while its fragment is non-null. This one is set on floatingButton.
     */
    public static class AudioGuidanceClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public AudioGuidanceClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.toggleAudioGuidance(view);
        }
    }

    /**
     * Set on menuIcon.
     */
    public static class LockClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public LockClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onLockClick(view);
        }
    }

    /**
     * Set on addButton.
     */
    public static class RecordClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public RecordClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onStopRecordingPopupClick(view);
        }
    }

    /**
     * Set on imageViewTwo.
     */
    public static class BackClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public BackClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }

    /**
     * Set on imageViewOne.
     */
    public static class ToggleSheetClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public ToggleSheetClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onToggleSheetClick(view);
        }
    }

    /**
     * Set on logoImage.
     */
    public static class RecenterClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public RecenterClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onResumeFollowClick(view);
        }
    }

    /**
     * Set on imageViewThree.
     */
    public static class RouteSettingsClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public RouteSettingsClickListener bind(NavigationFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRouteSettingsClick(view);
        }
    }
}
