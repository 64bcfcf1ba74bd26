/*
 * Holds a public, final reference to each view of the navigation fragment layout, plus an
 * ImageSlotsBinding for its included image row, so callers reach views without looking them up.
 * The two @Bindable fields hold the NavigationFragment and NavigationViewModel that the layout
 * works with. A concrete subclass supplies the abstract setters that change them. Every view field
 * is assigned once, in the constructor, from arguments the subclass passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

import app.viewmodel2.NavigationViewModel;

public abstract class NavigationFragmentBinding4 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final TextView textFour;
    public final ConstraintLayout layoutThree;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    /**
     * Protected, so only this class and its subclasses change it; there is no public getter here.
     */
    @Bindable
    protected NavigationFragment navigationFragment;
    @Bindable
    protected NavigationViewModel viewModel;
    /**
     * Nested binding for the included layout. Its two image views are reached through
     * includedImageSlots.imageOne and imageOneLast, not through fields of this class.
     */
    public final ImageSlotsBinding includedImageSlots;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final RecyclerView recyclerList;
    public final View dividerOne;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final ConstraintLayout layoutFour;
    public final TextView textTwenty;
    public final ImageView imageSeven;
    public final TextView textTwentyOne;
    public final ConstraintLayout layoutFive;
    public final TextView textTwentyTwo;

    /**
     * Stores each argument in the field of the same role. Many parameters share a type (TextView,
     * ImageView, ConstraintLayout), so swapping two of them still compiles but wires the wrong
     * view. _localFieldCount goes to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected NavigationFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, ImageView iconImage, TextView textOne, TextView textTwo, TextView textThree, ConstraintLayout layoutOne, ConstraintLayout layoutTwo, TextView textFour, ConstraintLayout layoutThree, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, ImageSlotsBinding includedImageSlots, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, TextView textFourteen, TextView textFifteen, RecyclerView recyclerList, View dividerOne, ImageView imageFive, ImageView imageSix, TextView textSixteen, TextView textSeventeen, TextView textEighteen, TextView textNineteen, View dividerTwo, View dividerThree, View dividerFour, ConstraintLayout layoutFour, TextView textTwenty, ImageView imageSeven, TextView textTwentyOne, ConstraintLayout layoutFive, TextView textTwentyTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textFour = textFour;
        this.layoutThree = layoutThree;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.includedImageSlots = includedImageSlots;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.recyclerList = recyclerList;
        this.dividerOne = dividerOne;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.layoutFour = layoutFour;
        this.textTwenty = textTwenty;
        this.imageSeven = imageSeven;
        this.textTwentyOne = textTwentyOne;
        this.layoutFive = layoutFive;
        this.textTwentyTwo = textTwentyTwo;
    }

    /**
     * Abstract, so each concrete binding decides how navigationFragment is updated and applied.
     */
    public abstract void setNavigationFragment(NavigationFragment fragment);

    /**
     * Abstract, so each concrete binding decides how viewModel is updated and applied.
     */
    public abstract void setViewModel(NavigationViewModel viewModel);
}
