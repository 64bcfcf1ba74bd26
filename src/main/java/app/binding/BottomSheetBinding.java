/*
 * Binds a bottom-sheet layout to a ManageDevicesFragment handler by attaching three click
 * listeners that forward taps on the icon, title and subtitle to the handler. The public
 * constructor lets mapBindings collect seven views into an array, and the private one passes them
 * to the superclass and schedules a first pass. setActionHandler, or setVariable with id 4, stores
 * the handler and sets a dirty bit. executeBindings then reads and clears the bits under the
 * object lock and rebinds the listeners. Each listener object is created once and reused; only the
 * handler it stores is replaced.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public class BottomSheetBinding extends ActionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their array slots 4 to 6; slots 0 to 3 are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private FirstClickListener mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer2;
    private SecondClickListener mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer22;
    private ThirdClickListener mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer23;
    /**
     * Bit 1 marks a new action handler and bit 2 a full invalidation; starting at -1 leaves every
     * bit set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: indexes 0 to 3 plus the three ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameters, or views
        // land in the wrong fields or the casts throw.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (View) bindings[4]);
        this.imageIcon.setTag((Object) null);
        this.layoutBottom.setTag((Object) null);
        this.textTitle.setTag((Object) null);
        this.textSubtitle.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, which attaches listeners even if no handler is ever set; in
        // that case they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the (dirtyFlags & 3) test, so the next pass rebinds all three
            // listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled; any other id returns false. A value that is not a
        // ManageDevicesFragment throws ClassCastException at the cast.
        if (4 != variableId) {
            return false;
        }
        setActionHandler((ManageDevicesFragment) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no outside change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        FirstClickListener firstClickListenerSContext;
        SecondClickListener secondClickListenerSContext;
        ThirdClickListener thirdClickListenerSContext;
        // Flags are copied and cleared under the lock, so a bit set by another thread after this
        // point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManageDevicesFragment sContext = this.mActionHandler;
        // With no handler, all three listeners stay null and the views lose earlier ones. For
        // example, setActionHandler(null) sets bit 1, 1 & 3 is nonzero, sContext is null, and null
        // is then set on all three views.
        if ((dirtyFlags & 3) == 0 || sContext == null) {
            thirdClickListenerSContext = null;
            secondClickListenerSContext = null;
            firstClickListenerSContext = null;
        } else {
            if (this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer2 == null) {
                this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer2 = new FirstClickListener();
            }
            // The handler is non-null in this branch, so setValue returns the listener itself.
            firstClickListenerSContext = this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer2.setValue(sContext);
            if (this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer22 == null) {
                this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer22 = new SecondClickListener();
            }
            secondClickListenerSContext = this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer22.setValue(sContext);
            if (this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer23 == null) {
                this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer23 = new ThirdClickListener();
            }
            thirdClickListenerSContext = this.mOldgetWithFirstVersionFragmentnewInstancePadWithGuestVer23.setValue(sContext);
        }
        if ((dirtyFlags & 3) != 0) {
            // Icon taps call onTripperMoreInfoClose, title taps showRemoveTripperConfirm, and
            // subtitle taps onDeviceSettingsClick.
            this.imageIcon.setOnClickListener(secondClickListenerSContext);
            this.textTitle.setOnClickListener(firstClickListenerSContext);
            this.textSubtitle.setOnClickListener(thirdClickListenerSContext);
        }
    }

    @Override
    public void setActionHandler(ManageDevicesFragment ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses property id 4, the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public static class ThirdClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        /**
         * Returns null for a null handler, so the view gets no listener instead of one that would
         * throw on click.
         */
        public ThirdClickListener setValue(ManageDevicesFragment value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on setValue having received a non-null handler, which executeBindings
            // guarantees before attaching.
            this.value.onDeviceSettingsClick(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public SecondClickListener setValue(ManageDevicesFragment value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTripperMoreInfoClose(arg0);
        }
    }

    public static class FirstClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public FirstClickListener setValue(ManageDevicesFragment value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showRemoveTripperConfirm(arg0);
        }
    }
}
