/*
 * Binds a save-success layout to fields declared in RouteItemBinding2. A RouteFragment drives the
 * clicks on the action button and icon image, and a RouteViewModel's search query LiveData drives
 * the label text. Setters record what changed in dirty bits (2 for the fragment, 4 for the route
 * data, 1 for the observed LiveData, 8 for invalidateAll) and request a rebind. executeBindings
 * then uses mask 0xa to rebuild the two reused click listeners and mask 0xd to re-read the query
 * and set the label. The query is registered as local field 0, so each new value marks bit 1 and
 * triggers another pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class SaveSuccessBinding2 extends RouteItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slots 0 to 3 (root, label, action button and icon image) are not
        // listed; the id map covers only slots 4 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.save_success_container, 5);
        sViewsWithIds.put(R.id.hglinee30, 6);
        sViewsWithIds.put(R.id.imageVieww9, 7);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private SaveSuccessBinding2.PrimaryClickListener mPrimaryListener;
    @Nullable
    private SaveSuccessBinding2.SecondaryClickListener mSecondaryListener;
    /**
     * Bit 1 is the search query LiveData, 2 the fragment, 4 the route data and 8 invalidateAll.
     * The -1 set in the constructor lasts until invalidateAll assigns 8.
     */
    private long mDirtyFlags;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 0xa and 0xd, so a full invalidation rebinds both the
            // listeners and the label.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search query LiveData registered in executeBindings; the unchecked
        // cast relies on that registration.
        if (localFieldId == 0) {
            return onChangeData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 11 are the same ids the two setters notify. Any other id returns false.
        if (4 == variableId) {
            setFragment((RouteFragment) variable);
        } else if (11 == variableId) {
            setRouteData((RouteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RouteFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 2 falls only in mask 0xa, so a new fragment rebuilds the click listeners but
            // leaves the label alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRouteData(@Nullable RouteViewModel routeData) {
        this.routeData = routeData;
        synchronized(this) {
            // Bit 4 falls only in mask 0xd, so a new view model re-reads and re-registers its
            // search query but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private boolean onChangeData(MutableLiveData<String> data, int fieldId) {
        // Only field id 0 from the observed LiveData sets bit 1, which is in mask 0xd, so the
        // label is re-read.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveSuccessBinding2.PrimaryClickListener primaryListenerSetFragmentAndroidViewViewOnClickListener = null;
        SaveSuccessBinding2.SecondaryClickListener secondaryListenerSetFragmentAndroidViewViewOnClickListener = null;
        RouteFragment fragment = this.fragment;
        LiveData<String> data = null;
        RouteViewModel routeData = this.routeData;
        String labelTextGetValue = null;

        // Mask 0xa is bit 2 (fragment) or bit 8 (invalidateAll). A null fragment leaves both
        // listeners null, which clears the click handlers below.
        if ((dirtyFlags & 0xaL) != 0) {
            if(fragment != null) {
                // read primaryListener
                SaveSuccessBinding2.PrimaryClickListener primaryListener = this.mPrimaryListener;
                if (primaryListener == null) {
                    primaryListener = new SaveSuccessBinding2.PrimaryClickListener();
                    this.mPrimaryListener = primaryListener;
                }
                primaryListenerSetFragmentAndroidViewViewOnClickListener = primaryListener
                        .setFragment(fragment);
                // read secondaryListener
                SaveSuccessBinding2.SecondaryClickListener secondaryListener = this.mSecondaryListener;
                if (secondaryListener == null) {
                    secondaryListener = new SaveSuccessBinding2.SecondaryClickListener();
                    this.mSecondaryListener = secondaryListener;
                }
                secondaryListenerSetFragmentAndroidViewViewOnClickListener = secondaryListener
                        .setFragment(fragment);
            }
        }
        // Mask 0xd is bit 1 (query value changed), bit 4 (route data replaced) or bit 8. Example:
        // after only setRouteData, dirtyFlags is 4; 4 & 0xa is 0 and 4 & 0xd is 4, so only this
        // branch and the label update run.
        if ((dirtyFlags & 0xdL) != 0) {
            // read routeData.searchQuery
            if(routeData != null) {
                data = routeData.getSearchQuery();
            }
            // Replaces the LiveData observed as local field 0 with the current query. With a null
            // query, nothing is observed.
            updateLiveDataRegistration(0, data);

            // A missing view model or query leaves the label value null.
            if (data != null) {
                // read routeData.searchQuery.getValue()
                labelTextGetValue = data.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The primary listener goes on the action button and the secondary listener on the
            // icon image; both are set together under the same mask.
            this.actionButton.setOnClickListener(primaryListenerSetFragmentAndroidViewViewOnClickListener);
            this.iconImage.setOnClickListener(secondaryListenerSetFragmentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextGetValue);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public SaveSuccessBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, which the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SaveSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot for the search query LiveData. The casts
        // follow the slot numbers; for example, the label is slot 1 and the action button is slot
        // 2.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (Guideline) bindings[6]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        // Clears the layout tags on the views bound in executeBindings once they are mapped.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Forwards clicks on the icon image to the fragment's onCancelClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private RouteFragment mFragment;

        /**
         * Returns null for a null fragment, so no listener is installed. Otherwise it returns
         * itself.
         */
        public SecondaryClickListener setFragment(RouteFragment fragment) {
            this.mFragment = fragment;
            return fragment == null ? null : this;
        }

        public void onClick(View arg0) {
           this.mFragment.onCancelClick(arg0);
        }
    }

    /**
     * Forwards clicks on the action button to the fragment's onSavedLocationsClick. Its
     * setFragment follows the same null rule as the secondary listener.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private RouteFragment mFragment;

        public PrimaryClickListener setFragment(RouteFragment fragment) {
            this.mFragment = fragment;
            return fragment == null ? null : this;
        }

        public void onClick(View arg0) {
            this.mFragment.onSavedLocationsClick(arg0);
        }
    }
}
