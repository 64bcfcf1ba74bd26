/*
 * Binds a record alert dialog layout holding a title, a message, a radio group with two buttons
 * and an OK text. Nothing is observed, so binding work reduces to clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class RecordAlertBinding extends RadioSelectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-ones, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.textView_record_alert_title, 1);
        sViewsWithIds.put(R.id.textView_record_alert_message, 2);
        sViewsWithIds.put(R.id.groupradio_record, 3);
        sViewsWithIds.put(R.id.radio_continue, 4);
        sViewsWithIds.put(R.id.radio_save, 5);
        sViewsWithIds.put(R.id.textView_ok, 6);
    }

    public RecordAlertBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * There are no expressions to evaluate; clearing the flag is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it just marks a pass as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Passes 0 observable fields; the view array holds the root at index 0 and the id-mapped views
     * at 1–6.
     */
    private RecordAlertBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RadioGroup) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    /**
     * No LiveData or observable is ever registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout declares no variables, so every variable id is accepted
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
