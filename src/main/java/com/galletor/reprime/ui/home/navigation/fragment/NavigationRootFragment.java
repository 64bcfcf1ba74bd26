/*
 * Hosts the navigation SDK's map fragment and the tab's NavHostFragment as child fragments, and
 * gives the tab's screens one place to reach the map, the navigator, map padding, the panels,
 * markers, speech input and the dash connection. The navigator arrives asynchronously:
 * initNavigator asks the SDK, and work queued through whenNavigatorReady runs once the SDK
 * answers, whether or not it succeeded. The fragment registers itself with the connection manager
 * in onCreate; dash reports that touch views are posted onto the view through onUi, and picked
 * places are posted to the activity's MapViewModel. While no device is connected, a timer retries
 * the last connected device every 30 s until a device connects or the view is destroyed.
 */
package com.galletor.reprime.ui.home.navigation.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.common.ModelStoreHolder;
import com.galletor.reprime.places.dummydata.Location;
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.Simulator;
import com.google.android.libraries.navigation.SupportNavigationFragment;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

import app.dealers2.DealerFetcher;
import app.dealers2.DealerListener;
import app.places.SearchMode;
import app.places.ErrorCode;
import app.places.GooglePoiSearchResult;
import app.places.NearbySearchOptions;
import app.places.NearbySearchService;
import app.places.PlacesCallback;
import app.places.PoiSearchResult;
import poi.CuratedPoiResponse;
import poi2.CuratedPoi;
import java.util.Locale;
import java.util.Timer;

import app.binding.NavigationRootBinding;
import app.bluetooth.transport.ClusterCommandParser;
import app.bluetooth.transport.ConnectionManager;
import app.breadcrumb.BreadcrumbTrailManager;
import app.connection.ConnectionCallback;
import app.devicelist.BleRouteMessenger;
import app.navigation5.ConnectedDevicePrefs;
import app.picture.MediaFormat;
import app.picture.RecentRouteLocationManager;
import app.places.PoiCategory;
import app.viewmodel2.MapViewModel;
import app.wifi.WifiNetworkConfiguration;
import app.settings.ConfigurationPrefManager;
import location.LocationHelper;
import models.MyDevice;
import places3.PlaceSearchResult;
import storage.DeviceRepository;

/**
 * The navigation tab: the map and navigator of the navigation SDK under a NavHostFragment that
 * shows the tab's screens (BaseNavigationFragment subclasses reach this host through it), with the
 * weather and connection panel and the dash's stream settings panel on top. It takes what the dash
 * reports through the connection manager.
 */
public class NavigationRootFragment extends Fragment implements ConnectionCallback {
    /**
     * Request code that tags the record-audio permission request.
     */
    private static final int REQUEST_RECORD_AUDIO = 101;
    /**
     * Used both as the delay before the first retry and as the period between retries.
     */
    private static final long CONNECTION_CHECK_MS = 30_000;

    /**
     * Created on the first view; after a restore it is looked up again by its container id.
     */
    private SupportNavigationFragment navigationSupportFragment;
    /**
     * Null until getMapAsync answers; each map method here checks it first.
     */
    private GoogleMap navigationMap;
    /**
     * Null until the SDK answers, and still null if it answered with an error.
     */
    private Navigator navigator;
    private SpeechRecognizer speechRecognizer;
    private LocationHelper locationHelper;
    /**
     * Created on first use by getNavigationSession, one per fragment instance.
     */
    private BreadcrumbTrailManager navigationSession;
    /**
     * The one marker drawn by drawMarkerDefault; clearRoutePreview drops the reference because
     * map.clear removes the marker too.
     */
    private Marker defaultMarker;
    private String searchQuery;
    private View weatherView;
    private ImageView weatherIcon;
    private TextView weatherText;
    private View connectionStatus;
    private View bikeView;
    private TextView connectionText;
    private NavigationRootBinding binding;
    private BleRouteMessenger bleRouteMessenger;
    /**
     * Markers of the route's stops in order, so index 0 is the first stop after the origin;
     * onWaypointReached indexes into this list.
     */
    private final List<Marker> placeMarkers = new ArrayList<>();
    /**
     * Work handed to whenNavigatorReady before the SDK answered.
     */
    private final List<Runnable> navigatorWaiters = new ArrayList<>();
    /**
     * Set on an SDK error, so work handed in later runs at once instead of waiting for a navigator
     * that will not come.
     */
    private boolean navigatorFailed;
    /**
     * Non-null only while the retry timer runs; startConnectionCheck uses it so that no second
     * timer is started.
     */
    private Timer connectionCheck;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance rather than per view, so dash reports can arrive
        // while there is no view; onUi and the getActivity checks below cover that.
        getConnectionManager().initConnectionListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_root_navigation, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        weatherView = view.findViewById(R.id.weatherView_container);
        weatherIcon = view.findViewById(R.id.weather_icon);
        weatherText = view.findViewById(R.id.weather_text);
        connectionStatus = view.findViewById(R.id.connection_status);
        bikeView = view.findViewById(R.id.connection_status_2);
        connectionText = view.findViewById(R.id.connection_status_text);
        binding.toolbarContent.getRoot().setVisibility(View.GONE);
        // A null state means a first creation, so the children are made here; after a restore the
        // fragment manager brings them back and only the lookup is needed.
        if (savedInstanceState == null) {
            navigationSupportFragment = new SupportNavigationFragment();
            // The host's own arguments become the graph's start arguments, an empty Bundle when
            // there are none.
            NavHostFragment navHost = NavHostFragment.create(R.xml.nav_graph, getArguments() != null ? getArguments() : new Bundle());
            // setPrimaryNavigationFragment lets the nav host take back presses within this child
            // manager, and commitNow runs the transaction at once so the map fragment exists
            // before getMapAsync is called below.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.navigation_fragment, navigationSupportFragment)
                    .replace(R.id.nav_host_fragment, navHost)
                    .setPrimaryNavigationFragment(navHost)
                    .commitNow();
        } else {
            navigationSupportFragment = (SupportNavigationFragment) getChildFragmentManager().findFragmentById(R.id.navigation_fragment);
        }
        // The map is delivered later; until then navigationMap stays null.
        navigationSupportFragment.getMapAsync(map -> navigationMap = map);
        locationHelper = new LocationHelper(requireContext());
        // Started for each view and stopped through unregisterListeners in onDestroyView.
        locationHelper.start();
        // Asked again for each view; handOverNavigator clears the queue, so queued work does not
        // run twice.
        initNavigator();
        startConnectionCheck();
    }

    @Override
    public void onDestroyView() {
        // Location updates and the retry timer stop with the view; the recognizer is destroyed and
        // nulled so getSpeechRecognizer makes a new one for the next view.
        unregisterListeners();
        stopConnectionCheck();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroyView();
    }

    public void initNavigator() {
        // Both outcomes end in handOverNavigator, so queued work runs either way.
        NavigationApi.getNavigator(requireActivity(), new NavigationApi.NavigatorListener() {
            @Override
            public void onNavigatorReady(Navigator ready) {
                navigator = ready;
                handOverNavigator();
            }

            @Override
            public void onError(int errorCode) {
                // The flag is set before the handover, so the queued work and any later
                // whenNavigatorReady call see the failure, with getNavigator still null.
                navigatorFailed = true;
                showMessage(getString(R.string.error) + " " + errorCode);
                handOverNavigator();
            }
        });
    }

    /** Runs the work once the SDK has answered initNavigator: with the navigator, or without it when it failed. */
    public void whenNavigatorReady(Runnable work) {
        // Example: a screen that calls this before the SDK answers is queued; after
        // onNavigatorReady, a call runs at once. Work must check getNavigator for null, because a
        // failure also runs it.
        if (navigator != null || navigatorFailed) work.run(); else navigatorWaiters.add(work);
    }

    private void handOverNavigator() {
        // The queue is copied and cleared before running, so each queued item runs once even if
        // the SDK answers again after a later initNavigator.
        List<Runnable> waiting = new ArrayList<>(navigatorWaiters);
        navigatorWaiters.clear();
        for (Runnable work : waiting) work.run();
    }

    public void unregisterListeners() {
        if (locationHelper != null) locationHelper.stop();
    }

    public GoogleMap getNavigationMap() {
        return navigationMap;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public SupportNavigationFragment getNavigationSupportFragment() {
        return navigationSupportFragment;
    }

    public SpeechRecognizer getSpeechRecognizer() {
        // Made on first use, and only while the fragment has a context; when detached, null is
        // returned.
        if (speechRecognizer == null && getContext() != null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());
        }
        return speechRecognizer;
    }

    public Intent createSpeechIntent() {
        // Free-form speech in the device locale's language tag, for example "en-IN".
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
    }

    public boolean hasRecordAudioPermission() {
        // True only when RECORD_AUDIO is granted to the app.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestRecordAudioPermission() {
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }

    public BreadcrumbTrailManager getNavigationSession() {
        // The same instance is returned through getPairingState.
        if (navigationSession == null) navigationSession = new BreadcrumbTrailManager(requireContext());
        return navigationSession;
    }

    /**
     * The location source of the tab; BaseNavigationFragment reads the current location from it.
     */
    public LocationHelper getPhoneCallManager() {
        return locationHelper;
    }

    public ConfigurationPrefManager getNavigationSettingPrefManager() {
        return ConfigurationPrefManager.getInstance(requireContext());
    }

    /**
     * The country code found for the current location, kept for the screens of the tab.
     */
    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void moveCamera(LatLng latLng, float zoom) {
        // Before the map is ready the move is dropped.
        if (navigationMap != null) navigationMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * One default marker at a time: the one drawn before is removed.
     */
    public void drawMarkerDefault(LatLng latLng) {
        if (navigationMap == null) return;
        // One default marker at a time: the earlier one is removed before the new one is added.
        if (defaultMarker != null) defaultMarker.remove();
        defaultMarker = navigationMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
    }

    public void clearRoutePreview() {
        defaultMarker = null;
        // map.clear removes every marker and shape on the map, including the default marker, so
        // its reference is dropped.
        if (navigationMap != null) navigationMap.clear();
    }

    public void setMapBottomPadding(int bottom) {
        // Bottom padding lifts the map's centre and its controls by that many pixels above a
        // panel.
        if (navigationMap != null) navigationMap.setPadding(0, 0, 0, bottom);
    }

    /**
     * The map fills the tab when no panel covers its lower part.
     */
    public void setBottomMarginForMap() {
        setMapBottomPadding(0);
    }

    /**
     * A result list or sheet covers the lower half of the tab; the map keeps its centre above it.
     */
    public void updateBottomMargin() {
        View view = getView();
        // Example: a tab view 1800 px tall gives 900 px of padding; with no view the padding is 0.
        setMapBottomPadding(view == null ? 0 : view.getHeight() / 2);
    }

    public void setMarginBottom(int bottom) {
        setMapBottomPadding(bottom);
    }

    public void setBottomMargin(int bottom) {
        setMapBottomPadding(bottom);
    }

    public void setMapPadding(int top, int bottom) {
        // Only top and bottom are padded; left and right stay 0.
        if (navigationMap != null) navigationMap.setPadding(0, top, 0, bottom);
    }

    public void adjustMapPadding(int top, int bottom) {
        setMapPadding(top, bottom);
    }

    public void clearMapPadding() {
        setMapPadding(0, 0);
    }

    /**
     * Shows or hides the weather, which is shown once a temperature is known.
     */
    public void setLoadingVisibility(boolean visible) {
        if (weatherView != null) weatherView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showWeather(String temperature, String iconUrl) {
        // Does nothing before onViewCreated has found the weather views.
        if (weatherText == null) return;
        weatherText.setText(temperature);
        // Glide.with(this) ties the icon load to this fragment's lifecycle.
        Glide.with(this).load(iconUrl).into(weatherIcon);
        setLoadingVisibility(true);
    }

    public void showMapPanel() {
        if (weatherView != null) weatherView.setVisibility(View.VISIBLE);
        if (connectionStatus != null) connectionStatus.setVisibility(View.VISIBLE);
    }

    public void hideMapPanel() {
        if (weatherView != null) weatherView.setVisibility(View.GONE);
        if (connectionStatus != null) connectionStatus.setVisibility(View.GONE);
    }

    public void setBikeViewVisibility(int visibility) {
        if (bikeView != null) bikeView.setVisibility(visibility);
    }

    /**
     * The home screen's tab bar.
     */
    public void setBottomNavVisibility(int visibility) {
        // Only REHomeActivity has the tab bar; under any other activity nothing happens.
        if (!(getActivity() instanceof REHomeActivity)) return;
        // VISIBLE calls notifyNavigationHome; any other value, GONE or INVISIBLE, calls
        // onSearchScreenOpened.
        if (visibility == View.VISIBLE) ((REHomeActivity) getActivity()).notifyNavigationHome();
        else ((REHomeActivity) getActivity()).onSearchScreenOpened();
    }

    /**
     * The map screen: the panel and the tab bar show.
     */
    public void prepareMapView() {
        showMapPanel();
        setBottomNavVisibility(View.VISIBLE);
    }

    /**
     * Guidance takes the whole tab.
     */
    public void prepareNavigationView() {
        hideMapPanel();
        setBottomNavVisibility(View.GONE);
    }

    public void resetMapView() {
        // The route preview is cleared, the map padding goes back to 0, and the panel and tab bar
        // show again, in that order.
        clearRoutePreview();
        setBottomMarginForMap();
        prepareMapView();
    }

    /**
     * A route that came in by a link is handled once.
     */
    public void openSharedRoute() {
        DeviceRepository.clearSharedRoute(requireContext());
    }

    /**
     * Whether the device's volume can't be changed (then spoken guidance can't be made louder).
     */
    public boolean checkVolumeFixed() {
        AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        // Returns the AudioManager's answer for the device.
        return audioManager.isVolumeFixed();
    }

    public void showMessage(String message) {
        // The toast is skipped when the fragment has no context.
        if (getContext() != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The home screen takes the whole tab again.
     */
    public void expandGuideline() {
        setBottomMarginForMap();
    }

    public void restoreBottomPadding() {
        setBottomMarginForMap();
    }

    /**
     * The tab's home with the tab bar: the screens opened over the home close.
     */
    public void navigateHomeActivity() {
        ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().popBackStack(R.id.NavigationHomeFragment, false);
        // The stack is popped back to NavigationHomeFragment, which stays on it because the pop is
        // not inclusive, and then the tab bar shows.
        setBottomNavVisibility(View.VISIBLE);
    }

    public void onBackPressed() {
        requireActivity().onBackPressed();
    }

    public void onRouteError() {
        resetMapView();
    }

    public void updateColorBasedOnInternet(boolean connected) {
        // Full opacity when connected, half opacity when not.
        if (connectionStatus != null) connectionStatus.setAlpha(connected ? 1f : 0.5f);
    }

    /**
     * "0A1B" to {0x0A, 0x1B}.
     */
    public byte[] hexStringToBytes(String hex) {
        // Each pair of characters is read as one base-16 byte: "FF" becomes 255, stored as the
        // byte -1. A trailing odd character is ignored, and a pair that is not hex throws
        // NumberFormatException, which onSendHexCommand catches.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    // ---- the stream settings panel and the bars of the layout ----

    private MapViewModel rootViewModel() {
        // Activity-scoped, so the same MapViewModel is shared with the other fragments of the
        // activity.
        return new ViewModelProvider(requireActivity()).get(MapViewModel.class);
    }

    private View streamPanel() {
        // The stream settings panel is the toolbar content, which onViewCreated hides at first.
        return binding.toolbarContent.getRoot();
    }

    private String panelText(int id) {
        // The field must be an EditText; its text is trimmed of surrounding spaces.
        return ((EditText) streamPanel().findViewById(id)).getText().toString().trim();
    }

    public void showPendingOverlay(View view) {
        streamPanel().setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        streamPanel().setVisibility(streamPanel().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onCloseClicked(View view) {
        streamPanel().setVisibility(View.GONE);
    }

    /**
     * The stream to the dash starts with the frame rate, key-frame interval, bit rate and frames to
     * the codec typed in the panel.
     */
    public void onStartClicked(View view) {
        try {
            // Each of the four fields must parse as an int; an empty or non-numeric field throws,
            // the error toast shows, and the panel stays open.
            MediaFormat format = new MediaFormat(Integer.parseInt(panelText(R.id.framerate)), Integer.parseInt(panelText(R.id.iframeinterval)),
                    Integer.parseInt(panelText(R.id.bitrate)), Integer.parseInt(panelText(R.id.frames_to_codec)));
            // setValue is used because click handlers run on the main thread.
            rootViewModel().getStartConfig().setValue(format);
            onCloseClicked(view);
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.error));
        }
    }

    /**
     * The dash is connected from the device screen.
     */
    public void onConnectClicked(View view) {
        startActivity(new Intent(requireContext(), ManageDeviceActivity.class));
    }

    /**
     * The typed frame goes out to the dash.
     */
    public void onSendHexCommand(View view) {
        String hex = panelText(R.id.message);
        // Empty or odd-length input is rejected before parsing, for example "0A1".
        if (hex.isEmpty() || hex.length() % 2 != 0) {
            showMessage(getString(R.string.error));
            return;
        }
        try {
            // The bytes are queued on the connection manager; a non-hex pair ends in the error
            // toast instead.
            getConnectionManager().queueMessage(hexStringToBytes(hex));
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.error));
        }
    }

    /**
     * The typed frame is handled as if the dash had sent it.
     */
    public void onInjectTestData(View view) {
        String hex = panelText(R.id.message);
        ClusterCommandParser parser = getConnectionManager().getConnectionListener();
        // The byte count is half the character count, so "0A1B" is passed with 2; nothing happens
        // with no parser or empty text.
        if (parser != null && !hex.isEmpty()) parser.onMessageReceived(hex, hex.length() / 2);
    }

    // ---- the dash connection ----

    public ConnectionManager getConnectionManager() {
        // The connection manager comes from the application object, so it is shared across the
        // app.
        return REApplication.getInstance().getConnectionManager();
    }

    public ConnectionManager getPhoneCallManagerInstance() {
        return getConnectionManager();
    }

    /**
     * Sends the route and call states to the device over BLE.
     */
    public BleRouteMessenger getNavigationSettings() {
        if (bleRouteMessenger == null) {
            // Made on first use, with the preference manager and a null third argument.
            bleRouteMessenger = new BleRouteMessenger(requireContext(), getNavigationSettingPrefManager(), null);
        }
        return bleRouteMessenger;
    }

    /**
     * Whether a device is connected to take the call states.
     */
    public boolean isFlagL1() {
        return REApplication.getInstance().isDeviceConnected();
    }

    public BreadcrumbTrailManager getPairingState() {
        return getNavigationSession();
    }

    public boolean isNavigationActive() {
        return REApplication.getInstance().isNavigationInProgress();
    }

    public void reconnectDevice(MyDevice device) {
        // A device missing its SSID, pass key or BSSID is not reconnected.
        if (device.getSsid() == null || device.getPassKey() == null || device.getBssid() == null) return;
        // The saved Wi-Fi details are joined with auto-connect set.
        REApplication.getInstance().getWifiNetworkEngine().connect(new WifiNetworkConfiguration.Builder().setSsid(device.getSsid())
                .setPassphrase(device.getPassKey()).setBssid(device.getBssid()).setAutoConnect(true).build());
    }

    /**
     * While no device is connected, the last one is tried again while guiding.
     */
    private void startConnectionCheck() {
        MyDevice last = ConnectedDevicePrefs.INSTANCE.getLastConnectedDevice(requireContext());
        // Skipped when no device was ever connected, when a timer already runs, or when a device
        // is connected now.
        if (last == null || connectionCheck != null || REApplication.getInstance().isDeviceConnected()) return;
        connectionCheck = new Timer();
        // The task first runs 30 s after this call and then every 30 s, at 30, 60, 90 s and so on,
        // with the last device and this fragment.
        connectionCheck.schedule(new ConnectionCheckTask(last, this), CONNECTION_CHECK_MS, CONNECTION_CHECK_MS);
        // The app-wide flag follows the timer, and stopConnectionCheck resets it.
        REApplication.getInstance().setAutoConnectionTimerRunning(true);
    }

    private void stopConnectionCheck() {
        if (connectionCheck == null) return;
        // Cancelled and nulled, so a later startConnectionCheck can schedule a new timer.
        connectionCheck.cancel();
        connectionCheck = null;
        REApplication.getInstance().setAutoConnectionTimerRunning(false);
    }

    public void onDeviceConnected() {
        // The retries end as soon as a device connects.
        stopConnectionCheck();
        if (connectionText != null) connectionText.setText(REApplication.getInstance().getConnectedDeviceName());
        updateColorBasedOnInternet(true);
        setBikeViewVisibility(View.VISIBLE);
    }

    public void onDeviceDisconnected() {
        // The device name is cleared, the status dims to half opacity and the bike view hides.
        if (connectionText != null) connectionText.setText(null);
        updateColorBasedOnInternet(false);
        setBikeViewVisibility(View.GONE);
    }

    /**
     * Without guidance the markers of the route's stops go.
     */
    public void refreshPlaces() {
        // Empty lists clear only the stop markers; the removal is posted onto the view and dropped
        // when there is none.
        onUi(() -> showPlaces(new ArrayList<>(), new ArrayList<>(), false, false));
    }

    public void prepareRideView() {
        // Brings the panel into line with the current connection state.
        if (REApplication.getInstance().isDeviceConnected()) onDeviceConnected();
        else onDeviceDisconnected();
    }

    /**
     * The device panel shows while the dash takes the map.
     */
    public void onProjectionStarted() {
        showInfotainmentPanel();
    }

    public void showInfotainmentPanel() {
        if (connectionStatus != null) connectionStatus.setVisibility(View.VISIBLE);
    }

    public void prepareCallView() {
        getNavigationSettings().initBatteryManager();
    }

    // ---- the map and the navigation views ----

    public Simulator locationSimulator() {
        // Null until the navigator is ready, and after an SDK error.
        return navigator == null ? null : navigator.getSimulator();
    }

    public SupportNavigationFragment navigationFragment() {
        return navigationSupportFragment;
    }

    public void clearRoute() {
        // Destinations are cleared only when a navigator exists; the map preview is cleared in any
        // case.
        if (navigator != null) navigator.clearDestinations();
        clearRoutePreview();
    }

    public void cancelPendingRequest() {
        if (speechRecognizer != null) speechRecognizer.cancel();
    }

    /**
     * Zoom buttons show at a non-zero level only.
     */
    public void setZoomLevel(int level) {
        // Level 0 hides the zoom controls; any other level shows them.
        if (navigationMap != null) navigationMap.getUiSettings().setZoomControlsEnabled(level != 0);
    }

    public void setRecenterVisibility(int visibility) {
        // Only VISIBLE enables the my-location button; GONE and INVISIBLE both disable it.
        if (navigationMap != null) navigationMap.getUiSettings().setMyLocationButtonEnabled(visibility == View.VISIBLE);
    }

    public void showPoiCategory(int bottom) {
        showMapPanel();
        setMapBottomPadding(bottom);
    }

    /**
     * 0 is guidance; any other mode is the map.
     */
    public void setNavigationMode(int mode) {
        // Example: mode 0 hides the panel and tab bar; mode 1 or any other shows them.
        if (mode == 0) prepareNavigationView();
        else prepareMapView();
    }

    public void setMapTopPadding(int top) {
        setMapPadding(top, 0);
    }

    public void setGuidanceVisibility(int visibility) {
        // Nothing happens before the SDK fragment has a view.
        View map = navigationSupportFragment == null ? null : navigationSupportFragment.getView();
        if (map != null) map.setVisibility(visibility);
    }

    public void setHeaderVisibility(int visibility) {
        if (weatherView != null) weatherView.setVisibility(visibility);
    }

    public void setFooterVisibility(int visibility) {
        if (connectionStatus != null) connectionStatus.setVisibility(visibility);
    }

    public void hideNavigationControls() {
        hideMapPanel();
    }

    public void setNavBarVisibility(int visibility) {
        setBottomNavVisibility(visibility);
    }

    public void restoreMapLayout() {
        setBottomMarginForMap();
    }

    /**
     * The route's arguments are taken, so a shared route is not opened again.
     */
    public void onArgsApplied() {
        openSharedRoute();
    }

    /**
     * The stops of the route (not the origin), less a destination picked by long press, which has
     * its default marker already; the weather markers show only when displayed.
     */
    public void showPlaces(List<Place> places, List<Marker> weatherMarkers, boolean displayed, boolean longPressAdded) {
        // The earlier stop markers are removed on each call, even when the map is not ready.
        for (Marker marker : placeMarkers) marker.remove();
        placeMarkers.clear();
        for (Marker marker : weatherMarkers) marker.setVisible(displayed);
        if (navigationMap == null) return;
        // Index 0, the origin, is skipped by starting at 1, and the long-pressed destination is
        // the last entry. Example: 4 places (origin, two stops, long-pressed destination) give
        // markers for indices 1 and 2 only.
        int end = longPressAdded ? places.size() - 1 : places.size();
        for (int i = 1; i < end; i++) {
            LatLng latLng = places.get(i).getLatLng();
            // A place without coordinates gets no marker.
            if (latLng != null) placeMarkers.add(navigationMap.addMarker(new MarkerOptions().position(latLng).title(places.get(i).getName())));
        }
    }

    /**
     * The marker of a stop goes once it is reached; index 0 is the first stop after the origin.
     */
    public void onWaypointReached(int index) {
        // An index past the list is ignored; a removed marker stays in the list, so later indices
        // still match their stops.
        if (index < placeMarkers.size()) placeMarkers.get(index).remove();
    }

    public void drawMarkers(List<LatLng> points) {
        if (navigationMap == null) return;
        // These markers are not tracked, so only map.clear removes them.
        for (LatLng point : points) navigationMap.addMarker(new MarkerOptions().position(point));
    }

    // ---- ConnectionCallback: what the dash reports ----

    private void onUi(Runnable action) {
        // Posted to the view's queue, so the action runs on the main thread; with no view it is
        // dropped.
        View view = getView();
        if (view != null) view.post(action);
    }

    @Override
    public void setDisplayEnabled(boolean enabled) {
        onUi(() -> setBikeViewVisibility(enabled ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setAnalogToDigital(boolean enabled) {
        // postValue can be called from any thread; when the fragment has no activity the report is
        // dropped.
        if (getActivity() != null) rootViewModel().isAnalogModeActive().postValue(enabled);
    }

    @Override public void onPoiCategoryRequested(@NonNull PoiCategory category) { }
    // The dash asks for a list (places of a kind along the way, quick access, recent places); the list goes to it.
    // Places of a kind along the way: the places of that kind around the rider, searched as the POI list searches them (the
    // RE workshop entry of quick access, type ServiceCenter, among the curated places by its name; the other kinds through
    // the nearby search by their category), fill the list before it is sent.
    @Override public void onTypesOfLocation(@NonNull String category) {
        android.location.Location here = locationHelper == null ? null : locationHelper.getLocation();
        List<Location> places = ModelStoreHolder.getModelStore().getPoiAlongTheWayItemList();
        // Without a location fix the stored list is sent unchanged.
        if (here == null) { RecentRouteLocationManager.sendPoiAlongTheWay(category); return; }
        PoiCategory kind = null;
        // The category string is matched against each PoiCategory's toString.
        for (PoiCategory each : PoiCategory.values()) if (each.toString().equals(category)) kind = each;
        if (kind != null) {
            new NearbySearchService().searchNearbyAsync(kind, new models.LatLng(here.getLatitude(), here.getLongitude(), null),
                    new NearbySearchOptions.NearbySearchOptionsBuilder().setSearchLocale(java.util.Locale.getDefault()).build(),
                    new PlacesCallback<PoiSearchResult>() {
                @Override public void onSuccess(@NonNull app.places.Response<PoiSearchResult> response) {
                    List<Location> found = new ArrayList<>();
                    // Only Google results that carry a position become entries.
                    for (PoiSearchResult result : response.getResults()) if (result instanceof GooglePoiSearchResult) {
                        GooglePoiSearchResult poi = (GooglePoiSearchResult) result;
                        if (poi.getAddress().getPosition() != null) found.add(new Location(poi.getPoiName(),
                                poi.getAddress().getPosition().getLatitude(), poi.getAddress().getPosition().getLongitude(), category,
                                false, poi.getAddress().getFormattedAddress(), poi.getPlaceId(), SearchMode.SINGLE, false));
                    }
                    // The stored list is replaced in place on the main thread and then sent, so
                    // the sender reads the new entries.
                    onUi(() -> { places.clear(); places.addAll(found); RecentRouteLocationManager.sendPoiAlongTheWay(category); });
                }

                @Override public void onFailure(@NonNull ErrorCode errorCode, @NonNull String message) {
                    // A failed search sends the stored list unchanged.
                    onUi(() -> RecentRouteLocationManager.sendPoiAlongTheWay(category));
                }
            });
            return;
        }
        // A category that is neither a PoiCategory nor ServiceCenter sends the stored list
        // unchanged.
        if (!"ServiceCenter".equals(category)) { RecentRouteLocationManager.sendPoiAlongTheWay(category); return; }
        new DealerFetcher(new DealerListener() {
            @Override public void onDealersLoaded(@NonNull retrofit2.Response<CuratedPoiResponse> response) {
                // The list is cleared even when the answer has no body, so an empty answer sends
                // an empty list.
                places.clear();
                // The address is the two address lines joined with no separator.
                if (response.body() != null && response.body().getPois() != null) for (CuratedPoi poi : response.body().getPois())
                    places.add(new Location(poi.getDealerName(), poi.getLatitude(), poi.getLongitude(), category, false,
                            poi.getAddressLine1() + poi.getAddressLine2(), poi.getGooglePlaceId(), SearchMode.SINGLE, false));
                RecentRouteLocationManager.sendPoiAlongTheWay(category);
            }

            // A failed dealer fetch sends the stored list unchanged.
            @Override public void onError3(@NonNull String error) { RecentRouteLocationManager.sendPoiAlongTheWay(category); }
        }).fetchDealers(here.getLatitude(), here.getLongitude(), "RE workshop");
    }
    /**
     * These joystick and index reports are received and ignored.
     */
    @Override public void onJoystick03() { }
    @Override public void onJoystick04() { }
    @Override public void onJoystick08() { }
    @Override public void onJoystick0B() { }
    @Override public void onJoystick12() { }
    @Override public void onJoystick13() { }
    @Override public void onJoystick14() { }
    @Override public void onJoystick15() { }
    @Override public void onJoystick17() { }
    @Override public void onJoystick18() { }
    @Override public void onJoystick19() { }
    @Override public void onJoystick20() { }
    @Override public void onJoystick21() { }
    @Override public void onSubCommand04() { }
    @Override public void onPhoneIndexAa() { }
    @Override public void onPhoneIndexBb() { }
    @Override public void onPhoneIndexCc() { }
    @Override public void onPhoneIndex55() { }
    @Override public void onIndexCc(int index) { }
    @Override public void onIndexBb(int index) { }
    @Override public void onIndex55(int index) { }
    // The dash picks a slot of a list it was sent (quick access, recent places, places along the way); the guidance screen takes that place as the one to ride to.
    @Override public void onIndexAa(int index) { pickPlace(RecentRouteLocationManager.getQuickAccessPois(REApplication.getAppContext()), index); }
    @Override public void onPhoneIndexAaValue(int index) { }
    /**
     * The recent places list is indexed directly; an index past its end is ignored.
     */
    @Override public void onNavIndex1E(int index) {
        List<PlaceSearchResult> recent = RecentRouteLocationManager.getRecentLocationList(REApplication.getAppContext());
        if (index < recent.size() && getActivity() != null) rootViewModel().getSelectedPlace().postValue(Place.builder().setId(recent.get(index).getPlaceId()).setName(recent.get(index).getPrimaryText()).build());
    }
    /**
     * The places-along-the-way list is the one onTypesOfLocation fills.
     */
    @Override public void onNavIndexSetting(int index) { pickPlace(ModelStoreHolder.getModelStore().getPoiAlongTheWayItemList(), index); }
    /**
     * Sends the quick access list to the dash.
     */
    @Override public void onTypesIndex14() { RecentRouteLocationManager.sendQuickAccessLocations(RecentRouteLocationManager.getQuickAccessPois(REApplication.getAppContext())); }
    /**
     * Sends the recent places list to the dash.
     */
    @Override public void onTypesIndex1E() { RecentRouteLocationManager.sendRecentLocations(RecentRouteLocationManager.getRecentLocationList(REApplication.getAppContext())); }

    private void pickPlace(List<Location> places, int index) {
        // An index past the end, or a call with no activity, is ignored; the picked Place carries
        // only the id and name.
        if (index < places.size() && getActivity() != null) rootViewModel().getSelectedPlace().postValue(Place.builder().setId(places.get(index).getPlaceId()).setName(places.get(index).getName()).build());
    }
}
