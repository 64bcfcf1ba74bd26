/*
 * Custom title bar that inflates its layout into itself, wires a navigation icon and a secondary
 * create-ride icon to its own click handler, and forwards those clicks to listeners. Listeners are
 * picked up from the Context when it implements the listener interfaces, and the navigation
 * listener can be replaced later through setInterface. Callers set the title text and icons after
 * construction. Titles are title-cased unless they match one string resource.
 */
package com.galletor.reprime.ui.custom.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galletor.reprime.R;

public class TitleBarView extends ConstraintLayout implements View.OnClickListener {
    private TextView titleView;
    private NavigationListener navigationListener;
    private CreateRideListener createRideListener;
    public ImageView navigationIcon;
    public ImageView createRideIcon;
    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Uppercases the first character and any character right after a space, apostrophe, hyphen or
     * slash, and lowercases every other character. For example, "ROYAL o'neil-x" becomes "Royal
     * O'Neil-X". givenString must not be null.
     */
    public static String toTitleCase(String givenString) {
        StringBuilder space = new StringBuilder();
        String delimiters = " '-/";
        boolean capNext = true;
        char[] arr = givenString.toCharArray();
        for (char s : arr) {
            s = (capNext)
                    ? Character.toUpperCase(s)
                    : Character.toLowerCase(s);
            space.append(s);
            // The check uses the already converted character, which is fine because case
            // conversion leaves the four delimiters unchanged.
            capNext = (delimiters.indexOf((int) s) >= 0); // explicit cast not needed
        }
        return (space.toString());
    }
    private void initViews() {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);
        navigationIcon = view.findViewById(R.id.iv_navigation);
        createRideIcon = view.findViewById(R.id.iv_createride_icon);
        titleView = view.findViewById(R.id.tv_actionbar_title);
        navigationIcon.setOnClickListener(this);
        createRideIcon.setOnClickListener(this);
    }

    public void setTitleBar(final Activity activity, int drawable, final String title) {
        // A title equal, ignoring case, to the re_tv string is shown exactly as given. Every other
        // title goes through toTitleCase.
        if (title.equalsIgnoreCase(activity.getString(R.string.re_tv)))
            titleView.setText(title);
        else
        titleView.setText(toTitleCase(title));
        navigationIcon.setImageResource(drawable);
    }

    public void setTitleBarWithSecondaryIcon(final Activity activity, int drawable, final String title, int drawable2) {
        if (title.equalsIgnoreCase(activity.getString(R.string.re_tv)))
            titleView.setText(title);
        else
        titleView.setText(toTitleCase(title));
        navigationIcon.setImageResource(drawable);
        createRideIcon.setImageResource(drawable2);
        // Only this setter makes the secondary icon visible; setTitleBar leaves it as the layout
        // defines it.
        createRideIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation) {
            // Clicks on either icon are ignored while its listener is null.
            if (navigationListener != null) {
                navigationListener.onNavigationClick();
            }
        } else if (id == R.id.iv_createride_icon) {
            if (createRideListener != null) {
                createRideListener.onCreateRideClick();
            }
        }
    }
    /**
     * Does the real setup; the two-argument constructor delegates here with style 0. Listener
     * detection uses instanceof on the given Context, so it works only when that Context itself
     * implements the interfaces.
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof NavigationListener) {
            navigationListener = (NavigationListener) context;
        }
        if (context instanceof CreateRideListener) {
            createRideListener = (CreateRideListener) context;
        }
        // Runs after the listeners are assigned and before any setter, because every setter uses
        // the views found here.
        initViews();
    }

    public interface NavigationListener {
        void onNavigationClick();
    }

    public interface CreateRideListener {
        void onCreateRideClick();
    }

    /**
     * These subtypes add no methods; an instance of either can be passed to setInterface.
     */
    public interface TitleBarListener extends NavigationListener {
    }

    public interface OnNavigationIconClickListener extends NavigationListener {
    }

    /**
     * Replaces only the navigation listener; the create-ride listener can only come from the
     * Context in the constructor.
     */
    public void setInterface(NavigationListener listener) {
        this.navigationListener = listener;
    }

    public void setTitleCaps(boolean val) {
        // Affects only how the text is displayed; the text set by setTitleBar keeps its title
        // casing.
        titleView.setAllCaps(val);
    }
}
