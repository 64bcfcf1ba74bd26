/*
 * Holds typed views for a quick access parent row: a divider, a nested RecyclerView and a title
 * text. The three-argument inflate forwards to the deprecated four-argument form with the default
 * binding component. That form inflates quickaccess_parent_recyclerview against the given parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

@SuppressWarnings("unchecked")
public abstract class QuickAccessParentBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView itemTitle;

    protected QuickAccessParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View divider, RecyclerView recyclerView, TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.itemTitle = itemTitle;
    }

    /**
     * Pass a RecyclerView parent with attachToRoot false, so the parent supplies layout params
     * while the adapter adds the view itself.
     */
    @NonNull
    public static QuickAccessParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static QuickAccessParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params.
        // With attachToRoot true the view is added to the parent at once.
        return ViewDataBinding.<QuickAccessParentBinding>inflateInternal(inflater, R.layout.quickaccess_parent_recyclerview, root, attachToRoot, component);}
}
