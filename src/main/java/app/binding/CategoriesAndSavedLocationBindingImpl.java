/*
 * Binds a layout with a ConstraintLayout root to a CategoriesAndSavedLocationFragment, so that
 * clicks on two views reach the fragment's quick-access handlers. The constructor maps the
 * inflated tree into nine slots, passes them to the superclass, then calls invalidateAll so a
 * first rebind is scheduled. setFragment, reached directly or through setVariable, stores the
 * fragment and sets a dirty bit. executeBindings later takes and clears the dirty bits and, when
 * either bit is set, attaches two reused listener objects to container and footerText. The setters
 * and executeBindings share the dirty word, so each read or change of it happens inside
 * synchronized(this).
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class CategoriesAndSavedLocationBindingImpl extends CategoriesSavedLocationBinding2  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to positions in the bindings array. Slot 0 is the root; slots 1 and 2
        // (footerText and container) are not listed because they are reached through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_swipe_up, 3);
        sViewsWithIds.put(R.id.quick_access, 4);
        sViewsWithIds.put(R.id.quick_access_recyclerview, 5);
        sViewsWithIds.put(R.id.place_image_box, 6);
        sViewsWithIds.put(R.id.place_image, 7);
        sViewsWithIds.put(R.id.poi_name, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first binding pass that has a fragment and kept afterwards, so later passes
     * reuse one listener object per view and only swap its fragment.
     */
    private CategoriesClickListener categoriesListener;
    private SavedLocationClickListener savedLocationListener;

    public CategoriesAndSavedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 entries, one per slot 0 to 8, which the
        // private constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoriesAndSavedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on container, rootLayout and footerText were needed only to find these views
        // while mapping, and are cleared here.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first pass even before a fragment is set; in that case both click
        // listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping table below labels null, and it falls inside the 0x3
                // mask, so the next pass reapplies both listeners. Assigning instead of OR-ing
                // drops a pending 0x1, but 0x2 triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero dirty word means a pass has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 applies to this layout. Any other id leaves everything unchanged and
        // returns false so the caller knows it was not taken.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets flag 0 (fragment) with OR, so a pending full-refresh bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, then schedules the pass that runs executeBindings.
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
            // Reading and resetting under one lock means a setter that runs during this pass sets
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment fragment = this.mFragment;
        SavedLocationClickListener fragmentOnClickQuickAccessCloseBtn = null;
        CategoriesClickListener fragmentOnClickQuickAccessAddBtn;

        // Example: after setFragment(f) dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are built around f. If the fragment is null, both stay null and the click
        // listeners below are removed.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            // listeners are created once and then reused with the current fragment
            CategoriesClickListener addListener = categoriesListener;
            if (addListener == null) {
                addListener = new CategoriesClickListener();
                categoriesListener = addListener;
            }
            // setValue returns the listener itself for a non-null fragment and null otherwise.
            fragmentOnClickQuickAccessAddBtn = addListener.setValue(fragment);
            SavedLocationClickListener closeListener = savedLocationListener;
            if (closeListener == null) {
                closeListener = new SavedLocationClickListener();
                savedLocationListener = closeListener;
            }
            fragmentOnClickQuickAccessCloseBtn = closeListener.setValue(fragment);
        }
        else {
            fragmentOnClickQuickAccessAddBtn = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // container gets the close handler and footerText gets the add handler.
            this.container.setOnClickListener(fragmentOnClickQuickAccessCloseBtn);
            this.footerText.setOnClickListener(fragmentOnClickQuickAccessAddBtn);
        }
    }
    // Listener Stub Implementations
    public static class CategoriesClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click; setValue replaces it on each binding pass.
         */
        private com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment value;
        public CategoriesClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the fragment's add handler. It relies on setValue having
            // stored a fragment, which executeBindings does before attaching this listener.
            value.onClickQuickAccessAddBtn(view); 
        }
    }
    /**
     * Same reuse pattern as CategoriesClickListener, but clicks go to the fragment's close
     * handler.
     */
    public static class SavedLocationClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment value;
        public SavedLocationClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickQuickAccessCloseBtn(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
