/*
 * Abstract data binding base for a save-location layout. A concrete subclass passes in six views,
 * and the layout has two bindable variables: a SavedLocationsFragment stored as
 * mSaveLocationViewModel and a ScreenStateViewModel stored as mPoiViewModel. The subclass
 * implements both setters, while the getters here return the fields as stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationSaveBinding extends ViewDataBinding {
    @NonNull
    
    public final android.widget.Button button4;
    @NonNull
    
    public final android.widget.ImageView imageView6;
    @NonNull
    
    public final android.widget.ImageView imageView7;
    @NonNull
    
    public final androidx.constraintlayout.widget.ConstraintLayout saveLocationContainer;
    @NonNull
    
    public final android.widget.TextView textView7;
    @NonNull
    
    public final View view3;
    // variables
    @Bindable
    protected app.navigation2.SavedLocationsFragment mSaveLocationViewModel;
    @Bindable
    protected app.viewmodel2.ScreenStateViewModel mPoiViewModel;


    /**
     * Hands the binding component, the root and the count of observed local fields to
     * ViewDataBinding before storing the views, which stay fixed for the binding's lifetime.
     */
    protected NavigationSaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button4
        , android.widget.ImageView imageView6
        , android.widget.ImageView imageView7
        , androidx.constraintlayout.widget.ConstraintLayout saveLocationContainer
        , android.widget.TextView textView7
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button4 = button4;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.saveLocationContainer = saveLocationContainer;
        this.textView7 = textView7;
        this.view3 = view3;
    }

    /**
     * Both setters are left to the concrete subclass and accept null.
     */
    public abstract void setSaveLocationViewModel(@Nullable app.navigation2.SavedLocationsFragment SaveLocationViewModel);
    public abstract void setPoiViewModel(@Nullable app.viewmodel2.ScreenStateViewModel PoiViewModel);

    /**
     * The getters return the stored fields directly and may return null.
     */
    @Nullable
    public app.navigation2.SavedLocationsFragment getSaveLocationViewModel() {
        return mSaveLocationViewModel;
    }

    @Nullable
    public app.viewmodel2.ScreenStateViewModel getPoiViewModel() {
        return mPoiViewModel;
    }
}
