/*
 * Binds a layout whose only view is its root. The constructor tags the root and schedules one
 * pass. The single dirty bit is set by invalidateAll and cleared by executeBindings. No variable
 * id is accepted, so setVariable always reports false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the trip detail layout, which has neither variables nor views of its own beyond the root.
 */
public class FragmentTripDetailBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public FragmentTripDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observables, because nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // The root is taken as given, with no mapBindings walk, because no child view needs a
        // slot.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
