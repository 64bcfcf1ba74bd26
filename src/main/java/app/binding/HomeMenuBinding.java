/*
 * Abstract binding for a menu layout with a guideline, three image views and a label, plus one
 * bindable handler typed as BaseNavigationFragment. A subclass fills the final view fields through
 * the constructor and implements setMenuHandler, while getMenuHandler returns the protected field
 * as stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment;

public abstract class HomeMenuBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final TextView textLabel;

    @Bindable
    protected BaseNavigationFragment mMenuHandler;

    /**
     * Arguments are positional: the images are assigned to imageFirst, imageSecond and imageThird
     * in the order given.
     */
    protected HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
            TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textLabel = textLabel;
    }

    public abstract void setMenuHandler(@Nullable BaseNavigationFragment menuHandler);

    @Nullable
    public BaseNavigationFragment getMenuHandler() {
        return mMenuHandler;
    }
}
