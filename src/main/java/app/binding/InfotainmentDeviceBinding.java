/*
 * Gives typed access to the views of an infotainment device screen (title and status text, an
 * icon, an action button and two guidelines), together with a bindable fragment reference that
 * layout expressions can read. A subclass supplies the views through the constructor and sets the
 * fragment.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment;

public abstract class InfotainmentDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected InfotainmentDeviceFragment fragment;

    protected InfotainmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, Guideline startGuideline, Guideline endGuideline, ImageView iconImage,
            Button actionButton, TextView statusText) {
        // The base binding is set up before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

}
