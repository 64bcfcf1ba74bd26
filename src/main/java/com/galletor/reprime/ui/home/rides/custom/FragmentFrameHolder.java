package com.galletor.reprime.ui.home.rides.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * FrameLayout that hosts one fragment of the given activity.
 */
public class FragmentFrameHolder extends FrameLayout {

    public FragmentFrameHolder(Context context) {
        this(context, null);
    }

    public FragmentFrameHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == View.NO_ID) setId(View.generateViewId());
    }

    /** Replaces whatever fragment this frame holds. */
    public void loadFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().replace(getId(), fragment, tag).commit();
    }

    public void showFragment(FragmentActivity activity, Fragment fragment, String tag) {
        loadFragment(activity, fragment, tag);
    }

    /** Adds the fragment on top of those this frame already holds. */
    public void addFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(getId(), fragment, tag).commit();
    }
}
