package com.galletor.reprime.ui.home.rides.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView listing dealer rides.
 */
public class DealerRidesListView extends RecyclerView {

    public DealerRidesListView(Context context) {
        super(context);
    }

    public DealerRidesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
