/*
 * Base data-binding class for an action row. It holds final references to the row's two
 * ConstraintLayout sections, icon, three text views and divider, plus one bindable handler field
 * typed as ManageDevicesFragment. A concrete subclass supplies the views through the constructor
 * and implements setActionHandler. getActionHandler only reads the protected field, so it returns
 * whatever the subclass stored there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public abstract class ActionItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textAction;

    @Bindable
    protected ManageDevicesFragment mActionHandler;

    /**
     * The view arguments are in a different order from the field declarations, so callers must
     * pass them by position in exactly this sequence.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutTop, ImageView imageIcon, ConstraintLayout layoutBottom,
            TextView textTitle, TextView textSubtitle, TextView textAction, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.imageIcon = imageIcon;
        this.layoutBottom = layoutBottom;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textAction = textAction;
        this.divider = divider;
    }

    public abstract void setActionHandler(@Nullable ManageDevicesFragment actionHandler);

    @Nullable
    public ManageDevicesFragment getActionHandler() {
        return mActionHandler;
    }
}
