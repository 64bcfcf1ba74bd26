/*
 * Builds the servicing tab for a rider with no vehicle. Creating the view starts both the vehicle
 * and the dealer fetch through the ServiceCenterManager singleton, with this fragment as listener.
 * Fetched dealers go through DealerFilterTask before they are listed. Every adapter built here
 * shares the serviceCenters list, which is cleared and refilled but never replaced, so
 * onSelectedIndex reads its argument as a position in that list. MotorcyclePresenter sends VIN
 * registration back through this fragment's view callbacks and is cancelled when the view is
 * destroyed.
 */
package app.servicing.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.barcode.view.BarcodeScannerActivity;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;
import com.galletor.reprime.ui.home.service.history.views.ServiceHistoryActivity;
import com.galletor.reprime.ui.home.service.servicebookingslots.view.TimeSlotViewActivity;
import com.galletor.reprime.models.response.firebase.Dealer;
import com.galletor.reprime.ui.home.service.search.SearchActivity;

import analytics.AppUtils;

import app.firebase.ItemWrapper;
import app.location.RideListResponse;
import app.motorcycle.view.MotorcycleView;

import java.util.ArrayList;
import java.util.List;

import adapters.ServiceCenterAdapter;

import filter.DealerCallback;
import filter.DealerFilterTask;
import interactor.MotorcycleInteractor;
import motorcycle.MotorcyclePresenter;
import repository.DeviceRepository;

import servicecenter.ServiceCenterListener;
import servicecenter.ServiceCenterManager;

import base.BaseFragment;

import views.LoadingView;

/**
 * Shows up to two filtered dealers in a horizontal list. The search label opens SearchActivity,
 * whose result can replace the list. A VIN typed here is registered through MotorcyclePresenter; once
 * the rider has a vehicle, the history line opens its service history and a tapped dealer its free
 * service slots. The spare-part label opens the genuine-part scan.
 */
public class ServicingNoVehicleFragment extends BaseFragment implements LoadingView,View.OnClickListener, ServiceCenterListener, DealerCallback, MotorcycleView {
    /**
     * Enabled only while DeviceRepository holds at least one vehicle, as set by loadVehicles'
     * callback; a disabled view gets no click.
     */
    private View historyLine;
    private RecyclerView recyclerView;
    private TextView serviceCenterLabel, searchLabel;
    private ServiceCenterAdapter adapter;
    /**
     * Backs every adapter made here; each Dealer is wrapped with the same type value 3 and cast
     * back to Dealer on selection.
     */
    private ArrayList<ItemWrapper> serviceCenters = new ArrayList<>();
    /**
     * The latest list from either dealer callback, replaced rather than merged each time.
     */
    private List<Dealer> dealers=new ArrayList<>();
    private EditText vinInput;
    /**
     * Created with the fragment and bound to it as its MotorcycleView, so registration results
     * come back to the methods below.
     */
    private final MotorcyclePresenter motorcyclePresenter = new MotorcyclePresenter(this, new MotorcycleInteractor());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager attaches
        // what this method returns.
        View view = inflater.inflate(R.layout.fragment_servicing_novehicle, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A registration still in flight answers no view that is gone.
        motorcyclePresenter.cancel();
    }

    private void initViews(View view) {
        historyLine = view.findViewById(R.id.tv_view_service_history_line_novehicle);
        searchLabel = view.findViewById(R.id.tv_label_search_service_center_novehicle);
        serviceCenterLabel = view.findViewById(R.id.tv_label_service_center_novehicle);
        recyclerView = view.findViewById(R.id.recyclerView_service_center_novehicle);
        // Dealers scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        searchLabel.setOnClickListener(this);
        searchLabel = view.findViewById(R.id.tv_label_search_service_center_novehicle);
        historyLine.setOnClickListener(this);
        vinInput = view.findViewById(R.id.et_vin_novehicle);
        view.findViewById(R.id.tv_register_vehicle_novehicle).setOnClickListener(this);
        view.findViewById(R.id.tv_scan_part_novehicle).setOnClickListener(this);
        // Both fetches run each time the view is created, for example when the rider returns to
        // this tab.
        loadVehicles();
        loadServiceCenters();
    }

    /**
     * Called only from setupAdapter, so the section appears once the first dealer list has been
     * set, even when that list is empty.
     */
    private void showServiceCenters() {
        serviceCenterLabel.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        searchLabel.setVisibility(View.VISIBLE);
        serviceCenterLabel.setOnClickListener(this);
        historyLine.setVisibility(View.VISIBLE);
    }

    /** A service centre tapped by a rider with a vehicle offers its free service slots. */
    @Override
    public void onSelectedIndex(int fragIndex) {
        // A rider with no stored vehicle gets no reaction; the vehicle list is read again on every
        // tap.
        if (DeviceRepository.getVehicles(getContext()).isEmpty()) return;
        // The dealer's name keys the slot fetch; the slot screen opens with request code 7 only if
        // the fragment is still attached when the callback runs, because starting an activity from
        // a detached fragment throws.
        ServiceCenterManager.getInstance().fetchTimeSlots(((Dealer) serviceCenters.get(fragIndex).getItem()).getDealerName(),
                () -> { if (isAdded()) startActivityForResult(new Intent(getContext(), TimeSlotViewActivity.class), 7); }, this);
    }

    /** The rider's vehicles after sign-in: with one, the service history opens from its line. */
    private void loadVehicles() {
        Context context = getContext(); // the answer may come after the tab was left
        // Example: with zero stored vehicles the history line is disabled; after a registration
        // adds one, the next answer enables it.
        ServiceCenterManager.getInstance().fetchVehicles(context,
                () -> historyLine.setEnabled(!DeviceRepository.getVehicles(context).isEmpty()), this);
    }

    private void loadServiceCenters() {
        // Stays up until onDealersLoaded or showError hides it.
        showLoading();
        ServiceCenterManager.getInstance().fetchDealers("",this);
    }

    /**
     * Copies dealers and lists at most its first two: five dealers show two, one dealer shows one,
     * and none gives an empty but visible section.
     */
    private void setupAdapter(){
        List<Dealer> filteredList=new ArrayList<>();
        filteredList.addAll(dealers);
        serviceCenters.clear();
        // At most the first two dealers are listed
        for (Dealer eachFilteredDealer : filteredList.subList(0, Math.min(2, filteredList.size()))) {
            serviceCenters.add(new ItemWrapper(3,eachFilteredDealer));
        }
        // A fresh adapter is set on every load, so the list is bound from scratch rather than
        // updated by item.
        adapter = new ServiceCenterAdapter(getContext(), serviceCenters,this,null);
        showServiceCenters();
        recyclerView.setAdapter(adapter);
    }

    /**
     * An empty search result keeps the current list; otherwise every returned dealer is shown,
     * with no two-item cap, and the dealers field stays unchanged.
     */
    private void updateFilteredList(final ArrayList<Dealer> filteredList) {
        if(filteredList.size() > 0) {
            serviceCenters.clear();
            for (Dealer eachFilteredDealer : filteredList) {
                serviceCenters.add(new ItemWrapper(3,eachFilteredDealer));
            }
            adapter = new ServiceCenterAdapter(getContext(), serviceCenters, this,null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Selection with a flag does nothing on this screen.
     */
    @Override
    public void onSelectedIndex(int i, boolean b) {

    }

    @Override
    public void onDealersFetched(List<Dealer> dealers) {
        // The raw list is kept and handed to DealerFilterTask with this fragment as its callback;
        // loading is not hidden here.
        this.dealers=dealers;
        new DealerFilterTask(this.dealers,this).execute();
    }

    @Override
    public void onDealerSelected(Dealer dealer) {

    }

    @Override
    public void onDealersLoaded(List<Dealer> dealers) {
        // The filtered list replaces the raw one before setupAdapter trims it to two, and only
        // then does loading end.
        this.dealers=dealers;
        setupAdapter();
        hideLoading();
    }

    @Override
    public void onQueryChanged(String query) {

    }

    @Override
    public void showError(String message) {
        // Loading always ends, but the message is shown only while the fragment is attached, since
        // getContext() is null otherwise.
        hideLoading();
        if (isAdded()) AppUtils.showMessage(getContext(),message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to the search request (code 3, sent from onClick) that carry an sc_index
        // extra replace the listed dealers.
        if(requestCode == 3 && data != null && data.getStringExtra("sc_index") != null){
            updateFilteredList(data.getParcelableArrayListExtra("filteredList"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_label_search_service_center_novehicle:
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                // Tells SearchActivity to search the dealer list.
                searchIntent.putExtra("searchActivityInputType", "searchActivityDealerList");
                startActivityForResult(searchIntent, 3);
                // The slide transition belongs to the activity, so it is applied only when one is
                // present.
                if (getActivity() != null)
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                break;
            case R.id.tv_view_service_history_line_novehicle:
                startActivity(new Intent(getContext(), ServiceHistoryActivity.class));
                break;
            case R.id.tv_register_vehicle_novehicle:
                // The VIN is trimmed of surrounding spaces and sent with the auth token, the
                // stored phone number and the user id.
                motorcyclePresenter.register(vinInput.getText().toString().trim(), AppUtils.getAuthorizationToken(), "",
                        ClusterDetailsHolder.getInstance().getPhoneNo(), AppUtils.getUserId());
                break;
            case R.id.tv_scan_part_novehicle:
                startActivity(new Intent(getContext(), BarcodeScannerActivity.class));
                break;
        }
    }

    /** The registered VIN's unit answered: the rider's vehicles are loaded again. */
    @Override
    public void showDeviceInfo(MotorcycleModel.DeviceInfo obj) {
        // Reloading updates historyLine once the repository holds the new vehicle.
        loadVehicles();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are passed on to AppUtils with the current context.
        AppUtils.showMessage(getContext(), message);
    }

    /**
     * The other MotorcycleView callbacks have nothing to update on this screen and are left empty.
     */
    @Override
    public void onDetailsUpdated() {
    }

    @Override
    public void showOdometer(String odometer) {
    }

    @Override
    public void showMotorcycleDetails(MotorcycleDetails details) {
    }

    @Override
    public void showLocation(String location) {
    }

    @Override
    public void showAlerts(RideListResponse alerts) {
    }

    @Override
    public void showSerialNumber(String serialNumber) {
    }

    @Override
    public void showFirmwareVersion(String version) {
    }
}
