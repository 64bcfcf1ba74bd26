/*
 * An abstract base holding three images and a text view as public final fields, plus a bindable
 * route fragment that a subclass's setter is declared to store. No getter is declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteFragmentBinding extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView;
    public final ImageView imageView3;
    @Bindable
    protected RouteFragment routeFragment;

    protected RouteFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView1, ImageView imageView2, TextView textView, ImageView imageView3) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.imageView3 = imageView3;
    }

    public abstract void setRouteFragment(@Nullable RouteFragment routeFragment);
}
