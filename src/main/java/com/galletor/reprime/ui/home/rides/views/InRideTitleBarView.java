package com.galletor.reprime.ui.home.rides.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.galletor.reprime.ui.custom.views.TitleBarView;

/** The in-ride title bar: back icon, route title and the check-in icon. */
public class InRideTitleBarView extends TitleBarView {

    public InRideTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTitleBar(Activity activity, int navigationIcon, String title, int checkInIcon) {
        setTitleBarWithSecondaryIcon(activity, navigationIcon, title, checkInIcon);
    }
}
