/*
 * Abstract binding for the search screen layout. It keeps final references to its views, including
 * two included bindings, a HomeMenuBinding and a NavigationItemBinding3. It declares two bindable
 * variables, a SearchIconViewModel and a SearchFragment, whose setters a subclass implements. The
 * static inflate methods create the binding for the fragment_search layout, using either the
 * default binding component or one given by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.SearchIconViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SearchFragment;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final ImageView imageClose;
    /**
     * Included layouts are exposed as their own binding objects, so their views are reached
     * through this field.
     */
    @NonNull
    public final HomeMenuBinding includedMenu;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final RecyclerView recyclerRecent;
    @NonNull
    public final RecyclerView recyclerResults;
    @NonNull
    public final RecyclerView recyclerSuggestions;
    @NonNull
    public final EditText searchDestination;
    /**
     * Filled from the includedHeader constructor argument.
     */
    @NonNull
    public final NavigationItemBinding3 speechToText;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    @Bindable
    protected SearchIconViewModel mViewModel;
    @Bindable
    protected SearchFragment mSearchFragment;

    /**
     * Every view arrives by position, so the argument order must match the field each value is
     * assigned to below.
     */
    protected SearchFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout constraintLayout,
        ImageView imageBack,
        Guideline topGuideline,
        HorizontalScrollView scrollView,
        ImageView imageClose,
        HomeMenuBinding includedMenu,
        NestedScrollView nestedScroll,
        ImageView imageSearch,
        ConstraintLayout emptyLayout,
        TextView textEmpty,
        RecyclerView recyclerRecent,
        RecyclerView recyclerResults,
        RecyclerView recyclerSuggestions,
        EditText searchDestination,
        NavigationItemBinding3 includedHeader,
        TextView textTitle,
        TextView textSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageBack = imageBack;
        this.topGuideline = topGuideline;
        this.scrollView = scrollView;
        this.imageClose = imageClose;
        this.includedMenu = includedMenu;
        this.nestedScroll = nestedScroll;
        this.imageSearch = imageSearch;
        this.emptyLayout = emptyLayout;
        this.textEmpty = textEmpty;
        this.recyclerRecent = recyclerRecent;
        this.recyclerResults = recyclerResults;
        this.recyclerSuggestions = recyclerSuggestions;
        this.searchDestination = searchDestination;
        this.speechToText = includedHeader;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    public abstract void setViewModel(@Nullable SearchIconViewModel viewModel);

    public abstract void setSearchFragment(@Nullable SearchFragment searchFragment);

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false for attach-to-parent, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    @Nullable
    public SearchIconViewModel getViewModel() {
        // Returns the field as the subclass setter left it, which may be null.
        return mViewModel;
    }

    @Nullable
    public SearchFragment getSearchFragment() {
        return mSearchFragment;
    }
}
