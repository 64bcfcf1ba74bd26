/*
 * Binds the my routes layout to a MyRoutesFragment: views are resolved into slots, then three
 * click listeners forward to the fragment's onFirstClick, onSecondClick and onThirdClick. Setting
 * the fragment marks bit 0 of pendingFlags and asks for a rebind; invalidateAll sets bit 1.
 * executeBindings later consumes those bits and, when either is set, re-attaches all three
 * listeners. The listener objects are created once and reused, so a rebind only changes the
 * fragment they point to.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.MyRoutesFragment;

/**
 * Data binding for the my routes layout; wires its clickable views to {@link MyRoutesFragment}.
 */
public class FragmentMyRoutesBinding extends MyRoutesBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 4 to 22 of the bindings array; the lower slots are left to
     * mapBindings' own lookup, and the size 23 passed below fits slot 22.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.textView17, 4);
        viewIdMap.put(R.id.guideline74, 5);
        viewIdMap.put(R.id.filter, 6);
        viewIdMap.put(R.id.image_filter, 7);
        viewIdMap.put(R.id.guideline94, 8);
        viewIdMap.put(R.id.textView35, 9);
        viewIdMap.put(R.id.level_easy, 10);
        viewIdMap.put(R.id.level_medium, 11);
        viewIdMap.put(R.id.level_hard, 12);
        viewIdMap.put(R.id.terrain, 13);
        viewIdMap.put(R.id.rural_road, 14);
        viewIdMap.put(R.id.broken_tarmac, 15);
        viewIdMap.put(R.id.off_road, 16);
        viewIdMap.put(R.id.highway, 17);
        viewIdMap.put(R.id.ride_category, 18);
        viewIdMap.put(R.id.day_ride, 19);
        viewIdMap.put(R.id.long_ride, 20);
        viewIdMap.put(R.id.weekend_ride, 21);
        viewIdMap.put(R.id.multi_day_ride, 22);
    }

    /**
     * Each listener is created in executeBindings the first time a non-null fragment is seen and
     * is then reused on every later pass.
     */
    private OnFirstClickListener firstClickListener;
    private OnSecondClickListener secondClickListener;
    private OnThirdClickListener thirdClickListener;
    // bit 0: fragment changed, bit 1: full rebind requested
    private long pendingFlags = -1;

    public FragmentMyRoutesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the view slots; the private constructor
        // casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, viewIdMap));
    }

    private FragmentMyRoutesBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (Button) bindings[2]
            , (AppCompatRadioButton) bindings[19]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[5]
            , (Guideline) bindings[8]
            , (TextView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (AppCompatRadioButton) bindings[10]
            , (AppCompatRadioButton) bindings[12]
            , (AppCompatRadioButton) bindings[11]
            , (AppCompatRadioButton) bindings[20]
            , (AppCompatRadioButton) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (AppCompatRadioButton) bindings[21]
            );
        this.actionButton.setTag(null);
        this.listContainer.setTag(null);
        this.iconTwo.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 (all bits set) with just the full-rebind bit and
        // schedules the first pass, so the listener step runs even before a fragment is set,
        // leaving the listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending bit-0 change is folded into the full
                // rebind, which the 0x3 mask covers anyway.
                pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, that is, between a setter or invalidateAll and
            // the next executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setMyRoutesFragment((MyRoutesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyRoutesFragment(MyRoutesFragment MyRoutesFragment) {
        this.mMyRoutesFragment = MyRoutesFragment;
        synchronized(this) {
            // Bit 0 marks the fragment as changed; notifyPropertyChanged(4) then informs observers
            // of id 4, and requestRebind schedules executeBindings.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change report is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock the setters use, so a change arriving
        // mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        MyRoutesFragment myRoutesFragment = this.mMyRoutesFragment;
        android.view.View.OnClickListener myRoutesFragmentOnFirstClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myRoutesFragmentOnSecondClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myRoutesFragmentOnThirdClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the fragment bit and the full-rebind bit. Example: after only
        // setMyRoutesFragment the flags are 1, 1 & 3 = 1, so the listeners are rebuilt; with flags
        // 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment the three locals stay null, so the setOnClickListener calls
                // below clear any listener left from an earlier fragment.
                if (myRoutesFragment != null) {
                    myRoutesFragmentOnFirstClickAndroidViewViewOnClickListener = (((firstClickListener == null) ? (firstClickListener = new OnFirstClickListener()) : firstClickListener).setValue(myRoutesFragment));
                    myRoutesFragmentOnSecondClickAndroidViewViewOnClickListener = (((secondClickListener == null) ? (secondClickListener = new OnSecondClickListener()) : secondClickListener).setValue(myRoutesFragment));
                    myRoutesFragmentOnThirdClickAndroidViewViewOnClickListener = (((thirdClickListener == null) ? (thirdClickListener = new OnThirdClickListener()) : thirdClickListener).setValue(myRoutesFragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The second click goes to actionButton, the first to listContainer and the third to
            // iconTwo.
            this.actionButton.setOnClickListener(myRoutesFragmentOnSecondClickAndroidViewViewOnClickListener);
            this.listContainer.setOnClickListener(myRoutesFragmentOnFirstClickAndroidViewViewOnClickListener);
            this.iconTwo.setOnClickListener(myRoutesFragmentOnThirdClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnFirstClickListener implements android.view.View.OnClickListener{
        private MyRoutesFragment value;
        /**
         * Returns null for a null fragment so the view receives no listener; onClick therefore
         * only runs with a non-null value.
         */
        public OnFirstClickListener setValue(MyRoutesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstClick(arg0); 
        }
    }
    public static class OnSecondClickListener implements android.view.View.OnClickListener{
        private MyRoutesFragment value;
        public OnSecondClickListener setValue(MyRoutesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondClick(arg0); 
        }
    }
    public static class OnThirdClickListener implements android.view.View.OnClickListener{
        private MyRoutesFragment value;
        public OnThirdClickListener setValue(MyRoutesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThirdClick(arg0); 
        }
    }
}
