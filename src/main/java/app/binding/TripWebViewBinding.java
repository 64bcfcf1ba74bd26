/*
 * Abstract data binding that exposes a TextView and a TouchWebView, with static helpers that
 * inflate the fragment_trip_web_view layout and return its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.riderprofile.fragment.TouchWebView;

public abstract class TripWebViewBinding extends ViewDataBinding {
    public final TextView textView;
    public final TouchWebView webView;

    protected TripWebViewBinding(Object obj, View view, int i, TextView textView2, TouchWebView touchWebView) {
        super(obj, view, i);
        this.textView = textView2;
        this.webView = touchWebView;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static TripWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast relies on the binding created for fragment_trip_web_view being a
        // TripWebViewBinding. attachToParent decides whether the inflated root is added to
        // viewGroup.
        return (TripWebViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_trip_web_view, viewGroup, attachToParent, obj);
    }
}
