/*
 * Data-binding attribute "visible": true shows the view, and false sets it to GONE, so it takes no
 * space in the layout.
 */
package util;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapters
{
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible)
    {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
