/*
 * Holds the three views of the fragment_community_web_view layout as final fields (a TitleBarView,
 * a title TextView and a WebView) and inflates that layout into a binding. The three-argument
 * inflate supplies DataBindingUtil's default component and delegates to the four-argument form,
 * which hands the layout id to inflateInternal.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommunityWebViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galletor.reprime.ui.custom.views.TitleBarView titleBarView;
    @NonNull
    public final android.widget.TextView txvTitle;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Because this class is abstract, a subclass must map the inflated views and pass them in this
     * order.
     */
    protected CommunityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galletor.reprime.ui.custom.views.TitleBarView titleBarView
        , android.widget.TextView txvTitle
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarView = titleBarView;
        this.txvTitle = txvTitle;
        this.webview = webview;
    }
    @NonNull
    public static CommunityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
        // binding attached to the new view tree.
        return androidx.databinding.ViewDataBinding.<CommunityWebViewBinding>inflateInternal(inflater, com.galletor.reprime.R.layout.fragment_community_web_view, root, attachToRoot, component);
    }

}
