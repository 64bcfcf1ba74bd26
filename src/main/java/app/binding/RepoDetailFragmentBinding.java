/*
 * An abstract base holding buttons, an edit field, a constraint layout, text views, guidelines and
 * a view as public final fields. It also has two bindable variables: the detail fragment and a
 * status view model. Subclasses implement both setters. Neither variable has a getter here, so
 * only subclasses and classes in this package can read them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.StatusViewModel;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

public abstract class RepoDetailFragmentBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageView poppin;
    public final EditText locationName;
    public final ConstraintLayout constraintLayout27;
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView textEnd;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final View view34;
    /**
     * Both bindable fields start as null. The abstract setters below are the only declared way to
     * change them, one setter per field.
     */
    @Bindable
    protected REPOIDetailFragment repoDetailFragment;
    @Bindable
    protected StatusViewModel viewModel;

    /**
     * Each view argument is stored as given, in constructor order, and localFieldCount goes to
     * ViewDataBinding; there is no null check.
     */
    protected RepoDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, Button cancelButton, ImageView poppin, EditText locationName, ConstraintLayout constraintLayout27, TextView bodyText, TextView subtitleText, TextView textEnd, Guideline guideline, Guideline guideline2, Guideline guideline3, View view34) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.poppin = poppin;
        this.locationName = locationName;
        this.constraintLayout27 = constraintLayout27;
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.textEnd = textEnd;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.view34 = view34;
    }

    public abstract void setRepoDetailFragment(@Nullable REPOIDetailFragment repoDetailFragment);

    public abstract void setViewModel(@Nullable StatusViewModel viewModel);
}
