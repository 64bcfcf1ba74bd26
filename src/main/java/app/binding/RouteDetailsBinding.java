/*
 * Binds three variables onto the route-details views: a RouteFragment supplies four click
 * listeners, a details string becomes the etaText text, and a RouteViewModel's LiveData activeFlag
 * drives the visibility of thirdIcon and searchText. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the view groups whose bits are set. The activeFlag LiveData is
 * observed as local field 0, so its changes come back through onFieldChange and set bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.RouteViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class RouteDetailsBinding extends RouteScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id take indices 8 to 22 of the 23-slot array built by mapBindings.
     * Indices 0 to 7 hold the views this class binds, whose tags the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.golden_bar, 8);
        sViewsWithIds.put(R.id.image_swipe_up, 9);
        sViewsWithIds.put(R.id.routedetail_parent, 10);
        sViewsWithIds.put(R.id.image_swipe_down, 11);
        sViewsWithIds.put(R.id.eta, 12);
        sViewsWithIds.put(R.id.bike, 13);
        sViewsWithIds.put(R.id.guideline74, 14);
        sViewsWithIds.put(R.id.navigate, 15);
        sViewsWithIds.put(R.id.image_directions, 16);
        sViewsWithIds.put(R.id.image_record_route, 17);
        sViewsWithIds.put(R.id.guideline71, 18);
        sViewsWithIds.put(R.id.view16, 19);
        sViewsWithIds.put(R.id.guideline73, 20);
        sViewsWithIds.put(R.id.text_route_details, 21);
        sViewsWithIds.put(R.id.route_details, 22);
    }
    /**
     * Each listener object is created on first need and reused on later passes; only its fragment
     * reference is replaced.
     */
    private DetailsClickListener detailsClickListener;
    private SwipeUpClickListener swipeUpClickListener;
    private DirectionsClickListener directionsClickListener;
    private RecordClickListener recordClickListener;

    public RouteDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the text in mQuery and sets bit 0x4 under the same lock executeBindings takes. It
     * then notifies property id 3, the id setVariable routes here, and schedules a rebind; etaText
     * changes only when executeBindings runs.
     */
    @Override
    public void setDetailsText(String detailsText) {
        this.mQuery = detailsText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property id 4; the new fragment reaches the click listeners at
     * the next binding pass.
     */
    @Override
    public void setFragment(RouteFragment fragment) {
        this.mRouteFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8 and property id 11; the new model's activeFlag is registered only
     * when executeBindings runs.
     */
    @Override
    public void setViewModel(RouteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized step means a setter that runs during
        // this pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        RouteFragment fragment = this.mRouteFragment;
        // detailsText
        String detailsText = this.mQuery;
        // viewModel
        RouteViewModel viewModel = this.mViewModel;
        // viewModel.activeFlag
        LiveData<Boolean> viewModelActiveFlag = null;
        // viewModel.activeFlag.getValue()
        boolean viewModelActiveFlagGetValue = false;
        // These stay null when the fragment is null, so the setOnClickListener calls below then
        // clear any earlier listeners.
        DetailsClickListener fragmentOnStartNavigationClick = null;
        SwipeUpClickListener fragmentOnShareRouteClick = null;
        DirectionsClickListener fragmentOnNoOpClick = null;
        RecordClickListener fragmentOnPreviewRouteClicked = null;

        // Mask 0x12 means fragment (0x2) or invalidate-all (0x10). After setFragment the flags are
        // 0x2, and 0x2 & 0x12 is nonzero, so the listeners are rebuilt; a details-text change
        // alone (0x4) skips this block.
        if ((dirtyFlags & 0x12L) != 0) {
            if (fragment != null) {
                if (detailsClickListener == null) {
                    detailsClickListener = new DetailsClickListener();
                }
                fragmentOnStartNavigationClick = detailsClickListener.setValue(fragment);
                if (swipeUpClickListener == null) {
                    swipeUpClickListener = new SwipeUpClickListener();
                }
                fragmentOnShareRouteClick = swipeUpClickListener.setValue(fragment);
                if (directionsClickListener == null) {
                    directionsClickListener = new DirectionsClickListener();
                }
                fragmentOnNoOpClick = directionsClickListener.setValue(fragment);
                if (recordClickListener == null) {
                    recordClickListener = new RecordClickListener();
                }
                fragmentOnPreviewRouteClicked = recordClickListener.setValue(fragment);
            }
        }
        // Mask 0x19 covers an activeFlag change (0x1), a new viewModel (0x8) and invalidate-all
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.activeFlag
                    viewModelActiveFlag = viewModel.getActiveFlag();
                }
            // Points local field 0 at the current LiveData, or at null when there is no view
            // model, so onFieldChange responds only to the model now bound.
            updateLiveDataRegistration(0, viewModelActiveFlag);

            // read viewModel.activeFlag.getValue()
            viewModelActiveFlagGetValue = ViewDataBinding.safeUnbox(viewModelActiveFlag != null ? viewModelActiveFlag.getValue() : null);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomDivider.setOnClickListener(fragmentOnStartNavigationClick);
            this.tvRouteName.setOnClickListener(fragmentOnShareRouteClick);
            this.headerContainer.setOnClickListener(fragmentOnNoOpClick);
            this.panelContainer.setOnClickListener(fragmentOnPreviewRouteClicked);
        }
        // Mask 0x14 means detailsText (0x4) or invalidate-all; the text is passed on even when
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.etaText, detailsText);
        }
        // safeUnbox turns a null Boolean into false, so both views receive false whenever the view
        // model, its activeFlag or the flag's value is null.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingAdapters.bindVisibility(this.thirdIcon, viewModelActiveFlagGetValue);
            ImageBindingAdapters.bindVisibility(this.searchText, viewModelActiveFlagGetValue);
        }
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

    /**
     * Overwrites rather than ORs. Bit 0x10 alone is enough because all three masks in
     * executeBindings (0x12, 0x19, 0x14) include it, so the next pass refreshes every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Ids 4, 3 and 11 match the property ids each setter notifies. An unknown id returns false and
     * changes nothing, while a value of the wrong class for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((RouteFragment) variable);
        }
        else if (3 == variableId) {
            setDetailsText((String) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 it sets bit 0x1 and returns true, which makes the library schedule a rebind;
     * any other field id changes nothing.
     */
    private boolean onDataChanged(LiveData<Boolean> tarray, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Unpacks the view array by index into the parent constructor. It passes 1 as the local field
     * count for the single observed LiveData. Slot 8, when present, is bound as an
     * ImageSlotsBinding and is otherwise null.
     */
    private RouteDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , bindings[8] != null ? ImageSlotsBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on views 0 to 7, then tags the root with this binding. invalidateAll
        // marks everything dirty, so the first pass binds all values.
        this.bottomContainer.setTag(null);
        this.etaText.setTag(null);
        this.bottomDivider.setTag(null);
        this.tvRouteName.setTag(null);
        this.headerContainer.setTag(null);
        this.panelContainer.setTag(null);
        this.thirdIcon.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Listener Stub Implementations
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment;

        /**
         * Returns null for a null fragment, so the result can go straight to setOnClickListener;
         * onClick needs a non-null fragment to have been set.
         */
        public DetailsClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onStartNavigationClick(arg0);
        }
    }
    public static class SwipeUpClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment;

        /**
         * Same contract as DetailsClickListener.setValue; clicks go to onShareRouteClick.
         */
        public SwipeUpClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onShareRouteClick(arg0);
        }
    }
    public static class DirectionsClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment;

        /**
         * Same contract as DetailsClickListener.setValue; clicks go to onNoOpClick.
         */
        public DirectionsClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onNoOpClick(arg0);
        }
    }
    public static class RecordClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment;

        /**
         * Same contract as DetailsClickListener.setValue; clicks go to onPreviewRouteClicked.
         */
        public RecordClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onPreviewRouteClicked(arg0);
        }
    }
    // dirty flag bits: 0x1 viewModel.activeFlag, 0x2 fragment, 0x4 detailsText, 0x8 viewModel, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
