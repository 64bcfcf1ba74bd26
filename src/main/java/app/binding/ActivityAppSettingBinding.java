/*
 * Builds the settings screen's binding from an inflated root. A static table gives each view that
 * has an id a slot in a 34-entry array, and the private constructor passes slots 1 to 33 to the
 * parent's fields in order. A dirty-flag long, read and written under the instance lock, records
 * pending work. setExpanded and invalidateAll set bits and ask for a rebind, hasPendingBindings
 * tests them, and executeBindings resets them to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

/**
 * Binds the app settings layout. Its views are found by id; expanded is stored for the activity
 * and binds no expression, so a binding pass only clears the dirty flags.
 */
public class ActivityAppSettingBinding extends TitleBarLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the constructor, for example title_bar goes to slot 13, which is cast to TitleBarView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reads as pending until the constructor's
     * invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.guideline55, 3);
        sViewsWithIds.put(R.id.guideline56, 4);
        sViewsWithIds.put(R.id.motorcycle_type_parent, 5);
        sViewsWithIds.put(R.id.model_parent, 6);
        sViewsWithIds.put(R.id.bool_motor_model, 7);
        sViewsWithIds.put(R.id.manufacturer_parent, 8);
        sViewsWithIds.put(R.id.part_no_parent, 9);
        sViewsWithIds.put(R.id.part_classification_parent, 10);
        sViewsWithIds.put(R.id.notifications_layout, 11);
        sViewsWithIds.put(R.id.divider10, 12);
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.tv_lang_title, 14);
        sViewsWithIds.put(R.id.tv_lang_title_value, 15);
        sViewsWithIds.put(R.id.tv_dist, 16);
        sViewsWithIds.put(R.id.tv_dist_value, 17);
        sViewsWithIds.put(R.id.tv_temp_title, 18);
        sViewsWithIds.put(R.id.tv_temp_title_value, 19);
        sViewsWithIds.put(R.id.tv_fuel_title, 20);
        sViewsWithIds.put(R.id.tv_fuel_title_value, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.tv_title_value, 23);
        sViewsWithIds.put(R.id.tv_clock_title, 24);
        sViewsWithIds.put(R.id.tv_clock_title_value, 25);
        sViewsWithIds.put(R.id.tv_notifications_title, 26);
        sViewsWithIds.put(R.id.tv_notifications_title_value, 27);
        sViewsWithIds.put(R.id.contact_us, 28);
        sViewsWithIds.put(R.id.view24, 29);
        sViewsWithIds.put(R.id.view5, 30);
        sViewsWithIds.put(R.id.view6, 31);
        sViewsWithIds.put(R.id.view7, 32);
        sViewsWithIds.put(R.id.view8, 33);
    }

    public ActivityAppSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots are slot 0 for the root plus the 33 mapped views; mapBindings walks the view
        // tree and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityAppSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (View) bindings[12], (TitleBarView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (View) bindings[29], (View) bindings[30], (View) bindings[31], (View) bindings[32], (View) bindings[33]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the "everything" bit, separate from bit 1 used for expanded; either makes
            // hasPendingBindings true.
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
        // expanded has no id in BR, so no id is accepted here.
        return false;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // The field is stored before the flag is set, so a bind pass that sees the bit also sees
        // the new value.
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Schedules a bind pass, which here only clears the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and no change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, so hasPendingBindings turns false until the next setter or
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
