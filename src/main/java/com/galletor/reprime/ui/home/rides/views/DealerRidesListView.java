/*
 * A RecyclerView that sets its own horizontal linear layout.
 */
package com.galletor.reprime.ui.home.rides.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView listing dealer rides, side by side.
 */
public class DealerRidesListView extends RecyclerView {

    public DealerRidesListView(Context context) {
        this(context, null);
    }

    public DealerRidesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so layouts that use this view need not set a layout
        // manager.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}
