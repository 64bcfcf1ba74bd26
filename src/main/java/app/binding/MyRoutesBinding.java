/*
 * Connects the my-routes layout, with three included sub-layouts and a recycler view, to a
 * MyRoutesFragment and a VoiceNavViewModel. Setters and observed changes mark bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs changed: fragment-backed listeners for the nav button, save
 * icon and search text, and the mic icon LiveData drawn on the save icon. Included bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.VoiceNavViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.MyRoutesFragment;

public class MyRoutesBinding extends MyRoutesBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private RoutesNavClickListener mNavClickListener;
    @Nullable
    private RoutesSearchTextWatcher mSearchTextWatcher;
    @Nullable
    private RoutesSaveClickListener mSaveClickListener;
    /**
     * Bit map of pending work: 1 header, 2 speech, 4 mic icon LiveData, 8 filter, 16 fragment, 32
     * view model, 64 full rebind. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The root in slot 0 contains three included layouts, whose bindings land in slots 4, 5
        // and 6 of the eight-slot array built by mapBindings.
        includedLayouts.setIncludes(0, new String[]{"layout_navigation_header", "layout_my_routes_filter", "layout_speech_to_text"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_navigation_header, R.layout.layout_my_routes_filter, R.layout.layout_speech_to_text});
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.my_routes_recyclerview, 7);
    }

    public MyRoutesBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each of these four handlers reacts only to change id 0, marking its own dirty bit under the
     * lock and returning true so a rebind is scheduled; any other id is ignored and returns false.
     */
    private boolean onFilterChanged(MyRoutesBinding2 layoutMyRoutesFilterBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onHeaderChanged(HomeMenuBinding layoutNavigationHeaderBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSpeechChanged(NavigationItemBinding3 layoutSpeechToTextBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Fires when the observed mic icon LiveData emits; bit 4 is one of the bits tested by the j &
     * 100 mask in executeBindings.
     */
    private boolean onCountChanged(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable MyRoutesFragment myRoutesFragment) {
        // The fragment is stored before bit 16 is marked, so the next executeBindings sees the new
        // value; id 4 is the id setVariable routes here.
        this.fragment = myRoutesFragment;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VoiceNavViewModel voiceNavViewModel) {
        // Bit 32 triggers only the mic icon block; the listeners are left alone because 32 lies
        // outside the j & 80 mask.
        this.viewModel = voiceNavViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        RoutesNavClickListener routesNavClickListener;
        RoutesSearchTextWatcher routesSearchTextWatcher;
        RoutesSaveClickListener routesSaveClickListener;
        LiveData<Integer> liveData;
        long j;
        // Flags are copied and zeroed under the lock, so a change arriving during the rebind sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyRoutesFragment myRoutesFragment = this.fragment;
        @Nullable
        VoiceNavViewModel voiceNavViewModel = this.viewModel;
        int i = 0;
        // Mask 80 is bits 16 and 64: a new fragment or a full rebind. For example, after
        // setViewModel alone j is 32, 32 & 80 is 0, and the listeners are not touched.
        long j2 = j & 80;
        // With a null fragment the listeners stay null, and the j2 block below then clears the
        // views' listeners.
        if (j2 != 0 && myRoutesFragment != null) {
            RoutesNavClickListener routesNavClickListener2 = this.mNavClickListener;
            if (routesNavClickListener2 == null) {
                routesNavClickListener = new RoutesNavClickListener();
                this.mNavClickListener = routesNavClickListener;
                routesNavClickListener2 = routesNavClickListener;
            }
            RoutesNavClickListener withFragment = routesNavClickListener2.withFragment(myRoutesFragment);
            RoutesSearchTextWatcher routesSearchTextWatcher2 = this.mSearchTextWatcher;
            if (routesSearchTextWatcher2 == null) {
                routesSearchTextWatcher = new RoutesSearchTextWatcher();
                this.mSearchTextWatcher = routesSearchTextWatcher;
                routesSearchTextWatcher2 = routesSearchTextWatcher;
            }
            routesSearchTextWatcher = routesSearchTextWatcher2.withFragment(myRoutesFragment);
            RoutesSaveClickListener routesSaveClickListener2 = this.mSaveClickListener;
            if (routesSaveClickListener2 == null) {
                routesSaveClickListener = new RoutesSaveClickListener();
                this.mSaveClickListener = routesSaveClickListener;
                routesSaveClickListener2 = routesSaveClickListener;
            }
            routesSaveClickListener = routesSaveClickListener2.withFragment(myRoutesFragment);
            routesNavClickListener = withFragment;
        } else {
            routesNavClickListener = null;
            routesSearchTextWatcher = null;
            routesSaveClickListener = null;
        }
        // Mask 100 is bits 4, 32 and 64: a new mic icon value, a new view model or a full rebind.
        // For example, an emission alone gives j = 4, and 4 & 100 = 4, so the icon is re-read.
        long j3 = j & 100;
        if (j3 != 0) {
            if (voiceNavViewModel != null) {
                liveData = voiceNavViewModel.getMicIcon();
            } else {
                liveData = null;
            }
            // Registering in slot 2 moves observation to the current LiveData, or drops it when
            // the view model is null, so emissions reach onFieldChange with id 2.
            updateLiveDataRegistration(2, liveData);
            i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        if (j2 != 0) {
            // The fragment is also handed to the filter, menu and speech included bindings, not
            // only to the three listeners.
            this.filterBinding.setMyRoutesFragment(myRoutesFragment);
            this.navButton.setOnClickListener(routesNavClickListener);
            this.saveIcon.setOnClickListener(routesSaveClickListener);
            this.menuBinding.setMenuHandler(myRoutesFragment);
            // Only the on-text-changed callback is set; the other watcher callbacks are passed as
            // null.
            TextViewBindingAdapter.setTextWatcher(this.searchText, null, routesSearchTextWatcher, null, null);
            this.speechBinding.setViewModel(myRoutesFragment);
        }
        if (j3 != 0) {
            ImageBindingAdapters.bindImageSrc(this.saveIcon, i);
        }
        ViewDataBinding.executeBindingsOn(this.menuBinding);
        ViewDataBinding.executeBindingsOn(this.filterBinding);
        ViewDataBinding.executeBindingsOn(this.speechBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuBinding.hasPendingBindings()) {
            return true;
        }
        if (this.filterBinding.hasPendingBindings()) {
            return true;
        }
        if (this.speechBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.menuBinding.invalidateAll();
        this.filterBinding.invalidateAll();
        this.speechBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // Field ids 0 to 3 follow the local field count of 4 passed to the superclass: header,
        // speech, mic icon LiveData and filter; other ids return false.
        if (i == 0) {
            return onHeaderChanged((HomeMenuBinding) obj, i2);
        }
        if (i == 1) {
            return onSpeechChanged((NavigationItemBinding3) obj, i2);
        }
        if (i == 2) {
            return onCountChanged((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onFilterChanged((MyRoutesBinding2) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menuBinding.setLifecycleOwner(lifecycleOwner);
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
        this.speechBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts variable id 4 for the fragment and 11 for the view model; an object of the wrong
        // type fails at the cast with ClassCastException.
        if (4 == i) {
            setFragment((MyRoutesFragment) obj);
            return true;
        } else if (11 != i) {
            return false;
        } else {
            setViewModel((VoiceNavViewModel) obj);
            return true;
        }
    }

    private MyRoutesBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        // Slots 1, 2 and 3 hold the search field, save icon and nav button, slots 4, 5 and 6 the
        // included bindings and slot 7 the recycler view; setContainedBinding links each included
        // binding so its changes reach this one.
        super(dataBindingComponent, view, 4, (MyRoutesBinding2) objArr[5], (Button) objArr[3], (ImageView) objArr[2], (RecyclerView) objArr[7], (HomeMenuBinding) objArr[4], (EditText) objArr[1], (NavigationItemBinding3) objArr[6]);
        setContainedBinding(this.filterBinding);
        this.navButton.setTag(null);
        this.saveIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.menuBinding);
        this.searchText.setTag(null);
        setContainedBinding(this.speechBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Forwards nav button clicks to the fragment; the same instance is pointed at each new
     * fragment rather than replaced.
     */
    public static class RoutesNavClickListener implements View.OnClickListener {
        private MyRoutesFragment value;

        // Returns null when no fragment is set, so the view's listener is cleared.
        public RoutesNavClickListener withFragment(MyRoutesFragment myRoutesFragment) {
            this.value = myRoutesFragment;
            return myRoutesFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onNavButtonClicked(view);
        }
    }

    /**
     * Relays search text changes to the fragment's onTextChanged with the same text, start, before
     * and count values.
     */
    public static class RoutesSearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private MyRoutesFragment value;

        public RoutesSearchTextWatcher withFragment(MyRoutesFragment myRoutesFragment) {
            this.value = myRoutesFragment;
            return myRoutesFragment == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            this.value.onTextChanged(charSequence, i, i2, i3);
        }
    }

    public static class RoutesSaveClickListener implements View.OnClickListener {
        private MyRoutesFragment value;

        public RoutesSaveClickListener withFragment(MyRoutesFragment myRoutesFragment) {
            this.value = myRoutesFragment;
            return myRoutesFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSaveIconClicked(view);
        }
    }
}
