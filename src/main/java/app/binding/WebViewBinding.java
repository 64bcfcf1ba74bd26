/*
 * Binds a RelativeLayout that holds a TouchWebView and a TextView, with no variables. The public
 * constructor maps the root into 3 slots: root at 0, webview at 1 and txt at 2. The private
 * constructor passes the text view and the web view to TripWebViewBinding and keeps the root. Each
 * rebind only resets pendingFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.riderprofile.fragment.TouchWebView;

public class WebViewBinding extends TripWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The array size of 3 passed to mapBindings is the highest index, 2, plus one for the root
     * slot.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so a rebind is pending until executeBindings first runs.
     */
    private long pendingFlags = -1L;

    static {
        sViewIds.put(R.id.webview, 1);
        sViewIds.put(R.id.txt, 2);
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] data) {
        // Passes slot 2 (the text view) before slot 1 (the web view), matching
        // TripWebViewBinding's parameter order rather than slot order.
        super(bindingComponent, root, 0, (TextView) data[2], (TouchWebView) data[1]);
        this.rootLayout = (RelativeLayout) data[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewIds));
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
        // Reports every variable id as handled without storing it, since executeBindings applies
        // nothing.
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
