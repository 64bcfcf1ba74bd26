/*
 * Declares the view references and the fragment variable for a routes-list layout under AndroidX
 * data binding, leaving the binding logic to a concrete subclass. The subclass passes every view
 * to the protected constructor, which stores each one in a public final field. It must also
 * implement setMyRoutesFragment, while getMyRoutesFragment reads the shared protected field back.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.MyRoutesFragment;

public abstract class MyRoutesBinding2 extends ViewDataBinding {

    @Bindable
    protected MyRoutesFragment mMyRoutesFragment;

    public final TextView titleText;

    public final Button actionButton;

    public final AppCompatRadioButton filterRadioOne;

    public final TextView emptyText;

    public final ConstraintLayout listContainer;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final TextView headerText;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final AppCompatRadioButton filterRadioTwo;

    public final AppCompatRadioButton filterRadioThree;

    public final AppCompatRadioButton filterRadioFour;

    public final AppCompatRadioButton filterRadioFive;

    public final AppCompatRadioButton filterRadioSix;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ConstraintLayout footerContainer;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final AppCompatRadioButton filterRadioSeven;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable slots a
     * subclass may register. Many parameters share a type, such as the seven AppCompatRadioButton
     * filters and the six TextView values and labels, so swapped arguments still compile and only
     * their position decides which field gets which view.
     */
    protected MyRoutesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, Button actionButton, AppCompatRadioButton filterRadioOne,
        TextView emptyText, ConstraintLayout listContainer, Guideline guidelineStart,
        Guideline guidelineEnd, TextView headerText, ImageView iconOne, ImageView iconTwo,
        AppCompatRadioButton filterRadioTwo, AppCompatRadioButton filterRadioThree,
        AppCompatRadioButton filterRadioFour, AppCompatRadioButton filterRadioFive,
        AppCompatRadioButton filterRadioSix, TextView labelOne, TextView labelTwo,
        ConstraintLayout footerContainer, TextView valueOne, TextView valueTwo,
        TextView valueThree, TextView valueFour, AppCompatRadioButton filterRadioSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.filterRadioOne = filterRadioOne;
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.headerText = headerText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.filterRadioTwo = filterRadioTwo;
        this.filterRadioThree = filterRadioThree;
        this.filterRadioFour = filterRadioFour;
        this.filterRadioFive = filterRadioFive;
        this.filterRadioSix = filterRadioSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.footerContainer = footerContainer;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.filterRadioSeven = filterRadioSeven;
    }

    /**
     * A subclass decides how storing the fragment in mMyRoutesFragment triggers its own rebinding.
     */
    public abstract void setMyRoutesFragment(MyRoutesFragment MyRoutesFragment);

    @Nullable
    public MyRoutesFragment getMyRoutesFragment() {
        return mMyRoutesFragment;
    }
}
