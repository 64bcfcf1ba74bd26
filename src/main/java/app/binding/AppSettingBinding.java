/*
 * Binds the app-setting layout's views and has no variables to apply. The public constructor has
 * ViewDataBinding.mapBindings walk the root into an 8-slot array, placing each id-tagged view at
 * the index given in sViewIds. The private constructor casts those slots into the ContactUsBinding
 * constructor and keeps slot 0 as the root. Each rebind only clears pendingFlags, because
 * executeBindings sets nothing on the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class AppSettingBinding extends ContactUsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so indexes start
     * at 1, and the array size of 8 passed below must stay one more than the highest index, 7.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits. Starting at -1 makes hasPendingBindings true before the first rebind;
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long pendingFlags = -1L;

    static {
        sViewIds.put(R.id.titleBarView_app_setting, 1);
        sViewIds.put(R.id.guideline_v_5, 2);
        sViewIds.put(R.id.guideline_v_95, 3);
        sViewIds.put(R.id.guideline50, 4);
        sViewIds.put(R.id.tv_contact, 5);
        sViewIds.put(R.id.view2, 6);
        sViewIds.put(R.id.tv_email, 7);
    }

    private AppSettingBinding(DataBindingComponent bindingComponent, View root, Object[] data) {
        super(bindingComponent, root, 0, (Guideline) data[4], (Guideline) data[2], (Guideline) data[3], (TitleBarView) data[1], (TextView) data[5], (TextView) data[7], (View) data[6]);
        this.rootLayout = (ConstraintLayout) data[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Marks everything dirty and asks for the first rebind.
        invalidateAll();
    }

    public AppSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything, since executeBindings
        // reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0L;
        }
    }
}
