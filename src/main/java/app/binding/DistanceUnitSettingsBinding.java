/*
 * Binds a distance-unit settings screen: a ConstraintLayout holding title views, guidelines and
 * two label-and-RadioButton rows (ids Km and Miles). The public constructor maps the inflated tree
 * into a 13-slot array, and the private one hands the cast views to RoutePanelBinding and queues a
 * first rebind. No variables are bound, so the dirty-flag methods only track and clear that
 * pending pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class DistanceUnitSettingsBinding extends RoutePanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is not listed
     * here and holds the root layout, so the listed slots run 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 1);
        sViewsWithIds.put(R.id.gl_end, 2);
        sViewsWithIds.put(R.id.titleBarView_screen_type, 3);
        sViewsWithIds.put(R.id.tvScreenType, 4);
        sViewsWithIds.put(R.id.gl_start_1, 5);
        sViewsWithIds.put(R.id.gl_end_1, 6);
        sViewsWithIds.put(R.id.tvKm, 7);
        sViewsWithIds.put(R.id.rbKm, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.tvMiles, 10);
        sViewsWithIds.put(R.id.rbMiles, 11);
        sViewsWithIds.put(R.id.view0, 12);
    }

    public DistanceUnitSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 must stay one above the highest slot in sViewsWithIds (12), or mapping a view into
        // slot 12 would overrun the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DistanceUnitSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RoutePanelBinding's parameter order, not slot order: gl_end (slot 2)
        // comes first, and the root ConstraintLayout (slot 0) comes fifth and is later read back
        // as contentLayout.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[6]
                , (Guideline) bindings[1]
                , (Guideline) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[11]
                , (TitleBarView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (View) bindings[9]
                , (View) bindings[12]
        );
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to root,
        // and invalidateAll queues the first pass.
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending. The all-ones field initializer runs as soon
            // as super returns, so this value replaces it during construction.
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
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
