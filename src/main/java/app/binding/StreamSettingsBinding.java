/*
 * Binds a stream settings panel to a NavigationRootFragment through three click listeners.
 * setFragment stores the fragment, sets bit 0 and requests a rebind. executeBindings snapshots and
 * clears the flags, rebinds the cached listeners to the current fragment and installs them on the
 * confirm, cancel and grabber views. The five edit texts found by id are only resolved and handed
 * to the base class; no values flow into or out of them here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment;

public class StreamSettingsBinding extends NavigationRootBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slots 4 to 8 are the edit texts found by id. Slots 0 to 3 are the root, two buttons and
        // the grabber image.
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.iframeinterval, 5);
        sViewsWithIds.put(R.id.framerate, 6);
        sViewsWithIds.put(R.id.bitrate, 7);
        sViewsWithIds.put(R.id.frames_to_codec, 8);

    }

    // bit 0: fragment, bit 1: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Listener instances are cached across passes and rebound each time, so a new fragment reuses
     * the same objects.
     */
    private CloseClickListener fragmentOnCloseClickedAndroidViewViewOnClickListener;

    private InjectTestDataClickListener fragmentOnInjectTestDataAndroidViewViewOnClickListener;

    private SendHexCommandClickListener fragmentOnSendHexCommandAndroidViewViewOnClickListener;

    public StreamSettingsBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    @Override
    public void setFragment(@Nullable NavigationRootFragment fragment) {

        this.mFragment = fragment;

        synchronized(this) {

            mDirtyFlags |= 0x1L;
        }

        // Property id 1 is the same id that setVariable maps to the fragment.
        notifyPropertyChanged(1);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized(this) {

            // Copy-and-clear under the lock keeps a setFragment call made during this pass from
            // being lost: it sets bit 0 again and schedules another pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        // Read once, so every listener in this pass targets the same fragment.
        final NavigationRootFragment fragment = this.mFragment;

        CloseClickListener fragmentOnCloseClickedAndroidViewViewOnClickListener = null;

        SendHexCommandClickListener fragmentOnSendHexCommandAndroidViewViewOnClickListener = null;

        InjectTestDataClickListener fragmentOnInjectTestDataAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the fragment bit and the full-rebind bit. Both the first pass after
        // construction (0x2 from invalidateAll) and every setFragment call land here.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null fragment all three locals stay null, so the views below are left without
            // click listeners.
            if (fragment != null) {

                if (this.fragmentOnCloseClickedAndroidViewViewOnClickListener == null) {

                    this.fragmentOnCloseClickedAndroidViewViewOnClickListener = new CloseClickListener();
                }

                fragmentOnCloseClickedAndroidViewViewOnClickListener = this.fragmentOnCloseClickedAndroidViewViewOnClickListener.bind(fragment);
            }

            if (fragment != null) {

                if (this.fragmentOnInjectTestDataAndroidViewViewOnClickListener == null) {

                    this.fragmentOnInjectTestDataAndroidViewViewOnClickListener = new InjectTestDataClickListener();
                }

                fragmentOnInjectTestDataAndroidViewViewOnClickListener = this.fragmentOnInjectTestDataAndroidViewViewOnClickListener.bind(fragment);
            }

            if (fragment != null) {

                if (this.fragmentOnSendHexCommandAndroidViewViewOnClickListener == null) {

                    this.fragmentOnSendHexCommandAndroidViewViewOnClickListener = new SendHexCommandClickListener();
                }

                fragmentOnSendHexCommandAndroidViewViewOnClickListener = this.fragmentOnSendHexCommandAndroidViewViewOnClickListener.bind(fragment);
            }
        }

        // Uses the same mask as above, so listeners are installed, or cleared, whenever they were
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            // btnConfirm sends the hex command, btnCancel injects test data, and ivGrabberDestination
            // closes.
            this.btnConfirm.setOnClickListener(fragmentOnSendHexCommandAndroidViewViewOnClickListener);
            this.btnCancel.setOnClickListener(fragmentOnInjectTestDataAndroidViewViewOnClickListener);
            this.ivGrabberDestination.setOnClickListener(fragmentOnCloseClickedAndroidViewViewOnClickListener);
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

            // 0x2 is the full-rebind bit, and it replaces any earlier bits.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Only id 1 is accepted. The cast throws ClassCastException for an object of another type.
        if (1 == variableId) {

            setFragment((NavigationRootFragment) variable);
        }
        else  {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor tracks zero observable fields, so nothing here reacts to field events.
        return false;
    }

    private StreamSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments must follow the base constructor's order. Five are EditTexts and two are
        // Buttons, so a swap among them still compiles.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
        );

        // Clears the tags mapBindings read on the bound views; the edit texts found by id keep
        // theirs.
        this.btnConfirm.setTag(null);

        this.btnCancel.setTag(null);

        this.ivGrabberDestination.setTag(null);

        this.consDestinationLists.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static class InjectTestDataClickListener implements android.view.View.OnClickListener{

        private NavigationRootFragment fragment;

        public InjectTestDataClickListener bind(NavigationRootFragment fragment) {

            this.fragment = fragment;

            // Returns null for a null fragment, so the binding clears the click listener instead
            // of installing one whose onClick has no target.
            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // Only reached after bind stored a non-null fragment, because a null bind result is
            // what the view receives otherwise.
            this.fragment.onInjectTestData(arg0);
        }
    }

    public static class SendHexCommandClickListener implements android.view.View.OnClickListener{

        private NavigationRootFragment fragment;

        public SendHexCommandClickListener bind(NavigationRootFragment fragment) {

            this.fragment = fragment;

            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.fragment.onSendHexCommand(arg0);
        }
    }

    /**
     * Same bind rule as the other two listeners; onClick calls onCloseClicked on the bound
     * fragment.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{

        private NavigationRootFragment fragment;

        public CloseClickListener bind(NavigationRootFragment fragment) {

            this.fragment = fragment;

            return this.fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.fragment.onCloseClicked(arg0);
        }
    }

}
