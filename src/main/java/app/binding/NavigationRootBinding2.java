/*
 * Holds final references to one layout's views: five destination EditTexts, confirm and cancel
 * buttons, a grabber image and the ConstraintLayout around the destination list. It also exposes
 * the bound NavigationRootFragment, which a concrete subclass sets through setFragment after
 * passing the views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment;

public abstract class NavigationRootBinding2 extends ViewDataBinding {
    public final EditText etFirstDestination;
    public final Button btnConfirm;
    public final Button btnCancel;
    public final ImageView ivGrabberDestination;
    public final ConstraintLayout consDestinationLists;
    public final EditText etThirdDestination;
    public final EditText etFifthDestination;
    public final EditText etSecondDestination;
    public final EditText etFourthDestination;
    /**
     * getFragment returns this field as stored, so callers must handle null.
     */
    @Bindable
    protected NavigationRootFragment mFragment;

    protected NavigationRootBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFirstDestination, Button btnConfirm, Button btnCancel, ImageView ivGrabberDestination
        , ConstraintLayout consDestinationLists, EditText etThirdDestination, EditText etFifthDestination
        , EditText etSecondDestination, EditText etFourthDestination) {
        // _localFieldCount is the number of observable slots a subclass will watch. It is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etFirstDestination = etFirstDestination;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.ivGrabberDestination = ivGrabberDestination;
        this.consDestinationLists = consDestinationLists;
        this.etThirdDestination = etThirdDestination;
        this.etFifthDestination = etFifthDestination;
        this.etSecondDestination = etSecondDestination;
        this.etFourthDestination = etFourthDestination;
    }
    public abstract void setFragment(@Nullable NavigationRootFragment Fragment);

    @Nullable
    public NavigationRootFragment getFragment() {
        return mFragment;
    }
}
