/*
 * Builds the save-location sheet's binding. mapBindings fills a 13-entry array whose slots 1 to 12
 * go to the parent's buttons, texts, guidelines and divider. Two variables arrive through
 * setVariable or their setters: the fragment (id 4, bit 0x1) and the view model (id 11, bit 0x2).
 * Each setter stores the value, sets its bit, notifies property listeners and schedules a pass.
 * executeBindings takes the flags under the lock. When the fragment or everything is dirty, it
 * points the confirm, cancel and clear views at the fragment's handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel2.StatusViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

/**
 * Binds the save-location sheet: save, cancel and clear go to the fragment.
 */
public class PoidetailsBottomsheetSaveLocationBinding extends RepoDetailFragmentBinding {

    /**
     * Twelve mapped views; slot numbers must match the casts in the constructor, for example
     * confirm_button at 1 and cancel_button at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.poppin, 3);
        sViewsWithIds.put(R.id.nick_name_edit, 4);
        sViewsWithIds.put(R.id.constraint_layout27, 5);
        sViewsWithIds.put(R.id.text_begin, 6);
        sViewsWithIds.put(R.id.textinterchange, 7);
        sViewsWithIds.put(R.id.text_end, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.view34, 12);
    }

    // Bit 0x1 fragment, 0x2 view model, 0x4 everything.
    private long mDirtyFlags = -1;

    public PoidetailsBottomsheetSaveLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the twelve mapped views; the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PoidetailsBottomsheetSaveLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.view.View) bindings[12]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone makes the next pass bind every listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // Variable ids: 4 is the fragment, 11 the view model.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 4 or 11 falls through to false.
        if (4 == variableId) {
            setRepoDetailFragment((REPOIDetailFragment) variable);
        } else if (11 == variableId) {
            setViewModel((StatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRepoDetailFragment(@Nullable REPOIDetailFragment repoDetailFragment) {
        this.repoDetailFragment = repoDetailFragment;
        synchronized (this) {
            // Bit 0x1 makes the next pass rebind the three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 lies outside the 0x5 mask in executeBindings, so a change to the view model
            // alone rebinds no listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so setters running during the pass mark
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once, so all three listeners use the same instance.
        REPOIDetailFragment fragment = repoDetailFragment;
        // A null fragment clears the listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each method reference is bound to the fragment held now; a later
            // setRepoDetailFragment is needed to point the buttons at a new one.
            confirmButton.setOnClickListener(fragment == null ? null : fragment::onSaveLocationClicked);
            cancelButton.setOnClickListener(fragment == null ? null : fragment::onCancelSaveClicked);
            poppin.setOnClickListener(fragment == null ? null : fragment::onClearLocationName);
        }
    }
}
