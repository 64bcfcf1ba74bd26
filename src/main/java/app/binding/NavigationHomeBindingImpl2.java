/*
 * Binds a navigation home layout so that a click on the image view goes to the fragment's
 * showQuickAccessList. Setting the fragment through setVariable or setFragment sets a dirty bit
 * and requests a rebind. executeBindings then points one cached NavigationHomeClickListener at the
 * current fragment and installs it on the image view. Bit 0x1 means the fragment changed and 0x2
 * means a full invalidation, and both are tested with mask 0x3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public class NavigationHomeBindingImpl2 extends NavigationHomeFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline and title text take slots 2 and 3, and slot 1 is the image view passed to
        // the superclass below. With the root at slot 0 this gives the 4 slots given to
        // mapBindings.
        sViewsWithIds.put(R.id.guideline95, 2);
        sViewsWithIds.put(R.id.text_title, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private NavigationHomeBindingImpl2.NavigationHomeClickListener cllayoutpopupimageviewAndroidViewViewOnClickListener;

    public NavigationHomeBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavigationHomeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // The image view is the only view with a click binding. Its tag is cleared once it has
        // been captured.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-invalidation bit and passes the 0x3 mask, so the listener
                // step runs even before any fragment is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setFragment((NavigationHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable NavigationHomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, the same id used in setVariable, and then schedules
        // the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        NavigationHomeFragment fragment = this.fragment;
        NavigationHomeBindingImpl2.NavigationHomeClickListener fragmentShowQuickAccessListAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so the image view's click handler
                // is removed rather than left pointing at an old fragment.
                if (fragment != null) {
                    // read fragment::showQuickAccessList
                    fragmentShowQuickAccessListAndroidViewViewOnClickListener = (((cllayoutpopupimageviewAndroidViewViewOnClickListener == null) ? (cllayoutpopupimageviewAndroidViewViewOnClickListener = new NavigationHomeBindingImpl2.NavigationHomeClickListener()) : cllayoutpopupimageviewAndroidViewViewOnClickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(fragmentShowQuickAccessListAndroidViewViewOnClickListener);
        }
    }
    public static class NavigationHomeClickListener implements android.view.View.OnClickListener{
        @Nullable
        private NavigationHomeFragment value;
        public NavigationHomeClickListener setFragment(@Nullable NavigationHomeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so executeBindings installs this listener only
            // when the target is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the fragment.
            this.value.showQuickAccessList(arg0); 
        }
    }
}
