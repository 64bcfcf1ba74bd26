/*
 * Binds a layout whose single bound button forwards clicks to onErrorConfirmClick on the bound
 * RePoiFragment. setPoiFragment and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then installs a cached listener, or
 * removes it when the fragment is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment;

public class PoiFragmentBinding extends RePoiFragmentBinding{

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    private ErrorConfirmClickListener errorConfirmClickListener;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;


    static {
        // Slots 2 to 6 come from view ids; slot 0 is the root and slot 1 the button, both set up
        // in the constructor.
        VIEW_ID_TO_INDEX.put(R.id.hglinee30, 2);
        VIEW_ID_TO_INDEX.put(R.id.imageVieww9, 3);
        VIEW_ID_TO_INDEX.put(R.id.txt_succcess_msg, 4);
        VIEW_ID_TO_INDEX.put(R.id.view20, 5);
        VIEW_ID_TO_INDEX.put(R.id.hguideline65, 6);
    }


    public PoiFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        // Seven slots, 0 to 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, INCLUDED_LAYOUTS, VIEW_ID_TO_INDEX));
    }

    private PoiFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // 0 observable fields: nothing in this binding is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, rootView, 0, (Button) bindings[1], (Guideline) bindings[2], (Guideline) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (View) bindings[5]);


        // Clears the layout tags of the button and root after mapBindings has used them.
        firstButton.setTag((String) null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((String) null);
        setRootTag(rootView);
        // Leaves the full-rebind bit set, so the first pass installs or clears the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit; together with the fragment bit 0x1 it makes up the 0x3
            // mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing under the lock means a fragment set in the middle of a pass
            // marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RePoiFragment fragment = mPoiFragment;
        ErrorConfirmClickListener fragmentClickListener = null;

        long flagReg = dirtyFlags & 0x3L;
        if (flagReg != 0L) {
            // After setPoiFragment(null) the mask is 0x1, and 0x1 & 0x3 runs the branch, but
            // fragmentClickListener stays null and the button loses its click handler.
            if (fragment != null) {
                ErrorConfirmClickListener cachedListener = this.errorConfirmClickListener;
                if (cachedListener == null) {
                    ErrorConfirmClickListener newListener = new ErrorConfirmClickListener();
                    errorConfirmClickListener = newListener;
                    cachedListener = newListener;
                }
                fragmentClickListener = cachedListener.bind(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            firstButton.setOnClickListener(fragmentClickListener);
        }
    }

    @Override
    public void setPoiFragment(RePoiFragment poiFragment) {
        // Assigned before marking dirty so the scheduled pass sees it; 4 is the same variable id
        // setVariable accepts.
        this.mPoiFragment = poiFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 != variableId) {
            variableSet = false;
        } else {
            setPoiFragment((RePoiFragment) variable);
        }
        return variableSet;
    }

    /**
     * Created once per binding and repointed on each bind. It is only installed when bind received
     * a non-null fragment, because bind returns null otherwise.
     */
    public static class ErrorConfirmClickListener implements View.OnClickListener {
        private RePoiFragment value;

        public ErrorConfirmClickListener bind(RePoiFragment fragment) {
            this.value = fragment;
            ErrorConfirmClickListener clickListener;
            if (fragment == null) clickListener = null;
            else clickListener = this;
            return clickListener;
        }

        @Override
        public void onClick(View view) {
            this.value.onErrorConfirmClick(view);
        }
    }
}
