/*
 * Concrete binding that sets one shared click listener on primaryButton and secondImage,
 * forwarding clicks to NavigationFragment.onAddWaypointConfirmClick. The public constructor maps
 * seven slots from the root, hands them to the superclass and calls invalidateAll to schedule the
 * first bind. setFragment, reached directly or through setVariable with id 4, stores the fragment,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears dirtyFlags under the
 * lock, then attaches or clears the listener. Every access to dirtyFlags synchronizes on the
 * binding.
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

public class NavigationFragmentBinding12 extends NavigationFragmentBinding11 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are views located by resource id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hglinee30, 3);
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.imageView13, 5);
        sViewsWithIds.put(R.id.textView17, 6);
    }

    // listeners
    @Nullable
    private NavigationClickListener clickListener;

    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public NavigationFragmentBinding12(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavigationFragmentBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[4]
        );
        // Clears the binding tags that were used to find these views during mapping.
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 marks a fragment change; executeBindings tests
            // the mask 0x3, so either one rebinds the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled; any other id returns false, telling the caller the variable was
        // not set.
        if (4 == variableId) {
            setFragment((NavigationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable NavigationFragment fragment) {
        this.navigationFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationFragment fragment = this.navigationFragment;
        NavigationClickListener clickListener = null;
        // The listener object is reused across passes; with a null fragment clickListener stays
        // null, so both views lose their listener below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                if (this.clickListener == null) {
                    this.clickListener = new NavigationClickListener();
                }
                clickListener = this.clickListener.withFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
        }
    }

    public static class NavigationClickListener implements View.OnClickListener {
        private NavigationFragment fragment;

        public NavigationClickListener withFragment(NavigationFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment means the views get no listener rather than one
            // that would call a null target.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View p0) {
            // The fragment is non-null here because a listener is only attached after withFragment
            // received a non-null value.
            this.fragment.onAddWaypointConfirmClick(p0);
        }
    }
}
