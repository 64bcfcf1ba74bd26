/*
 * Connects a web-page layout to its base binding WebContentBinding by mapping fourteen views and
 * passing thirteen of them, with the root ConstraintLayout kept here. The binding has no variables
 * and no observed fields: setVariable stores nothing, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag. invalidateAll and hasPendingBindings still follow
 * the usual flag protocol, so the framework sees one pending pass after construction and none
 * after it runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class WebPageBinding extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 come from this table, and slot 0 holds the root, which the constructor
        // keeps as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_view, 1);
        sViewsWithIds.put(R.id.constraint_header, 2);
        sViewsWithIds.put(R.id.imageView_retitle_image, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.imageView_rsa, 5);
        sViewsWithIds.put(R.id.guideline54, 6);
        sViewsWithIds.put(R.id.guideline55, 7);
        sViewsWithIds.put(R.id.guideline60, 8);
        sViewsWithIds.put(R.id.ll_header, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
        sViewsWithIds.put(R.id.tv_middle, 11);
        sViewsWithIds.put(R.id.tv_end, 12);
        sViewsWithIds.put(R.id.webview1, 13);
    }

    /**
     * Starts as -1 and is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Held only here because WebContentBinding receives the other thirteen views but not the root.
     */
    private final ConstraintLayout rootLayout;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this binding observes no fields, which matches
        // onFieldChange returning false for every slot. The bindings indices follow sViewsWithIds,
        // for example slot 13 is webview1 and slot 2 is constraint_header.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[1], (WebView) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings has nothing to bind selectively.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and any value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no slot is ever registered, so every call falls to the
        // default and reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first rebind.
            this.mDirtyFlags = 0L;
        }
    }
}
