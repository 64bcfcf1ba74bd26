/*
 * Abstract holder for the saved-locations screen. It keeps the root, three guidelines, a banner
 * image, five nested binding objects and a RecyclerView, and declares two bindable variables with
 * abstract setters. Its static inflate methods build the fragment_saved_locations layout through
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class SavedLocationsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public final androidx.constraintlayout.widget.Guideline topGuideline;

    @Nullable
    public final android.widget.ImageView bannerImage;

    public final NavigationSaveBinding imageContainer;

    public final LocationSearchBinding listHeader;

    public final PoiDetailsBinding clusterContainer;

    public final SavedLocationListBinding cardContainer;

    public final AbstractRouteBinding bottomSheet;

    public final androidx.recyclerview.widget.RecyclerView savedLocationsList;

    @Nullable
    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    @Nullable
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    // variables
    @Bindable
    @Nullable
    protected app.navigation2.SavedLocationsFragment mSavedLocations;
    @Bindable
    @Nullable
    protected app.viewmodel2.ScreenStateViewModel mPoiViewModel;

    protected SavedLocationsBinding(@Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @Nullable androidx.constraintlayout.widget.Guideline topGuideline
            , @Nullable android.widget.ImageView bannerImage
            , @Nullable NavigationSaveBinding viewModel
            , @Nullable LocationSearchBinding navigationFragment
            , @Nullable PoiDetailsBinding imageContainer
            , @Nullable SavedLocationListBinding cardContainer
            , @Nullable AbstractRouteBinding clusterContainer
            , @Nullable androidx.recyclerview.widget.RecyclerView savedLocationsList
            , @Nullable androidx.constraintlayout.widget.Guideline leftGuideline
            , @Nullable androidx.constraintlayout.widget.Guideline rightGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topGuideline = topGuideline;
        this.bannerImage = bannerImage;
        // Fields are filled by position, not by parameter name: the parameter viewModel fills
        // imageContainer, navigationFragment fills listHeader, imageContainer fills
        // clusterContainer, and clusterContainer fills bottomSheet, so a subclass must pass its
        // values in this positional order.
        this.imageContainer = viewModel;
        this.listHeader = navigationFragment;
        this.clusterContainer = imageContainer;
        this.cardContainer = cardContainer;
        this.bottomSheet = clusterContainer;
        this.savedLocationsList = savedLocationsList;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    /**
     * Setter for the bindable saved-locations fragment; accepts null.
     */
    public abstract void setSavedLocations(@Nullable app.navigation2.SavedLocationsFragment SavedLocations);

    /**
     * Setter for the bindable ScreenStateViewModel; set independently of the fragment and also
     * accepts null.
     */
    public abstract void setPoiViewModel(@Nullable app.viewmodel2.ScreenStateViewModel PoiViewModel);

    @NonNull
    public static SavedLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, so a caller needs only an
        // inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the one-argument overload still goes through it.
     */
    @Deprecated
    public static SavedLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.fragment_saved_locations with a null parent and attachToParent false,
        // so the caller must add the returned root to a container itself. The cast throws
        // ClassCastException if the layout produces another binding type.
        return (SavedLocationsBinding) ViewDataBinding
                .<SavedLocationsBinding>inflateInternal(inflater, R.layout.fragment_saved_locations, null, false, component);
    }
}
