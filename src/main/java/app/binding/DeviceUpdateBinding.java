/*
 * Binds a device list screen, with two included layouts (a header and a warning sheet), to the
 * view fields declared in DeviceListFragmentBinding. The public constructor maps the layout's 19
 * slots and hands the views to the superclass by position. It then registers both included
 * bindings as contained, so invalidation, pending checks, lifecycle owner and execution all reach
 * them. Dirty bits record changes: 1 for the sheet, 2 for the header and 8 for invalidateAll.
 * executeBindings clears them and runs only the included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.bluetooth.client.DeviceListFragment;
import com.galletor.reprime.R;

/**
 * This class is deviceUpdate binding class which presents ui fields in ui layout.
 */
public class DeviceUpdateBinding extends DeviceListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots: slot 0 is the root, slots 1 and 2 are the header and warning sheet includes,
        // and slots 3 to 18 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[]{"layout_activity_header", "switch_on_bike_warning_message_layout"},
                new int[]{1, 2},
                new int[]{R.layout.layout_activity_header,
                        R.layout.switch_on_bike_warning_message_layout});
        // Maps each view id to its slot. mapBindings stores the found view at that index, and the
        // private constructor casts it by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 3);
        sViewsWithIds.put(R.id.text_other_devices, 4);
        sViewsWithIds.put(R.id.text_refresh, 5);
        sViewsWithIds.put(R.id.deviceNotConnectedRecyclerView, 6);
        sViewsWithIds.put(R.id.nav_text_info, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.llProgressBar, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.constraint_device_update, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.button_install, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.imageView16, 18);
    }

    /**
     * Bit 1 marks a sheet change, bit 2 a header change and bit 8 a full invalidation. The -1 set
     * in the constructor is replaced by 8 when invalidateAll runs.
     */
    private long mDirtyFlags;

    public DeviceUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 19 entries, indexed as in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DeviceUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot numbers above; for example, the install button is slot 15
        // and the progress bar is slot 11. The count 2 is the number of local fields observed,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[15], (ConstraintLayout) bindings[12],
                (IconHeaderBinding) bindings[1], (RecyclerView) bindings[6],
                (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[3],
                (ConstraintLayout) bindings[0], (DeviceListItemBinding) bindings[2],
                (ImageView) bindings[18], (ConstraintLayout) bindings[10],
                (TextView) bindings[7], (ProgressBar) bindings[11], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[16], (TextView) bindings[17]);
        this.mDirtyFlags = -1L;
        // Registering each included binding as contained makes it part of this binding's rebind
        // cycle.
        this.setContainedBinding(this.includedHeader);
        // Clears the layout tag that mapBindings used to locate this view.
        this.emptyStateLayout.setTag(null);
        this.setContainedBinding(this.includedSheet);
        this.setRootTag(root);
        // Replaces the -1 above with bit 8 and schedules the first rebind.
        this.invalidateAll();
    }

    /**
     * Binds nothing on this layout's own views. It only clears the flags and then runs the header
     * and sheet bindings.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.includedSheet);
    }

    /**
     * Reports pending work if any local bit is set; otherwise it asks the header, then the sheet.
     * The local flag is read under the lock, but the included checks run outside it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedHeader.hasPendingBindings()) {
            return true;
        } else if (this.includedSheet.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 8 rather than OR-ing it, so earlier bits are dropped. Both included bindings
            // are then invalidated before the rebind request.
            this.mDirtyFlags = 8L;
        }

        this.includedHeader.invalidateAll();
        this.includedSheet.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local field 0 is the included sheet and 1 is the header. Each returns true only for field id
     * 0, after setting its own dirty bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeUpdateData((DeviceListItemBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeHeaderData((IconHeaderBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeHeaderData(IconHeaderBinding includedHeader, int fieldId) {
        // Only field id 0 sets bit 2; any other id from the header is ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeUpdateData(DeviceListItemBinding includedSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Passes the same owner on to both included bindings, so what they observe follows one
     * lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedSheet.setLifecycleOwner(lifecycleOwner);
    }

    public void setFragment(@Nullable DeviceListFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Only variable id 4 is accepted, cast to DeviceListFragment. Any other id returns false,
     * telling the caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setFragment((DeviceListFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
