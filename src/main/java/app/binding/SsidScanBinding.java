/*
 * Binds an SSID scan screen: it resolves the layout's views and two included layouts into the
 * superclass fields, then wires the connect button and the SSID text field to the bound
 * SsidScanActivity. setActivity or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits under the lock, installs a click listener and an
 * on-text-changed watcher when the activity bits are set, and runs the two contained bindings on
 * every pass. The two listener classes forward events to the activity and are created once, then
 * reused.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;

public class SsidScanBinding  extends ActivitySsidScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        // Ten slots: the root in slot 0 includes layout_wifi_disabled at slot 6, and the content
        // layout in slot 1 includes layout_activity_header at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
                new String[] {"layout_wifi_disabled"},
                new int[] {6},
                new int[] {com.galletor.reprime.R.layout.layout_wifi_disabled});
        sIncludes.setIncludes(1, 
                new String[] {"layout_activity_header"},
                new int[] {5},
                new int[] {com.galletor.reprime.R.layout.layout_activity_header});
        // Id-mapped slots are 4 and 7 to 9; slots 2 and 3, the SSID field and the connect button,
        // are not located by id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_complete, 4);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.preview_camera, 8);
        sViewsWithIds.put(R.id.txt_howtoconnect, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private ConnectClickListener connectClickListener;
    @Nullable
    private SsidTextWatcher ssidTextWatcher;

    public SsidScanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SsidScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed includes in onFieldChange: slot 0 is the
        // IconHeaderBinding from slot 5, and slot 1 is the ActionPanelBinding from slot 6. The
        // auth_complete view at slot 4 becomes an ImageTextBinding only if found; otherwise that
        // argument is null.
        super(bindingComponent, root, 2
            , bindings[4] != null ? ImageTextBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (IconHeaderBinding) bindings[5]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (ActionPanelBinding) bindings[6]
            );
        // Clears the tags on the two views that executeBindings writes to.
        this.connectButton.setTag(null);
        this.ssidInput.setTag(null);
        // Both ConstraintLayouts are kept only in this class: slot 0 is the root, and slot 1 is
        // the container that holds the header include.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // passwordLayout and progressLayout are registered as child bindings, and each is
        // invalidated, checked and executed along with this one.
        setContainedBinding(this.passwordLayout);
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because executeBindings tests the mask 0xc, which is 0x4 for
                // the activity plus 0x8 for a full refresh.
                mDirtyFlags = 0x8L;
        }
            passwordLayout.invalidateAll();
            progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // After the own flags, a pending pass in either contained binding also returns true.
            if (passwordLayout.hasPendingBindings()) {
                return true;
            }
            if (progressLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, and its value must be a SsidScanActivity or the cast throws; any
        // other id returns false.
        if (10 == variableId) {
            setActivity((com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 marks the activity as changed; null is accepted, and the next pass then
            // removes the listener and the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed slot 0 is the header include and slot 1 the wifi panel include; any other slot
        // returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeActivityHeader((IconHeaderBinding) object, fieldId);
        case 1 :
            return onChangeWifiDisabled((ActionPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityHeader(IconHeaderBinding ActivityHeader, int fieldId) {
        // Field id 0 from either include sets its own bit (0x1 for the header, 0x2 for the wifi
        // panel), which keeps hasPendingBindings true until executeBindings clears the flags;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiDisabled(ActionPanelBinding WifiDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity activity = this.mActivity;
        ConnectClickListener activityOnClickConnectAndroidViewViewOnClickListener = null;
        SsidTextWatcher activityOOnTextChangedAfterTextChanged = null;

        // Both listeners are created lazily once and then pointed at the current activity; for
        // example, after setActivity(a) the dirty flags are 0x4, 0x4 & 0xc is nonzero, and both
        // get value a.
        if (((dirtyFlags & 0xcL) != 0) && (activity != null)) {
            // read activity::onClickConnect
            activityOnClickConnectAndroidViewViewOnClickListener = (((connectClickListener == null) ? (connectClickListener = new ConnectClickListener()) : connectClickListener).setValue(activity));
            // read activity::onTextChanged
            activityOOnTextChangedAfterTextChanged = (((ssidTextWatcher == null) ? (ssidTextWatcher = new SsidTextWatcher()) : ssidTextWatcher).setValue(activity));
        }
        // Runs even for a null activity, in which case the null listener and null watcher clear
        // what was set before.
        if ((dirtyFlags & 0xcL) != 0) {
            this.connectButton.setOnClickListener(activityOnClickConnectAndroidViewViewOnClickListener);
            // Only the on-text-changed callback is passed; the before-changed, after-changed and
            // attribute-changed slots are null. The adapter replaces the watcher it installed on
            // an earlier pass instead of stacking another one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidInput, null, activityOOnTextChangedAfterTextChanged, null, null);
        }
        // The contained bindings run on every pass, whichever bits were dirty.
        executeBindingsOn(passwordLayout);
        executeBindingsOn(progressLayout);
    }
    // Listener Stub Implementations
    public static class ConnectClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity value;
        public ConnectClickListener setValue(com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity value) {
            // Returns null for a null activity, so no listener is installed that would dereference
            // null on click.
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the activity.
            this.value.onClickConnect(arg0);
        }
    }
    public static class SsidTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity value;
        public SsidTextWatcher setValue(com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity value) {
            // Same null rule as ConnectClickListener: a null activity yields no watcher.
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the TextWatcher arguments through unchanged: the new text, the start index,
            // the length of the replaced text and the length of the inserted text.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
