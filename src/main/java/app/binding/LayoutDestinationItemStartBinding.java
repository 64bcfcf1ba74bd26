/*
 * Builds the binding for the first destination row. A 5-entry array puts the root FrameLayout at
 * slot 0 and three images and a text view at slots 1 to 4, which go to the parent's fields.
 * setVariable with id 4, or setRouteFragment directly, stores the fragment, sets dirty bit 1,
 * notifies property listeners and schedules a pass. executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

/**
 * Binds the first row of the destination list. The route fragment (variable id 4) is stored for
 * the adapter; no view expression reads it, so nothing is observed.
 */
public class LayoutDestinationItemStartBinding extends RouteFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Slot numbers must follow the order the constructor casts them in: image_view1 goes to
        // slot 1, and so on.
        sViewsWithIds.put(R.id.image_view1, 1);
        sViewsWithIds.put(R.id.image_view2, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.image_view3, 4);
    }

    public LayoutDestinationItemStartBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus four mapped views; this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDestinationItemStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the "everything" bit; bit 1 marks the route fragment.
            this.mDirtyFlags = 2;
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
        // Id 4 is the route fragment; any other id returns false so callers know it was not used
        // here.
        if (4 == variableId) {
            setRouteFragment((RouteFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRouteFragment(@Nullable RouteFragment routeFragment) {
        this.routeFragment = routeFragment;
        synchronized (this) {
            // Bit 1 records that the fragment changed since the last pass.
            this.mDirtyFlags |= 1;
        }
        // Tells anyone observing this binding that property 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits; there is no view to update.
            this.mDirtyFlags = 0;
        }
    }
}
