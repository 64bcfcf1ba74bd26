/*
 * Binds the save breadcrumb trail layout to a SaveBreadcrumbTrailFragment and a
 * RouteInfoViewModel. The fragment supplies two click listeners, one for directionButton
 * (onCancelClick) and one for saveButton (onSkipConfirmClick); the view model supplies two
 * LiveData strings shown on saveButton and titleText. Each input has its own pendingFlags bit, and
 * LiveData emissions arrive through onFieldChange, so executeBindings redoes only the parts whose
 * inputs changed. Each text part re-registers its LiveData every time it is rebound.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.RouteInfoViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment;

/**
 * Data binding for the save breadcrumb trail layout; binds the view model's texts and
 * wires the buttons to {@link SaveBreadcrumbTrailFragment}.
 */
public class FragmentSaveBreadcrumbTrailBinding extends SaveBreadcrumbTrailFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 4 to 6 come from this map; slots 0 to 3 are found by mapBindings, and the size 7 fits
     * slot 6.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.hglinee30, 4);
        viewIdMap.put(R.id.view20, 5);
        viewIdMap.put(R.id.guideline94, 6);
    }

    /**
     * headerClickListener forwards to onCancelClick and cancelClickListener to onSkipConfirmClick;
     * both are created on first use and reused.
     */
    private OnHeaderClickListener headerClickListener;
    private OnCancelClickListener cancelClickListener;
    // bit 0: first data, bit 1: second data, bit 2: fragment, bit 3: view model, bit 4: full rebind
    private long pendingFlags = -1;

    public FragmentSaveBreadcrumbTrailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, viewIdMap));
    }

    private FragmentSaveBreadcrumbTrailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count 2 reserves observer slots 0 and 1 for the two LiveData values
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.directionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is bit 4, which every mask in executeBindings includes, so a full rebind
                // refreshes the listeners and both texts.
                pendingFlags = 16L;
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
        if (4 == variableId) {
            setFragment((SaveBreadcrumbTrailFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(SaveBreadcrumbTrailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 2 (value 4) marks the fragment; only the listener part (mask 0x14) reacts to it.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RouteInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (value 8) marks the view model; both text parts (0x19 and 0x1a) react,
            // re-reading and re-registering both LiveData objects.
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 for firstData, 1
        // for secondData.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstData(MutableLiveData<String> firstData, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which leads to a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondData(MutableLiveData<String> secondData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so emissions or setter calls during the pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        SaveBreadcrumbTrailFragment fragment = this.fragment;
        RouteInfoViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener fragmentOnCancelClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnSkipConfirmClickAndroidViewViewOnClickListener = null;
        java.lang.String firstDataGetValue = null;
        java.lang.String secondDataGetValue = null;

        // 0x14 is the fragment bit plus the full-rebind bit; view-model or LiveData changes alone
        // leave the listeners untouched.
        if ((dirtyFlags & 0x14L) != 0) {

                if (fragment != null) {
                    // read fragment::onCancelClick
                    fragmentOnCancelClickAndroidViewViewOnClickListener = (((headerClickListener == null) ? (headerClickListener = new OnHeaderClickListener()) : headerClickListener).setValue(fragment));
                    // read fragment::onSkipConfirmClick
                    fragmentOnSkipConfirmClickAndroidViewViewOnClickListener = (((cancelClickListener == null) ? (cancelClickListener = new OnCancelClickListener()) : cancelClickListener).setValue(fragment));
                }
        }
        // 0x1b gathers every bit that affects either text: both LiveData bits, the view-model bit
        // and the full-rebind bit.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Example: a firstData emission leaves the flags at 1; 1 & 0x19 = 1, so this block
                // runs, while 1 & 0x1a = 0 skips secondData and 1 & 0x14 = 0 skips the listeners.
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<java.lang.String> firstData = null;
                    if (viewModel != null) {
                        // read viewModel.firstData
                        firstData = viewModel.getFirstData();
                    }
                    // Points slot 0 at the LiveData just read, replacing any earlier one, so the
                    // current view model's data is what triggers onChangeFirstData; with a null
                    // view model, null is registered.
                    updateLiveDataRegistration(0, firstData);
                    if (firstData != null) {
                        // read firstData.getValue()
                        firstDataGetValue = firstData.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<java.lang.String> secondData = null;
                    if (viewModel != null) {
                        // read viewModel.secondData
                        secondData = viewModel.getSecondData();
                    }
                    // Same as slot 0, for secondData and titleText.
                    updateLiveDataRegistration(1, secondData);
                    if (secondData != null) {
                        // read secondData.getValue()
                        secondDataGetValue = secondData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.directionButton.setOnClickListener(fragmentOnCancelClickAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(fragmentOnSkipConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, firstDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, secondDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnHeaderClickListener implements android.view.View.OnClickListener{
        private SaveBreadcrumbTrailFragment value;
        public OnHeaderClickListener setValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    public static class OnCancelClickListener implements android.view.View.OnClickListener{
        private SaveBreadcrumbTrailFragment value;
        public OnCancelClickListener setValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipConfirmClick(arg0); 
        }
    }
}
