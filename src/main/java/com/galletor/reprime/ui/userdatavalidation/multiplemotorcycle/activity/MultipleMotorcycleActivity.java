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
import model.ContentViewModel;
import models.MyDevice;

/**
 * Lists the rider's motorcycles; the one tapped becomes the selected device.
 */
public class MultipleMotorcycleActivity extends REBaseActivity {
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_motorcycle);
        new MultipleMotorcycleActivity_ViewBinding(this, getWindow().getDecorView());
        List<MyDevice> devices = REApplication.getInstance().getMyDevices();
        List<ContentViewModel> rows = new ArrayList<>();
        for (MyDevice device : devices) {
            String name = device.getDisplayName() != null ? device.getDisplayName() : String.valueOf(device.getName());
            rows.add(new ContentViewModel(String.valueOf(rows.size()), name, false));
        }
        ItemAdapter<ContentViewModel> adapter = new ItemAdapter<>(R.layout.item_setting_single_selection);
        adapter.replaceItems(rows);
        adapter.setItemClickListener((view, position, tag) -> {
            REApplication.getInstance().setSelectedDevice(devices.get(position));
            setResult(RESULT_OK);
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }
}
