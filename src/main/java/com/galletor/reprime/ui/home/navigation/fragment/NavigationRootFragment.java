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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.SupportNavigationFragment;

import java.util.Locale;

import app.breadcrumb.BreadcrumbTrailManager;
import app.settings.ConfigurationPrefManager;
import location.LocationHelper;
import storage.DeviceRepository;

/**
 * The navigation tab: the map and navigator of the navigation SDK under a NavHostFragment that
 * shows the tab's screens (BaseNavigationFragment subclasses reach this host through it), with the
 * weather and connection panel on top.
 */
public class NavigationRootFragment extends Fragment {
    private static final int REQUEST_RECORD_AUDIO = 101;

    private SupportNavigationFragment navigationSupportFragment;
    private GoogleMap navigationMap;
    private Navigator navigator;
    private SpeechRecognizer speechRecognizer;
    private LocationHelper locationHelper;
    private BreadcrumbTrailManager navigationSession;
    private Marker defaultMarker;
    private String searchQuery;
    private View weatherView;
    private ImageView weatherIcon;
    private TextView weatherText;
    private View connectionStatus;
    private View bikeView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root_navigation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        weatherView = view.findViewById(R.id.weatherView_container);
        weatherIcon = view.findViewById(R.id.weather_icon);
        weatherText = view.findViewById(R.id.weather_text);
        connectionStatus = view.findViewById(R.id.connection_status);
        bikeView = view.findViewById(R.id.connection_status_2);
        if (savedInstanceState == null) {
            navigationSupportFragment = new SupportNavigationFragment();
            NavHostFragment navHost = NavHostFragment.create(R.xml.nav_graph, getArguments() != null ? getArguments() : new Bundle());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.navigation_fragment, navigationSupportFragment)
                    .replace(R.id.nav_host_fragment, navHost)
                    .setPrimaryNavigationFragment(navHost)
                    .commitNow();
        } else {
            navigationSupportFragment = (SupportNavigationFragment) getChildFragmentManager().findFragmentById(R.id.navigation_fragment);
        }
        navigationSupportFragment.getMapAsync(map -> navigationMap = map);
        locationHelper = new LocationHelper(requireContext());
        locationHelper.start();
        initNavigator();
    }

    @Override
    public void onDestroyView() {
        unregisterListeners();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroyView();
    }

    public void initNavigator() {
        NavigationApi.getNavigator(requireActivity(), new NavigationApi.NavigatorListener() {
            @Override
            public void onNavigatorReady(Navigator ready) {
                navigator = ready;
            }

            @Override
            public void onError(int errorCode) {
                showMessage(getString(R.string.error) + " " + errorCode);
            }
        });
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
        if (speechRecognizer == null && getContext() != null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());
        }
        return speechRecognizer;
    }

    public Intent createSpeechIntent() {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
    }

    public boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestRecordAudioPermission() {
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }

    public BreadcrumbTrailManager getNavigationSession() {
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
        if (navigationMap != null) navigationMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * One default marker at a time: the one drawn before is removed.
     */
    public void drawMarkerDefault(LatLng latLng) {
        if (navigationMap == null) return;
        if (defaultMarker != null) defaultMarker.remove();
        defaultMarker = navigationMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
    }

    public void clearRoutePreview() {
        defaultMarker = null;
        if (navigationMap != null) navigationMap.clear();
    }

    public void setMapBottomPadding(int bottom) {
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
        setMapBottomPadding(view == null ? 0 : view.getHeight() / 2);
    }

    public void setMarginBottom(int bottom) {
        setMapBottomPadding(bottom);
    }

    public void setBottomMargin(int bottom) {
        setMapBottomPadding(bottom);
    }

    public void setMapPadding(int top, int bottom) {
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
        if (weatherText == null) return;
        weatherText.setText(temperature);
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
        if (!(getActivity() instanceof REHomeActivity)) return;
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
        return audioManager.isVolumeFixed();
    }

    public void showMessage(String message) {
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

    public void navigateHomeActivity() {
        setBottomNavVisibility(View.VISIBLE);
    }

    public void onBackPressed() {
        requireActivity().onBackPressed();
    }

    public void onRouteError() {
        resetMapView();
    }

    public void updateColorBasedOnInternet(boolean connected) {
        if (connectionStatus != null) connectionStatus.setAlpha(connected ? 1f : 0.5f);
    }

    /**
     * "0A1B" to {0x0A, 0x1B}.
     */
    public byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
