/*
 * Binds a search screen to a SearchFragment and a SearchIconViewModel, and contains two included
 * bindings: a navigation header menu and a speech-to-text panel. Setters and observed changes set
 * bits in mDirtyFlags. executeBindings copies and clears those bits, then uses masks to decide
 * what to rebind: the fragment's click listeners and text watcher, the close image's source from a
 * LiveData Integer, and the title's visibility from a LiveData Boolean. Invalidation, pending
 * checks, lifecycle owner and execution are each passed on to both included bindings so they keep
 * step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.SearchIconViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SearchFragment;

public class SearchBinding extends SearchFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private SearchBackClickListener mOldOnSearchClickedAndroid;
    private SearchActionClickListener mOldupdateSearchResultsSearchFragment;
    private SearchTextWatcher mOldupdateSearchResultsSearchFragment2;
    /**
     * Bits: 1 menu binding, 2 recent-search LiveData, 4 speech binding, 8 mic-icon LiveData, 16
     * fragment, 32 view model, 64 full invalidation. Starting at -1 sets all of them until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Sized for 18 slots; the root at slot 0 includes two layouts whose bindings go into slots
        // 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_navigation_header", "layout_speech_to_text"}, new int[]{5, 6}, new int[]{R.layout.layout_navigation_header, R.layout.layout_speech_to_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 7);
        sViewsWithIds.put(R.id.nestedView, 8);
        sViewsWithIds.put(R.id.rv_search_results, 9);
        sViewsWithIds.put(R.id.text_recents_location, 10);
        sViewsWithIds.put(R.id.rv_recent_location, 11);
        sViewsWithIds.put(R.id.google_powered_logo, 12);
        sViewsWithIds.put(R.id.horizontal_view, 13);
        sViewsWithIds.put(R.id.saved_locationsAndPoiList, 14);
        sViewsWithIds.put(R.id.place_image_box, 15);
        sViewsWithIds.put(R.id.place_image, 16);
        sViewsWithIds.put(R.id.poi_name, 17);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // The count 18 matches the IncludedLayouts size: mapped ids fill slots 7 to 17, the
        // includes 5 and 6, and slots 1 to 4 hold views with binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3, which onFieldChange handles.
        super(bindingComponent, root, 4, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (ImageView) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[7], (HorizontalScrollView) bindings[13], (ImageView) bindings[2], (HomeMenuBinding) bindings[5], (NestedScrollView) bindings[8], (ImageView) bindings[16], (ConstraintLayout) bindings[15], (TextView) bindings[17], (RecyclerView) bindings[11], (RecyclerView) bindings[9], (RecyclerView) bindings[14], (EditText) bindings[1], (NavigationItemBinding3) bindings[6], (TextView) bindings[3], (TextView) bindings[10]);
        this.constraintLayout.setTag((Object) null);
        this.imageClose.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Registers the included binding as contained, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.includedMenu);
        this.searchDestination.setTag((Object) null);
        setContainedBinding(this.speechToText);
        this.textTitle.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed change by local field id to a handler that sets one dirty bit.
        // Returning true lets the library schedule a rebind. For example, id 3 reaches
        // onChangeLiveDataInt and sets bit 8.
        if (localFieldId == 0) {
            return onChangeFragmentFlag((HomeMenuBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeLiveDataBool((MutableLiveData<Boolean>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeLocationFlag((NavigationItemBinding3) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeLiveDataInt((LiveData<Integer>) object, fieldId);
    }

    private boolean onChangeFragmentFlag(HomeMenuBinding homeMenuBinding, int fieldId) {
        // Only field id 0 counts; any other field id is ignored and returns false, so no rebind
        // follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLiveDataBool(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLocationFlag(NavigationItemBinding3 speechToTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLiveDataInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setSearchFragment(SearchFragment SearchFragment) {
        this.mSearchFragment = SearchFragment;
        synchronized (this) {
            // Bit 16 feeds mask 80, so the next pass rebuilds the fragment's listeners and passes
            // the fragment on to both included bindings.
            this.mDirtyFlags |= 16;
        }
        // Uses property id 4, the same id that setVariable routes here; the view model uses 11.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchIconViewModel SearchIconViewModel) {
        this.mViewModel = SearchIconViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean bool;
        int micIcon;
        SearchTextWatcher searchTextWatcherSearchFragment;
        SearchActionClickListener searchActionClickListenerSearchFragment;
        SearchBackClickListener searchBackClickListenerSearchFragment;
        // Stays false whenever the recent-search branch is skipped.
        boolean isRecentSearch = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchFragment searchFragment = this.mSearchFragment;
        SearchIconViewModel searchIconViewModel = this.mViewModel;
        // 80 is 16 | 64, a new fragment or full invalidation. With a null fragment, all three stay
        // null, so the views lose their listeners and text watcher.
        if ((dirtyFlags & 80) == 0 || searchFragment == null) {
            searchBackClickListenerSearchFragment = null;
            searchActionClickListenerSearchFragment = null;
            searchTextWatcherSearchFragment = null;
        } else {
            if (this.mOldupdateSearchResultsSearchFragment2 == null) {
                this.mOldupdateSearchResultsSearchFragment2 = new SearchTextWatcher();
            }
            // Each wrapper is created once and reused; only its stored fragment changes.
            searchTextWatcherSearchFragment = this.mOldupdateSearchResultsSearchFragment2.setValue(searchFragment);
            if (this.mOldOnSearchClickedAndroid == null) {
                this.mOldOnSearchClickedAndroid = new SearchBackClickListener();
            }
            searchBackClickListenerSearchFragment = this.mOldOnSearchClickedAndroid.setValue(searchFragment);
            if (this.mOldupdateSearchResultsSearchFragment == null) {
                this.mOldupdateSearchResultsSearchFragment = new SearchActionClickListener();
            }
            searchActionClickListenerSearchFragment = this.mOldupdateSearchResultsSearchFragment.setValue(searchFragment);
        }
        // 106 is 2 | 8 | 32 | 64: either LiveData changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 106) != 0) {
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> recentSearch = searchIconViewModel != null ? searchIconViewModel.getRecentSearch() : null;
                // Registering under id 1 observes the current LiveData and drops a replaced one;
                // its changes come back through onFieldChange as bit 2.
                updateLiveDataRegistration(1, recentSearch);
                bool = recentSearch != null ? recentSearch.getValue() : null;
                // safeUnbox maps null to false. For example, a null view model gives null
                // LiveData, null bool and so false.
                isRecentSearch = ViewDataBinding.safeUnbox(bool);
            } else {
                bool = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<Integer> micIcon2 = searchIconViewModel != null ? searchIconViewModel.getMicIconLive() : null;
                updateLiveDataRegistration(3, micIcon2);
                // A null view model or an unset value unboxes to 0, which is what bindImageSrc
                // then receives.
                micIcon = ViewDataBinding.safeUnbox(micIcon2 != null ? micIcon2.getValue() : null);
            } else {
                micIcon = 0;
            }
        } else {
            bool = null;
            micIcon = 0;
        }
        if ((dirtyFlags & 80) != 0) {
            this.constraintLayout.setOnClickListener(searchBackClickListenerSearchFragment);
            this.imageClose.setOnClickListener(searchActionClickListenerSearchFragment);
            this.includedMenu.setMenuHandler(searchFragment);
            // Only the on-text-changed slot is supplied; a null watcher leaves the field with no
            // text-changed callback from this binding.
            TextViewBindingAdapter.setTextWatcher(this.searchDestination, null, searchTextWatcherSearchFragment, null, null);
            // Values handed to the included bindings here take effect when they execute at the end
            // of this method.
            this.speechToText.setViewModel(searchFragment);
        }
        if ((104 & dirtyFlags) != 0) {
            // 104 is 8 | 32 | 64: a mic-icon change, a new view model or full invalidation.
            ImageBindingAdapters.bindImageSrc(this.imageClose, micIcon);
        }
        if ((dirtyFlags & 98) != 0) {
            // 98 is 2 | 32 | 64: a recent-search change, a new view model or full invalidation.
            ImageBindingAdapters.bindVisibility(this.textTitle, isRecentSearch);
        }
        // Runs the included bindings after this pass has handed them new values, so they apply
        // those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedMenu);
        ViewDataBinding.executeBindingsOn(this.speechToText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of all four masks, 80, 106, 104 and 98, so the next pass rebinds
            // every section; the included bindings are invalidated too.
            this.mDirtyFlags = 64;
        }
        this.includedMenu.invalidateAll();
        this.speechToText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so this returns true until all
        // three are clean.
        return this.includedMenu.hasPendingBindings() || this.speechToText.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 sets the fragment, id 11 the view model, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (4 != variableId) {
            if (11 != variableId) {
                return false;
            }
            setViewModel((SearchIconViewModel) variable);
            return true;
        }
        setSearchFragment((SearchFragment) variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe through the lifecycle owner, so the included bindings get
        // the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedMenu.setLifecycleOwner(lifecycleOwner);
        this.speechToText.setLifecycleOwner(lifecycleOwner);
    }

    public static class SearchActionClickListener implements android.view.View.OnClickListener {
        private SearchFragment value;

        public SearchActionClickListener setValue(SearchFragment value2) {
            // Returns null for a null fragment so the view gets no listener; executeBindings only
            // calls this with a non-null fragment.
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to imageClose, so taps on it reach onSearchClearClicked.
            this.value.onSearchClearClicked(arg0);
        }
    }

    public static class SearchBackClickListener implements android.view.View.OnClickListener {
        private SearchFragment value;

        public SearchBackClickListener setValue(SearchFragment value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to constraintLayout, so taps on it reach onVoiceClicked.
            this.value.onVoiceClicked(arg0);
        }
    }

    /**
     * Forwards text changes in searchDestination to the fragment's onTextChanged, arguments unchanged.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SearchFragment value;

        public SearchTextWatcher setValue(SearchFragment value2) {
            // Returns null for a null fragment, so the adapter gets no text-changed callback for
            // the field.
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
