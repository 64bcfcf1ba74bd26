/*
 * Binds a trip detail screen holding a MapView, name, distance, duration, date and description
 * texts, and two buttons. The public constructor collects 21 slots from the inflated tree, and the
 * private one hands the cast views to MapOverlayBinding and queues a first rebind. No variables or
 * observed fields exist, so the dirty flag only records that a pass is pending until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.galletor.reprime.R;

public class TripDetailBinding extends MapOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 20 keyed by view id; slot 0 is not listed and holds the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_trip_name, 1);
        sViewsWithIds.put(R.id.sl_trip_visibility, 2);
        sViewsWithIds.put(R.id.sl_textView21, 3);
        sViewsWithIds.put(R.id.sl_imageView16, 4);
        sViewsWithIds.put(R.id.sl_textView22, 5);
        sViewsWithIds.put(R.id.sl_share, 6);
        sViewsWithIds.put(R.id.sl_map, 7);
        sViewsWithIds.put(R.id.sl_textView25, 8);
        sViewsWithIds.put(R.id.sl_guideline81, 9);
        sViewsWithIds.put(R.id.sl_distance, 10);
        sViewsWithIds.put(R.id.sl_textView27, 11);
        sViewsWithIds.put(R.id.sl_guideline90, 12);
        sViewsWithIds.put(R.id.sl_duration, 13);
        sViewsWithIds.put(R.id.sl_textView29, 14);
        sViewsWithIds.put(R.id.sl_date, 15);
        sViewsWithIds.put(R.id.sl_view20, 16);
        sViewsWithIds.put(R.id.sl_description, 17);
        sViewsWithIds.put(R.id.sl_view_details, 18);
        sViewsWithIds.put(R.id.sl_guideline91, 19);
        sViewsWithIds.put(R.id.sl_button5, 20);
    }

    public TripDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is one above the highest slot (20); a smaller count would overrun the array when
        // sl_button5 is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TripDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MapOverlayBinding's parameter order: the root from slot 0 first, then
        // sl_button5 from slot 20, then the rest in the parent's order. A cast fails if a slot
        // holds a different view type; for example, slot 7 must be a MapView.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (Guideline) bindings[9]
                , (Guideline) bindings[12]
                , (Guideline) bindings[19]
                , (ImageView) bindings[4]
                , (MapView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[16]
                , (Button) bindings[18]
        );
        // rootLayout is the field the parent stored from slot 0. Its tag is cleared before
        // setRootTag ties this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x1 after the all-ones initializer, which runs as soon as super returns. Any
            // nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
