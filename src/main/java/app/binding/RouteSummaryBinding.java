/*
 * Binds a route summary row layout to the view fields declared in InfoRowBinding, with no included
 * layouts or bindable variables. The constructor maps 14 slots, passes the views to the superclass
 * by position and keeps the root layout itself. Its dirty flag only records that a rebind was
 * requested; executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class RouteSummaryBinding extends InfoRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root layout, which the constructor reads
        // separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline78, 1);
        sViewsWithIds.put(R.id.view_dottedline, 2);
        sViewsWithIds.put(R.id.marker, 3);
        sViewsWithIds.put(R.id.view_bottom_dottedline, 4);
        sViewsWithIds.put(R.id.placeName, 5);
        sViewsWithIds.put(R.id.weather_info_container, 6);
        sViewsWithIds.put(R.id.weather_icon, 7);
        sViewsWithIds.put(R.id.temperature, 8);
        sViewsWithIds.put(R.id.distance, 9);
        sViewsWithIds.put(R.id.view17, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.guideline75, 12);
        sViewsWithIds.put(R.id.guideline76, 13);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Only the value 1 is ever assigned, by invalidateAll. hasPendingBindings reports any nonzero
     * value.
     */
    private long mDirtyFlags;

    public RouteSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RouteSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Views are passed in the superclass's
        // parameter order rather than slot order; for example, the distance text at slot 9 comes
        // first.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (View) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[6]
        );
        // -1 marks everything dirty until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * There are no bound expressions, so a rebind only clears the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Both cases yield false, so field changes never mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = false;
                break;
            default:
                changed = false;
        }
        return changed;
    }
}
