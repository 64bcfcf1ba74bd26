/*
 * Holds typed references to the views of a saved-locations layout and one bindable fragment
 * reference. The views are a container with left and right icons, title and subtitle text, a list
 * and a footer. A subclass passes these views to the constructor, which stores them unchanged. The
 * fragment field is protected, so only subclasses or this package can assign it, and getFragment
 * reads it back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.ui.home.navigation.fragment.CategoriesAndSavedLocationFragment;

@SuppressWarnings("unchecked")
public abstract class CategoriesSavedLocationBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout savedLocationsLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Marked bindable so the data binding library tracks it as a layout variable. It stays null
     * until something assigns it.
     */
    @Bindable
    protected CategoriesAndSavedLocationFragment mFragment;

    /**
     * Title comes before subtitle here, unlike the field order, so callers must pass the views in
     * this parameter order. The base class records the component, root and local field count
     * before the views are stored.
     */
    protected CategoriesSavedLocationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout container, ImageView leftIcon, ImageView rightIcon, ConstraintLayout savedLocationsLayout, TextView titleText,
                                              TextView subtitleText, RecyclerView recyclerView, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.savedLocationsLayout = savedLocationsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Nullable
    public CategoriesAndSavedLocationFragment getFragment() {
        // Returns null until a fragment has been assigned.
        return mFragment;
    }
}
