/*
 * Binds one POI list row to a ContentViewModel. The row shows the model's title, hides its divider
 * view on the last row, and forwards taps on the row to the model's listener. The tap listener is
 * attached once, on a full rebind, and looks up the current model only when a click arrives.
 * Replacing the model with setPoiItem therefore changes where clicks go without re-attaching
 * anything.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ItemAdapter;
import app.listeners.IndexedClickListener;
import model.ContentViewModel;

public class PoiItemBinding extends ContentTextBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final View mboundView2;
    /**
     * Created in the constructor with this binding and id 1, and attached to the row root.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 new model, 0x2 full rebind; the constructor's invalidateAll replaces the initial
     * all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PoiItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {

        // Reads the model at click time; a null model or a null listener makes the tap do nothing.
        // The view id is ignored, and the listener receives the clicked view, the model's position
        // and its label.
        ContentViewModel poiItem = this.mModel;
        boolean poiItemBoolean = poiItem != null;
        if (poiItemBoolean) {
            ItemAdapter.ItemClickListener itemAdapterOnItemClickListener = poiItem.getListener();
            boolean itemAdapterOnItemClickListenerJavaLangObjectNull = (itemAdapterOnItemClickListener) != (null);
            if (itemAdapterOnItemClickListenerJavaLangObjectNull) {
                itemAdapterOnItemClickListener.onItemClick(callbackArg_0, poiItem.getPosition(), poiItem.getLabel());
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id returns false, so no change notification ever marks this binding dirty.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    public void setPoiItem(ContentViewModel PoiItem) {
        this.mModel = PoiItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel contentViewModel = this.mModel;
        java.lang.String name = null;

        int positionContentViewModel = 0;
        int contentViewModelGetSize = 0;
        boolean valueComparisonProperty_0 = false;
        int booleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (contentViewModel != null) {
                name = contentViewModel.getTitle();
                positionContentViewModel = contentViewModel.getPosition();
                contentViewModelGetSize = contentViewModel.getCount();
            }
            // Hides the divider only on the last row. Example: with a count of 5, position 4
            // equals 5 - 1 and gives GONE, while position 2 gives VISIBLE. With a null model both
            // stay 0, and 0 is not -1, so the divider shows and the label is set to null.
            valueComparisonProperty_0 = (positionContentViewModel) == ((contentViewModelGetSize) - (1));
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= valueComparisonProperty_0 ? (0x8L) : (0x4L);
            }

            booleanViewVISIBLEViewGONE = valueComparisonProperty_0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only the full-rebind bit attaches the click listener, so it is set once after
        // construction and not on each setPoiItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(booleanViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label, name);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PoiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Called last so mCallback1 already exists when the first full rebind attaches it to the
        // row root.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, matching the id setPoiItem notifies.
        if (6 == variableId) {
            setPoiItem((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
