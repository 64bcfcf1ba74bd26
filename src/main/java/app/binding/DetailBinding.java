/*
 * Exposes the seven views of a two-button detail layout plus one bindable ManageDevicesFragment
 * variable. The fragment is written only through the abstract setDetailFragment, which a subclass
 * implements to fill mDetailFragment, and getDetailFragment reads that field back.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View divider;

    /**
     * Null until a subclass assigns it; protected so the implementing subclass can write it
     * directly.
     */
    @Bindable
    protected ManageDevicesFragment mDetailFragment;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button buttonOne, ConstraintLayout container, Guideline guidelineStart,
                            Guideline guidelineEnd, Button buttonTwo, TextView textView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.container = container;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.buttonTwo = buttonTwo;
        this.textView = textView;
        this.divider = divider;
    }

    /**
     * Accepts null, so anything bound to the fragment has to handle its absence.
     */
    public abstract void setDetailFragment(@Nullable ManageDevicesFragment detailFragment);

    @Nullable
    public ManageDevicesFragment getDetailFragment() {
        return mDetailFragment;
    }
}
