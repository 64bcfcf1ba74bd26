/*
 * Holds references to the sign-up screen's views and inflates the fragment_signup layout into this
 * type. The views are six text inputs, a terms checkbox, save and login buttons, a title and five
 * labels, six guidelines and a logo. It also holds the binding of a nested view-pager layout.
 * Callers read user input from the EditText fields directly, since the class declares no bindable
 * variables. Subclasses pass every view into the constructor in a fixed order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class SignupBinding2 extends ViewDataBinding {

    public final Button saveButton;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final EditText addressInput;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline lowerGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final ImageView logoImage;
    public final CheckBox termsCheckBox;
    public final TextView titleText;

    public final Button loginButton;
    /**
     * This field is a binding, not a view: it exposes the nested ViewPagerScreenBinding's own
     * views, such as its pager and header texts.
     */
    public final ViewPagerScreenBinding headerBinding;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * Twenty-two views plus the nested binding arrive positionally. Most share a type, so swapping
     * two arguments still compiles and silently wires the wrong view.
     */
    protected SignupBinding2(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, EditText nameInput, EditText emailInput, EditText phoneInput,
            EditText passwordInput, EditText confirmInput, EditText addressInput,
            Guideline startGuideline, Guideline topGuideline, Guideline middleGuideline,
            Guideline lowerGuideline, Guideline endGuideline, Guideline bottomGuideline,
            ImageView logoImage, CheckBox termsCheckBox, TextView titleText,
            Button loginButton, ViewPagerScreenBinding headerBinding,
            TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.addressInput = addressInput;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.lowerGuideline = lowerGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.logoImage = logoImage;
        this.termsCheckBox = termsCheckBox;
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.headerBinding = headerBinding;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true the view is added to
     * root; otherwise root only supplies layout parameters.
     */
    public static SignupBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if fragment_signup maps to this binding type.
        return (SignupBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }
}
