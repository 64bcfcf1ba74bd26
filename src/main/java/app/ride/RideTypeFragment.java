/*
 * Presents three buttons labelled from fragment arguments and keeps one highlighted, reporting the
 * chosen button's label together with the ride type argument to the host RideTypeListener.
 * onCreate reads the arguments, and onCreateView binds the buttons and selects the first one by
 * default. An optional initial selection and then a secondary selection, given as RideMode names,
 * can move the highlight. Each click path in onClick restyles all three buttons and then notifies
 * the host.
 */
package app.ride;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.galletor.reprime.R;

import analytics.Logger;
import analytics.TypefaceOnlySpan;

/**
 * The type Ride type fragment.
 */
public class RideTypeFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity set in onAttach; notifyListener skips the call while this is null.
     */
    private RideTypeListener listener;
    /**
     * Passed back unchanged as the first argument of each notification.
     */
    private String rideType;
    private String rideTitle;
    /**
     * Labels for the three buttons; the host receives the label of the highlighted button, not a
     * RideMode name.
     */
    private String ride1;
    private String ride2;
    private String ride3;
    private Button start;
    private Button middle;
    private Button end;
    /**
     * RideMode names applied in bindViews; an empty or null value keeps the default first-button
     * selection. They are read only during onCreateView, so the setters must run before the view
     * is created.
     */
    private String initialSelection = "";
    private String initialSelectionPub = "";

    /**
     * Instantiates a new Ride type fragment.
     */
    public RideTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilds the button text as a span over the whole string so the bold font covers all of it;
     * the characters stay the same, so getText().toString() still yields the label that is
     * reported.
     */
    private void applySelectedStyle(Button button) {
        button.setBackgroundColor(getResources().getColor(R.color.white));
        button.setTextColor(getResources().getColor(R.color.black));
        Typeface font = ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold);
        String strValue = button.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strValue);
        ssb.setSpan(new TypefaceOnlySpan(font), 0, strValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(ssb);
    }

    /**
     * Maps pairs of RideMode values to one button position: EASY or SOLO to start, MEDIUM or
     * PRIVATE to middle, HARD or PUBLIC to end. For example, "PUBLIC" highlights end and reports
     * ride3's label. A name that is not an exact enum constant makes valueOf throw
     * IllegalArgumentException, which is only logged, so the earlier highlight stays.
     */
    private void selectType(String selected) {
        try {
            RideMode mode = RideMode.valueOf(selected);
            switch (mode) {
                case EASY:
                case SOLO:
                    applySelectedStyle(start);
                    applyUnselectedStyle(middle);
                    applyUnselectedStyle(end);
                    notifyListener(start.getText().toString());
                    break;
                case MEDIUM:
                case PRIVATE:

                    applySelectedStyle(middle);
                    applyUnselectedStyle(start);
                    applyUnselectedStyle(end);
                    notifyListener(middle.getText().toString());
                    break;
                case HARD:
                case PUBLIC:
                    applySelectedStyle(end);
                    applyUnselectedStyle(middle);
                    applyUnselectedStyle(start);
                    notifyListener(end.getText().toString());
                    break;
            }
        } catch (IllegalArgumentException e) {
            Logger.logException(e);
        } catch (IllegalStateException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    private void bindViews(View view) {
        try {
            TextView textView = view.findViewById(R.id.tv_level);
            start = view.findViewById(R.id.start);
            middle = view.findViewById(R.id.middle);
            end = view.findViewById(R.id.end);

            textView.setText(rideTitle);
            start.setText(ride1);
            middle.setText(ride2);
            end.setText(ride3);

            start.setOnClickListener(this);
            middle.setOnClickListener(this);
            end.setOnClickListener(this);

            // Default state before any preset: the first button is highlighted and reported, so
            // the host hears a value even when no selection was set.
            applySelectedStyle(start);
            applyUnselectedStyle(middle);
            applyUnselectedStyle(end);
            notifyListener(start.getText().toString());

            // Initial and then secondary selection each replace the previous highlight and send
            // another notification. If both are set, the secondary decides the final state:
            // initial "HARD" then secondary "PRIVATE" ends on middle after three notifications in
            // total.
            if (initialSelection != null && initialSelection.length() > 0) {
                selectType(initialSelection);
            }
            if (initialSelectionPub != null && initialSelectionPub.length() > 0) {
                selectType(initialSelectionPub);
            }
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
    }

    /**
     * New instance ride type fragment.
     *
     * @param param1 the ride type
     * @param param2 the title
     * @param param3 the first option
     * @param param4 the second option
     * @param param5 the third option
     * @return the ride type fragment
     */
    public static RideTypeFragment newInstance(String param1, String param2, String param3, String param4, String param5) {
        RideTypeFragment fragment = new RideTypeFragment();
        Bundle args = new Bundle();
        // These keys must match those read in onCreate; the third to fifth parameters go under the
        // keys param1 to param3.
        args.putString("type", param1);
        args.putString("title", param2);
        args.putString("param1", param3);
        args.putString("param2", param4);
        args.putString("param3", param5);
        fragment.setArguments(args);
        return fragment;
    }

    private void applyUnselectedStyle(Button button) {
        // Unselected buttons get a bordered drawable and white regular text instead of the solid
        // white background and bold black text.
        button.setBackground(getActivity().getDrawable(R.drawable.button_border_disable));
        button.setTextColor(getResources().getColor(R.color.white));
        Typeface font = ResourcesCompat.getFont(getActivity(), R.font.montserrat_regular);
        String strValue = button.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strValue);
        ssb.setSpan(new TypefaceOnlySpan(font), 0, strValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(ssb);
    }

    private void notifyListener(String level) {
        // This guard covers calls made after onDetach has cleared the host.
        if (listener != null) {
            listener.onRideTypeSelected(rideType, level);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RideTypeListener) {
            listener = (RideTypeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch selects the clicked button and restyles the other two, so only one stays
        // highlighted.
        int id = view.getId();
        // These ids must match the ones looked up in bindViews.
        if (id == R.id.end) {
            applySelectedStyle(end);
            applyUnselectedStyle(start);
            applyUnselectedStyle(middle);
            notifyListener(end.getText().toString());
        } else if (id == R.id.middle) {
            applySelectedStyle(middle);
            applyUnselectedStyle(start);
            applyUnselectedStyle(end);
            notifyListener(middle.getText().toString());
        } else if (id == R.id.start) {
            applySelectedStyle(start);
            applyUnselectedStyle(middle);
            applyUnselectedStyle(end);
            notifyListener(start.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, all five fields stay null.
            rideType = getArguments().getString("type");
            rideTitle = getArguments().getString("title");
            ride1 = getArguments().getString("param1");
            ride2 = getArguments().getString("param2");
            ride3 = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ride_types, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Sets initial selection.
     *
     * @param initialSelection the initial selection
     */
    public void setInitialSelection(String initialSelection) {
        // Stored only in a field, not in the arguments, and read once by bindViews during
        // onCreateView.
        this.initialSelection = initialSelection;
    }

    /**
     * Sets secondary selection.
     *
     * @param secondarySelection the secondary selection
     */
    public void setSecondarySelection(String secondarySelection) {
        // Applied after the initial selection, so it wins when both are set.
        this.initialSelectionPub = secondarySelection;
    }

    /**
     * The interface Ride type listener.
     */
    public interface RideTypeListener {
        /**
         * On ride type selected.
         *
         * @param rideType the ride type
         * @param level    the level
         */
        void onRideTypeSelected(String rideType, String level);
    }

    /**
     * Six names in three pairs, where each pair shares one button position in selectType.
     */
    enum RideMode {
        /**
         * Easy ride mode.
         */
        EASY,
        /**
         * Medium ride mode.
         */
        MEDIUM,
        /**
         * Hard ride mode.
         */
        HARD,
        /**
         * Solo ride mode.
         */
        SOLO,
        /**
         * Private ride mode.
         */
        PRIVATE,
        /**
         * Public ride mode.
         */
        PUBLIC
    }
}
