/*
 * Binds a panel whose two buttons call the bound ManageDevicesFragment's disconnect-dismiss and
 * disconnect handlers. Setting the fragment, or invalidating, sets bits in a dirty mask and asks
 * for a rebind. executeBindings then takes and clears the mask under the object's lock and, when
 * either bit is set, installs listeners that forward clicks to the fragment. The two listener
 * objects are created once and reused, with bind pointing them at the current fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public class ButtonsPanelBinding extends DetailBinding  {
    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private DisconnectDismissClickListener disconnectDismissClickListener;
    private DisconnectClickListener disconnectClickListener;
    /**
     * Every bit is set at construction; the constructor's invalidateAll then replaces this with
     * the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ButtonsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, one per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    static {
        // Views reached only by id take slots 3 to 6; slots 0 to 2 hold the container and the two
        // buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hglinee30, 3);
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.textView17, 5);
        sViewsWithIds.put(R.id.guideline94, 6);
    }

    private ButtonsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[2], (ConstraintLayout)bindings[0], (Guideline)bindings[6], (Guideline)bindings[3], (Button)bindings[1], (TextView)bindings[5], (View)bindings[4]);
        // Clears the tags these three views carried in the layout once mapBindings has found them.
        this.buttonOne.setTag((String)null);
        this.container.setTag((String)null);
        this.buttonTwo.setTag((String)null);
        setRootTag(root);
        // Marks everything dirty so the first pass installs, or clears, both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return  (this.mDirtyFlags != 0L) ? true : false ;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit; together with the fragment bit 0x1 it forms the 0x3 mask
            // tested in executeBindings, so either cause rebinds both buttons.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and reset under the lock, so a setDetailFragment call that lands during this
        // pass sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ManageDevicesFragment manageDevicesFragment = this.mDetailFragment;
        DisconnectDismissClickListener dismissListener = null;
        DisconnectClickListener disconnectListener = null;
        long fragmentDirty = flags & 0x3L;
        if (fragmentDirty != 0L) {
            // With a null fragment both listeners stay null and the buttons' click handlers are
            // removed below.
            if (manageDevicesFragment != null) {
                DisconnectDismissClickListener cachedDismissListener = this.disconnectDismissClickListener;
                if (cachedDismissListener == null) {
                    cachedDismissListener = new DisconnectDismissClickListener();
                    this.disconnectDismissClickListener = cachedDismissListener;
                }
                // bind returns the same cached instance, now pointing at this fragment.
                dismissListener = cachedDismissListener.bind(manageDevicesFragment);
                DisconnectClickListener cachedDisconnectListener = this.disconnectClickListener;
                if (cachedDisconnectListener == null) {
                    cachedDisconnectListener = new DisconnectClickListener();
                    this.disconnectClickListener = cachedDisconnectListener;
                }
                disconnectListener = cachedDisconnectListener.bind(manageDevicesFragment);
            }
        }
        // Same 0x3 test as above: after setDetailFragment the mask is 0x1, and 0x1 & 0x3 = 1, so
        // both buttons are rebound.
        if ((flags & 0x3L) != 0L) {
            buttonOne.setOnClickListener(dismissListener);
            buttonTwo.setOnClickListener(disconnectListener);
        }
    }

    @Override
    public void setDetailFragment(ManageDevicesFragment manageDevicesFragment) {
        // Stored before the dirty bit is set so the pass started by requestRebind reads this
        // value.
        this.mDetailFragment = manageDevicesFragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 4 is the variable id that setVariable also routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bool;
        // Any other id is rejected with false, so a caller can tell the variable does not belong
        // to this layout.
        if (4 == variableId) {
            setDetailFragment((ManageDevicesFragment)variable);
             bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Installed on buttonOne; forwards clicks to onDisconnectDismissClick on the fragment given to
     * the last bind.
     */
    public static class DisconnectDismissClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public DisconnectDismissClickListener bind(ManageDevicesFragment fragment) {
            this.value = fragment;
            // Returning null for a null fragment means the listener is only installed while value
            // is non-null.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDisconnectDismissClick(view);
        }
    }

    /**
     * Installed on buttonTwo; forwards clicks to onDisconnectClick, with the same null rule in
     * bind.
     */
    public static class DisconnectClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public DisconnectClickListener bind(ManageDevicesFragment fragment) {
            this.value = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDisconnectClick(view);
        }
    }
}
