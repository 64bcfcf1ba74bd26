/*
 * Connects the details confirmation screen's views to the activity's fields and click methods, in
 * ButterKnife's binding style. The constructor looks up each view by id in source, casts it and
 * stores it on the activity. It wires two clickable text views to onProfileClicked and
 * onButtonClicked through DebouncingOnClickListener, which drops repeated clicks that arrive in
 * quick succession.
 */
package com.galletor.reprime.ui.userdatavalidation.detailsconfirmation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletor.reprime.R;

public class DetailsConfirmationActivity_ViewBinding implements Unbinder {
    private DetailsConfirmationActivity target;

    /**
     * References to the two views that got click listeners, kept next to the bound target.
     */
    private View myProfileView;
    private View showMotorcycleView;

    public DetailsConfirmationActivity_ViewBinding(final DetailsConfirmationActivity activity, View source) {
        this.target = activity;

        // Throws, with the quoted field name in the message, if the id is absent or the view is
        // not a TextView.
        activity.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'mTextTitle'", TextView.class);
        // One lookup serves both the field and the click listener, so the message names both.
        View view = Utils.findRequiredView(source, R.id.txv_view_my_profile, "field 'mTextViewMyProfile' and method 'onProfileClicked'");
        activity.mTextViewMyProfile = Utils.castView(view, R.id.txv_view_my_profile, "field 'mTextViewMyProfile'", TextView.class);
        myProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onProfileClicked();
            }
        });
        // The same local variable is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.txv_show_motorcycle, "field 'mTextShowMotorcycle' and method 'onButtonClicked'");
        activity.mTextShowMotorcycle = Utils.castView(view, R.id.txv_show_motorcycle, "field 'mTextShowMotorcycle'", TextView.class);
        showMotorcycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonClicked();
            }
        });
        activity.mTextMessage = Utils.findRequiredViewAsType(source, R.id.txv_message, "field 'mTextMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
