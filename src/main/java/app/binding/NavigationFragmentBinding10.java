/*
 * Attaches a NavigationFragment to a layout so that the back button and imageTwo forward their
 * clicks to the fragment's onStartNavigationClick and onIconClick. The constructor maps the
 * inflated views into a 7-slot array, clears their tags and calls invalidateAll, which sets dirty
 * bit 0x2 and schedules a rebind. setNavigationFragment, or setVariable with id 4, stores the
 * fragment and sets bit 0x1. executeBindings then reads and clears the flags under the lock and
 * re-attaches both listeners whenever either bit is set. Two cached listener objects are reused
 * across rebinds, and a null fragment removes both listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public class NavigationFragmentBinding10 extends NavigationFragmentBinding9 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    // holder for function references
    private SaveTrailClickListener1 navigationClickListener1Cache;
    private SaveTrailClickListener2 navigationClickListener2Cache;
    /**
     * Bit 0x1 means the fragment changed and 0x2 means everything must be rebound; any nonzero
     * value counts as a pending binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.hglinee30, 3);
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.imageView13, 5);
        sViewsWithIds.put(R.id.textView17, 6);
    }

    public NavigationFragmentBinding10(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 is the slot count, one more than the highest index 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavigationFragmentBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[4]
            );
        // Removes the tags that mapBindings used to locate these views, leaving them free for
        // other use.
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.imageTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed; 0x2 alone still passes the 0x3 test in executeBindings,
            // so both listeners are re-attached.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled; any other id returns false so the caller knows this binding has no
        // such variable.
        if (4 == variableId) {
            setNavigationFragment((NavigationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationFragment(@Nullable NavigationFragment NavigationFragment) {
        this.mNavigationFragment = NavigationFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told first; requestRebind then schedules executeBindings to
        // pick up bit 0x1.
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
            // Reading and clearing in one locked step means a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationFragment fragment = this.mNavigationFragment;
        SaveTrailClickListener2 navigationFragmentOnStartNavigationClick = null;
        SaveTrailClickListener1 navigationFragmentOnIconClick = null;

        // With a null fragment both locals stay null, so the listener calls below remove any
        // listener set earlier.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            if (navigationClickListener1Cache == null) {
                navigationClickListener1Cache = new SaveTrailClickListener1();
            }
            // withValue stores the fragment in the cached listener and returns that same instance,
            // so one object per listener kind serves every rebind.
            navigationFragmentOnIconClick = navigationClickListener1Cache.withValue(fragment);
            if (navigationClickListener2Cache == null) {
                navigationClickListener2Cache = new SaveTrailClickListener2();
            }
            navigationFragmentOnStartNavigationClick = navigationClickListener2Cache.withValue(fragment);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The back button gets the onStartNavigationClick forwarder and imageTwo gets the
            // onIconClick forwarder.
            this.backButton.setOnClickListener(navigationFragmentOnStartNavigationClick);
            this.imageTwo.setOnClickListener(navigationFragmentOnIconClick);
        }
    }

    /**
     * Forwards a click to onIconClick of the stored fragment; withValue returns null for a null
     * fragment, so no listener is installed in that case.
     */
    public static class SaveTrailClickListener1 implements android.view.View.OnClickListener{
        private NavigationFragment value;
        public SaveTrailClickListener1 withValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIconClick(arg0); 
        }
    }
    /**
     * Same pattern as SaveTrailClickListener1, but forwarding to onStartNavigationClick.
     */
    public static class SaveTrailClickListener2 implements android.view.View.OnClickListener{
        private NavigationFragment value;
        public SaveTrailClickListener2 withValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartNavigationClick(arg0); 
        }
    }
}
