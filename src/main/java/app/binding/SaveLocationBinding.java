/*
 * Binds a save-location panel to a NavigationHomeFragment and a NavigationViewModel2. Setting
 * either, or a change in the view model's muteEnabled LiveData, sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock. Fragment bits rewire click
 * listeners: cancel on the primary button and the image, save on the secondary button, confirm on
 * the second label. View model bits refresh both labels' visibility from the mute flag. The three
 * listener objects are created once and given a new target on each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.NavigationViewModel2;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public class SaveLocationBinding extends NavigationHomeBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.save_loc_container, 7);
        sViewsWithIds.put(R.id.vgline005, 8);
        sViewsWithIds.put(R.id.vgline095, 9);
        sViewsWithIds.put(R.id.txt_confirm_name, 10);
        sViewsWithIds.put(R.id.locationName, 11);
        sViewsWithIds.put(R.id.vgline50, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout7;
    // click listeners, created once and re-pointed at the current fragment
    @Nullable
    private SaveClick saveClick;
    @Nullable
    private CancelClick cancelClick;
    @Nullable
    private ConfirmClick confirmClick;
    // dirty flag
    private long dirtyFlags = -1;

    public SaveLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are mapped; slot 0 is the root, kept here as rootLayout7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }

    private SaveLocationBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the superclass constructor's parameter order;
        // local field count 1 reserves slot 0 for the muteEnabled LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.EditText) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.view.View) bindings[6]
        );
        // Clears the binding tags of the views that were located by tag.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and lies in both masks: 0xa (fragment 0x2 plus full) and
            // 0xd (LiveData 0x1, view model 0x4, plus full).
            dirtyFlags = 0x8L;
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
        // Ids 4 and 11 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setFragment((NavigationHomeFragment) variable);
        } else if (11 == variableId) {
            setViewModel((NavigationViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable NavigationHomeFragment Fragment) {
        this.navigationFragment = Fragment;
        synchronized (this) {
            // 0x2 lies only in mask 0xa, so listeners are rewired but visibility is not
            // recomputed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.NavigationViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in mask 0xd, so the new muteEnabled LiveData is re-registered and
            // visibility recomputed, while listeners are untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 lies only in mask 0xd, so a muteEnabled change refreshes just the two
                    // labels' visibility.
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock keeps bits set by a setter during this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        NavigationHomeFragment fragment = this.navigationFragment;
        NavigationViewModel2 viewModel = this.viewModel;
        SaveClick fragmentSaveClick = null;
        CancelClick fragmentCancelClick = null;
        ConfirmClick fragmentConfirmClick = null;
        boolean viewModelMuteEnabledValue = false;

        // When the fragment is null all three listener locals stay null, so the click handlers on
        // all four views are cleared.
        if ((dirtyFlags & 0xa) != 0 && fragment != null) {
            if (saveClick == null) {
                saveClick = new SaveClick();
            }
            fragmentSaveClick = saveClick.setFragment(fragment);
            if (cancelClick == null) {
                cancelClick = new CancelClick();
            }
            fragmentCancelClick = cancelClick.setFragment(fragment);
            if (confirmClick == null) {
                confirmClick = new ConfirmClick();
            }
            fragmentConfirmClick = confirmClick.setFragment(fragment);
        }
        if ((dirtyFlags & 0xd) != 0) {
            LiveData<Boolean> viewModelMuteEnabled = null;
            if (viewModel != null) {
                // read viewModel.muteEnabled
                viewModelMuteEnabled = viewModel.getMuteEnabled();
            }
            updateLiveDataRegistration(0, viewModelMuteEnabled);
            // safeUnbox turns a missing value into false. Example: with no view model, or a
            // LiveData with no value yet, both labels are bound with false.
            viewModelMuteEnabledValue = ViewDataBinding.safeUnbox(viewModelMuteEnabled != null ? viewModelMuteEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The primary button and the image share the cancel listener, so both call
            // onCancelSaveLocation.
            this.primaryButton.setOnClickListener(fragmentCancelClick);
            this.secondaryButton.setOnClickListener(fragmentSaveClick);
            this.imageView.setOnClickListener(fragmentCancelClick);
            // The confirm listener on the second label calls onClearLocationName.
            this.labelTwo.setOnClickListener(fragmentConfirmClick);
        }
        if ((dirtyFlags & 0xd) != 0) {
            ImageBindingAdapters.bindVisibility(this.labelOne, viewModelMuteEnabledValue);
            ImageBindingAdapters.bindVisibility(this.labelTwo, viewModelMuteEnabledValue);
        }
    }
    // Listener Stub Implementations
    public static class CancelClick implements android.view.View.OnClickListener{
        private NavigationHomeFragment value;
        public CancelClick setFragment(NavigationHomeFragment value) {
            this.value = value;
            // Returning null for a null fragment is what lets executeBindings clear a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelSaveLocation(arg0);
        }
    }
    public static class ConfirmClick implements android.view.View.OnClickListener{
        private NavigationHomeFragment value;
        public ConfirmClick setFragment(NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearLocationName(arg0);
        }
    }
    public static class SaveClick implements android.view.View.OnClickListener{
        private NavigationHomeFragment value;
        public SaveClick setFragment(NavigationHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveLocationClick(arg0);
        }
    }
}
