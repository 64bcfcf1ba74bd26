/*
 * Binds the manage-devices item layout to a ManageDevicesFragment and wires its two buttons to the
 * fragment's click handlers. setFragment, or setVariable with id 4, stores the fragment, sets bit
 * 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it reuses or creates one listener of each kind,
 * points both at the fragment and sets them on button and secondaryButton. With a null fragment,
 * both buttons get a null listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public class NavigationItemBinding extends ActiveNavigationBottomSheetBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Only slots 3 to 7 are found by id. Slots 0, 1 and 2 (the container and both buttons) are
     * found through their view tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    
    /**
     * Cached and reused on later rebinds, so listener objects are created only on the first rebind
     * that has a non-null fragment.
     */
    private HomeClickListener homeClickListener;
    private DetailClickListener detailClickListener;

    /**
     * Bit 1 means the fragment changed and bit 2 means everything was invalidated. The initial -1
     * has every bit set.
     */
    private long pendingFlags = -1L;

    static {
        sViewIds.put(R.id.hglinee30, 3);
        sViewIds.put(R.id.view20, 4);
        sViewIds.put(R.id.layout, 5);
        sViewIds.put(R.id.title, 6);
        sViewIds.put(R.id.guideline94, 7);
    }

    public NavigationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewIds));
    }

    @Override
    public void setFragment(ManageDevicesFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Sets the bit under the same lock executeBindings uses to read and clear, so a
            // concurrent rebind cannot lose it.
            this.pendingFlags |= 1L;
        }

        // Notifies property listeners with id 4, the same id setVariable accepts for the fragment.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and resets the bits in one locked step. A setFragment arriving during the
            // rest of this method sets a fresh bit and triggers another rebind.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ManageDevicesFragment fragment = this.mFragment;
        HomeClickListener homeClickListener = null;
        DetailClickListener detailClickListener1 = null;
        // Rebind listeners when the fragment changed or everything was invalidated.
        if ((dirtyFlags & 3L) != 0L) {
            if (fragment != null) {
                if (this.homeClickListener == null) {
                    homeClickListener = new HomeClickListener();
                    this.homeClickListener = homeClickListener;
                } else {
                    homeClickListener = this.homeClickListener;
                }

                // fragment is non-null here, so setValue returns the listener itself rather than
                // null.
                homeClickListener = homeClickListener.setValue(fragment);
                if (this.detailClickListener == null) {
                    detailClickListener1 = new DetailClickListener();
                    this.detailClickListener = detailClickListener1;
                } else {
                    detailClickListener1 = this.detailClickListener;
                }

                detailClickListener1 = detailClickListener1.setValue(fragment);
            }
        }

        // The mask 3 covers both bits. Example: after the constructor's invalidateAll, dirtyFlags
        // is 2 and 2 & 3 = 2, so listeners are set, or null ones if no fragment has been given
        // yet.
        if ((dirtyFlags & 3L) != 0L) {
            this.button.setOnClickListener(homeClickListener);
            this.secondaryButton.setOnClickListener(detailClickListener1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }

        this.requestRebind();
    }

    private NavigationItemBinding(DataBindingComponent bindingComponent, View root, Object[] data) {
        // Slot 0 is the root container. The other slots are cast to the types
        // ActiveNavigationBottomSheetBinding's constructor expects, in its parameter order rather
        // than slot order.
        super(bindingComponent, root, 0, (Button) data[2], (ConstraintLayout) data[0], (Guideline) data[7], (Guideline) data[3], (ConstraintLayout) data[5], (Button) data[1], (TextView) data[6], (View) data[4]);
        this.button.setTag(null);
        this.containerLayout.setTag(null);
        this.secondaryButton.setTag(null);

        this.setRootTag(root);
        // Sets pendingFlags to 2, so the first rebind always runs the listener step.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is known. Any other id returns false, so the caller knows the value was not
        // applied.
        if (4 == variableId) {
            this.setFragment((ManageDevicesFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks on secondaryButton to onRemoveDeviceClick. setValue returns null for a null
     * fragment, so no listener is installed without one. onClick relies on value being set, which
     * holds because executeBindings installs this listener only after setValue with a non-null
     * fragment.
     */
    public static class DetailClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public DetailClickListener setValue(ManageDevicesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg) {
            this.value.onRemoveDeviceClick(arg);
        }
    }

    /**
     * Forwards clicks on button to onMoreInfoCloseClick. It follows the same rule as
     * DetailClickListener: setValue yields null for a null fragment, so onClick only runs with
     * value set.
     */
    public static class HomeClickListener implements View.OnClickListener {
        private ManageDevicesFragment value;

        public HomeClickListener setValue(ManageDevicesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg) {
            this.value.onMoreInfoCloseClick(arg);
        }
    }
}
