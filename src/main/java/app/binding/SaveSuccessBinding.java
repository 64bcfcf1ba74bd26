/*
 * Binds a save-success panel to a NavigationHomeFragment and a NavigationViewModel2. Two click
 * listeners forward taps to the fragment, and a label shows the view model's search-query
 * LiveData. Setters and the LiveData callback set separate dirty bits; executeBindings takes a
 * snapshot and redoes only the listener part, the label part, or both. The LiveData is watched as
 * local field 0 and re-registered each time the label part runs, so a new view model changes which
 * LiveData is watched.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galletor.reprime.R;
import app.viewmodel2.NavigationViewModel2;

public class SaveSuccessBinding extends NavigationHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 4 to 7; slots 0 to 3 hold the root, label, button and icon,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.save_success_container, 5);
        sViewsWithIds.put(R.id.hglinee30, 6);
        sViewsWithIds.put(R.id.imageVieww9, 7);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 search query changed, 0x2 fragment set, 0x4 view model set, 0x8 full rebind (set
     * by the constructor's invalidateAll).
     */
    private long mDirtyFlags = -1L;
    /**
     * Cached handlers, re-bound to each new fragment instead of being reallocated.
     */
    private DetailClickHandler mFragmentOnSavedLocationsClickedAndroidViewViewOnClickListener;
    private CloseClickHandler mFragmentOnQuickAccessOpenedAndroidViewViewOnClickListener;

    public SaveSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under id 11, the id setVariable maps to the view model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLiveDataChanged(
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetSearchQuery
            , int fieldId) {
        // Only field id 0 dirties the label; any other id returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment fragment = this.mFragment;
        NavigationViewModel2 viewModel = this.mViewModel;

        DetailClickHandler fragmentOnSavedLocationsClickedAndroidViewViewOnClickListener = null;
        CloseClickHandler fragmentOnQuickAccessOpenedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLabelText = null;
        LiveData<java.lang.String> viewModelGetSearchQuery = null;

        // 0xa is fragment (0x2) plus full rebind (0x8); a change to the search query or the view
        // model skips the listeners.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((fragment) != (null)) {
                DetailClickHandler fragment_OnSavedLocationsClickedAndroidViewViewOnClickListener = (mFragmentOnSavedLocationsClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSavedLocationsClickedAndroidViewViewOnClickListener = new DetailClickHandler()) : mFragmentOnSavedLocationsClickedAndroidViewViewOnClickListener;
                fragmentOnSavedLocationsClickedAndroidViewViewOnClickListener = fragment_OnSavedLocationsClickedAndroidViewViewOnClickListener.bind(fragment);
                CloseClickHandler fragment_OnQuickAccessOpenedAndroidViewViewOnClickListener = (mFragmentOnQuickAccessOpenedAndroidViewViewOnClickListener == null) ? (mFragmentOnQuickAccessOpenedAndroidViewViewOnClickListener = new CloseClickHandler()) : mFragmentOnQuickAccessOpenedAndroidViewViewOnClickListener;
                fragmentOnQuickAccessOpenedAndroidViewViewOnClickListener = fragment_OnQuickAccessOpenedAndroidViewViewOnClickListener.bind(fragment);
            }
        }
        // 0xd is 0x1 + 0x4 + 0x8. Example: setViewModel alone leaves 0x4; 0x4 & 0xd is 4, so the
        // query is read again, while 0x4 & 0xa is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.searchQuery
                viewModelGetSearchQuery = viewModel.getSearchQuery();
            }
            // Runs even when the view model or its query is null, so passing null stops watching
            // the previous LiveData.
            updateLiveDataRegistration(0, viewModelGetSearchQuery);


            // A null LiveData or a null current value leaves the label text null.
            if (viewModelGetSearchQuery != null) {
                // read viewModel.searchQuery.getValue()
                viewModelLabelText = viewModelGetSearchQuery.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null fragment leaves both locals null, which removes the listeners from the button
            // and the icon.
            this.actionButton.setOnClickListener(fragmentOnSavedLocationsClickedAndroidViewViewOnClickListener);
            this.iconImage.setOnClickListener(fragmentOnQuickAccessOpenedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLabelText);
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
            // Replaces any pending bits; that is harmless because 0x8 falls in both 0xa and 0xd,
            // so both parts run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private SaveSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the search-query LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Requested only after all view fields are assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment) variable);
        } else if (11 == variableId) {
            setViewModel((NavigationViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * onClick dereferences the fragment without a check; this holds because executeBindings
     * installs the handler only after binding it to a non-null fragment.
     */
    public static class DetailClickHandler implements android.view.View.OnClickListener {
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;

        public DetailClickHandler bind(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSavedLocationsClicked(arg0);
        }
    }

    /**
     * Same pattern, forwarding the icon's taps to onQuickAccessOpened.
     */
    public static class CloseClickHandler implements android.view.View.OnClickListener {
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value;

        public CloseClickHandler bind(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuickAccessOpened(arg0);
        }
    }
}
