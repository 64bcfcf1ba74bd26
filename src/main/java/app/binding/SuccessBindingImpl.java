/*
 * Binds a success bottom sheet so that the button stored as addCategory calls the fragment's
 * onRemoveDoneDismissClick. Setting the fragment through setVariable id 4 or
 * setBottomSheetViewModel sets bit 0x1, and invalidateAll sets 0x2. executeBindings acts when
 * either bit passes mask 0x3. One SuccessClickListener is cached and pointed at the current
 * fragment on each bind, and a null fragment removes the click handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public class SuccessBindingImpl extends NavigationBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 5 hold static views, slot 0 is the root container and slot 1 the button, so 6
        // slots are mapped.
        sViewsWithIds.put(R.id.hglinee30, 2);
        sViewsWithIds.put(R.id.view20, 3);
        sViewsWithIds.put(R.id.imageView13, 4);
        sViewsWithIds.put(R.id.text_success, 5);
    }
    // listeners
    @Nullable
    private SuccessBindingImpl.SuccessClickListener cllayout_disconnect_done2AndroidViewViewOnClickListener;
    /**
     * All bits are set at construction, and invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container in slot 0 goes to the superclass as container, so no separate
        // rootLayout field is kept.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.addCategory.setTag(null);
        // Clears the tags on the two views this binding captured directly.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setBottomSheetViewModel((ManageDevicesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetViewModel(@Nullable ManageDevicesFragment BottomSheetViewModel) {
        this.mBottomSheetViewModel = BottomSheetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during the bind
            // triggers a fresh pass.
            mDirtyFlags = 0;
        }
        ManageDevicesFragment bottomSheetViewModel = mBottomSheetViewModel;
        SuccessBindingImpl.SuccessClickListener bottomSheetViewModelOnRemoveDoneDismissClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no fragment, the listener variable stays null.
                if (bottomSheetViewModel != null) {
                    // read bottomSheetViewModel::onRemoveDoneDismissClick
                    bottomSheetViewModelOnRemoveDoneDismissClickAndroidViewViewOnClickListener = (((cllayout_disconnect_done2AndroidViewViewOnClickListener == null) ? (cllayout_disconnect_done2AndroidViewViewOnClickListener = new SuccessBindingImpl.SuccessClickListener()) : cllayout_disconnect_done2AndroidViewViewOnClickListener).setFragment(bottomSheetViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installing null removes any earlier handler, so a click cannot reach a fragment that
            // has been cleared.
            this.addCategory.setOnClickListener(bottomSheetViewModelOnRemoveDoneDismissClickAndroidViewViewOnClickListener);
        }
    }
    public static class SuccessClickListener implements android.view.View.OnClickListener{
        @Nullable
        private ManageDevicesFragment value;
        public SuccessClickListener setFragment(@Nullable ManageDevicesFragment value) {
            this.value = value;
            // Returns null for a null fragment, so executeBindings installs this listener only
            // with a non-null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the fragment.
            this.value.onRemoveDoneDismissClick(arg0); 
        }
    }
}
