/*
 * Binds a trip-list layout that has no variables or observed fields. The constructor maps 21 view
 * slots, wraps the included header with HeaderBinding.bind, passes the views to RideSummaryBinding
 * and keeps two views of its own. executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galletor.reprime.R;

public class TripListBinding extends RideSummaryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 20 come from ids. Slots 0 (the FrameLayout root) and 1 (the calendar
        // LinearLayout) are not listed, so mapBindings fills them from the layout's binding tags.
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.ll_motorcycle_model, 3);
        sViewsWithIds.put(R.id.txv_motorcycle_name, 4);
        sViewsWithIds.put(R.id.txv_motorcycle_model, 5);
        sViewsWithIds.put(R.id.ll_calendar_view, 6);
        sViewsWithIds.put(R.id.txv_from_month, 7);
        sViewsWithIds.put(R.id.txv_from_date, 8);
        sViewsWithIds.put(R.id.txv_from_year, 9);
        sViewsWithIds.put(R.id.txv_date_gap, 10);
        sViewsWithIds.put(R.id.txv_to_month, 11);
        sViewsWithIds.put(R.id.txv_to_date, 12);
        sViewsWithIds.put(R.id.txv_to_year, 13);
        sViewsWithIds.put(R.id.img_calendar_icon, 14);
        sViewsWithIds.put(R.id.ll_trip_count_view, 15);
        sViewsWithIds.put(R.id.txv_trip_count_value, 16);
        sViewsWithIds.put(R.id.txv_trip, 17);
        sViewsWithIds.put(R.id.recycle_trip_listing, 18);
        sViewsWithIds.put(R.id.txt_load_more, 19);
        sViewsWithIds.put(R.id.trip_container, 20);
    }

    /**
     * Slots 0 and 1 are stored by this class rather than passed to the superclass, unlike every
     * other slot.
     */
    @NonNull
    private final android.widget.FrameLayout root;

    @NonNull
    private final android.widget.LinearLayout calendarLayout;

    private long dirtyFlags = -1;

    public TripListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots, indices 0 to 20, match the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TripListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // HeaderBinding.bind wraps slot 2 only when it is present, and it throws
        // NullPointerException if any of the header's four required children is missing, so a
        // broken header fails here at construction. Arguments follow the superclass parameter
        // order, not slot order; for example, slot 14 (img_calendar_icon) goes second.
        super(bindingComponent, root, 0
                , bindings[2] != null ? app.binding.HeaderBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.calendarLayout = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags on the root and the calendar layout frees them for other use once
        // binding has located them.
        this.calendarLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no per-variable state to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no views receive data here.
            this.dirtyFlags = 0;
        }
    }
}
