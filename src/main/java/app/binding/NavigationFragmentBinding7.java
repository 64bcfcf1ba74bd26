/*
 * Binds a navigation screen layout: clicks on the retry button and the status text are routed to a
 * NavigationFragment, and the status text's background drawable and text colour follow the Boolean
 * held in viewModel.getRemoveEnabled(). The setters and the LiveData observer record what changed
 * as bits in mDirtyFlags and then request a rebind. executeBindings takes and clears those bits
 * and refreshes only the views whose inputs changed. invalidateAll, called from the constructor,
 * sets the bit that makes the first pass run every block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.viewmodel2.NavigationViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public class NavigationFragmentBinding7 extends NavigationFragmentBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the array that mapBindings fills; slots 3 to 5 are found
        // by id, and the constructor reads slots 0 to 2 as the root layout, the button and the
        // status text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.waypoint_list, 4);
        sViewsWithIds.put(R.id.guideline80, 5);
    }
    // cached listeners
    @Nullable
    private UpdateClickListener mNavigationFragmentUpdateClickListener;
    /**
     * Listeners are cached so that repeated binding passes reuse one instance of each kind,
     * re-pointed at the current fragment through setValue.
     */
    @Nullable
    private PrimaryClickListener mNavigationFragmentPrimaryClickListener;

    public NavigationFragmentBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 6-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class the views at slots 1, 5, 2, 0, 3 and 4, in the order its constructor
     * expects them.
     */
    private NavigationFragmentBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: slot 0 holds viewModel.getRemoveEnabled().
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the tags on the bound views removes the binding markers from the layout;
        // setRootTag then tags the root with this binding.
        this.buttonRetry.setTag(null);
        this.statusText.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x8, which both dirty masks in executeBindings include, so the
        // first pass sets the listeners, the background and the colour.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so that a change arriving while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationFragment navigationFragment = mNavigationFragment;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionEnabledGet = null;
        NavigationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelActionEnabledViewObject = null;
        boolean viewModelActionEnabledViewModelActionEnabledBoolean = false;
        UpdateClickListener navigationFragmentUpdateClickListener = null;
        PrimaryClickListener navigationFragmentPrimaryClickListener = null;
        android.graphics.drawable.Drawable viewModelActionEnabledTitleTextAndroidDrawableDrawableViewModelActionEnabledResIdInt0ResIdInt1int = null;
        int viewModelActionEnabledTitleTextAndroidColorColorViewModelActionEnabledResIdInt0ResIdInt1int = 0;

        // 0xa is the navigationFragment bit (0x2) plus the invalidateAll bit (0x8); listener work
        // runs only when one of them is set.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null fragment both listener locals stay null, and the later block sets
                // null click listeners, which clears any earlier ones.
                if (navigationFragment != null) {
                    // reuse the cached listener, creating it on first use
                    navigationFragmentUpdateClickListener = (mNavigationFragmentUpdateClickListener == null ? (mNavigationFragmentUpdateClickListener = new UpdateClickListener()) : mNavigationFragmentUpdateClickListener).setValue(navigationFragment);
                }
                if (navigationFragment != null) {
                    navigationFragmentPrimaryClickListener = (mNavigationFragmentPrimaryClickListener == null ? (mNavigationFragmentPrimaryClickListener = new PrimaryClickListener()) : mNavigationFragmentPrimaryClickListener).setValue(navigationFragment);
                }
        }
        // 0xd covers the LiveData value bit (0x1), the viewModel bit (0x4) and 0x8, so a new
        // value, a new view model or a full invalidation each recompute the status text styling.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRemoveEnabled()
                    viewModelActionEnabledGet = viewModel.getRemoveEnabled();
                }
                // Re-points observation slot 0 at the current LiveData so that later value changes
                // come back through onFieldChange with localFieldId 0; this also runs when the
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelActionEnabledGet);
                if (viewModelActionEnabledGet != null) {
                    // read viewModel.getRemoveEnabled().getValue()
                    viewModelActionEnabledViewObject = viewModelActionEnabledGet.getValue();
                }
                // read safeUnbox(viewModel.getRemoveEnabled().getValue())
                viewModelActionEnabledViewModelActionEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionEnabledViewObject);
            // Records which branch the Boolean took as bits 4 to 7 of the local flags: 0x20 and
            // 0x80 for true, 0x10 and 0x40 for false.
            if ((dirtyFlags & 0xdL) != 0) {
                // safeUnbox turns a null view model, a null LiveData or an unset value into false,
                // so all of those cases take the else branch.
                if(viewModelActionEnabledViewModelActionEnabledBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.getRemoveEnabled() ? @drawable/ic_update_enable_bg : @drawable/ic_remove_bg
                viewModelActionEnabledTitleTextAndroidDrawableDrawableViewModelActionEnabledResIdInt0ResIdInt1int = AppCompatResources.getDrawable(statusText.getContext(), viewModelActionEnabledViewModelActionEnabledBoolean ? R.drawable.ic_update_enable_bg : R.drawable.ic_remove_bg);
                // read viewModel.getRemoveEnabled() ? @color/white : @color/black
                viewModelActionEnabledTitleTextAndroidColorColorViewModelActionEnabledResIdInt0ResIdInt1int = getColorFromResource(statusText, viewModelActionEnabledViewModelActionEnabledBoolean ? R.color.white : R.color.black);
        }
        // Runs after both compute blocks: the retry button goes to onPrimaryClick and the status
        // text goes to onRemoveWaypointClick.
        if ((dirtyFlags & 0xaL) != 0) {
                this.buttonRetry.setOnClickListener((navigationFragmentPrimaryClickListener));
                this.statusText.setOnClickListener((navigationFragmentUpdateClickListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Example: with getRemoveEnabled() holding true, statusText gets
                // ic_update_enable_bg and white text; with false or null it gets ic_remove_bg and
                // black text.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, viewModelActionEnabledTitleTextAndroidDrawableDrawableViewModelActionEnabledResIdInt0ResIdInt1int);
                this.statusText.setTextColor(viewModelActionEnabledTitleTextAndroidColorColorViewModelActionEnabledResIdInt0ResIdInt1int);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter or a LiveData change
            // that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value and any pending
                // bits with the single 0x8 bit that both masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 11 map to the fragment and the view model; any other id returns
        // false, so the caller knows this binding has no such variable.
        if (4 == variableId) {
            setNavigationFragment((NavigationFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationFragment(@Nullable NavigationFragment NavigationFragment) {
        // Stores the fragment, marks bit 0x2, announces property 4 and schedules a pass; the
        // listeners are rebuilt in that pass, not here.
        this.mNavigationFragment = NavigationFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        // Marks bit 0x4, so the next pass re-reads getRemoveEnabled() from this view model and
        // moves observation slot 0 to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observation slot 0 exists; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActionEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which asks for a rebind; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        /**
         * Target fragment, set through setValue before the listener is installed on a view.
         */
        private NavigationFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed that would dereference
         * null on click.
         */
        public UpdateClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment's onRemoveWaypointClick.
            this.value.onRemoveWaypointClick(arg0); 
        }
    }
    /**
     * Same pattern as UpdateClickListener, but it forwards clicks to onPrimaryClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private NavigationFragment value;
        public PrimaryClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrimaryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionEnabled
        flag 1 (0x2L): navigationFragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4 to 7 (0x10L to 0x80L): branches of viewModel.actionEnabled ? ... : ...
    flag mapping end*/
}
