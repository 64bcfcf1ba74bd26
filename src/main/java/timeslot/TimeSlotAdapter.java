/*
 * Shows each time string as one row of the platform's single-line list layout and reports taps.
 * onBindViewHolder puts the string into the row's text1 view and sets a click handler that passes
 * the listener that same string and the row's position at the moment of the tap.
 */
package timeslot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The free times of the chosen day; a tap hands the time to the listener.
 */
public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.SlotHolder> {

    public interface OnTimeSlotSelectedListener {
        void onTimeSlotSelected(String time, int position);
    }

    private final List<String> times;
    private final OnTimeSlotSelectedListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list need a notify call
     * on the adapter before they appear.
     */
    public TimeSlotAdapter(List<String> times, OnTimeSlotSelectedListener listener) {
        this.times = times;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        String time = times.get(position);
        holder.time.setText(time);
        // The time is captured when the row is bound, but the position is read when it is clicked;
        // if the row was removed in between, the position can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onTimeSlotSelected(time, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    static class SlotHolder extends RecyclerView.ViewHolder {
        final TextView time;

        SlotHolder(View view) {
            super(view);
            time = view.findViewById(android.R.id.text1);
        }
    }
}
