/*
 * Shows a two-column grid of inspiration items. onCreateView inflates the layout, reads "type" and
 * "position" from the arguments, then builds an InspirationAdapter from them with the label
 * "gallery". readArguments must run before setupRecyclerView, or the adapter would get the unset
 * values.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;

import java.util.Objects;

import app.adapter2.InspirationAdapter;
import analytics.NoOpTouchListener;
import base.BaseFragment;
import decoration.SpaceItemDecoration;
import app.presenter.ItineraryBinder;

public class GalleryFragment extends BaseFragment {
    private final String tag = GalleryFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private String type;

    private int position;

    /**
     * Without arguments, type stays null and position stays 0, the field defaults.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type", null);
            position = bundle.getInt("position", 0);
        }
    }

    private void setupRecyclerView() {
        InspirationAdapter adapter = new InspirationAdapter(getActivity(), new ItineraryBinder(), type, position, "gallery");

        recyclerView.setAdapter(adapter);

        int numColumns = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numColumns);

        recyclerView.setLayoutManager(layoutManager);

        // Passed to SpaceItemDecoration as vertical then horizontal spacing between grid cells.
        int vertical = 18;
        int horizontal = 2;
        recyclerView.addItemDecoration(new SpaceItemDecoration(vertical, horizontal));

        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.galletor.reprime.R.layout.fragment_category_rides, container, false);

        readArguments();

        recyclerView = root.findViewById(com.galletor.reprime.R.id.inspiration_rides_list);

        recyclerView.addOnItemTouchListener(new NoOpTouchListener());

        setupRecyclerView();
        return root;
    }

}
