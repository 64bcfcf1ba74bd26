/*
 * Binds a device-selection screen to SelectDeviceActivity. Two layouts route their clicks to
 * onClickInfotainment and onClickTripper. An included header binding, the toolbar, is kept in
 * step: invalidation, pending-state checks, lifecycle owner and execution are all passed on to it.
 * Changing the activity sets bit 0x2, which rebuilds both listeners on the next executeBindings. A
 * full invalidation sets 0x4, which does the same.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SelectDeviceActivity;

public class SelectDeviceBindingImpl extends SelectDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table is sized to the 10 binding slots. It records that the view in
        // slot 0 includes layout_activity_header, whose binding is stored in slot 3 and later cast
        // to IconHeaderBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_header"},
            new int[] {3},
            new int[] {R.layout.layout_activity_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 4);
        sViewsWithIds.put(R.id.rectangle1, 5);
        sViewsWithIds.put(R.id.rectangle2, 6);
        sViewsWithIds.put(R.id.re_infotainment_numbering, 7);
        sViewsWithIds.put(R.id.linearlayout6, 8);
        sViewsWithIds.put(R.id.re_infotainment_numbering2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private app.binding.SelectDeviceBindingImpl.InfotainmentClickListener mSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener;
    /**
     * The two listener fields cache their stubs across rebinds and are re-pointed at the current
     * activity each time.
     */
    private app.binding.SelectDeviceBindingImpl.TripperClickListener mSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener;

    public SelectDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed slot, local field 0, belongs to the toolbar binding, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (app.binding.IconHeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's containing binding, so rebind requests from the toolbar
        // go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x6, so a full invalidation rebuilds both listeners, and
                // the toolbar is invalidated too.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false.
        if (4 == variableId) {
            setActivity((com.galletor.reprime.ui.home.navigation.fragment.SelectDeviceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectDeviceActivity SelectDeviceActivity) {
        this.mSelectDeviceActivity = SelectDeviceActivity;
        synchronized(this) {
            // Bit 0x2 also falls inside mask 0x6; for example, dirtyFlags 0x2 & 0x6 = 0x2, so both
            // listeners are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets any LiveData in the header observe the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.IconHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.IconHeaderBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is not in mask 0x6, so a toolbar change only marks work pending; the
                    // toolbar itself is refreshed by executeBindingsOn at the end of
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // the bind wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.binding.SelectDeviceBindingImpl.InfotainmentClickListener androidViewViewOnClickListenerSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener = null;
        app.binding.SelectDeviceBindingImpl.TripperClickListener androidViewViewOnClickListenerSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener = null;
        com.galletor.reprime.ui.home.navigation.fragment.SelectDeviceActivity selectDeviceActivity = mSelectDeviceActivity;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null activity leaves both listener locals null, which removes the click
                // handlers below.
                if (selectDeviceActivity != null) {
                    // read selectDeviceActivity::onClickInfotainment
                    androidViewViewOnClickListenerSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener = (((mSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener) == (null)) ? (mSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener = new app.binding.SelectDeviceBindingImpl.InfotainmentClickListener()) : (mSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener)).setValue(selectDeviceActivity);
                    // read selectDeviceActivity::onClickTripper
                    androidViewViewOnClickListenerSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener = (((mSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener) == (null)) ? (mSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener = new app.binding.SelectDeviceBindingImpl.TripperClickListener()) : (mSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener)).setValue(selectDeviceActivity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // rootLayout goes to onClickInfotainment and contentLayout to onClickTripper.
            this.rootLayout.setOnClickListener(androidViewViewOnClickListenerSelectDeviceActivityOnClickInfotainmentAndroidViewViewOnClickListener);
            this.contentLayout.setOnClickListener(androidViewViewOnClickListenerSelectDeviceActivityOnClickTripperAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags are, so the header's pending bindings run along
        // with this screen's.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
        public static class InfotainmentClickListener implements android.view.View.OnClickListener{
            private SelectDeviceActivity value;
            public InfotainmentClickListener setValue(SelectDeviceActivity value) {
                this.value = value;
                // Returns null for a null activity, so setOnClickListener clears the handler
                // rather than installing a stub that would fail on click.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Dereferences value, which is safe only because setValue never hands out a stub
                // that holds null.
                this.value.onClickInfotainment(arg0);
            }
        }
        public static class TripperClickListener implements android.view.View.OnClickListener{
            private SelectDeviceActivity value;
            public TripperClickListener setValue(SelectDeviceActivity value) {
                this.value = value;
                // Same null rule as InfotainmentClickListener.setValue.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click to onClickTripper.
                this.value.onClickTripper(arg0);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): selectDeviceActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
