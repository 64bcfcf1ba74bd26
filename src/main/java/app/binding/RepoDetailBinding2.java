/*
 * Binds a detail layout to a REPOIDetailFragment and a StatusViewModel. The setters record a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits under the object lock,
 * wires two click listeners that forward to the fragment, and shows the view model's message text.
 * That text's LiveData is observed, so a new value sets its own bit and triggers another pass. The
 * constructor calls invalidateAll, so the first pass updates everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.StatusViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

public class RepoDetailBinding2 extends PoiDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps four layout ids to binding slots 4 to 7. Slots 0 to 3 are not listed; mapBindings
        // fills them from the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.save_success_container, 5);
        sViewsWithIds.put(R.id.hglinee30, 6);
        sViewsWithIds.put(R.id.imageVieww9, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout2;

    /**
     * Each listener object is created once and reused on later passes; only its fragment reference
     * is replaced.
     */
    private RepoDetailBinding2.PrimaryClickListener primaryClickListener;
    private RepoDetailBinding2.SecondaryClickListener secondaryClickListener;

    // Dirty bits: 0x1 message text, 0x2 fragment, 0x4 view model, 0x8 everything.
    private long dirtyFlags = -1;

    public RepoDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, receive the views found under root, and the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RepoDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the message-text LiveData at local slot 0.
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, slot 6, the guideline, goes third.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        // Clearing the tags used for binding lookup frees those views' tags for other use.
        this.actionButton.setTag(null);
        this.primaryImage.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the listeners and text even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone matches both masks in executeBindings (0x8 &
            // 0xa and 0x8 & 0xd are both nonzero), so every part rebinds.
            dirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 4 is the fragment, 11 the view model.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // An argument of the wrong type fails here with ClassCastException rather than being
            // ignored.
            setFragment((REPOIDetailFragment) variable);
        } else if (11 == variableId) {
            setViewModel((StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable REPOIDetailFragment Fragment) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of property id 4 that the value changed, independently of the rebind
        // request.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other local field is tracked.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(MutableLiveData<String> LiveDataMessageText, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observed value changed, which for LiveData is every new
            // value; returning true asks the base class to rebind.
            case 0: {
                synchronized (this) {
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
        // Copying and then zeroing the flags inside the lock means a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMessageTextGetValue = null;
        com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment fragment = this.mFragment;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageText = null;
        RepoDetailBinding2.PrimaryClickListener fragmentResetLocationNameAndroidViewViewOnClickListenerImpl = null;
        app.viewmodel2.StatusViewModel viewModel = this.mViewModel;
        RepoDetailBinding2.SecondaryClickListener fragmentOnDismissSaveSheetAndroidViewViewOnClickListenerImpl = null;

        // 0xa covers the fragment and everything bits. For example, setViewModel alone leaves 0x4,
        // and 0x4 & 0xa is 0, so the listeners are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null fragment both listener locals stay null, so the later setOnClickListener
            // calls remove click handling.
            if (fragment != null) {
                fragmentResetLocationNameAndroidViewViewOnClickListenerImpl = (primaryClickListener == null) ?
                        (primaryClickListener = new RepoDetailBinding2.PrimaryClickListener()) : primaryClickListener;
                // setFragment returns null for a null argument, but this branch runs only with a
                // non-null fragment, so the listener itself comes back.
                fragmentResetLocationNameAndroidViewViewOnClickListenerImpl = fragmentResetLocationNameAndroidViewViewOnClickListenerImpl.setFragment(fragment);

                fragmentOnDismissSaveSheetAndroidViewViewOnClickListenerImpl = (secondaryClickListener == null) ?
                        (secondaryClickListener = new RepoDetailBinding2.SecondaryClickListener()) :
                        secondaryClickListener;
                fragmentOnDismissSaveSheetAndroidViewViewOnClickListenerImpl = fragmentOnDismissSaveSheetAndroidViewViewOnClickListenerImpl.setFragment(fragment);
            }
        }
        // 0xd covers the message-text, view-model and everything bits. For example, a new LiveData
        // value sets 0x1, and 0x1 & 0xd is 1, so the text rebinds.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                viewModelMessageText = viewModel.getMessageText();
            }
            // This is called even when viewModelMessageText is null, so an observation of a
            // previous view model's LiveData is dropped instead of lingering.
            updateLiveDataRegistration(0, viewModelMessageText);


            if (viewModelMessageText != null) {
                // Reads the current value at bind time; a null view model or an unset value shows
                // null text.
                viewModelMessageTextGetValue = viewModelMessageText.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionButton.setOnClickListener(fragmentResetLocationNameAndroidViewViewOnClickListenerImpl);
            this.primaryImage.setOnClickListener(fragmentOnDismissSaveSheetAndroidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The data-binding adapter leaves the view untouched when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessageTextGetValue);
        }
    }
    /**
     * Forwards a click on actionButton to the fragment's resetLocationName. setFragment returns
     * the listener, or null when given null, so the caller then attaches no listener.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private REPOIDetailFragment fragment;
        public PrimaryClickListener setFragment(REPOIDetailFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // fragment must be set before a click arrives; executeBindings attaches this listener
            // only after giving it a non-null fragment.
            this.fragment.resetLocationName(arg0);
        }
    }
    /**
     * Works the same way for onDismissSaveSheet and is attached to primaryImage.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private REPOIDetailFragment fragment;
        public SecondaryClickListener setFragment(REPOIDetailFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onDismissSaveSheet(arg0);
        }
    }
}
