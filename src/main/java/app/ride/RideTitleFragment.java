/*
 * Shows two text fields for a ride's title and description, prefilled from fragment arguments, and
 * reports both current values to the hosting activity through TitleChangeListener. onCreate reads
 * the arguments, onCreateView fills the fields and wires their callbacks, and the host reference
 * lives from onAttach to onDetach, so notifications depend on that lifecycle order.
 */
package app.ride;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galletor.reprime.R;

/**
 * The type Ride title fragment.
 */
public class RideTitleFragment extends Fragment implements TextView.OnEditorActionListener, TextWatcher {

    /**
     * Host activity, set in onAttach and cleared in onDetach; every notification from the text
     * callbacks goes to it.
     */
    private TitleChangeListener listener;
    /**
     * These start as empty strings for newEmptyInstance; onCreate overwrites them with whatever
     * getString returns for the argument keys, which is null for a key that was put with a null
     * value.
     */
    private String initialTitle = "";
    private String initialDescription = "";
    private TextView editTextTitle;
    private TextView editTextDescription;

    /**
     * Instantiates a new Ride title fragment.
     */
    public RideTitleFragment() {
        // Required empty public constructor
    }

    private void setupViews(View view) {
        editTextTitle = view.findViewById(R.id.your_ride_title);
        // The title's action key moves on to the next field and the description's is Done; only
        // Done, or no action, triggers a notification in onEditorAction.
        editTextTitle.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editTextTitle.setRawInputType(InputType.TYPE_CLASS_TEXT);

        editTextDescription = view.findViewById(R.id.your_ride_description);
        editTextDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Text is set before the watchers are added below, so prefilling does not fire
        // afterTextChanged and the host is not told about the initial values.
        editTextTitle.setText(initialTitle);
        editTextDescription.setText(initialDescription);
        editTextTitle.setOnEditorActionListener(this);
        editTextDescription.setOnEditorActionListener(this);
        editTextTitle.addTextChangedListener(this);
        editTextDescription.addTextChangedListener(this);
    }

    /**
     * New instance ride title fragment.
     *
     * @param param1 the initial title
     * @param param2 the initial description
     * @return the ride title fragment
     */
    public static RideTitleFragment newInstance(String param1, String param2) {
        RideTitleFragment fragment = new RideTitleFragment();
        Bundle args = new Bundle();
        // Keys param1 and param2 must match those read in onCreate.
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement TitleChangeListener, or attaching fails with a RuntimeException.
        if (context instanceof TitleChangeListener) {
            listener = (TitleChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialTitle = getArguments().getString("param1");
            initialDescription = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_ride_title, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * New empty instance ride title fragment.
     *
     * @return the ride title fragment
     */
    @NonNull
    public static RideTitleFragment newEmptyInstance() {
        return new RideTitleFragment();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in either field and sends both full values, so the host always
        // receives a title and description pair rather than only the field that changed.
        listener.onTitleChanged(String.valueOf(editTextTitle.getText()), String.valueOf(editTextDescription.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Next from the title field matches neither action, so focus just moves on; returning
        // false leaves the editor's default handling in place.
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NONE) {
            listener.onTitleChanged(String.valueOf(editTextTitle.getText()), String.valueOf(editTextDescription.getText()));
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The interface Title change listener.
     */
    public interface TitleChangeListener {
        /**
         * On title changed.
         *
         * @param title       the title
         * @param description the description
         */
        void onTitleChanged(String title, String description);
    }
}
