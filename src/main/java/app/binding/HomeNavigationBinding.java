/*
 * Binds one navigation-item row to a ManageDevicesFragment by putting three click listeners on its
 * views, each forwarding to a different method of that fragment. setItem (or setVariable) stores
 * the fragment and sets a dirty bit, and invalidateAll sets the full-rebind bit. executeBindings
 * takes and clears those bits under the lock before it touches any view. The three nested handler
 * classes are created once per binding and re-pointed at the current fragment on each rebind, so
 * the same listener objects stay on the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class HomeNavigationBinding extends NavigationItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with no binding expression, found by id and put into slots 4 to 6 of the bindings
     * array; slots 0 to 3 hold the four views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.tvInfotitle, 6);
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the initial all-ones value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created lazily and then cached, so every rebind reuses the same listener objects instead of
     * allocating new ones.
     */
    private FirstClickHandler mItemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener;
    private SecondClickHandler mItemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener;
    private ThirdClickHandler mItemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener;

    public HomeNavigationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment Item) {
        this.mItem = Item;
        // Shares the lock with executeBindings and hasPendingBindings, so a bit set here is either
        // caught by the next snapshot or survives to the one after.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 4, the same id setVariable accepts, then schedules a rebind instead of
        // running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no change notification ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step; bits set after this point start a fresh
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment item = this.mItem;

        FirstClickHandler itemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener = null;
        SecondClickHandler itemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener = null;
        ThirdClickHandler itemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener = null;

        // 0x3 covers both a new item and a full rebind. Example: right after construction the
        // flags are 0x2; setItem raises them to 0x3; this pass sees a non-zero mask and rebuilds
        // all three listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three locals stay null, so the setOnClickListener calls below
            // remove whatever listeners the previous item left.
            if ((item) != (null)) {
                FirstClickHandler item_OnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener = (mItemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener == null) ? (mItemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener = new FirstClickHandler()) : mItemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener;
                // bind returns null only for a null value, and the item is non-null here, so this
                // always yields the cached handler itself.
                itemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener = item_OnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener.bind(item);
                SecondClickHandler item_OnInfotainmentMoreInfoClickAndroidViewViewOnClickListener = (mItemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener == null) ? (mItemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener = new SecondClickHandler()) : mItemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener;
                itemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener = item_OnInfotainmentMoreInfoClickAndroidViewViewOnClickListener.bind(item);
                ThirdClickHandler item_ShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener = (mItemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener == null) ? (mItemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener = new ThirdClickHandler()) : mItemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener;
                itemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener = item_ShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener.bind(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon calls onInfotainmentMoreInfoClose, the label calls
            // showRemoveInfotainmentConfirm and the phone-number text calls
            // onInfotainmentMoreInfoClick.
            this.iconImage.setOnClickListener(itemOnInfotainmentMoreInfoCloseAndroidViewViewOnClickListener);
            this.navLabelText.setOnClickListener(itemShowRemoveInfotainmentConfirmAndroidViewViewOnClickListener);
            this.phoneNumberText.setOnClickListener(itemOnInfotainmentMoreInfoClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them, which drops a pending 0x1; that is
            // harmless because 0x2 alone passes the same 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private HomeNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these four views.
        this.navigationItem.setTag(null);
        this.iconImage.setTag(null);
        this.navLabelText.setTag(null);
        this.phoneNumberText.setTag(null);
        setRootTag(root);
        // The first full rebind is requested only after every view field is assigned, so
        // executeBindings never sees an unset view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 4 returns false, telling the caller this variable does not belong to
        // this layout.
        if (4 == variableId) {
            setItem((com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * onClick dereferences the fragment without a check; this holds because executeBindings
     * installs the handler only after binding it to a non-null fragment.
     */
    public static class FirstClickHandler implements android.view.View.OnClickListener {
        private com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value;

        public FirstClickHandler bind(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfotainmentMoreInfoClose(arg0);
        }
    }

    /**
     * Same pattern as FirstClickHandler, used on the phone-number text.
     */
    public static class SecondClickHandler implements android.view.View.OnClickListener {
        private com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value;

        public SecondClickHandler bind(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfotainmentMoreInfoClick(arg0);
        }
    }

    /**
     * Same pattern again, used on the label text.
     */
    public static class ThirdClickHandler implements android.view.View.OnClickListener {
        private com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value;

        public ThirdClickHandler bind(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRemoveInfotainmentConfirm(arg0);
        }
    }
}
