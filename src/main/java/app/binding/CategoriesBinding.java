/*
 * Binds a screen whose root includes a navigation header layout, with a guideline, a tab view and
 * a view pager beside it, and hands the fragment set on it to that header as its menu handler.
 * setFragment raises dirty bit 0x2 and schedules a rebind. executeBindings then reads and clears
 * the bits under the lock, and pushes the fragment into the header only when bit 0x2 or the
 * full-invalidate bit 0x8 is set. Lifecycle owner, invalidation and pending checks are all passed
 * on to the header binding so that both bind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;

import app.viewmodel2.OptionsViewModel;

public class CategoriesBinding extends CategoriesSavedLocationBinding {

    /**
     * Five binding slots: slot 0 is the root, and its include of the navigation header layout
     * fills slot 1.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts.setIncludes(0,
                new String[]{"layout_navigation_header"},
                new int[]{1},
                new int[]{R.layout.layout_navigation_header});
        // Plain view ids take slots 2 to 4, the same indexes that the private constructor casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline95, 2);
        viewIdMap.put(R.id.tab_view, 3);
        viewIdMap.put(R.id.viewpager, 4);
    }

    // General
    private long dirtyFlags = -1L;

    public CategoriesBinding(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bit set by another thread after the
        // clear survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment fragment = this.mFragment;
        // rebind when the fragment changed or everything was invalidated
        if ((dirtyFlags & 0xaL) != 0) {
            // After setFragment alone the flags are 0x2, and 0x2 & 0xa is nonzero. After only a
            // header change the flags are 0x1, and 0x1 & 0xa is 0, so the handler is left as it
            // is.
            this.toolbarBinding.setMenuHandler(fragment);
        }
        // The header's own pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 0x8 rather than ORing it in; the mask 0xa in executeBindings covers
            // that bit. The header is invalidated too.
            dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // private

    private boolean onChildChanged(HomeMenuBinding childBinding, int fieldId) {
        // Field id 0 from the header sets bit 0x1 and reports a change; any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private CategoriesBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root,
                              @Nullable final Object[] bindings) {
        // One local field is observed: the included header, registered below by
        // setContainedBinding as local field 0. That is why onFieldChange routes id 0 to
        // onChildChanged.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (HomeMenuBinding) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Starting with the full-invalidate bit makes the first executeBindings set the menu
        // handler.
        invalidateAll();
    }

    // binding variable ids: 4 is the fragment, 11 the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment) variable);
        } else if (11 == variableId) {
            setViewModel((OptionsViewModel) variable);
        } else {
            // Ids other than 4 and 11 return false. A value of the wrong type for 4 or 11 fails
            // its cast with ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChildChanged((HomeMenuBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OptionsViewModel viewModel) {
        // The view model is only stored: no dirty bit or rebind follows, and executeBindings does
        // not read it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 4, then schedules a rebind, which will see bit 0x2.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
