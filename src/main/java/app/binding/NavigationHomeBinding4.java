/*
 * Binds a home screen layout to a NavigationHomeFragment. Clicks on contentLayout are routed to
 * the fragment's onQuickAccessAddClicked, and clicks on captionText to its onViewAllClick. Setting
 * the fragment or calling invalidateAll marks mDirtyFlags and requests a rebind. executeBindings
 * then re-points two reusable listeners at the current fragment and attaches them, or removes both
 * handlers when the fragment is null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;
import app.viewmodel2.NavigationViewModel2;

public class NavigationHomeBinding4 extends NavigationHomeBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 have no id entry here; the constructor casts them to two ConstraintLayouts
        // and a TextView. Every other slot comes from these ids.
        viewIdMap.put(R.id.golden_bar, 3);
        viewIdMap.put(R.id.quick_access, 4);
        viewIdMap.put(R.id.horizontal_view, 5);
        viewIdMap.put(R.id.saved_locations, 6);
        viewIdMap.put(R.id.place_image_box, 7);
        viewIdMap.put(R.id.place_image, 8);
        viewIdMap.put(R.id.poi_name, 9);
    }

    /**
     * Both listeners are created on first use and then reused. Each pass that has the fragment bit
     * or the invalidate bit set re-points them at the current fragment.
     */
    private GoldenBarClickListener goldenBarClickListener;
    private QuickAccessClickListener quickAccessClickListener;
    private long mDirtyFlags = -1L;

    /**
     * 생성자
     * 
     * @param root 루트 뷰
     * @param bindingComponent 바인딩 컴포넌트
     */
    public NavigationHomeBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one past the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private NavigationHomeBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (golden_bar) is an included layout. When it is found it is wrapped in an
        // ImageSlotsBinding; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , bindings[3] != null ? ImageSlotsBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // These three views are cleared of their layout tags. The 0 passed to super means no
        // observable fields are registered, so onFieldChange never receives a slot to handle.
        this.contentLayout.setTag(null);
        this.innerLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not the fragment bit 0x1, but it lies inside the mask 0x5, so a full
                // invalidation still rewires both click handlers.
                mDirtyFlags = 0x4L;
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
        // Id 11 goes to setHomeViewModel, which only stores the model; unlike setFragment, it sets
        // no dirty bit and requests no rebind.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment) variable);
        }
        else if (11 == variableId) {
            setHomeViewModel((NavigationViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so the next pass re-points both listeners at this
            // fragment. A null fragment makes that pass remove both click handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHomeViewModel(@Nullable NavigationViewModel2 HomeViewModel) {
        this.mViewModel = HomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setFragment call made during
            // this pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment fragment = this.mFragment;
        QuickAccessClickListener fragmentQuickAccessAddClickedAndroidViewViewOnClickListener = null;
        GoldenBarClickListener fragmentOnViewAllClickAndroidViewViewOnClickListener = null;

        // 프래그먼트 클릭 리스너 준비
        if ((dirtyFlags & 0x5L) != 0) {


                // Both listeners are re-pointed in the same pass, so afterwards they refer to the
                // same fragment.
                if (fragment != null) {
                    // read fragment::onViewAllClick
                    if (this.goldenBarClickListener == null) {
                        this.goldenBarClickListener = new GoldenBarClickListener();
                    }
                    // Inside this branch fragment is non-null, so setValue returns the listener
                    // itself rather than null.
                    fragmentOnViewAllClickAndroidViewViewOnClickListener = this.goldenBarClickListener.setValue(fragment);
                    // read fragment::onQuickAccessAddClicked
                    if (this.quickAccessClickListener == null) {
                        this.quickAccessClickListener = new QuickAccessClickListener();
                    }
                    fragmentQuickAccessAddClickedAndroidViewViewOnClickListener = this.quickAccessClickListener.setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // contentLayout gets the quick-access handler and captionText gets the view-all handler.
            // With a null fragment both are null, and clicks are removed.
            this.contentLayout.setOnClickListener(fragmentQuickAccessAddClickedAndroidViewViewOnClickListener);
            this.captionText.setOnClickListener(fragmentOnViewAllClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class GoldenBarClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        public GoldenBarClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Non-null whenever executeBindings attached this listener, since executeBindings only
            // calls setValue inside the fragment null check.
            this.value.onViewAllClick(arg0); 
        }
    }
    public static class QuickAccessClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;
        public QuickAccessClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same guarantee as the view-all listener: the value is set only with a non-null
            // fragment before the listener is attached.
            this.value.onQuickAccessAddClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
