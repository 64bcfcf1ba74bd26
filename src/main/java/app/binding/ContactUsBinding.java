/*
 * Holds the contact-us screen's views in final public fields. A concrete subclass finds each view
 * in the inflated layout and passes it to the constructor, so callers reach views directly without
 * lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.custom.views.TitleBarView;

/**
 * Views of the contact-us layout, named after their ids. It has no bindable variables.
 */
public abstract class ContactUsBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline50;

    @NonNull
    public final Guideline guidelineV5;

    @NonNull
    public final Guideline guidelineV95;

    @NonNull
    public final TitleBarView titleBarViewAppSetting;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final View view2;

    /**
     * Each argument must be the view inflated for the matching field; they are stored unchecked.
     */
    protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Guideline guideline50, Guideline guidelineV5, Guideline guidelineV95,
                               TitleBarView titleBarViewAppSetting, TextView tvContact, TextView tvEmail, View view2) {
        // The local field count tells the base class how many observables this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline50 = guideline50;
        this.guidelineV5 = guidelineV5;
        this.guidelineV95 = guidelineV95;
        this.titleBarViewAppSetting = titleBarViewAppSetting;
        this.tvContact = tvContact;
        this.tvEmail = tvEmail;
        this.view2 = view2;
    }
}
