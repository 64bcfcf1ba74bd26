/*
 * Holds final references to a PIN entry layout's views: six digit EditTexts, a submit button, a
 * header image, three guidelines, the pin container, a LinearLayout and a passkey label. It also
 * holds the nested bindings for the header menu and the footer, and a bindable
 * PINAuthorizationScreen that a concrete subclass sets through setScreen.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.bluetooth.client.PINAuthorizationScreen;

public abstract class PinAuthorizationBinding extends ViewDataBinding {
    public final Button ivSubmit;
    public final HomeMenuBinding header;
    public final Guideline topLargeDevices;
    public final Guideline topSmallDevices;
    public final Guideline topMediumDevices;
    public final ImageViewsBinding footer;
    public final ImageView ivHeader;
    public final ConstraintLayout pinContainer;
    public final EditText digit1EditText;
    public final EditText digit2EditText;
    public final EditText digit3EditText;
    public final LinearLayout linearLayoutRideInput;
    public final EditText digit4EditText;
    public final EditText digit5EditText;
    public final EditText digit6EditText;
    public final TextView tvPassKeyText;
    /**
     * No getter is declared here, so only subclasses and code in this package can read it.
     */
    @Bindable
    protected PINAuthorizationScreen screen;

    protected PinAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button ivSubmit, HomeMenuBinding menuLayout, Guideline topLargeDevices, Guideline topSmallDevices
        , Guideline topMediumDevices, ImageViewsBinding ivFooter, ImageView ivHeader
        , ConstraintLayout detailsConstraintLayout, EditText digit1EditText, EditText digit2EditText
        , EditText digit3EditText, LinearLayout linearLayoutRideInput, EditText digit4EditText
        , EditText digit5EditText, EditText digit6EditText, TextView tvPassKeyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubmit = ivSubmit;
        // Some parameters are stored under other names: menuLayout becomes header, ivFooter
        // becomes footer and detailsConstraintLayout becomes pinContainer. Callers must therefore
        // match arguments by position.
        this.header = menuLayout;
        this.topLargeDevices = topLargeDevices;
        this.topSmallDevices = topSmallDevices;
        this.topMediumDevices = topMediumDevices;
        this.footer = ivFooter;
        this.ivHeader = ivHeader;
        this.pinContainer = detailsConstraintLayout;
        this.digit1EditText = digit1EditText;
        this.digit2EditText = digit2EditText;
        this.digit3EditText = digit3EditText;
        this.linearLayoutRideInput = linearLayoutRideInput;
        this.digit4EditText = digit4EditText;
        this.digit5EditText = digit5EditText;
        this.digit6EditText = digit6EditText;
        this.tvPassKeyText = tvPassKeyText;
    }

    /**
     * Abstract; the subclass decides how the screen feeds its bindings.
     */
    public abstract void setScreen(@androidx.annotation.Nullable PINAuthorizationScreen screen);

}
