/*
 * Declares the view references, two bindable variables and the inflate helpers for the
 * save-breadcrumb-trail layout under AndroidX data binding. A concrete subclass passes every view
 * to the protected constructor and implements setViewModel and setFragment, which store into the
 * protected mViewModel and mFragment that the getters read back. Callers obtain an instance
 * through inflate, which inflates R.layout.fragment_save_breadcrumbtrail without a parent and
 * returns it cast to this type. Besides plain widgets, the binding holds a Google Maps MapView, a
 * TagContainerLayout from the androidtagview library, a nested SaveBreadcrumbTrailFragmentBinding
 * and a TouchableWrapper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteInfoViewModel;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.gms.maps.MapView;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment;
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper;

public abstract class SaveBreadcrumbTrailBinding extends ViewDataBinding {

    @Bindable
    protected RouteInfoViewModel mViewModel;

    /**
     * Same as mViewModel: null until setFragment stores a fragment.
     */
    @Bindable
    protected SaveBreadcrumbTrailFragment mFragment;

    public final AppCompatCheckBox saveCheckBox;

    public final AppCompatTextView breadcrumbTitle;

    public final TextView nameLabel;

    public final TextView nameHint;

    /**
     * A nested binding for an included layout, not a single view, so its own views are reached
     * through this object.
     */
    public final SaveBreadcrumbTrailFragmentBinding fragmentSkipMainLy;

    public final ConstraintLayout containerOne;

    public final ConstraintLayout containerTwo;

    public final ConstraintLayout containerThree;

    public final ConstraintLayout containerFour;

    public final AppCompatRadioButton typeRadioOne;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final ConstraintLayout sectionOne;

    public final ConstraintLayout sectionTwo;

    public final Guideline guidelineOne;

    public final Guideline guidelineTwo;

    public final Guideline guidelineThree;

    public final Guideline guidelineFour;

    public final TextView footerText;

    public final ImageView mapIcon;

    public final RecyclerView tagRecycler;

    public final TagContainerLayout tagContainer;

    public final AppCompatRadioButton typeRadioTwo;

    public final AppCompatRadioButton typeRadioThree;

    public final AppCompatRadioButton typeRadioFour;

    public final LinearLayout buttonRow;

    public final AppCompatRadioButton typeRadioFive;

    /**
     * A Google Maps MapView expects its owner to forward lifecycle callbacks such as onCreate and
     * onResume. This field only holds the reference.
     */
    public final MapView mapView;

    public final AppCompatRadioButton typeRadioSix;

    public final TextView emptyText;

    public final TextView sourceText;

    public final RadioButton startRadio;

    public final RadioButton endRadio;

    public final RadioGroup radioGroup;

    public final EditText nameInput;

    public final EditText descriptionInput;

    public final TextView errorText;

    public final NestedScrollView scrollContainer;

    public final Button saveButton;

    public final TextView spanText;

    public final EditText searchInput;

    public final TextView hintText;

    public final TextView trailTitle;

    public final TextView textView30;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView distanceText;

    public final TouchableWrapper touchWrapper;

    public final LinearLayout bottomRowOne;

    public final LinearLayout bottomRowTwo;

    public final LinearLayout bottomRowThree;

    public final LinearLayout bottomRowFour;

    public final AppCompatRadioButton typeRadioSeven;

    /**
     * Several parameter names differ from the fields they fill: tagHeader goes to
     * fragmentSkipMainLy, countText to spanText, helperText to trailTitle and counterText to
     * textView30. Many parameters also share a type, so argument position alone decides which view
     * each field receives.
     */
    protected SaveBreadcrumbTrailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox saveCheckBox, AppCompatTextView breadcrumbTitle, TextView nameLabel,
        TextView nameHint, SaveBreadcrumbTrailFragmentBinding tagHeader,
        ConstraintLayout containerOne, ConstraintLayout containerTwo,
        ConstraintLayout containerThree, ConstraintLayout containerFour,
        AppCompatRadioButton typeRadioOne, TextView labelOne, TextView labelTwo,
        TextView labelThree, ConstraintLayout sectionOne, ConstraintLayout sectionTwo,
        Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
        Guideline guidelineFour, TextView footerText, ImageView mapIcon,
        RecyclerView tagRecycler, TagContainerLayout tagContainer,
        AppCompatRadioButton typeRadioTwo, AppCompatRadioButton typeRadioThree,
        AppCompatRadioButton typeRadioFour, LinearLayout buttonRow,
        AppCompatRadioButton typeRadioFive, MapView mapView,
        AppCompatRadioButton typeRadioSix, TextView emptyText, TextView sourceText,
        RadioButton startRadio, RadioButton endRadio, RadioGroup radioGroup,
        EditText nameInput, EditText descriptionInput, TextView errorText,
        NestedScrollView scrollContainer, Button saveButton, TextView countText,
        EditText searchInput, TextView hintText, TextView helperText, TextView counterText,
        LinearLayout leftColumn, LinearLayout rightColumn, TextView dateText,
        TextView timeText, TextView distanceText, TouchableWrapper touchWrapper,
        LinearLayout bottomRowOne, LinearLayout bottomRowTwo,
        LinearLayout bottomRowThree, LinearLayout bottomRowFour,
        AppCompatRadioButton typeRadioSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveCheckBox = saveCheckBox;
        this.breadcrumbTitle = breadcrumbTitle;
        this.nameLabel = nameLabel;
        this.nameHint = nameHint;
        // tagHeader is kept under the field name fragmentSkipMainLy.
        this.fragmentSkipMainLy = tagHeader;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.typeRadioOne = typeRadioOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.footerText = footerText;
        this.mapIcon = mapIcon;
        this.tagRecycler = tagRecycler;
        this.tagContainer = tagContainer;
        this.typeRadioTwo = typeRadioTwo;
        this.typeRadioThree = typeRadioThree;
        this.typeRadioFour = typeRadioFour;
        this.buttonRow = buttonRow;
        this.typeRadioFive = typeRadioFive;
        this.mapView = mapView;
        this.typeRadioSix = typeRadioSix;
        this.emptyText = emptyText;
        this.sourceText = sourceText;
        this.startRadio = startRadio;
        this.endRadio = endRadio;
        this.radioGroup = radioGroup;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.errorText = errorText;
        this.scrollContainer = scrollContainer;
        this.saveButton = saveButton;
        // countText is kept under the field name spanText.
        this.spanText = countText;
        this.searchInput = searchInput;
        this.hintText = hintText;
        // helperText is stored as trailTitle and counterText as textView30.
        this.trailTitle = helperText;
        this.textView30 = counterText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.dateText = dateText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.touchWrapper = touchWrapper;
        this.bottomRowOne = bottomRowOne;
        this.bottomRowTwo = bottomRowTwo;
        this.bottomRowThree = bottomRowThree;
        this.bottomRowFour = bottomRowFour;
        this.typeRadioSeven = typeRadioSeven;
    }

    /**
     * A subclass implementation decides how storing mViewModel schedules a rebind.
     */
    public abstract void setViewModel(RouteInfoViewModel ViewModel);

    public abstract void setFragment(SaveBreadcrumbTrailFragment Fragment);

    /**
     * Uses the application-wide default binding component from DataBindingUtil, so callers need
     * not supply one.
     */
    public static SaveBreadcrumbTrailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SaveBreadcrumbTrailBinding inflate(LayoutInflater inflater,
        Object component) {
        // The null parent with attachToParent false returns a detached view tree. A null parent
        // also means LayoutInflater ignores the root's layout_ attributes until the view is added
        // to a container. The cast relies on the layout's generated binding being this type.
        return ((SaveBreadcrumbTrailBinding) ViewDataBinding.<SaveBreadcrumbTrailBinding>inflateInternal(inflater, R.layout.fragment_save_breadcrumbtrail, null, false, component));
    }

    /**
     * Returns the last value stored by setViewModel, or null before that.
     */
    @Nullable
    public RouteInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the last value stored by setFragment, or null before that.
     */
    @Nullable
    public SaveBreadcrumbTrailFragment getFragment() {
        return mFragment;
    }
}
