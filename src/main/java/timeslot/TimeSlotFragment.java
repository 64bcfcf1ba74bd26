/*
 * Builds its view in code, with no layout file: a RecyclerView with a vertical
 * LinearLayoutManager, whose adapter gets the argument's strings and uses the host activity as its
 * listener.
 */
package timeslot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the times in the "timeList" argument; the host activity hears which one is picked.
 */
public class TimeSlotFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ArrayList<String> times = requireArguments().getStringArrayList("timeList");
        // A bundle without "timeList" gives an empty list. With no arguments bundle at all,
        // requireArguments throws, and a host activity that doesn't implement the listener fails
        // the cast with ClassCastException.
        list.setAdapter(new TimeSlotAdapter(times == null ? new ArrayList<>() : times,
                (TimeSlotAdapter.OnTimeSlotSelectedListener) requireActivity()));
        return list;
    }
}
