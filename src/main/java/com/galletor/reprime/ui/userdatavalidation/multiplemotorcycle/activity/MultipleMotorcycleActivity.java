/*
 * Builds one single-selection row per dash in the cluster list that DetailsConfirmationActivity
 * stored in ClusterDetailsHolder, labelled with its chassis number. Tapping a row turns that dash
 * into a MyDevice of INFOTAINMENT connection type, carrying its SSID, pass key, BSSID and chassis
 * number. That device becomes REApplication's selected device, and the screen finishes with
 * RESULT_OK.
 */
package com.galletor.reprime.ui.userdatavalidation.multiplemotorcycle.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
import app.device.DeviceInfo;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import model.ContentViewModel;
import models.MyDevice;

/**
 * Lists the rider's motorcycles (the saved dashes the details check read); the one tapped becomes
 * the selected device.
 */
public class MultipleMotorcycleActivity extends REBaseActivity {
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_motorcycle);
        new MultipleMotorcycleActivity_ViewBinding(this, getWindow().getDecorView());
        // Needs the holder to hold a non-null response with a non-null list before this screen
        // starts; the confirmation screen opens it only after storing one with more than one
        // entry.
        List<DeviceInfo> devices = ClusterDetailsHolder.getInstance().getClusterDetailResponseFirestore().getClusterInfoList();
        List<ContentViewModel> rows = new ArrayList<>();
        for (DeviceInfo device : devices) {
            // The row id is the index as a string ("0", "1", ...), read before the add so that it
            // matches the list position; no row starts selected.
            rows.add(new ContentViewModel(String.valueOf(rows.size()), device.getChassisNo(), false));
        }
        ItemAdapter<ContentViewModel> adapter = new ItemAdapter<>(R.layout.item_setting_single_selection);
        adapter.replaceItems(rows);
        adapter.setItemClickListener((view, position, tag) -> {
            // The adapter position indexes devices directly, because the rows were built in the
            // same order with one row per device.
            DeviceInfo dash = devices.get(position);
            REApplication.getInstance().setSelectedDevice(new MyDevice(false, REApplication.ConnectionType.INFOTAINMENT.toString(),
                    dash.getSsid(), dash.getPassKey(), dash.getBssid(), null, dash.getChassisNo(), null, null, null));
            setResult(RESULT_OK);
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }
}
