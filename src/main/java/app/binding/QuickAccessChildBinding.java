/*
 * Wraps the quick-access child item layout and exposes its label TextView. inflate passes the
 * default DataBindingComponent to inflateWithComponent, which inflates
 * R.layout.quickaccess_child_recyclerview under the given parent and casts the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class QuickAccessChildBinding extends ViewDataBinding {
    public final TextView label;

    protected QuickAccessChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * With attach false, parent only supplies layout params for the root and the view is not added
     * to it. With attach true, the root is added to parent at once.
     */
    public static QuickAccessChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickAccessChildBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return (QuickAccessChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quickaccess_child_recyclerview, parent, attach, component);
    }
}
