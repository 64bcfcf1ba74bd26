/*
 * Concrete data binding for the navigation home screen. It fills the base class's view fields from
 * the array that mapBindings builds, then keeps those views in step with a NavigationHomeFragment,
 * a NavigationViewModel2 and seven LiveData values read from the view model. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Seven included
 * child bindings get the fragment and the lifecycle owner, and four of them also get the view
 * model; all seven are invalidated, checked and executed together with this one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.NavigationViewModel2;

import com.galletor.reprime.R;
import com.galletor.reprime.places.dummydata.Location;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public class NavigationHomeBindingImpl extends NavigationHomeFragmentBinding  {

    /**
     * Describes which views hold included layouts. For each parent slot in the 20-slot bindings
     * array, it gives the include tags, the slots their bindings go into and their layout
     * resources, so that mapBindings can create child bindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expressions that are still exposed on the binding. mapBindings finds
     * them by id and stores them in slots 15 to 19, the last slots of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The four includes that sit directly under slot 0, the root ConstraintLayout, get slots
        // 8, 9, 13 and 14. The three calls below place one include each under the views in slots
        // 4, 6 and 7, into slots 10, 11 and 12.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation_header", "bottomsheet_quick_access", "locationsaved_successful_bottomsheet", "layout_speech_to_text"},
            new int[] {8, 9, 13, 14},
            new int[] {R.layout.layout_navigation_header, R.layout.bottomsheet_quick_access, R.layout.locationsaved_successful_bottomsheet, R.layout.layout_speech_to_text});
        sIncludes.setIncludes(4, 
            new String[] {"bottomsheet_route_details"},
            new int[] {10},
            new int[] {R.layout.bottomsheet_route_details});
        sIncludes.setIncludes(6, 
            new String[] {"bottomsheet_poi_list"},
            new int[] {11},
            new int[] {R.layout.bottomsheet_poi_list});
        sIncludes.setIncludes(7, 
            new String[] {"bottomsheet_save_location"},
            new int[] {12},
            new int[] {R.layout.bottomsheet_save_location});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 15);
        sViewsWithIds.put(R.id.image_swipe_up, 16);
        sViewsWithIds.put(R.id.connection_status_image, 17);
        sViewsWithIds.put(R.id.poi_horizontal_listview, 18);
        sViewsWithIds.put(R.id.guideline075, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private NavigationHomeBindingImpl.FirstClickListener mFirstClickListener;
    /**
     * The four click listeners are created lazily in executeBindings the first time a non-null
     * fragment is bound. On later passes they are reused, with only their target fragment swapped.
     */
    private NavigationHomeBindingImpl.SecondClickListener mSecondClickListener;
    private NavigationHomeBindingImpl.ThirdClickListener mThirdClickListener;
    private NavigationHomeBindingImpl.FourthClickListener mFourthClickListener;

    /**
     * mapBindings walks root once and returns a 20-element array: slot 0 holds the root, 1 to 7
     * the other views, 8 to 14 the included bindings, and 15 to 19 the views listed in
     * sViewsWithIds.
     */
    public NavigationHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the base constructor with its concrete type. A layout that does not match
     * these types fails here with a ClassCastException.
     */
    private NavigationHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching onFieldChange cases 0 to 13.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (app.binding.NavigationHomeBinding) bindings[13]
            , (android.widget.Button) bindings[3]
            , (app.binding.HomeMenuBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (app.binding.NavigationHomeBinding2) bindings[11]
            , (app.binding.NavigationHomeBinding3) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (app.binding.NavigationHomeBinding5) bindings[10]
            , (app.binding.NavigationHomeBinding6) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (app.binding.NavigationItemBinding3) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            );
        // These views were located through their tags in mapBindings; the tags are cleared now
        // that the views are held in fields.
        this.imageTwo.setTag(null);
        this.coordinatorOne.setTag(null);
        // Registers each included binding as a child of this one, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedItemOne);
        setContainedBinding(this.includedItemTwo);
        this.coordinatorTwo.setTag(null);
        setContainedBinding(this.includedItemThree);
        setContainedBinding(this.includedItemFour);
        this.coordinatorThree.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.includedItemFive);
        this.contentLayout.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass takes every branch. The
        // all-ones initial value of mDirtyFlags is overwritten here with 0x10000.
        invalidateAll();
    }

    /**
     * Resets this binding to the invalidateAll bit, invalidates the seven includes, and then
     * requests a single rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any other pending bits. This loses nothing, because
            // 0x10000 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x10000L;
        }
        includedHeader.invalidateAll();
        includedItemTwo.invalidateAll();
        includedItemThree.invalidateAll();
        includedItemOne.invalidateAll();
        includedItemFour.invalidateAll();
        includedLayout.invalidateAll();
        includedItemFive.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the seven includes does.
     * The lock covers only the read of this binding's own flags, so the includes are checked after
     * it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedItemTwo.hasPendingBindings()) {
            return true;
        }
        if (includedItemThree.hasPendingBindings()) {
            return true;
        }
        if (includedItemOne.hasPendingBindings()) {
            return true;
        }
        if (includedItemFour.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (includedItemFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: 4 is the fragment and 11 the view model,
     * the same ids passed to notifyPropertyChanged. Any other id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setNavigationHomeFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((app.viewmodel2.NavigationViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, ORs in bit 0x4000, notifies observers of property 4 and schedules a
     * rebind. The views themselves are updated later in executeBindings, where 0x4000 is part of
     * fragmentDirtyFlags.
     */
    @Override
    public void setNavigationHomeFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment Fragment) {
        this.navigationHomeFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as the fragment setter, with bit 0x8000. Every per-LiveData mask in
     * executeBindings contains 0x8000, so a new view model causes all seven LiveData fields to be
     * re-read and their observers re-registered.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel2.NavigationViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the owner down to each include. LiveData registered through
     * updateLiveDataRegistration is not observed until an owner is set, so without this call the
     * LiveData-driven views would not follow later changes.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedItemTwo.setLifecycleOwner(lifecycleOwner);
        includedItemThree.setLifecycleOwner(lifecycleOwner);
        includedItemOne.setLifecycleOwner(lifecycleOwner);
        includedItemFour.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        includedItemFive.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes, with the local id it was registered under. Each
     * case casts the object to the type used for that id and sets one dirty bit. Returning true
     * makes the base class request a rebind; returning false ignores the change. Example:
     * recenterVisible is registered as id 4 in executeBindings, so its emission arrives as case 4
     * and sets 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoiceEnabledResId((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedItemThree((app.binding.NavigationHomeBinding2) object, fieldId);
            case 2 :
                return onChangeIncludedItemTwo((app.binding.NavigationItemBinding3) object, fieldId);
            case 3 :
                return onChangeViewModelNavIconData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRecenterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIncludedItemFour((app.binding.NavigationHomeBinding5) object, fieldId);
            case 6 :
                return onChangeIncludedHeader((app.binding.NavigationHomeBinding6) object, fieldId);
            case 7 :
                return onChangeViewModelOriginLocation((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
            case 8 :
                return onChangeViewModelMapVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeIncludedItemOne((app.binding.HomeMenuBinding) object, fieldId);
            case 10 :
                return onChangeViewModelPanelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeIncludedLayout((app.binding.NavigationHomeBinding3) object, fieldId);
            case 12 :
                return onChangeIncludedHeader1((app.binding.NavigationHomeBinding) object, fieldId);
            case 13 :
                return onChangeViewModelRouteEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object as a LiveData emission reports it, sets bit
     * 0x1. The other handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelVoiceEnabledResId(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVoiceEnabledResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bits set for included bindings (0x2, 0x4, 0x20, 0x40, 0x200, 0x800 and 0x1000) appear in
     * no mask in executeBindings. They only make hasPendingBindings true and trigger a pass, in
     * which the includes are run through executeBindingsOn.
     */
    private boolean onChangeIncludedItemThree(app.binding.NavigationHomeBinding2 IncludedItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedItemTwo(app.binding.NavigationItemBinding3 IncludedItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavIconData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNavIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecenterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRecenterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedItemFour(app.binding.NavigationHomeBinding5 IncludedItemFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader(app.binding.NavigationHomeBinding6 IncludedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginLocation(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> ViewModelOriginLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMapVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedItemOne(app.binding.HomeMenuBinding IncludedItemOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPanelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(app.binding.NavigationHomeBinding3 IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader1(app.binding.NavigationHomeBinding HomeMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRouteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It snapshots and clears the dirty bits, reads the current fragment
     * and view model, computes listener and LiveData values only for the set bits, writes them to
     * the views, then executes the includes. Example: if only panelVisible changed, dirtyFlags is
     * 0x400 and fragmentDirtyFlags is 0. The 0x1a599 test passes, only the 0x18400 block calls
     * getPanelVisible, and only the visibility of coordinatorTwo is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so every step of this pass uses the same fragment and view model.
        NavigationHomeFragment navigationHomeFragment = this.navigationHomeFragment;
        NavigationViewModel2 viewModel = this.viewModel;
        // Non-zero when the fragment was replaced (0x4000) or everything was invalidated
        // (0x10000).
        long fragmentDirtyFlags = dirtyFlags & 0x14000L;
        NavigationHomeBindingImpl.FirstClickListener firstClickListener;
        NavigationHomeBindingImpl.SecondClickListener secondClickListener;
        NavigationHomeBindingImpl.ThirdClickListener thirdClickListener;
        NavigationHomeBindingImpl.FourthClickListener fourthClickListener;

        // Listeners are built only for a non-null fragment. With a null fragment all four stay
        // null, and the fragment block below then removes the click listeners from the views.
        if (fragmentDirtyFlags != 0 && navigationHomeFragment != null) {
            if (mFirstClickListener == null) {
                mFirstClickListener = new NavigationHomeBindingImpl.FirstClickListener();
            }
            // setValue retargets the cached listener and returns it. It would return null only for
            // a null fragment, which the check above already excludes.
            firstClickListener = mFirstClickListener.setValue(navigationHomeFragment);
            if (mSecondClickListener == null) {
                mSecondClickListener = new NavigationHomeBindingImpl.SecondClickListener();
            }
            secondClickListener = mSecondClickListener.setValue(navigationHomeFragment);
            if (mThirdClickListener == null) {
                mThirdClickListener = new NavigationHomeBindingImpl.ThirdClickListener();
            }
            thirdClickListener = mThirdClickListener.setValue(navigationHomeFragment);
            if (mFourthClickListener == null) {
                mFourthClickListener = new NavigationHomeBindingImpl.FourthClickListener();
            }
            fourthClickListener = mFourthClickListener.setValue(navigationHomeFragment);
        } else {
            firstClickListener = null;
            secondClickListener = null;
            thirdClickListener = null;
            fourthClickListener = null;
        }

        boolean viewModelVoiceEnabledGetValue;
        int viewModelNavIconDataGetValue;
        boolean viewModelMapVisibleGetValue;
        boolean viewModelRouteEnabledGetValue;
        boolean viewModelRecenterVisibleGetValue;
        String viewModelOriginLocationName;
        boolean viewModelPanelVisibleGetValue;
        // 0x1a599 is the union of the seven LiveData bits with 0x8000 and 0x10000. If none of
        // these bits is set, the else branch fills defaults that no write below uses, since every
        // write is guarded by a mask containing one of these bits.
        if ((dirtyFlags & 0x1a599L) != 0) {
            // Each block tests its own bit ORed with 0x18000. A LiveData is therefore re-read when
            // it emitted, when the view model was replaced, or on invalidateAll.
            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<Boolean> viewModelVoiceEnabled = null;
                if (viewModel != null) {
                    // read viewModel.voiceEnabled
                    viewModelVoiceEnabled = viewModel.getVoiceEnabled();
                }
                // Registering under id 0 ties future emissions to onFieldChange case 0. Passing
                // null, as happens when the view model is null, drops any earlier observer for
                // that id.
                updateLiveDataRegistration(0, viewModelVoiceEnabled);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the bound
                // view receives false instead of causing a NullPointerException.
                viewModelVoiceEnabledGetValue = ViewDataBinding.safeUnbox(viewModelVoiceEnabled != null ? viewModelVoiceEnabled.getValue() : null);
            } else {
                viewModelVoiceEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData<Integer> viewModelNavIconData = null;
                if (viewModel != null) {
                    // read viewModel.navIconData
                    viewModelNavIconData = viewModel.getNavIconData();
                }
                updateLiveDataRegistration(3, viewModelNavIconData);
                // A null value or missing LiveData becomes 0, which is then what bindImageResource
                // receives.
                viewModelNavIconDataGetValue = ViewDataBinding.safeUnbox(viewModelNavIconData != null ? viewModelNavIconData.getValue() : null);
            } else {
                viewModelNavIconDataGetValue = 0;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                LiveData<Boolean> viewModelRecenterVisible = null;
                if (viewModel != null) {
                    // read viewModel.recenterVisible
                    viewModelRecenterVisible = viewModel.getRecenterVisible();
                }
                updateLiveDataRegistration(4, viewModelRecenterVisible);
                viewModelRecenterVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRecenterVisible != null ? viewModelRecenterVisible.getValue() : null);
            } else {
                viewModelRecenterVisibleGetValue = false;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<Location> viewModelOriginLocation = null;
                if (viewModel != null) {
                    // read viewModel.originLocation
                    viewModelOriginLocation = viewModel.getOriginLocation();
                }
                updateLiveDataRegistration(7, viewModelOriginLocation);
                Location viewModelOriginLocationGetValue = null;
                if (viewModelOriginLocation != null) {
                    // read viewModel.originLocation.getValue()
                    viewModelOriginLocationGetValue = viewModelOriginLocation.getValue();
                }
                // The name is null when the view model, the LiveData or its current Location is
                // null; setText below then receives null.
                if (viewModelOriginLocationGetValue != null) {
                    // read viewModel.originLocation.getValue().getName()
                    viewModelOriginLocationName = viewModelOriginLocationGetValue.getName();
                } else {
                    viewModelOriginLocationName = null;
                }
            } else {
                viewModelOriginLocationName = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData<Boolean> viewModelMapVisible = null;
                if (viewModel != null) {
                    // read viewModel.mapVisible
                    viewModelMapVisible = viewModel.getMapVisible();
                }
                updateLiveDataRegistration(8, viewModelMapVisible);
                viewModelMapVisibleGetValue = ViewDataBinding.safeUnbox(viewModelMapVisible != null ? viewModelMapVisible.getValue() : null);
            } else {
                viewModelMapVisibleGetValue = false;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData<Boolean> viewModelPanelVisible = null;
                if (viewModel != null) {
                    // read viewModel.panelVisible
                    viewModelPanelVisible = viewModel.getPanelVisible();
                }
                updateLiveDataRegistration(10, viewModelPanelVisible);
                viewModelPanelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPanelVisible != null ? viewModelPanelVisible.getValue() : null);
            } else {
                viewModelPanelVisibleGetValue = false;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                LiveData<Boolean> viewModelRouteEnabled = null;
                if (viewModel != null) {
                    // read viewModel.routeEnabled
                    viewModelRouteEnabled = viewModel.getRouteEnabled();
                }
                updateLiveDataRegistration(13, viewModelRouteEnabled);
                viewModelRouteEnabledGetValue = ViewDataBinding.safeUnbox(viewModelRouteEnabled != null ? viewModelRouteEnabled.getValue() : null);
            } else {
                viewModelRouteEnabledGetValue = false;
            }
        } else {
            viewModelRouteEnabledGetValue = false;
            viewModelMapVisibleGetValue = false;
            viewModelNavIconDataGetValue = 0;
            viewModelVoiceEnabledGetValue = false;
            viewModelPanelVisibleGetValue = false;
            viewModelRecenterVisibleGetValue = false;
            viewModelOriginLocationName = null;
        }
        // Runs on a fragment change or on invalidateAll, even when the fragment is null. In that
        // case the old listeners and the fragment references held by the includes are replaced
        // with null.
        if (fragmentDirtyFlags != 0) {

                this.imageTwo.setOnClickListener(thirdClickListener);
                this.includedLayout.setFragment(navigationHomeFragment);
                this.actionButton.setOnClickListener(firstClickListener);
                this.includedHeader.setMenuHandler(navigationHomeFragment);
                this.includedItemOne.setFragment(navigationHomeFragment);
                this.includedItemTwo.setFragment(navigationHomeFragment);
                this.includedItemThree.setFragment(navigationHomeFragment);
                this.includedItemFour.setFragment(navigationHomeFragment);
                this.titleText.setOnClickListener(secondClickListener);
                this.includedItemFive.setViewModel(navigationHomeFragment);
                this.contentLayout.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ImageBindingAdapters.bindImageResource(this.imageTwo, viewModelNavIconDataGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ImageBindingAdapters.bindVisibility(this.coordinatorOne, viewModelMapVisibleGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // voiceEnabled drives the visibility of the root of includedLayout, not of a view in
            // this layout.
            ImageBindingAdapters.bindVisibility(this.includedLayout.getRoot(), viewModelVoiceEnabledGetValue);
        }
        // Only a view model change or invalidateAll passes the view model into these four
        // includes. A LiveData emission alone does not, because the includes already hold the same
        // view model.
        if ((dirtyFlags & 0x18000L) != 0) {
                this.includedLayout.setViewModel(viewModel);
                this.includedItemOne.setViewModel(viewModel);
                this.includedItemThree.setViewModel(viewModel);
                this.includedItemFour.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // routeEnabled drives the visibility of the root of includedItemTwo.
            ImageBindingAdapters.bindVisibility(this.includedItemTwo.getRoot(), viewModelRouteEnabledGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ImageBindingAdapters.bindVisibility(this.coordinatorTwo, viewModelPanelVisibleGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            ImageBindingAdapters.bindVisibility(this.coordinatorThree, viewModelRecenterVisibleGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelOriginLocationName);
        }
        // The includes run their own pending bindings now, after the variables above were pushed
        // into them, so they show the new fragment and view model in this same pass.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedItemTwo);
        executeBindingsOn(includedItemThree);
        executeBindingsOn(includedItemOne);
        executeBindingsOn(includedItemFour);
        executeBindingsOn(includedLayout);
        executeBindingsOn(includedItemFive);
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the click, replaced on each fragment rebind so the same listener object
         * follows the current fragment. This listener is installed on actionButton and forwards to
         * onCloseClicked.
         */
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        /**
         * Returns this listener, or null for a null fragment, so that setOnClickListener clears
         * the view's listener and a view never holds a listener without a target.
         */
        public FirstClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, since setValue returns null
            // otherwise.
            this.value.onCloseClicked(arg0); 
        }
    }
    /**
     * Same pattern as FirstClickListener; it is installed on titleText and forwards clicks to
     * onSearchClicked.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        public SecondClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClicked(arg0); 
        }
    }
    /**
     * Same pattern; it is installed on imageTwo and forwards clicks to onVoiceSearchClicked.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        public ThirdClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVoiceSearchClicked(arg0); 
        }
    }
    /**
     * Same pattern; it is installed on contentLayout and forwards clicks to onViewListClick.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        public FourthClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewListClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voiceEnabled
        flag 1 (0x2L): includedItemFour
        flag 2 (0x4L): includedItemFive
        flag 3 (0x8L): viewModel.navIconData
        flag 4 (0x10L): viewModel.recenterVisible
        flag 5 (0x20L): includedItemThree
        flag 6 (0x40L): includedItemOne
        flag 7 (0x80L): viewModel.originLocation
        flag 8 (0x100L): viewModel.mapVisible
        flag 9 (0x200L): includedHeader
        flag 10 (0x400L): viewModel.panelVisible
        flag 11 (0x800L): includedItemTwo
        flag 12 (0x1000L): includedLayout
        flag 13 (0x2000L): viewModel.routeEnabled
        flag 14 (0x4000L): fragment
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
