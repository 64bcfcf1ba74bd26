/*
 * Declares the view handles and the bindable fragment for the infotainment connection layout, and
 * leaves the fragment setter to a concrete subclass. Callers get an instance through inflate,
 * which defers to inflateWithComponent with the default binding component; that inflates the
 * layout with no parent. The constructor chain stores every view, include binding and guideline in
 * public final fields for direct access. getFragment returns whatever the subclass setter left in
 * the protected field, which is null before any call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment;

/**
 * Binding contract for {@code R.layout.fragment_infotainment_connection}.
 */
public abstract class InfotainmentConnectionBinding extends ViewDataBinding {
    /**
     * Bindings for included layouts; each one wraps the views of its own sub-layout rather than a
     * single view.
     */
    public final ImageTextBinding headerInclude;
    public final ActionPanelBinding switchRowInclude;
    public final Button connectButton;
    public final Button disconnectButton;
    public final ConstraintLayout contentLayout;
    public final HomeMenuBinding statusInclude;
    public final RecyclerView deviceRecyclerView;
    public final RecyclerView pairedRecyclerView;
    public final Guideline startGuideline;
    public final Guideline middleGuideline;
    public final Guideline endGuideline;
    public final ConstraintLayout connectedLayout;
    public final DeviceListItemBinding deviceItemInclude;
    public final ImageView deviceIcon;
    public final View dividerView;
    public final ConstraintLayout emptyStateLayout;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView deviceNameText;
    public final TextView statusText;
    public final TextView addressText;
    public final TextView signalText;
    public final TextView batteryText;
    public final TextView versionText;
    public final TextView hintText;
    public final TextView actionText;
    public final Switch autoConnectSwitch;

    @Bindable
    protected InfotainmentDeviceFragment fragment;

    /**
     * Parameter order differs from field order (switchRowInclude comes second to last), so the
     * concrete subclass must pass its arguments in exactly this sequence. count is forwarded
     * unchanged to ViewDataBinding as the number of observed locals.
     */
    protected InfotainmentConnectionBinding(Object component, View root, int count, ImageTextBinding headerInclude, Button connectButton, Button disconnectButton, ConstraintLayout contentLayout, HomeMenuBinding statusInclude, RecyclerView deviceRecyclerView, RecyclerView pairedRecyclerView, Guideline startGuideline, Guideline middleGuideline, Guideline endGuideline, ConstraintLayout connectedLayout, DeviceListItemBinding deviceItemInclude, ImageView deviceIcon, View dividerView, ConstraintLayout emptyStateLayout, TextView titleText, ProgressBar progressBar, TextView deviceNameText, TextView statusText, TextView addressText, TextView signalText, TextView batteryText, TextView versionText, TextView hintText, TextView actionText, ActionPanelBinding switchRowInclude, Switch autoConnectSwitch) {
        super(component, root, count);

        this.headerInclude = headerInclude;
        this.connectButton = connectButton;
        this.disconnectButton = disconnectButton;
        this.contentLayout = contentLayout;
        this.statusInclude = statusInclude;
        this.deviceRecyclerView = deviceRecyclerView;
        this.pairedRecyclerView = pairedRecyclerView;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.connectedLayout = connectedLayout;
        this.deviceItemInclude = deviceItemInclude;
        this.deviceIcon = deviceIcon;
        this.dividerView = dividerView;
        this.emptyStateLayout = emptyStateLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.deviceNameText = deviceNameText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.signalText = signalText;
        this.batteryText = batteryText;
        this.versionText = versionText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.switchRowInclude = switchRowInclude;
        this.autoConnectSwitch = autoConnectSwitch;
    }

    /**
     * Uses DataBindingUtil's default component, so any component set through setDefaultComponent
     * applies to this binding.
     */
    public static InfotainmentConnectionBinding inflate(LayoutInflater inflater) {
        return InfotainmentConnectionBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfotainmentConnectionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the root gets no layout params from a
        // container and is not added to any view. The caller must attach getRoot() itself, and the
        // result is typed as this abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_infotainment_connection, ((ViewGroup) null), false, component);
    }

    public abstract void setFragment(InfotainmentDeviceFragment fragment);

    /**
     * Returns null until the subclass setter has stored a fragment.
     */
    public InfotainmentDeviceFragment getFragment() {
        return fragment;
    }
}
