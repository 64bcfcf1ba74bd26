/*
 * Shows a horizontal list of the 24 whole hours for picking a ride's end time, with a morning icon
 * and a night icon that switch between active and inactive drawables by hour. bindViews fills the
 * labels and sets up the list. The TimeSelectionCallback methods then redraw the list or the icons
 * as events arrive, while onTimeSelected only records the hour so that onCreateView can redraw
 * that selection when the view is rebuilt. Every adapter the fragment builds is given the shared
 * static listener.
 */
package ui.ride;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;

import java.util.ArrayList;

import base.BaseFragment;

import analytics.AppUtils;

import app.adapter2.RideTimeEndAdapter;

import listeners.RideTimeSelectionListener;
import listeners.TimeSelectionCallback;

/**
 * A simple {@link Fragment} subclass.
 * create an instance of this fragment.
 */
public class EndTimeFragment extends BaseFragment implements TimeSelectionCallback {
    private RecyclerView timeList;
    private RideTimeEndAdapter adapter;
    private final ArrayList<String> times = new ArrayList<>();
    /**
     * Static, so each newInstance call replaces the listener for every instance; newInstance must
     * run before the view is created, or adapters get the previous or a null listener.
     */
    private static RideTimeSelectionListener listener;
    /**
     * Hour of the last selected time, or -1 when none; it survives view recreation.
     */
    private int selectedHour = -1;
    private ImageView morningIcon, nightIcon;

    /**
     * Rebuilds the adapter with the given hour marked and sets both icons; -1 marks nothing and
     * turns both icons inactive.
     */
    private void showSelectedTime(int selectedTime) {
        //show the mrng/ night icon
        adapter = new RideTimeEndAdapter(getContext(),times,true, listener,selectedTime);
        timeList.setAdapter(adapter);
        if (selectedTime > -1) {
            // Scrolls to one item before the selection, e.g. hour 14 scrolls to index 13, the
            // 13:00 label.
            timeList.scrollToPosition(selectedTime -1);
            // Here hours 7 to 17 count as morning; hour 6, for example, lights the night icon.
            if (selectedTime > 6 && selectedTime < 18)  {
                morningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_morning_active));
                nightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_night_inactive));
            } else {
                morningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_morning_inactive));
                nightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_night_active));
            }
        } else {
            morningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_morning_inactive));
            nightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_night_inactive));
        }
    }

    private void bindViews(View view) {
        morningIcon = view.findViewById(R.id.imageView_mrng_endTime);
        nightIcon = view.findViewById(R.id.imageView_night_EndTime);

        timeList = (RecyclerView)view.findViewById(R.id.recyclerView_ride_endtime);
        timeList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ((SimpleItemAnimator)timeList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Cleared first because the list is a field that outlives the view, so a second
        // onCreateView would otherwise append another 24 labels.
        times.clear();
        // Hours below 10 get a leading zero, so each label reads HH:00 and its index equals its
        // hour, e.g. index 7 holds 07:00.
        for(int i =0; i <= 9; i++){
            times.add("0" +i + ":00");
        }
        for(int i =10; i <= 23; i++){
            times.add(i + ":00");
        }

        adapter = new RideTimeEndAdapter(getContext(),times,true, listener,-1);
        timeList.setAdapter(adapter);
    }

    public static EndTimeFragment newInstance(RideTimeSelectionListener pListener) {
        listener = pListener;
        return new EndTimeFragment();
    }

    @Override
    public void onDialogShown() {

    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onReset() {
        showSelectedTime(-1);
    }

    @Override
    public void onClearSelection() {
        // Builds the adapter with false and no selection, then tints both icons with the white_50
        // color instead of using the plain active or inactive drawables.
        adapter = new RideTimeEndAdapter(getContext(),times,false,listener,-1);
        timeList.setAdapter(adapter);
        Drawable dayTimeDrawable = AppUtils.getTintedDrawable(getContext(), R.drawable.ic_morning_active,getContext().getResources().getColor(R.color.white_50));
        morningIcon.setImageDrawable(dayTimeDrawable);
        Drawable nightTimeDrawable = AppUtils.getTintedDrawable(getContext(), R.drawable.ic_night_inactive,getContext().getResources().getColor(R.color.white_50));
        nightIcon.setImageDrawable(nightTimeDrawable);

    }

    @Override
    public void onTimeHighlighted(String time) {
        // Takes the hour before the colon, e.g. 18:00 gives 18, which falls outside 6 to 17 and
        // lights the night icon.
        int temp = Integer.parseInt(time.split(":")[0]);
        if (temp >= 6 && temp <= 17)  {
            morningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_morning_active));
            nightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_night_inactive));

        } else {
            morningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_morning_inactive));
            nightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_night_active));
        }
        //set the moring and evening icon color based on the time selected

    }

    @Override
    public void onTimeStored(String time) {

    }

    @Override
    public void onTimeSelected(String time) {

        // Only records the hour; the list and icons are redrawn from it in onCreateView.
        selectedHour = Integer.parseInt(time.split(":")[0]);

    }

    @Override
    public void onTimeChange(String time) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_endtime, container, false);
        bindViews(view);
        // Restores the recorded selection when the view is rebuilt, since bindViews always starts
        // with no selection.
        if(selectedHour > -1) {
            showSelectedTime(selectedHour);
        }
        return view;
    }
}
