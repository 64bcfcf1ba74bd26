/*
 * Holds the view references for a route panel layout: guidelines, two radio buttons, a
 * TitleBarView, three text views and two dividers. It declares no binding variables, getters or
 * setters, so a subclass only has to supply the views, and the local field count it passes tells
 * ViewDataBinding how many observable slots to keep.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.custom.views.TitleBarView;

public abstract class RoutePanelBinding extends ViewDataBinding {

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineEnd;

    public final Guideline guidelineBottom;

    public final ConstraintLayout contentLayout;

    public final RadioButton firstRadioButton;

    public final RadioButton secondRadioButton;

    public final TitleBarView titleBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailsText;

    public final View dividerTop;

    public final View dividerBottom;

    /**
     * Four Guideline, three TextView and two plain View parameters share types, so argument order
     * alone decides which field each view lands in, and a swapped pair still compiles.
     */
    protected RoutePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guidelineStart, Guideline guidelineTop,
        Guideline guidelineEnd, Guideline guidelineBottom, ConstraintLayout contentLayout,
        RadioButton firstRadioButton, RadioButton secondRadioButton, TitleBarView titleBar,
        TextView titleText, TextView subtitleText, TextView detailsText, View dividerTop,
        View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.contentLayout = contentLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsText = detailsText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
