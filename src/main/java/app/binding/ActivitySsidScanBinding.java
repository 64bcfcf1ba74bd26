/*
 * Holds direct references to the SSID scan layout's views, including three included-layout
 * bindings and a camera PreviewView, plus the SsidScanActivity variable that a subclass binds. The
 * constructor only stores the views it is handed; setting the activity is left to the subclass's
 * setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity;

/**
 * Data binding base for the SSID scan screen, exposing its views and the bound
 * {@link SsidScanActivity}.
 */
public abstract class ActivitySsidScanBinding extends ViewDataBinding {
    public final ImageTextBinding toolbar;
    public final Button connectButton;
    public final TextView statusText;
    public final EditText ssidInput;
    public final IconHeaderBinding passwordLayout;
    public final PreviewView previewView;
    public final TextView hintText;
    public final ActionPanelBinding progressLayout;
    /**
     * Marked bindable so a property-change notification can be raised for it; getActivity returns
     * this field directly, so it stays null until setActivity runs.
     */
    @Bindable
    protected SsidScanActivity mActivity;

    /**
     * Subclasses pass the views in this fixed order; the first three arguments go straight to
     * ViewDataBinding.
     */
    protected ActivitySsidScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageTextBinding toolbar, Button connectButton, TextView statusText, EditText ssidInput
        , IconHeaderBinding passwordLayout, PreviewView previewView, TextView hintText
        , ActionPanelBinding progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.connectButton = connectButton;
        this.statusText = statusText;
        this.ssidInput = ssidInput;
        this.passwordLayout = passwordLayout;
        this.previewView = previewView;
        this.hintText = hintText;
        this.progressLayout = progressLayout;
    }

    public abstract void setActivity(SsidScanActivity activity);

    public SsidScanActivity getActivity() {
        return mActivity;
    }

}
