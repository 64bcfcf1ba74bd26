/*
 * Holds the views of a navigation list row: seven views given to the constructor are kept in
 * public final fields. One bindable variable, typed ManageDevicesFragment, is set through the
 * abstract setItem and read back through getItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView detailText;
    public final View divider;
    public final ImageView iconImage;
    public final TextView navLabelText;
    public final ConstraintLayout navigationItem;
    public final TextView phoneNumberText;

    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment mItem;

    /**
     * The argument order (container, navigationItem, iconImage, navLabelText, phoneNumberText,
     * detailText, divider) differs from the field order, so a subclass must pass views exactly as
     * this signature lists them.
     */
    protected NavigationItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ConstraintLayout navigationItem, ImageView iconImage,
        TextView navLabelText, TextView phoneNumberText, TextView detailText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationItem = navigationItem;
        this.iconImage = iconImage;
        this.navLabelText = navLabelText;
        this.phoneNumberText = phoneNumberText;
        this.detailText = detailText;
        this.divider = divider;
    }

    public abstract void setItem(
        com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment item);

    /**
     * Returns null until setItem has stored a value.
     */
    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment getItem() {
        return mItem;
    }
}
