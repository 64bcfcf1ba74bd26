/*
 * Binds a location-details layout to a NavigationViewModel2 and a NavigationHomeFragment through
 * AndroidX data binding. The setters and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * just the views whose sources changed. Three LiveData sources are observed in slots 0 to 2: the
 * distance text, the duration text and the origin Location, whose name, address and distance fill
 * three labels. Clicks are forwarded to the fragment through three reusable listener objects,
 * which are re-pointed whenever the fragment changes or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.viewmodel2.NavigationViewModel2;

import com.galletor.reprime.R;
import com.galletor.reprime.places.dummydata.Location;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public class LocationDetailsBinding extends NavigationHomeBinding5 {

    /**
     * No included layouts are declared here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slots 9 to 30 come from this table,
     * while slots 0 to 8 are filled by mapBindings from the layout itself, with the root at slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // golden_bar lands in slot 9, which the constructor wraps in its own ImageSlotsBinding
        // rather than passing on as a raw view.
        sViewsWithIds.put(R.id.golden_bar, 9);
        sViewsWithIds.put(R.id.image_swipe_up, 10);
        sViewsWithIds.put(R.id.image_swipe_down, 11);
        sViewsWithIds.put(R.id.guideline74, 12);
        sViewsWithIds.put(R.id.text_directions, 13);
        sViewsWithIds.put(R.id.image_directions, 14);
        sViewsWithIds.put(R.id.image_save_location, 15);
        sViewsWithIds.put(R.id.image_edit_location, 16);
        sViewsWithIds.put(R.id.text_save_location, 17);
        sViewsWithIds.put(R.id.guideline71, 18);
        sViewsWithIds.put(R.id.view16, 19);
        sViewsWithIds.put(R.id.guideline73, 20);
        sViewsWithIds.put(R.id.poi_recyclerview, 21);
        sViewsWithIds.put(R.id.place_description, 22);
        sViewsWithIds.put(R.id.view17, 23);
        sViewsWithIds.put(R.id.location_marker, 24);
        sViewsWithIds.put(R.id.view18, 25);
        sViewsWithIds.put(R.id.routedetails_weatherinfocontainer, 26);
        sViewsWithIds.put(R.id.route_details_weather_icon, 27);
        sViewsWithIds.put(R.id.route_details_weather_temp, 28);
        sViewsWithIds.put(R.id.route_details_weather_text, 29);
        sViewsWithIds.put(R.id.photos_recyclerview, 30);
    }

    /**
     * Created lazily in executeBindings and then kept, so every rebind reuses the same object and
     * only changes the fragment it points at.
     */
    private FirstButtonClickListener mFirstButtonClickListener;

    /**
     * Same lazy reuse as mFirstButtonClickListener, for the directions action.
     */
    private SecondButtonClickListener mSecondButtonClickListener;

    /**
     * Same lazy reuse as mFirstButtonClickListener, for the share action.
     */
    private ThirdButtonClickListener mThirdButtonClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.location
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view into a 31-slot array, indices 0 to 30, which the private
     * constructor then unpacks into typed references.
     */
    public LocationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LocationDetailsBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 3 is the count of locally observed fields and matches the three LiveData slots 0, 1
        // and 2 used with updateLiveDataRegistration and onFieldChange. Slot 9 is checked for null
        // before binding, so a layout without golden_bar yields a null reference rather than a
        // failed bind.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , bindings[9] != null ? ImageSlotsBinding.bind((View)
                bindings[9]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
        );
        // These tags were only needed while mapBindings located the views, so they are reset to
        // null once the references are held.
        this.badgeImage.setTag(null);
        this.badgeSubtitle.setTag(null);
        this.badgeTitle.setTag(null);
        this.bottomGuideline.setTag(null);
        this.fourthIcon.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.seventhLabel.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind, so the views get their values even before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings (0x28,
            // 0x37, 0x31, 0x34, 0x32), so this one bit forces every branch and covers any narrower
            // bits it overwrites.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not handled, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment) variable);
        } else if (11 == variableId) {
            setViewModel((NavigationViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // getDistanceText, 1 for getDurationText and 2 for getOriginLocation. Unknown slots report
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the only change id accepted. It ORs in 0x1 and returns true so a rebind
     * follows, while any other id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModelTitle, setting 0x2 for the duration text shown in badgeTitle.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting 0x4, which makes executeBindings refresh the name, address and distance
     * labels.
     */
    private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment Fragment) {
        // The fragment is stored before its bit is set. 0x8 falls only in mask 0x28, so a new
        // fragment re-points the three click listeners and rewrites no text.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NavigationViewModel2 ViewModel) {
        // 0x10 falls in masks 0x37, 0x31, 0x34 and 0x32, so a new view model re-reads and
        // re-registers all three LiveData sources. For example, flags 0x10 give 0x10 & 0x31 =
        // 0x10, which is nonzero, so badgeSubtitle is refreshed, while 0x10 & 0x28 = 0 leaves the
        // listeners alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets new bits for the next pass instead of being erased by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelLocationLandAddress = null;
        // The fields are read once into locals, so the whole pass works with one fragment and one
        // view model.
        NavigationHomeFragment fragment = mFragment;
        NavigationViewModel2 viewModel = mViewModel;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelLocationName = null;
        Location viewModelLocationGetValue = null;
        java.lang.String viewModelLocationDis = null;
        FirstButtonClickListener fragmentOnSaveLocationClick2 = null;
        SecondButtonClickListener fragmentOnGetDirectionsClicked = null;
        ThirdButtonClickListener fragmentOnShareClick = null;

        // When fragment is null the three listener locals stay null, and the later
        // setOnClickListener calls remove any click handling from those views.
        if ((dirtyFlags & 0x28L) != 0 && fragment != null) {
            // cached listeners are rebound to the current fragment
            if (mFirstButtonClickListener == null) {
                mFirstButtonClickListener = new FirstButtonClickListener();
            }
            fragmentOnSaveLocationClick2 = mFirstButtonClickListener.bind(fragment);
            if (mSecondButtonClickListener == null) {
                mSecondButtonClickListener = new SecondButtonClickListener();
            }
            fragmentOnGetDirectionsClicked = mSecondButtonClickListener.bind(fragment);
            if (mThirdButtonClickListener == null) {
                mThirdButtonClickListener = new ThirdButtonClickListener();
            }
            fragmentOnShareClick = mThirdButtonClickListener.bind(fragment);
        }
        // 0x37 covers every bit that can change a text value, which is all bits except the
        // fragment bit 0x8.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getDistanceText();
                }
                // Registering in slot 0 makes this binding observe the LiveData, so its updates
                // reach onFieldChange with localFieldId 0. Passing null when there is no view
                // model drops the earlier registration at that slot.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Location> viewModelLocation = null;
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getOriginLocation();
                }
                // Slot 2 pairs with onChangeViewModelLocation, so a new Location value sets 0x4.
                updateLiveDataRegistration(2, viewModelLocation);

                if (viewModelLocation != null) {
                    // read viewModel.location.value
                    viewModelLocationGetValue = viewModelLocation.getValue();
                }

                // With no Location value, the name, address and distance stay null and the three
                // labels receive null text.
                if (viewModelLocationGetValue != null) {
                    viewModelLocationLandAddress = viewModelLocationGetValue.getAddress();
                    viewModelLocationName = viewModelLocationGetValue.getName();
                    viewModelLocationDis = viewModelLocationGetValue.getDistanceInKm();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getDurationText();
                }
                // Slot 1 pairs with onChangeViewModelSubtitle, so updates to the duration text set
                // 0x2 and refresh badgeTitle alone.
                updateLiveDataRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.value
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // Worked case: a distance-text update alone sets 0x1. 0x1 & 0x31 is nonzero while 0x1 &
        // 0x32, 0x1 & 0x28 and 0x1 & 0x34 are all zero, so only badgeSubtitle is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.badgeSubtitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // badgeTitle receives the getDurationText value, refreshed on flag 0x2, a new view
            // model or a full invalidation.
            TextViewBindingAdapter.setText(this.badgeTitle, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // bottomGuideline opens directions, contentLayout saves the location and
            // fourthIcon shares.
            this.bottomGuideline.setOnClickListener(fragmentOnGetDirectionsClicked);
            this.contentLayout.setOnClickListener(fragmentOnSaveLocationClick2);
            this.fourthIcon.setOnClickListener(fragmentOnShareClick);
        }
        // Also runs when the Location LiveData holds null, so the old name and address are cleared
        // rather than left showing the previous place.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelLocationName);
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelLocationLandAddress);
            // seventhLabel shows the location's distance value from getDistanceInKm.
            TextViewBindingAdapter.setText(this.seventhLabel, viewModelLocationDis);
        }
    }

    public static class FirstButtonClickListener implements android.view.View.OnClickListener {
        private NavigationHomeFragment fragment;

        /**
         * Stores the fragment and returns this same instance, or null when fragment is null, so
         * the result can go straight to setOnClickListener.
         */
        public FirstButtonClickListener bind(NavigationHomeFragment fragment) {
            this.fragment = fragment;
            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onSaveLocationClick2. executeBindings only calls bind
            // with a non-null fragment before installing this listener.
            this.fragment.onSaveLocationClick2(arg0); 
        }
    }
    /**
     * Same pattern as FirstButtonClickListener, forwarding clicks to onGetDirectionsClicked.
     */
    public static class SecondButtonClickListener implements android.view.View.OnClickListener {
        private NavigationHomeFragment fragment;

        public SecondButtonClickListener bind(NavigationHomeFragment fragment) {
            this.fragment = fragment;
            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onGetDirectionsClicked(arg0); 
        }
    }
    /**
     * Same pattern as FirstButtonClickListener, forwarding clicks to onShareClick.
     */
    public static class ThirdButtonClickListener implements android.view.View.OnClickListener {
        private NavigationHomeFragment fragment;

        public ThirdButtonClickListener bind(NavigationHomeFragment fragment) {
            this.fragment = fragment;
            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onShareClick(arg0); 
        }
    }
}
