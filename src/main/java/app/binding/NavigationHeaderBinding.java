/*
 * Binds a header layout with three images to a BaseNavigationFragment menu handler. The
 * constructor creates three IndexedClickListener callbacks with ids 1, 2 and 3, all routed back to
 * onItemClick, which reads the current handler at click time and calls popBackStack, openProfile
 * or importGpx. Because the handler is read on each click, the listeners are attached once on the
 * full-invalidation pass and setMenuHandler only needs to store the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment;

public class NavigationHeaderBinding extends HomeMenuBinding implements IndexedClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit 1 marks a new handler and bit 2 a full invalidation; -1 keeps every bit set until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 4);
        sViewsWithIds.put(R.id.text_title, 5);
    }

    public NavigationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the three images at 1 to 3, and the mapped ids at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NavigationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5]);
        this.imageFirst.setTag((Object) null);
        this.imageSecond.setTag((Object) null);
        this.imageThird.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // The id, not the field name, picks the action: imageFirst gets id 1 (back), imageSecond
        // id 2 (profile) and imageThird id 3 (GPX import), as assigned in executeBindings.
        this.mCallback4 = new IndexedClickListener(this, 3);
        this.mCallback3 = new IndexedClickListener(this, 1);
        this.mCallback5 = new IndexedClickListener(this, 2);
        // The callbacks are created before this call because the pass it schedules attaches them
        // to the images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so this value is what attaches the
            // listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; a value that is not a BaseNavigationFragment throws
        // ClassCastException at the cast.
        if (4 != variableId) {
            return false;
        }
        setMenuHandler((BaseNavigationFragment) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 alone does not pass this test. For example, setMenuHandler on a clean binding
        // leaves flags at 1, and 1 & 2 is 0, so nothing is rebound. This is enough because the
        // callbacks look up mMenuHandler when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.imageFirst.setOnClickListener(this.mCallback3);
            this.imageSecond.setOnClickListener(this.mCallback5);
            this.imageThird.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public void setMenuHandler(BaseNavigationFragment MenuHandler) {
        this.mMenuHandler = MenuHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // handlerId is the id the IndexedClickListener was created with
    @Override
    public final void onItemClick(int handlerId, View view) {
        // Each branch null-checks the handler, so a click before any handler is set, or after null
        // is set, does nothing. Ids other than 1 to 3 fall through with no action.
        boolean hasHanlder = true;
        if (handlerId != 1) {
            if (handlerId != 2) {
                if (handlerId == 3) {
                    BaseNavigationFragment baseNavigationFragment = this.mMenuHandler;
                    if (baseNavigationFragment == null) {
                        hasHanlder = false;
                    }
                    if (hasHanlder) {
                        baseNavigationFragment.importGpx();
                    }
                }
            } else {
                BaseNavigationFragment baseNavigationFragment2 = this.mMenuHandler;
                if (baseNavigationFragment2 == null) {
                    hasHanlder = false;
                }
                if (hasHanlder) {
                    baseNavigationFragment2.openProfile();
                }
            }
        } else {
            BaseNavigationFragment baseNavigationFragment3 = this.mMenuHandler;
            if (baseNavigationFragment3 == null) {
                hasHanlder = false;
            }
            if (hasHanlder) {
                baseNavigationFragment3.popBackStack();
            }
        }
    }
}
