/*
 * Binds one row layout whose views are looked up by id and handed, in a fixed order, to the
 * MapInfoBinding constructor. sViewsWithIds maps each layout id to a slot in the array that
 * mapBindings fills, where slot 0 holds the root. The row declares no variables, so the dirty-flag
 * cycle only records that a first bind is pending and clears it when executeBindings runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;

/**
 * One saved route in the list. It has no variables; the adapter fills the views.
 */
public class TripDetailsBinding extends MapInfoBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.label_one, 2);
        sViewsWithIds.put(R.id.label_two, 3);
        sViewsWithIds.put(R.id.label_three, 4);
        sViewsWithIds.put(R.id.label_four, 5);
        sViewsWithIds.put(R.id.label_five, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_middle, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.image_view, 10);
        sViewsWithIds.put(R.id.map_view, 11);
        sViewsWithIds.put(R.id.value_one, 12);
        sViewsWithIds.put(R.id.value_two, 13);
        sViewsWithIds.put(R.id.value_three, 14);
        sViewsWithIds.put(R.id.value_four, 15);
        sViewsWithIds.put(R.id.value_five, 16);
        sViewsWithIds.put(R.id.value_six, 17);
        sViewsWithIds.put(R.id.value_seven, 18);
        sViewsWithIds.put(R.id.value_eight, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.button2, 21);
    }
    /**
     * Starts at -1 with every bit set, so the binding counts as pending until executeBindings
     * clears it. Every method that reads or writes it holds this object's lock.
     */
    private long mDirtyFlags = -1;

    public TripDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 covers the root in slot 0 plus the 21 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private TripDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.gms.maps.MapView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view, and
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is all it does, and that ends the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
