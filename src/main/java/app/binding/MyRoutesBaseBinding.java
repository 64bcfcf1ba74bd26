/*
 * Holds the routes screen's views in final public fields, plus three nested bindings for its
 * included filter, menu and speech layouts. The fragment and view model are Bindable fields. A
 * concrete subclass sets them through the abstract setters and reads them in its bind pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.VoiceNavViewModel;
import com.galletor.reprime.ui.home.navigation.fragment.MyRoutesFragment;

/**
 * Views of the routes screen, its three included layouts, and the fragment and view model its
 * expressions read.
 */
public abstract class MyRoutesBaseBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout; its own views are reached through it.
     */
    @NonNull
    public final MyRoutesBinding2 filterBinding;

    @NonNull
    public final Button navButton;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final RecyclerView myRoutesRecyclerview;

    @NonNull
    public final HomeMenuBinding menuBinding;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final NavigationItemBinding3 speechBinding;

    /**
     * Set only through setFragment; Bindable gives it a property id that change notifications use.
     */
    @Bindable
    protected MyRoutesFragment fragment;

    /**
     * Set only through setViewModel.
     */
    @Bindable
    protected VoiceNavViewModel viewModel;

    protected MyRoutesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MyRoutesBinding2 filterBinding, Button navButton, ImageView saveIcon,
                                  RecyclerView myRoutesRecyclerview, HomeMenuBinding menuBinding,
                                  EditText searchText, NavigationItemBinding3 speechBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterBinding = filterBinding;
        this.navButton = navButton;
        this.saveIcon = saveIcon;
        this.myRoutesRecyclerview = myRoutesRecyclerview;
        this.menuBinding = menuBinding;
        this.searchText = searchText;
        this.speechBinding = speechBinding;
    }

    /**
     * The subclass stores the fragment, marks it dirty and schedules a bind pass.
     */
    public abstract void setFragment(@Nullable MyRoutesFragment fragment);

    public abstract void setViewModel(@Nullable VoiceNavViewModel viewModel);
}
