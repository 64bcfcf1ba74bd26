/*
 * Binds the route layout to a RouteFragment: views are resolved into ten slots, slot 3 being
 * wrapped as an ImageSlotsBinding when present. Two click listeners forward emptyText taps to
 * onViewAllClick and detailsLayout taps to onNavigateClicked. setFragment sets bit 0 of
 * pendingFlags and invalidateAll sets bit 2; executeBindings re-attaches both listeners when
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

/**
 * Data binding for the route layout; wires its clickable views to {@link RouteFragment}.
 */
public class FragmentRouteBinding extends RouteFragmentBinding6 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Assigns slots 3 to 9; slots 0 to 2 come from mapBindings' own lookup, and the size 10 passed
     * below fits slot 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.golden_bar, 3);
        viewIdMap.put(R.id.quick_access, 4);
        viewIdMap.put(R.id.horizontal_view, 5);
        viewIdMap.put(R.id.saved_locations, 6);
        viewIdMap.put(R.id.place_image_box, 7);
        viewIdMap.put(R.id.place_image, 8);
        viewIdMap.put(R.id.poi_name, 9);
    }

    private OnPrimaryClickListener firstClickListener;
    private OnSecondaryClickListener secondClickListener;
    // bit 0: fragment changed, bit 2: full rebind requested
    private long pendingFlags = -1;

    public FragmentRouteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, viewIdMap));
    }

    private FragmentRouteBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 3 is an included layout: it is wrapped with ImageSlotsBinding.bind only when that
        // view exists, otherwise null is passed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , bindings[3] != null ? ImageSlotsBinding.bind((View) bindings[3]) : null
            , (HorizontalScrollView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            );
        this.detailsLayout.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit in this binding, and the 0x5 mask in
                // executeBindings relies on this value.
                pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the fragment and id 11 the view model; any other id returns false.
        if (4 == variableId) {
            setFragment((RouteFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(RouteFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Marks bit 0, then notifies observers of id 4 and schedules a rebind.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RouteViewModel ViewModel) {
        // Stores the reference only; unlike setFragment it sets no flag and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock the setters use, so a change made during this
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        RouteFragment fragment = this.fragment;
        android.view.View.OnClickListener fragmentOnViewAllClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnNavigateClickedAndroidViewViewOnClickListener = null;

        // 0x5 is bit 0 (fragment) plus bit 2 (full rebind). Example: right after construction the
        // flags are 4, 4 & 5 = 4, so the listeners are computed; with no fragment set they stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (fragment != null) {
                    // read fragment::onViewAllClick
                    fragmentOnViewAllClickAndroidViewViewOnClickListener = (((firstClickListener == null) ? (firstClickListener = new OnPrimaryClickListener()) : firstClickListener).setValue(fragment));
                    // read fragment::onNavigateClicked
                    fragmentOnNavigateClickedAndroidViewViewOnClickListener = (((secondClickListener == null) ? (secondClickListener = new OnSecondaryClickListener()) : secondClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null removes a listener, which is what happens when the fragment is null.
            this.emptyText.setOnClickListener(fragmentOnViewAllClickAndroidViewViewOnClickListener);
            this.detailsLayout.setOnClickListener(fragmentOnNavigateClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnPrimaryClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;
        public OnPrimaryClickListener setValue(RouteFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so onClick only ever sees a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewAllClick(arg0); 
        }
    }
    public static class OnSecondaryClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;
        public OnSecondaryClickListener setValue(RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClicked(arg0); 
        }
    }
}
