/*
 * Binds the PIN authorization screen, which embeds two included layouts: a navigation header and
 * an incorrect-PIN warning. mapBindings fills a 16-slot array from the static tables, and the
 * private constructor hands those views to the base class, registers both includes as contained
 * bindings and requests the first pass. A dirty-flag word records changes to either include and
 * full rebinds; executeBindings clears it and then runs both included bindings, since this class
 * binds no expressions itself. hasPendingBindings, invalidateAll and setLifecycleOwner each also
 * reach both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.bluetooth.client.PINAuthorizationScreen;

public class PinAuthorizationBinding2 extends PinAuthorizationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {

        // Sixteen slots match the count passed to mapBindings. Slot 0, the root, is the parent of
        // both includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);

        // The included layouts land in slots 1 and 2, which the private constructor casts to
        // HomeMenuBinding and ImageViewsBinding.
        sIncludes.setIncludes(0
                , new String[] {"layout_navigation_header", "incorrect_pin_warning_message"}
                , new int[] {1, 2}
                , new int[] {
                        com.galletor.reprime.R.layout.layout_navigation_header,
                        com.galletor.reprime.R.layout.incorrect_pin_warning_message
                }
        );

        // Maps each view reached only by id to its slot, 3 through 15, so mapBindings can place it
        // in the array.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.galletor.reprime.R.id.guideline95, 3);

        sViewsWithIds.put(com.galletor.reprime.R.id.imageView13, 4);

        sViewsWithIds.put(com.galletor.reprime.R.id.tv_connect_label, 5);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_layout, 6);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_first_edittext, 7);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_second_edittext, 8);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_third_edittext, 9);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_forth_edittext, 10);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_fifth_edittext, 11);

        sViewsWithIds.put(com.galletor.reprime.R.id.pin_sixth_edittext, 12);

        sViewsWithIds.put(com.galletor.reprime.R.id.bt_trust, 13);

        sViewsWithIds.put(com.galletor.reprime.R.id.guideline88, 14);

        sViewsWithIds.put(com.galletor.reprime.R.id.guideline3, 15);

    }

    // bit 0: header, bit 1: warning message, bit 3: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: resolves views from the inflated root and delegates to the private
     * constructor with the filled array.
     */
    public PinAuthorizationBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    /**
     * Stores the screen only. It neither marks a dirty bit nor requests a rebind.
     */
    public void setScreen(@Nullable PINAuthorizationScreen screen) {

        this.screen = screen;

    }

    @Override
    protected void executeBindings() {

        synchronized(this) {

            mDirtyFlags = 0L;
        }

        // The included bindings run after this object's flags are cleared, so a change they report
        // while running sets a bit for a later pass.
        executeBindingsOn(this.header);

        executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either include reports pending
        // work. The lock guards only the local flag read.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.header.hasPendingBindings()) {
            return true;
        }

        if(this.footer.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Assigns 0x8 rather than OR-ing it, so any earlier bits are replaced. 0x1 and 0x2 are
            // set only by the include callbacks.
            mDirtyFlags = 0x8L;
        }

        this.header.invalidateAll();

        this.footer.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Variable id 4 is the only one this layout accepts; any other id returns false.
        if (4 == variableId) {

            setScreen((PINAuthorizationScreen) variable);
        }

        else  {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the header include and 1 is the warning include, matching the count of
        // 2 passed to the base constructor.
        switch (localFieldId) {

            case 0:

                return onHeaderChanged((HomeMenuBinding) object, fieldId);

            case 1:

                return onWarningChanged((ImageViewsBinding) object, fieldId);

        }

        return false;
    }

    private boolean onHeaderChanged(HomeMenuBinding Header, int fieldId) {

        // Field id 0 is the id data binding uses for a change to the whole object. Only that id
        // sets bit 0 and returns true to ask for a rebind; other field ids are ignored.
        if (fieldId == 0) {

            synchronized(this) {

                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onWarningChanged(ImageViewsBinding Warning, int fieldId) {

        // Same rule as the header callback, but it marks bit 1 for the warning include.
        if (fieldId == 0) {

            synchronized(this) {

                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        // The owner is passed to both includes as well, so anything they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        this.header.setLifecycleOwner(lifecycleOwner);

        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    private PinAuthorizationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[13]
                , (HomeMenuBinding) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (ImageViewsBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[5]
        );

        // Registers each include as a child of this binding, so its rebinds are driven through
        // this one.
        setContainedBinding(this.header);

        setContainedBinding(this.footer);

        this.pinContainer.setTag(null);

        setRootTag(root);

        // Sets the full-rebind bit and schedules the first pass once construction is done.
        invalidateAll();
    }

}
