/*
 * Declares the view fields and two bindable variables for a details row. The views are an action
 * button, an icon, a favorite icon, a parent ConstraintLayout, a title text and a strikethrough
 * View; the variables hold a SavedLocationsFragment and a ScreenStateViewModel. Subclasses
 * implement the setters, and the getters read the protected fields, returning null until those are
 * assigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PoiDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView iv_favorite;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final View strikethrough;
    @Bindable
    protected app.navigation2.SavedLocationsFragment mPoiModel;
    @Bindable
    protected app.viewmodel2.ScreenStateViewModel mDetailsViewModel;

    /**
     * The parameters imgPoi and poiTitle are stored in iconImage and titleText. Views are matched
     * by position, so callers must keep this order.
     */
    protected PoiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.ImageView imgPoi
        , android.widget.ImageView iv_favorite
        , androidx.constraintlayout.widget.ConstraintLayout parent
        , android.widget.TextView poiTitle
        , View strikethrough
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = imgPoi;
        this.iv_favorite = iv_favorite;
        this.parent = parent;
        this.titleText = poiTitle;
        this.strikethrough = strikethrough;
    }
    public abstract void setPoiModel(@Nullable app.navigation2.SavedLocationsFragment poiModel);
    public abstract void setDetailsViewModel(@Nullable app.viewmodel2.ScreenStateViewModel detailsViewModel);

    @Nullable
    public app.navigation2.SavedLocationsFragment getPoiModel() {
        // Returns whatever was last assigned to mPoiModel, or null.
        return mPoiModel;
    }

    @Nullable
    public app.viewmodel2.ScreenStateViewModel getDetailsViewModel() {
        return mDetailsViewModel;
    }
}
