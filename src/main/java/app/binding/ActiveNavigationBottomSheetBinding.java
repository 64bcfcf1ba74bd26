/*
 * Holds the final references to the views of one data-binding layout (two buttons, two constraint
 * layouts, two guidelines, a message text and a divider) and a bindable ManageDevicesFragment
 * variable. Concrete subclasses pass the views into the constructor and implement setFragment to
 * store and apply the fragment.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment;

public abstract class ActiveNavigationBottomSheetBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout container;
    public final ConstraintLayout containerLayout;
    public final View divider;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final TextView messageText;
    public final Button secondaryButton;
    /**
     * Written by a subclass's setFragment and read back by getFragment; null until one is set.
     */
    @Bindable
    protected ManageDevicesFragment mFragment;

    /**
     * The view arguments arrive in a different order from the field declarations, so a subclass
     * must follow this parameter order, not the field order, or views of the same type end up in
     * the wrong fields.
     */
    protected ActiveNavigationBottomSheetBinding(Object obj, View view, int i, Button button2, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, ConstraintLayout constraintLayout2, Button button3, TextView textView, View view2) {
        super(obj, view, i);
        this.button = button2;
        this.containerLayout = constraintLayout;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.container = constraintLayout2;
        this.secondaryButton = button3;
        this.messageText = textView;
        this.divider = view2;
    }

    public abstract void setFragment(ManageDevicesFragment manageDevicesFragment);

    @Nullable
    public ManageDevicesFragment getFragment() {
        return mFragment;
    }
}
