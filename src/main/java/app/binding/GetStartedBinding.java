/*
 * Binds a get-started login layout whose views are found by id, plus one included
 * layout_continue_as_guest held as a ContinueAsGuestBinding. It has no variables of its own, so
 * its work is keeping the included binding in step. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all forwarded to includedPanel. executeBindings clears the
 * local flags, then runs the included binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class GetStartedBinding extends FragmentLoginOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside view slot 1, the LinearLayout, and its binding goes into slot 2
        // of the bindings array, which the constructor passes on as the included panel.
        includedLayouts.setIncludes(1
                , new String[]{"layout_continue_as_guest"}
                , new int[]{2}
                , new int[]{R.layout.layout_continue_as_guest});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome, 3);
        sViewsWithIds.put(R.id.tvLabelGetStarted, 4);
        sViewsWithIds.put(R.id.layout_login_email, 5);
        sViewsWithIds.put(R.id.edEmail, 6);
        sViewsWithIds.put(R.id.layout_login_mobile_number, 7);
        sViewsWithIds.put(R.id.tvCountryCode, 8);
        sViewsWithIds.put(R.id.edMobileNumber, 9);
        sViewsWithIds.put(R.id.tvMobileNuError, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.tvOrLabel, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public GetStartedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 the LinearLayout, 2 the included binding, and 3 to 12
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }

    private GetStartedBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[11]
                , (ContinueAsGuestBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
        );
        // Registering the panel as contained routes its rebind requests through this binding, so
        // both bind in the same pass.
        setContainedBinding(this.includedPanel);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the panel too makes a full refresh reach the included views, not just this
        // binding.
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedPanel((ContinueAsGuestBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedPanel(ContinueAsGuestBinding IncludedPanel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks a change reported through local field 0. executeBindings tests no
                    // individual bits, so any set bit only leads to the next pass.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedPanel);
    }
}
