/*
 * Binds the route detail screen's layout to a MyRouteDetailFragment and a RouteInfoViewModel. It
 * pushes eleven LiveData values into text and image views and wires six views to fragment click
 * handlers. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and refreshes only the
 * views whose own bit, or the fragment, view model or invalidate-all bit, is set. Each LiveData
 * read also registers an observer under a fixed slot 0 to 10, and a change on that slot comes back
 * through onFieldChange, which maps it to the matching bit.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.MyRouteDetailFragment;

import app.adapters.ImageBindingAdapters;
import app.trip2.Trip;
import app.viewmodel2.RouteInfoViewModel;

/**
 * The views passed to the superclass constructor become its named fields. This class itself keeps
 * only the root ConstraintLayout, the cached click listeners and the dirty bits.
 */
public class FragmentRouteDetailBindingImpl extends RouteDetailBinding2  {

    /**
     * Null because this layout has no included layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 19 to 47 of the bindings array.
     * Slots 0 to 18 hold the root and the bound views, which mapBindings finds by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 19);
        sViewsWithIds.put(R.id.view21, 20);
        sViewsWithIds.put(R.id.footer, 21);
        sViewsWithIds.put(R.id.guideline93, 22);
        sViewsWithIds.put(R.id.get_directions, 23);
        sViewsWithIds.put(R.id.guideline74, 24);
        sViewsWithIds.put(R.id.image_directions, 25);
        sViewsWithIds.put(R.id.scrollView, 26);
        sViewsWithIds.put(R.id.touch_wrapper, 27);
        sViewsWithIds.put(R.id.map_route, 28);
        sViewsWithIds.put(R.id.guideline92, 29);
        sViewsWithIds.put(R.id.constraintLayout_start_time, 30);
        sViewsWithIds.put(R.id.tv_starttime, 31);
        sViewsWithIds.put(R.id.imageView18, 32);
        sViewsWithIds.put(R.id.constraintLayout_end_time, 33);
        sViewsWithIds.put(R.id.tv_endtime, 34);
        sViewsWithIds.put(R.id.constraintLayout_distance, 35);
        sViewsWithIds.put(R.id.tv_distancecoverd, 36);
        sViewsWithIds.put(R.id.constraintLayout_duration, 37);
        sViewsWithIds.put(R.id.tv_duration, 38);
        sViewsWithIds.put(R.id.view22, 39);
        sViewsWithIds.put(R.id.textView26, 40);
        sViewsWithIds.put(R.id.text_media, 41);
        sViewsWithIds.put(R.id.image_recyclerview, 42);
        sViewsWithIds.put(R.id.text_terrain, 43);
        sViewsWithIds.put(R.id.text_ride_category, 44);
        sViewsWithIds.put(R.id.text_difficulty_level, 45);
        sViewsWithIds.put(R.id.text_tags, 46);
        sViewsWithIds.put(R.id.layoutTags, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl mFragmentOnEditClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null fragment is bound. Later passes
     * re-point it with setValue instead of allocating a new one.
     */
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl1 mFragmentOnDeleteClickAndroidViewViewOnClickListener;
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl2 mFragmentOnGetDirectionsClickAndroidViewViewOnClickListener;
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl3 mFragmentOnShareClickAndroidViewViewOnClickListener;
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl4 mFragmentOnSaveGpxClickAndroidViewViewOnClickListener;
    private app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl5 mFragmentOnBackClickAndroidViewViewOnClickListener;
    // dirty flags: bits 0-10 live data fields, 11 fragment, 12 view model, 13 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills a 48-slot array. Tagged views go to their tag
     * index, and views listed in sViewsWithIds go to their mapped slot.
     */
    public FragmentRouteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the superclass how many observed field slots to keep, matching slots 0 to
        // 10 in onFieldChange. The views follow in the order the superclass constructor declares
        // them.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[47]
            , (com.google.android.gms.maps.MapView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[39]
            );
        // The tags on the bound views were only needed so mapBindings could locate them. Each is
        // reset to null once the view is held in a field.
        this.button1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.button2.setTag(null);
        this.textView4.setTag(null);
        this.button3.setTag(null);
        this.imageView2.setTag(null);
        this.textView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.imageView4.setTag(null);
        this.textView8.setTag(null);
        this.button4.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value with only the invalidate-all bit and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((MyRouteDetailFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MyRouteDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RouteInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDistance((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRouteTitle((LiveData<SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRideDetails((MutableLiveData<Trip>) object, fieldId);
            case 5 :
                return onChangeViewModelRideType((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTime((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelDifficulty((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelEndTime((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRoadType((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelVisibilityLabel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Every handler below follows this pattern, setting bit 1
     * << slot. Here slot 0 sets 0x1, which refreshes only the progress image.
     */
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: distance is slot 1, so its bit is 0x2, and only textView2 is refreshed.
     */
    private boolean onChangeViewModelDistance(LiveData<String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteTitle(LiveData<SpannableString> ViewModelRouteTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(LiveData<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers both the name and the description, because both come from the same Trip
     * value.
     */
    private boolean onChangeViewModelRideDetails(MutableLiveData<Trip> ViewModelRideDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRideType(LiveData<String> ViewModelRideType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(LiveData<String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDifficulty(LiveData<String> ViewModelDifficulty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(LiveData<String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoadType(LiveData<String> ViewModelRoadType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives both the text and the background of textView5.
     */
    private boolean onChangeViewModelVisibilityLabel(LiveData<String> ViewModelVisibilityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock. A change arriving while views are being
        // updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one fragment and one
        // view model.
        MyRouteDetailFragment fragment = mFragment;
        RouteInfoViewModel viewModel = mViewModel;
        // Every local starts as null, 0 or false. When the view model, a LiveData or its value is
        // null, these defaults are what the views receive.
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl fragmentOnEditClickAndroidViewViewOnClickListener = null;
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl1 fragmentOnDeleteClickAndroidViewViewOnClickListener = null;
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl2 fragmentOnGetDirectionsClickAndroidViewViewOnClickListener = null;
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl3 fragmentOnShareClickAndroidViewViewOnClickListener = null;
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl4 fragmentOnSaveGpxClickAndroidViewViewOnClickListener = null;
        app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl5 fragmentOnBackClickAndroidViewViewOnClickListener = null;
        LiveData<Integer> viewModelProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
        LiveData<String> viewModelDistance = null;
        String viewModelDistanceGet = null;
        LiveData<SpannableString> viewModelRouteTitle = null;
        SpannableString viewModelRouteTitleGet = null;
        LiveData<String> viewModelDuration = null;
        String viewModelDurationGet = null;
        MutableLiveData<Trip> viewModelRideDetails = null;
        Trip viewModelRideDetailsGet = null;
        String viewModelRideDetailsDescription = null;
        String viewModelRideDetailsName = null;
        LiveData<String> viewModelRideType = null;
        String viewModelRideTypeGet = null;
        LiveData<String> viewModelStartTime = null;
        String viewModelStartTimeGet = null;
        LiveData<String> viewModelDifficulty = null;
        String viewModelDifficultyGet = null;
        LiveData<String> viewModelEndTime = null;
        String viewModelEndTimeGet = null;
        LiveData<String> viewModelRoadType = null;
        String viewModelRoadTypeGet = null;
        LiveData<String> viewModelVisibilityLabel = null;
        String viewModelVisibilityLabelGet = null;
        boolean viewModelVisibilityLabelIsPublic = false;
        Drawable viewModelVisibilityLabelBackground = null;

        // 0x2800 is the fragment bit 0x800 or the invalidate-all bit 0x2000. With a null fragment
        // every listener local stays null, so the setOnClickListener calls below clear the
        // listeners.
        if ((dirtyFlags & 0x2800L) != 0) {
                // Each cached listener is created once. setValue then points it at the current
                // fragment and returns it for assignment.
                if (fragment != null) {
                    // read fragment::onEditClick
                    fragmentOnEditClickAndroidViewViewOnClickListener = (((mFragmentOnEditClickAndroidViewViewOnClickListener == null) ? (mFragmentOnEditClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl()) : mFragmentOnEditClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onDeleteClick
                    fragmentOnDeleteClickAndroidViewViewOnClickListener = (((mFragmentOnDeleteClickAndroidViewViewOnClickListener == null) ? (mFragmentOnDeleteClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl1()) : mFragmentOnDeleteClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onGetDirectionsClick
                    fragmentOnGetDirectionsClickAndroidViewViewOnClickListener = (((mFragmentOnGetDirectionsClickAndroidViewViewOnClickListener == null) ? (mFragmentOnGetDirectionsClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl2()) : mFragmentOnGetDirectionsClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onShareClick
                    fragmentOnShareClickAndroidViewViewOnClickListener = (((mFragmentOnShareClickAndroidViewViewOnClickListener == null) ? (mFragmentOnShareClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl3()) : mFragmentOnShareClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onSaveGpxClick
                    fragmentOnSaveGpxClickAndroidViewViewOnClickListener = (((mFragmentOnSaveGpxClickAndroidViewViewOnClickListener == null) ? (mFragmentOnSaveGpxClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl4()) : mFragmentOnSaveGpxClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onBackClick
                    fragmentOnBackClickAndroidViewViewOnClickListener = (((mFragmentOnBackClickAndroidViewViewOnClickListener == null) ? (mFragmentOnBackClickAndroidViewViewOnClickListener = new app.binding.FragmentRouteDetailBindingImpl.OnClickListenerImpl5()) : mFragmentOnBackClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x37ff covers the eleven LiveData bits plus the view model and invalidate-all bits. A
        // change to the fragment alone skips all LiveData reads.
        if ((dirtyFlags & 0x37ffL) != 0) {
            // Each block tests its own bit together with 0x3000, the view model and invalidate-all
            // bits. Example: 0x3001 fires for a progress change (0x1), a new view model (0x1000)
            // or invalidateAll (0x2000).
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registration runs even when the LiveData is null. Passing null drops the
                    // observer held in slot 0, and passing a different instance replaces the old
                    // registration, so a replaced view model's LiveData stops driving these views.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // read safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(1, viewModelDistance);


                    // When the view model has no distance LiveData, the text stays null and
                    // textView2 is cleared.
                    if (viewModelDistance != null) {
                        // read viewModel.distance.getValue()
                        viewModelDistanceGet = viewModelDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routeTitle
                        viewModelRouteTitle = viewModel.getRouteTitle();
                    }
                    updateLiveDataRegistration(2, viewModelRouteTitle);


                    if (viewModelRouteTitle != null) {
                        // read viewModel.routeTitle.getValue()
                        viewModelRouteTitleGet = viewModelRouteTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(3, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGet = viewModelDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rideDetails
                        viewModelRideDetails = viewModel.getRideDetails();
                    }
                    updateLiveDataRegistration(4, viewModelRideDetails);


                    if (viewModelRideDetails != null) {
                        // read viewModel.rideDetails.getValue()
                        viewModelRideDetailsGet = viewModelRideDetails.getValue();
                    }


                    // The name and description are read only from a non-null Trip. Otherwise
                    // textView14 and textView18 both get null text.
                    if (viewModelRideDetailsGet != null) {
                        // read viewModel.rideDetails.getValue().description
                        viewModelRideDetailsDescription = viewModelRideDetailsGet.getDescription();
                        // read viewModel.rideDetails.getValue().name
                        viewModelRideDetailsName = viewModelRideDetailsGet.getName();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rideType
                        viewModelRideType = viewModel.getRideType();
                    }
                    updateLiveDataRegistration(5, viewModelRideType);


                    if (viewModelRideType != null) {
                        // read viewModel.rideType.getValue()
                        viewModelRideTypeGet = viewModelRideType.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    updateLiveDataRegistration(6, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.getValue()
                        viewModelStartTimeGet = viewModelStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.difficulty
                        viewModelDifficulty = viewModel.getDifficulty();
                    }
                    updateLiveDataRegistration(7, viewModelDifficulty);


                    if (viewModelDifficulty != null) {
                        // read viewModel.difficulty.getValue()
                        viewModelDifficultyGet = viewModelDifficulty.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateLiveDataRegistration(8, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.getValue()
                        viewModelEndTimeGet = viewModelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roadType
                        viewModelRoadType = viewModel.getRoadType();
                    }
                    updateLiveDataRegistration(9, viewModelRoadType);


                    if (viewModelRoadType != null) {
                        // read viewModel.roadType.getValue()
                        viewModelRoadTypeGet = viewModelRoadType.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityLabel
                        viewModelVisibilityLabel = viewModel.getVisibilityLabel();
                    }
                    updateLiveDataRegistration(10, viewModelVisibilityLabel);


                    if (viewModelVisibilityLabel != null) {
                        // read viewModel.visibilityLabel.getValue()
                        viewModelVisibilityLabelGet = viewModelVisibilityLabel.getValue();
                    }


                    // The label counts as public only when it exactly equals the ride_public
                    // string in the current resources. A null label counts as not public.
                    if (viewModelVisibilityLabelGet != null) {
                        // read viewModel.visibilityLabel.getValue().equals(@string/ride_public)
                        viewModelVisibilityLabelIsPublic = viewModelVisibilityLabelGet.equals(this.textView5.getResources().getString(R.string.ride_public));
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelVisibilityLabelIsPublic) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // public routes get the public tag background, all others the private one
                    viewModelVisibilityLabelBackground = AppCompatResources.getDrawable(this.textView5.getContext(), viewModelVisibilityLabelIsPublic ? R.drawable.ic_public_tag_background : R.drawable.ic_private_tag_background);
            }
        }
        // Uses the same mask as the block that built the listeners, so the views only receive
        // listeners computed in this pass.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.button1.setOnClickListener(fragmentOnDeleteClickAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(fragmentOnEditClickAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(fragmentOnSaveGpxClickAndroidViewViewOnClickListener);
            this.imageView2.setOnClickListener(fragmentOnBackClickAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(fragmentOnGetDirectionsClickAndroidViewViewOnClickListener);
            this.textView15.setOnClickListener(fragmentOnShareClickAndroidViewViewOnClickListener);
        }
        // Each view update uses exactly the mask of the block that computed its value. A view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, viewModelDifficultyGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, viewModelEndTimeGet);
        }
        // The text and background are set together under one bit, so the tag background always
        // matches the label shown.
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, viewModelVisibilityLabelGet);
            ViewBindingAdapter.setBackground(this.textView5, viewModelVisibilityLabelBackground);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, viewModelRideTypeGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.textView7, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The progress integer is handed to the project's image adapter for imageView4 rather
            // than shown as text.
            ImageBindingAdapters.setImageResource(this.imageView4, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, viewModelRoadTypeGet);
        }
        // Both Trip fields share bit 0x10, so the name and description are always refreshed
        // together.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.textView14, viewModelRideDetailsName);
            TextViewBindingAdapter.setText(this.textView18, viewModelRideDetailsDescription);
        }
        // The route title keeps its SpannableString styling because the span object itself is
        // passed as the text.
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.textView17, viewModelRouteTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment this listener forwards to, replaced on each rebind that has the fragment or
         * invalidate-all bit set.
         */
        private MyRouteDetailFragment value;
        /**
         * Returns null for a null fragment, so the result can be used directly as a listener and
         * clears it.
         */
        public OnClickListenerImpl setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's edit handler. executeBindings only
            // attaches this listener after setValue with a non-null fragment.
            this.value.onEditClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on button1 to the fragment's delete
     * handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyRouteDetailFragment value;
        public OnClickListenerImpl1 setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on button4 to the fragment's get-directions handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyRouteDetailFragment value;
        public OnClickListenerImpl2 setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetDirectionsClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on textView15 to the fragment's share handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MyRouteDetailFragment value;
        public OnClickListenerImpl3 setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on button3 to the fragment's save-GPX handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MyRouteDetailFragment value;
        public OnClickListenerImpl4 setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveGpxClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on imageView2 to the fragment's back handler.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MyRouteDetailFragment value;
        public OnClickListenerImpl5 setValue(MyRouteDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
