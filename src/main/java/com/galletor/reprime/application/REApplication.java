/*
 * Serves as the process-wide hub. onCreate stores the instance, wraps the uncaught-exception
 * handler, loads JSON data from res/raw, restores the saved login, builds the Wi-Fi engine and the
 * cluster connection, and registers the GPS and power receivers. Most of the class is plain fields
 * with getters and setters, often under several names, that screens and services reach through the
 * static instance; only getTripService is synchronized. The Wi-Fi listener opens and closes the
 * cluster session and sets the connection type and LiveData that other code watches, while an
 * activity tracker counts started activities and keeps the last resumed base activity.
 */
package com.galletor.reprime.application;

import analytics.ApiConstants;
import analytics.AppUtils;
import trip.api.CloudConfiguration;
import trip.api.TripsApi;

import com.galletor.reprime.base.REBaseActivity;
import cluster.settings.ClusterSettingsSyncer;
import app.settings.NavSettingsPrefs;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.google.gson.Gson;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galletor.reprime.notification.receiver.BatteryPowerConnectReceiver;
import com.galletor.reprime.notification.receiver.GpsStateReceiver;

import com.galletor.reprime.ui.userdatavalidation.popup.models.AppSettings;
import com.galletor.reprime.ui.userdatavalidation.popup.models.Country;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bluetooth.transport.ConnectionManager;
import app.crash.CrashHandler;
import app.crash.CustomUncaughtExceptionHandler;
import app.wifi.WifiNetworkEngine;
import app.wifi.WifiNetworkListener;
import connectivity.ConnectivityState;
import app.wifi2.WifiConnector;
import commands.CommandsListener;
import commands.CommandsStatusListener;
import config.CountryConfig;
import app.picture.RecentRouteLocationManager;
import com.galletor.reprime.places.dummydata.RePois;
import com.galletor.reprime.ui.userdatavalidation.popup.models.CountryData;
import listeners.SettingsActionListener;
import models.MyDevice;
import modechange.ModeChangeListener;
import music.MusicControlListener;
import model.TimeSlot;
import timing.ApiTiming;
import user.UserProfileResponse;

/**
 * The app: installs the crash handler and keeps the connection and settings state the screens share.
 */
public class REApplication extends Application {

    /**
     * NONE means no link, and the other two values map one-to-one onto DeviceType in
     * getConnectedDeviceType.
     */
    public enum ConnectionType { NONE, TRIPPER, INFOTAINMENT }

    /**
     * There is no NONE value, so getConnectedDeviceType returns null when nothing is connected.
     */
    public enum DeviceType { TRIPPER, INFOTAINMENT }

    public interface ClusterHandler {
        void onToggle0105();

        void onToggle0106();

        void onToggle0107();

        void onToggle0109();

        void onToggle010A();
    }

    /**
     * This is the one listener slot that onCreate fills with a default: a lambda that shows the
     * sync dialog on the resumed activity.
     */
    public interface SyncRequester {
        void requestSync(Context context, String frames, int frameCount, Object settings);
    }

    /**
     * Each listener interface here has a single field; its setter replaces any earlier listener
     * rather than adding another.
     */
    public interface SyncIdleListener {
        void onSyncComplete();
    }

    public interface VehicleSecureListener {
        void onSecureDataReceived();
    }

    public interface SettingsSyncListener {
        void onSettingsSynced();
    }

    public interface LanguageChangeListener {
        void onLanguageChanged();
    }

    public interface NotificationHandler {
        void onSmsReceived(String sender, String body);
    }

    /**
     * Set in onCreate, so it is null before the application is created; every static accessor
     * below returns this same field.
     */
    public static REApplication instance;
    public static boolean demoMode;
    public static boolean useLocalData;

    private CrashHandler crashHandler;
    private WifiNetworkEngine wifiNetworkEngine;
    private ConnectionManager connectionManager;
    private TripsApi tripService;
    private REBaseActivity baseActivity;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; above zero means some activity
     * is between onStart and onStop.
     */
    private int startedActivities;

    /**
     * Starts at NONE, and within this class it changes only through setConnectionType, which the
     * cluster session calls when the Wi-Fi comes up and when it is lost.
     */
    private ConnectionType connectionType = ConnectionType.NONE;
    /**
     * Starts empty rather than null because getConnectedNetwork calls isEmpty on it; setting it to
     * null makes that call throw.
     */
    private String connectedWifiSsid = "";
    /**
     * Starts false, so observers see "not connected" before any session opens.
     */
    private final MutableLiveData<Boolean> clusterConnected = new MutableLiveData<>(false);
    private boolean disconnectedByUser;
    private boolean wifiDisconnectedByUser;
    private boolean wifiSessionActive;
    private boolean autoConnectionTimerRunning;
    private boolean tripperDashAuthSuccess;
    private MyDevice unsavedDevice;
    private MyDevice selectedDevice;
    private List<MyDevice> myDevices;
    private String currentVersion;
    private boolean fotaActive;
    /**
     * A CopyOnWriteArrayList, so listeners can be added or removed while another thread iterates
     * over the list.
     */
    private final List<CommandsStatusListener> commandsStatusListener = new CopyOnWriteArrayList<>();
    private CommandsListener rxCommandsListener;

    private boolean syncPending;
    private boolean syncInProgress;
    private boolean testMode;
    private boolean gasStationSelected;
    private boolean languageChanged;
    private boolean languageSyncEnabled;
    private boolean languageChangedFromCluster;
    private boolean localeChanged;
    private boolean syncPromptPending;
    private boolean settingsSyncPending;
    private SettingsActionListener settingsUpdateListener;
    private SettingsSyncListener settingsSyncListener;
    private LanguageChangeListener languageChangeListener;
    private ModeChangeListener poiSettingsListener;
    private ClusterHandler clusterHandler;
    private SyncRequester syncRequester;
    private SyncIdleListener syncIdleListener;
    private VehicleSecureListener vehicleSecureListener;
    private NotificationHandler notificationHandler;
    private AppSettings userSettings;

    private Service foregroundService;
    private MusicControlListener musicControlListener;
    private int batteryLevel;
    private boolean charging;
    private int statusCode;
    private int connectionStatus;
    private int networkStrength;
    private float distance;
    private String currentTrackTitle;
    private String activeCallNumber;
    private boolean callOngoing;
    private boolean incomingCall;
    private boolean onCall;
    private int temperature;
    private int weatherIconId;

    private boolean navigationInProgress;
    private boolean navigationEnabled;
    private boolean cameraSyncEnabled;
    private boolean autoPipEnabled;
    private boolean pipEntered;
    private boolean pipHandled;
    private boolean searchScreenVisible;
    private boolean hideTimeAndDistance;
    private boolean routeSettingsChanged;

    private boolean userLoggedIn;
    private boolean homeRefreshRequired;
    private String loginSource;
    private String countryCode;
    private CountryConfig countryConfig;
    private List<Country> countryList;
    private final List<ApiTiming> apiTimings = new ArrayList<>();
    private List<TimeSlot> timeSlots;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the later steps call can already reach the application through
        // the static accessors.
        instance = this;
        crashHandler = new CrashHandler(this);
        // Installed before the rest of the setup, so exceptions thrown later in onCreate already
        // reach the new handler.
        Thread.setDefaultUncaughtExceptionHandler(
                new CustomUncaughtExceptionHandler(crashHandler, Thread.getDefaultUncaughtExceptionHandler()));
        // Registered before any activity starts, so startedActivities counts every start and stop.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // The app's remote configuration ships as res/raw/app_config.json; its servers are on this machine.
        AppUtils.setConfig(readRaw(com.galletor.reprime.R.raw.app_config, app.config.AppConfig.class));
        // The quick-access sections start as the saved locations and the place categories the dash can show.
        if (RecentRouteLocationManager.getQuickAccessList(this).isEmpty()) {
            // Runs only while the saved list is empty. The bundled data is read as List<RePois>
            // through a TypeToken, because Gson needs the full generic type to build the elements.
            RecentRouteLocationManager.saveQuickAccessList(readRaw(com.galletor.reprime.R.raw.quick_access,
                    new com.google.gson.reflect.TypeToken<List<RePois>>() { }.getType()), this);
            RecentRouteLocationManager.setSelectedPoiCount(0, this); // none of them is picked yet
        }
        // A saved login is written back through setLoginResponse, which also loads the profile and
        // app settings into memory; with nobody signed in, this step is skipped.
        UserProfileResponse login = getLoginResponse();
        if (login != null) setLoginResponse(login);
        // The engine and the connection manager are built before ClusterSession is added, because
        // its callbacks use connectionManager.
        wifiNetworkEngine = new WifiNetworkEngine(this);
        connectionManager = new ConnectionManager(this);
        wifiNetworkEngine.addListener(new ClusterSession());
        // The cluster's settings differ from the app's: the screen on show asks which to keep.
        syncRequester = (context, frames, frameCount, settings) -> {
            // Read once into a local, so the activity that was checked for null is the same one
            // the dialog is posted to, even if baseActivity changes in between.
            REBaseActivity activity = baseActivity;
            // runOnUiThread lets requestSync be called from any thread. settings must be a
            // NavSettingsPrefs, or the cast throws ClassCastException on the UI thread.
            if (activity != null) activity.runOnUiThread(() -> new ClusterSettingsSyncer().showSyncDialog(activity, frames, frameCount, (NavSettingsPrefs) settings));
        };
        // No reference to these receivers is kept, so they stay registered for the life of the
        // process.
        registerReceiver(new GpsStateReceiver(), new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // One filter carries both power actions, so a single receiver hears both plugging in and
        // unplugging.
        IntentFilter power = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        power.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new BatteryPowerConnectReceiver(), power);
    }

    /** Opens the UDP session with the cluster once its Wi-Fi is up, and closes it when the Wi-Fi is lost. */
    private class ClusterSession implements WifiNetworkListener {
        @Override
        public void onNetworkAvailable(Network network, String ipAddress) {
            try {
                // startSender runs only after connect returns; if connect throws, the sender and
                // every state change below are skipped.
                connectionManager.connect(network, ipAddress);
                connectionManager.startSender();
                // The connection type is set before the LiveData post, so observers woken by the
                // post already see INFOTAINMENT.
                setConnectionType(ConnectionType.INFOTAINMENT);
                setClusterConnected(true);
                // The cluster's first settings report is compared with the app's and may bring the sync prompt.
                syncPending = true;
            } catch (IOException e) {
                // A failed connect leaves the connection type and the LiveData as they were; only
                // this log records it.
                Log.e("REApplication", "cluster session not opened", e);
            }
        }

        @Override
        public void onConnectionError(ConnectivityState state, String message) {
            // Clearing the SSID makes getConnectedNetwork return null from here on, and the
            // session is stopped before the state turns to NONE and false.
            connectedWifiSsid = "";
            connectionManager.stopAsync();
            setConnectionType(ConnectionType.NONE);
            setClusterConnected(false);
        }
    }

    /** Counts started activities and remembers the last resumed one. */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only REBaseActivity screens are kept; resuming any other activity leaves the last
            // base activity in place.
            if (activity instanceof REBaseActivity) baseActivity = (REBaseActivity) activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the remembered activity itself is destroyed, so it is not held
            // afterwards; a merely stopped activity stays remembered.
            if (activity == baseActivity) baseActivity = null;
        }
    }

    // ---- access ----

    public static REApplication getInstance() {
        // getInstance, instance, y, getAppState and getSession return this field as REApplication,
        // and getContext and getAppContext return it as a Context; all of them give null before
        // onCreate.
        return instance;
    }

    public static REApplication instance() {
        return instance;
    }

    public static REApplication y() {
        return instance;
    }

    public static REApplication getAppState() {
        return instance;
    }

    public static REApplication getSession() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public REBaseActivity getBaseActivity() {
        return baseActivity;
    }

    public boolean isAppInForeground() {
        // During a switch between screens the new activity starts before the old one stops, so the
        // count goes 1, 2, 1 and the app never reads as in the background.
        return startedActivities > 0;
    }

    public boolean isInBackground() {
        return startedActivities == 0;
    }

    // ---- connection ----

    public WifiNetworkEngine getWifiNetworkEngine() {
        return wifiNetworkEngine;
    }

    public WifiNetworkEngine getWifiEngine() {
        return wifiNetworkEngine;
    }

    /** The UDP session with the cluster; its callers name it several ways. */
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public ConnectionManager getClusterConnection() {
        return connectionManager;
    }

    /**
     * Built when the application object is constructed, before onCreate runs, and shared by every
     * caller for the life of the process.
     */
    private final events.NavigationEvents navigationEvents = new events.NavigationEvents();

    public events.NavigationEvents getNavigationEvents() {
        return navigationEvents;
    }

    public ConnectionManager getUdpSender() {
        return connectionManager;
    }

    public ConnectionManager getMetadataEngine() {
        return connectionManager;
    }

    public void setConnectedWifiSsid(String ssid) {
        connectedWifiSsid = ssid;
    }

    /** The cluster's Wi-Fi network while it is connected, otherwise null. */
    public Network getConnectedNetwork() {
        // An empty SSID means not connected; otherwise the network comes from WifiConnector's
        // bound network.
        return connectedWifiSsid.isEmpty() ? null : WifiConnector.Companion.getBoundNetwork();
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public DeviceType getConnectedDeviceType() {
        // For example, TRIPPER gives DeviceType.TRIPPER, while NONE falls to the default branch
        // and gives null.
        switch (connectionType) {
            case TRIPPER:
                return DeviceType.TRIPPER;
            case INFOTAINMENT:
                return DeviceType.INFOTAINMENT;
            default:
                return null;
        }
    }

    public boolean isDeviceConnected() {
        // Either kind of link counts here, and isConnected, isBikeConnected and isConnectedToBike
        // return this same answer.
        return connectionType != ConnectionType.NONE;
    }

    public boolean isConnected() {
        return isDeviceConnected();
    }

    public boolean isBikeConnected() {
        return isDeviceConnected();
    }

    public boolean isConnectedToBike() {
        return isDeviceConnected();
    }

    public boolean isBleConnected() {
        // isBleConnected and isTftConnected both test for TRIPPER only, so an INFOTAINMENT link
        // gives false for both.
        return connectionType == ConnectionType.TRIPPER;
    }

    public boolean isTftConnected() {
        return connectionType == ConnectionType.TRIPPER;
    }

    public String getConnectedDeviceName() {
        // The four name getters here all return the Wi-Fi SSID, which is empty when none is set.
        return connectedWifiSsid;
    }

    public String getDeviceName() {
        return connectedWifiSsid;
    }

    public String getInfotainmentDeviceName() {
        return connectedWifiSsid;
    }

    public String getConnectedBikeId() {
        return connectedWifiSsid;
    }

    public void setClusterConnected(boolean clusterConnected) {
        // postValue lets any thread call this. The value reaches observers later on the main
        // thread, and when several posts come quickly only the last may be delivered.
        this.clusterConnected.postValue(clusterConnected);
    }

    /** Whether the cluster's Wi-Fi session is up: the guidance screen follows it. */
    public LiveData<Boolean> getClusterConnected() {
        // Exposed as read-only LiveData, so only setClusterConnected can change the value.
        return clusterConnected;
    }

    public void setDisconnectedByUser(boolean disconnectedByUser) {
        this.disconnectedByUser = disconnectedByUser;
    }

    public void setWifiDisconnectedByUser(boolean wifiDisconnectedByUser) {
        this.wifiDisconnectedByUser = wifiDisconnectedByUser;
    }

    public boolean getWifiSessionActive() {
        return wifiSessionActive;
    }

    public void setWifiSessionActive(boolean wifiSessionActive) {
        this.wifiSessionActive = wifiSessionActive;
    }

    public boolean isAutoConnectionTimerRunning() {
        return autoConnectionTimerRunning;
    }

    public void setAutoConnectionTimerRunning(boolean autoConnectionTimerRunning) {
        this.autoConnectionTimerRunning = autoConnectionTimerRunning;
    }

    public boolean getTripperDashAuthSuccess() {
        return tripperDashAuthSuccess;
    }

    public MyDevice getUnsavedDevice() {
        return unsavedDevice;
    }

    public void setUnsavedDevice(MyDevice unsavedDevice) {
        this.unsavedDevice = unsavedDevice;
    }

    public void setSelectedDevice(MyDevice selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public List<MyDevice> getMyDevices() {
        return myDevices;
    }

    public void setMyDevices(List<MyDevice> myDevices) {
        this.myDevices = myDevices;
    }

    /** The cluster's software version as "major.minor", read when its settings open. */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getFirmwareVersion() {
        // Returns the same value as getCurrentVersion.
        return currentVersion;
    }

    public boolean isFotaActive() {
        return fotaActive;
    }

    public void setFotaActive(boolean fotaActive) {
        this.fotaActive = fotaActive;
    }

    public List<CommandsStatusListener> getCommandsStatusListener() {
        return commandsStatusListener;
    }

    public void addConnectionStatusListener(CommandsStatusListener listener) {
        // Adding a listener that is already present does nothing. For example, registering the
        // same screen twice leaves one entry, so it is told once.
        if (!commandsStatusListener.contains(listener)) commandsStatusListener.add(listener);
    }

    public void removeConnectionStatusListener(CommandsStatusListener listener) {
        // Removing a listener that is not present does nothing.
        commandsStatusListener.remove(listener);
    }

    public void registerListener(CommandsStatusListener listener) {
        // registerListener, unregisterListener and registerNavigationListener reach the same list
        // as the add and remove methods.
        addConnectionStatusListener(listener);
    }

    public void unregisterListener(CommandsStatusListener listener) {
        removeConnectionStatusListener(listener);
    }

    public void registerNavigationListener(CommandsStatusListener listener) {
        addConnectionStatusListener(listener);
    }

    public void setRxCommandsListener(CommandsListener rxCommandsListener) {
        this.rxCommandsListener = rxCommandsListener;
    }

    /** The connecting screen, told whether the cluster answers on the newly joined network. */
    public CommandsListener getRxCommandsListener() {
        return rxCommandsListener;
    }

    // ---- cluster settings sync ----

    public boolean isSyncPending() {
        // Raised by the cluster session when its Wi-Fi comes up, and cleared only through
        // setSyncPending.
        return syncPending;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    public void setSyncInProgress(boolean syncInProgress) {
        this.syncInProgress = syncInProgress;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isGasStationSelected() {
        return gasStationSelected;
    }

    public void setGasStationSelected(boolean gasStationSelected) {
        this.gasStationSelected = gasStationSelected;
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    public boolean isLanguageSyncEnabled() {
        return languageSyncEnabled;
    }

    public boolean getLanguageChangedFromCluster() {
        return languageChangedFromCluster;
    }

    public void setLanguageChangedFromCluster(boolean languageChangedFromCluster) {
        this.languageChangedFromCluster = languageChangedFromCluster;
    }

    public void setLocaleChanged(boolean localeChanged) {
        this.localeChanged = localeChanged;
    }

    public boolean getSyncPromptPending() {
        return syncPromptPending;
    }

    public void setSyncPromptPending(boolean syncPromptPending) {
        this.syncPromptPending = syncPromptPending;
    }

    public boolean getSettingsSyncPending() {
        return settingsSyncPending;
    }

    public void setSettingsSyncPending(boolean settingsSyncPending) {
        this.settingsSyncPending = settingsSyncPending;
    }

    /** The settings screen on show; told when the cluster changes one of its settings. */
    public SettingsActionListener getSettingsUpdateListener() {
        return settingsUpdateListener;
    }

    public void setSettingsActionListener(SettingsActionListener listener) {
        // These five setters, setSettingsActionListener, registerSettingsListener,
        // registerActivity, setCurrentActivity and setNotificationSettingsListener, all write one
        // slot, so the latest call of any of them wins.
        settingsUpdateListener = listener;
    }

    public void registerSettingsListener(SettingsActionListener listener) {
        settingsUpdateListener = listener;
    }

    public void registerActivity(SettingsActionListener listener) {
        settingsUpdateListener = listener;
    }

    public void setCurrentActivity(SettingsActionListener listener) {
        settingsUpdateListener = listener;
    }

    public void setNotificationSettingsListener(SettingsActionListener listener) {
        settingsUpdateListener = listener;
    }

    public SettingsSyncListener getSettingsSyncListener() {
        return settingsSyncListener;
    }

    public LanguageChangeListener getLanguageChangeListener() {
        return languageChangeListener;
    }

    public ModeChangeListener getPoiSettingsListener() {
        return poiSettingsListener;
    }

    public void setModeChangeListener(ModeChangeListener listener) {
        // Fills the slot that getPoiSettingsListener reads.
        poiSettingsListener = listener;
    }

    public ClusterHandler getClusterHandler() {
        return clusterHandler;
    }

    public SyncRequester getSyncRequester() {
        // Holds the default from onCreate unless setSyncRequester replaces it; setting null leaves
        // no requester.
        return syncRequester;
    }

    public SyncIdleListener getSyncIdleListener() {
        return syncIdleListener;
    }

    public VehicleSecureListener getVehicleSecureListener() {
        return vehicleSecureListener;
    }

    public NotificationHandler getNotificationHandler() {
        return notificationHandler;
    }

    public void setClusterHandler(ClusterHandler clusterHandler) {
        this.clusterHandler = clusterHandler;
    }

    public void setSyncRequester(SyncRequester syncRequester) {
        this.syncRequester = syncRequester;
    }

    public void setSyncIdleListener(SyncIdleListener syncIdleListener) {
        this.syncIdleListener = syncIdleListener;
    }

    public void setVehicleSecureListener(VehicleSecureListener vehicleSecureListener) {
        this.vehicleSecureListener = vehicleSecureListener;
    }

    public void setNotificationHandler(NotificationHandler notificationHandler) {
        this.notificationHandler = notificationHandler;
    }

    public AppSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(AppSettings userSettings) {
        // setLoginResponse also fills this field from the profile, and getConfigData and u return
        // the same object.
        this.userSettings = userSettings;
    }

    public AppSettings getConfigData() {
        return userSettings;
    }

    public AppSettings u() {
        return userSettings;
    }

    // ---- live data sent to the cluster ----

    public void setForegroundService(Service foregroundService) {
        this.foregroundService = foregroundService;
    }

    public void setMusicControlListener(MusicControlListener musicControlListener) {
        this.musicControlListener = musicControlListener;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public int getNetworkStrength() {
        return networkStrength;
    }

    public float getDistance() {
        return distance;
    }

    public void setCameraValue(float distance) {
        // The only writer of distance; getDistance reads it back.
        this.distance = distance;
    }

    public String getCurrentTrackTitle() {
        return currentTrackTitle;
    }

    public void setCurrentTrackTitle(String currentTrackTitle) {
        this.currentTrackTitle = currentTrackTitle;
    }

    public String getActiveCallNumber() {
        return activeCallNumber;
    }

    public void setCallerName(String callerName) {
        // Writes activeCallNumber, so getActiveCallNumber returns whatever was last passed in as
        // the name.
        activeCallNumber = callerName;
    }

    public void setCallState(boolean incomingCall, boolean callOngoing) {
        // Both flags are set in one call. For example, CallManager passes the state
        // "INCOMING_CALL" as (true, false), and "ACTIVE_CALL" or "OUTGOING_CALL" as (false, true).
        this.incomingCall = incomingCall;
        this.callOngoing = callOngoing;
    }

    public boolean isCallOngoing() {
        return callOngoing;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }

    public boolean isOnCall() {
        return onCall;
    }

    public void setTemperature(int temperature) {
        // setTemperature, setTemperatureValue and setCurrentTemperature all write the same field.
        this.temperature = temperature;
    }

    public void setTemperatureValue(int temperature) {
        this.temperature = temperature;
    }

    public void setCurrentTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setWeatherIcon(int weatherIconId) {
        // setWeatherIcon and setWeatherIconId write the same field.
        this.weatherIconId = weatherIconId;
    }

    public void setWeatherIconId(int weatherIconId) {
        this.weatherIconId = weatherIconId;
    }

    // ---- navigation ----

    public boolean isNavigationInProgress() {
        return navigationInProgress;
    }

    public void setNavigationActive(boolean active) {
        // setNavigationActive, setNavigationRunning and setGuidanceRunning all write the one flag
        // that isNavigationInProgress reads.
        navigationInProgress = active;
    }

    public void setNavigationRunning(boolean running) {
        navigationInProgress = running;
    }

    public void setGuidanceRunning(boolean running) {
        navigationInProgress = running;
    }

    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    public boolean isCameraSyncEnabled() {
        return cameraSyncEnabled;
    }

    public boolean isAutoPipEnabled() {
        return autoPipEnabled;
    }

    public void setPipEntered(boolean pipEntered) {
        this.pipEntered = pipEntered;
    }

    public void setPipHandled(boolean pipHandled) {
        this.pipHandled = pipHandled;
    }

    public void setSearchScreenVisible(boolean searchScreenVisible) {
        this.searchScreenVisible = searchScreenVisible;
    }

    public boolean getHideTimeAndDistance() {
        return hideTimeAndDistance;
    }

    public void setRouteSettingsChanged(boolean routeSettingsChanged) {
        this.routeSettingsChanged = routeSettingsChanged;
    }

    // ---- account ----

    public void setUserLoggedIn(boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
        // Mirrored into AppUtils, so code that reads the login state from there sees the same
        // value.
        AppUtils.setUserLoggedIn(userLoggedIn);
    }

    /** The signed-in rider, kept in the session preferences; null when nobody is signed in. */
    public UserProfileResponse getLoginResponse() {
        // Parsed again from the saved JSON on every call, so each call returns a new object and
        // edits to it are not saved; Gson gives null when nothing is saved.
        return new Gson().fromJson(AppUtils.getLoginResponse(), UserProfileResponse.class);
    }

    public UserProfileResponse j0() {
        // j0 and getUserProfile parse the same saved login as getLoginResponse.
        return getLoginResponse();
    }

    public UserProfileResponse getUserProfile() {
        return getLoginResponse();
    }

    public void setLoginResponse(UserProfileResponse loginResponse) {
        // Expects data and user to be present; if either is null, a NullPointerException is thrown
        // before anything is saved.
        UserProfileResponse.Profile user = loginResponse.getData().getUser();
        // Saves the user id together with the whole response as JSON, which getLoginResponse later
        // parses back.
        AppUtils.saveLogin(user.getUserId(), new Gson().toJson(loginResponse));
        ClusterDetailsHolder.getInstance().setProfile(user);
        // Replaces the in-memory app settings with the profile's, so getUserSettings follows the
        // last login.
        setUserSettings(user.getAppSettings());
    }

    /** The free booking slots of the day the rider chose for a service. */
    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    // ---- trips ----

    public synchronized TripsApi getTripService() {
        // Built on first use and reused afterwards; the method is synchronized so two threads
        // cannot build two clients, since RouteTask and TripShareTask both reach it from
        // background threads.
        if (tripService == null) tripService = TripsApi.Companion.create(new CloudConfiguration(ApiConstants.tripsUrl));
        return tripService;
    }

    public TripsApi getTripClient() {
        // Returns the same client as getTripService.
        return getTripService();
    }

    public void setHomeRefreshRequired(boolean homeRefreshRequired) {
        this.homeRefreshRequired = homeRefreshRequired;
    }

    public String getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public CountryConfig getCountryConfig() {
        return countryConfig;
    }

    public void setCountryConfig(CountryConfig countryConfig) {
        this.countryConfig = countryConfig;
    }

    /**
     * Read from res/raw on the first call and cached. Copying into a new ArrayList lets callers
     * change the list without touching the parsed data, and a file with no country array makes the
     * copy throw.
     */
    public List<Country> getCountryList() {
        // The countries offered at sign-up and in the address form ship as res/raw/country_data.json.
        if (countryList == null)
            countryList = new ArrayList<>(this.<CountryData>readRaw(com.galletor.reprime.R.raw.country_data, CountryData.class).getCountry());
        return countryList;
    }

    /** A JSON file shipped in res/raw, read as the given type. */
    private <T> T readRaw(int id, java.lang.reflect.Type type) {
        // try-with-resources closes the reader, and with it the raw stream, on both success and
        // failure.
        try (java.io.Reader reader = new java.io.InputStreamReader(getResources().openRawResource(id))) {
            // Gson's parse errors are unchecked and pass through unchanged; only IOException is
            // wrapped below.
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // Wrapped as unchecked, so a broken bundled file makes onCreate or getCountryList fail
            // outright instead of returning null.
            throw new IllegalStateException(e);
        }
    }

    public List<ApiTiming> getApiTimings() {
        // Returns the live list, not a copy, so callers that add timings change this very list.
        return apiTimings;
    }
}
