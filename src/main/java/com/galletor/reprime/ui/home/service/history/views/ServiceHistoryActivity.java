/*
 * Shows the service invoices of one chosen vehicle in a list, newest first. onCreate sets the
 * layout, logs a screen-open event, runs loadData, then registers a local broadcast receiver that
 * reruns loadData on each vehicle-update broadcast. onDestroy unregisters that receiver. loadData
 * reloads vehicles from the repository, sets the title bar, reads the selected index from the
 * launching intent, and builds a new adapter over that vehicle's invoices after sorting them with
 * sortByInvoiceDateDesc. setupRecyclerView reads the shared vehicles and selectedPosition fields,
 * so loadData must set both first.
 */
package com.galletor.reprime.ui.home.service.history.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import analytics.AppUtils;
import analytics.DividerItemDecoration;
import analytics.Logger;
import invoice.ServiceInvoice;
import repository.DeviceRepository;
import adapter.ServiceHistoryAdapter;
import vehicle.ConnectedDevice;
import presenter.ServiceHistoryPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ServiceHistoryActivity extends REBaseActivity implements TitleBarView.TitleBarListener {

    /**
     * Index into vehicles taken from the intent's "position" extra; it stays 0 when the extra is
     * absent.
     */
    private int selectedPosition;
    private List<ConnectedDevice> vehicles;

    BroadcastReceiver vehicleUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each matching broadcast rebuilds the screen from fresh repository data, so updated
            // invoices appear without reopening the activity.
            if ("firestoreVehicleUpdate".equals(action)) {
                loadData();
            }
        }
    };

    private void readPositionExtra() {
        if (null != getIntent())
            selectedPosition = getIntent().getIntExtra("position", 0);
    }

    // Sorts newest invoice first; invoices without a date are placed last.
    public static ArrayList<ServiceInvoice> sortByInvoiceDateDesc(ArrayList<ServiceInvoice> serviceInvoiceArrayList) {
        // A null or empty list is returned as is; otherwise the list is sorted in place and the
        // same object is returned.
        if (null != serviceInvoiceArrayList && serviceInvoiceArrayList.size() > 0) {
            // Dates must match this pattern, including the fractional-second part, or parse
            // throws; one formatter serves every comparison of this sort.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
            Collections.sort(serviceInvoiceArrayList, new Comparator<ServiceInvoice>() {

                public int compare(ServiceInvoice invoice1, ServiceInvoice invoice2) {
                    try {
                        if (invoice2.getInvoiceDate() != null && invoice1.getInvoiceDate() != null
                                && !invoice2.getInvoiceDate().isEmpty() && !invoice1.getInvoiceDate().isEmpty()) {
                            // Parsing invoice2 first and comparing it to invoice1 reverses natural
                            // date order, which gives descending order.
                            return sdf.parse(invoice2.getInvoiceDate()).compareTo(sdf.parse(invoice1.getInvoiceDate()));
                        }
                        else if ((invoice2.getInvoiceDate() != null && !invoice2.getInvoiceDate().isEmpty())
                                != (invoice1.getInvoiceDate() != null && !invoice1.getInvoiceDate().isEmpty())) {
                            // Exactly one of the two has a date. Returning 1 when only invoice2
                            // has one puts invoice1 after it, so undated invoices sink to the end.
                            // For example, A (older date), B (newer date) and C (empty date) sort
                            // as B, A, C.
                            if (invoice2.getInvoiceDate() != null && !invoice2.getInvoiceDate().isEmpty()) {
                                return 1;
                            }
                            return -1;
                        }
                        else {
                            // Both undated compare equal, and Collections.sort is stable, so
                            // undated invoices keep their original relative order.
                            return 0;
                        }
                    } catch (ParseException e) {
                        // An unparseable date is logged and the pair is treated as equal, so the
                        // sort still finishes.
                        Logger.logException(e);
                        return 0;
                    }
                }
            });
        }
        return serviceInvoiceArrayList;
    }

    private void setupRecyclerView() {
        try {
            RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview_servicehistory);
            recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            // loadData can run many times, and this check stops a second divider from being added
            // on each rebuild.
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new DividerItemDecoration(this, getApplicationContext().getResources().getColor(R.color.white_50), 1.0F));
            }
            // An index outside the vehicle list throws here. The catch below logs it, and the list
            // gets no new adapter.
            ArrayList<ServiceInvoice> mlist = vehicles.get(selectedPosition).getServiceInvoices();
            mlist = sortByInvoiceDateDesc(mlist);

            ServiceHistoryAdapter serviceHistoryAdapter = new ServiceHistoryAdapter(this, getApplicationContext(), new ServiceHistoryPresenter(), mlist, selectedPosition);
            recyclerview.setAdapter(serviceHistoryAdapter);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void setupTitleBar() {
        TitleBarView titleBarView = findViewById(R.id.tb_add_address);
        titleBarView.setTitleBar(this, R.drawable.back, this.getResources().getString(R.string.servicehistory_title));
    }

    private void loadData() {
        vehicles = DeviceRepository.getVehicles(REApplication.getContext());
        setupTitleBar();
        readPositionExtra();
        setupRecyclerView();
    }

    @Override
    public void onNavigationClick() {
        finish();
        // Plays the exit animation after finishing, instead of the default transition.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 means the screen being revealed gets no enter animation, while this one slides out to
        // the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicehistory);
        Bundle bundlePersonal = new Bundle();
        bundlePersonal.putString("screenname", "Service History");
        AppUtils.logEvent("openScreen", bundlePersonal);
        loadData();
        // The receiver is registered only after the first load, so broadcasts sent before this
        // point do not reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(vehicleUpdateReceiver, new IntentFilter("firestoreVehicleUpdate"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(vehicleUpdateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
