/*
 * Backs the route settings screen: it reads and writes navigation preferences through a
 * ConfigurationPrefManager fetched once at construction, and logs k_dash_navigation analytics
 * events. Toggle changes arrive through onRouteOptionChanged, which picks a preference by view id,
 * saves it and, for some options, marks the app state as changed and logs an event. Route mode and
 * quality go through plain setters. trackRouteMode later reads the stored mode to log it, so
 * setRouteMode must run first for the new mode to be reported. Two in-memory flags hold screen
 * state and are never saved.
 */
package app.viewmodel2

import android.app.Application
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.AndroidViewModel
import analytics.AppUtils
import app.settings.ConfigurationPrefManager
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

class RouteSettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val settings: ConfigurationPrefManager = ConfigurationPrefManager.getInstance(application.applicationContext)

    /**
     * Screen-state flags kept only in memory: both start false, change only through their setters
     * below, and are lost when this view model is cleared.
     */
    private var routeSwitched = false
    private var highlighted = false

    /**
     * Returns false only when the stored quality equals the quality_low string; any other stored
     * value, the high one included, gives true, e.g. low gives false || false = false. The !!
     * calls throw if the application context is null.
     */
    fun isHighQuality(): Boolean {
        val q = settings.getQuality()
        return q == REApplication.getContext()!!.getString(R.string.quality_high) || q !=REApplication.getContext()!!.getString(R.string.quality_low)
    }
    /**
     * Reads the stored route mode and logs a route_settings_changed event for modes 3 and 0,
     * returning true for 3 and false for 0. Any other mode logs nothing and returns true, so the
     * result alone cannot tell mode 3 from an unknown mode.
     */
    fun trackRouteMode():Boolean {
        val routeMode= settings.getRouteMode()

        //K Dash Route Setting Screen

        // 3 is the two-wheeler route mode, 0 the four-wheeler one
        when(routeMode){
            3->{
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                bundle.putString("eventLabel", "Route Mode_2 Wheeler")
                // getAppState() must not be null here; the !! throws NullPointerException before
                // any event is logged.
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                // Any isDeviceConnected result other than true gives inactive; every event in this
                // class builds connection_status the same way.
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
                return true
            }
            // Builds the same event as mode 3 except for its label, but returns false.
            0->{
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                bundle.putString("eventLabel", "Route Mode_4 Wheeler")
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
                return false
            } else -> return true }

    }

    /**
     * Dispatches on the toggled view's id and saves isChecked into the matching preference. Ids
     * not listed here are ignored.
     */
    fun onRouteOptionChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (buttonView.id) {
            R.id.ferries -> {
                // Ferries, tolls, highways and night mode set the app-state route-settings-changed
                // flag before saving; simulation does not set it.
                REApplication.getAppState()!!.setRouteSettingsChanged(true)
                settings.setAvoidFerries(isChecked)
                val bundle=Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                // The label follows the new state, e.g. checking ferries logs Avoid Ferries_enable
                // and unchecking it logs Avoid Ferries_disable.
                if (isChecked) {
                    bundle.putString("eventLabel", "Avoid Ferries_enable")
                } else if (!isChecked) {
                    bundle.putString("eventLabel", "Avoid Ferries_disable")
                }
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
            }
            R.id.tolls -> {
                REApplication.getAppState()!!.setRouteSettingsChanged(true)
                settings.setAvoidTolls(isChecked)
                val bundle=Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                if (isChecked) {
                    bundle.putString("eventLabel", "Avoid Tolls_enable")
                } else if (!isChecked) {
                    bundle.putString("eventLabel", "Avoid Tolls_disable")
                }
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
            }
            R.id.highways -> {
                REApplication.getAppState()!!.setRouteSettingsChanged(true)
                settings.setAvoidHighways(isChecked)
                val bundle=Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                if (isChecked) {
                    bundle.putString("eventLabel", "Avoid Highway_enable")
                } else if (!isChecked) {
                    bundle.putString("eventLabel", "Avoid Highway_disable")
                }
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
            }
            // Log maneuver, ETA and the two hex-message toggles only save the value: they set no
            // app-state flag and log no event.
            R.id.log_maneuver -> settings.setLogManeuver(isChecked)
            // Simulation logs an event but leaves the route-settings-changed flag untouched.
            R.id.simulation -> {
                settings.setSimulation(isChecked)
                val bundle=Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                if (isChecked) {
                    bundle.putString("eventLabel", "Simulation_enable")
                } else if (!isChecked) {
                    bundle.putString("eventLabel", "Simulation_disable")
                }
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
            }
            R.id.enable_eta -> settings.setEtaEnabled(isChecked)
            R.id.nightmode -> {
                REApplication.getAppState()!!.setRouteSettingsChanged(true)
                settings.setNightMode(isChecked)
                val bundle=Bundle()
                bundle.putString("screenname", "K Dash Route Setting Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "route_settings_changed")
                if (isChecked) {
                    bundle.putString("eventLabel", "NightMode_enable")
                } else if (!isChecked) {
                    bundle.putString("eventLabel", "NightMode_disable")
                }
                bundle.putString("deviceName", REApplication.getAppState()!!.getDeviceName())
                if (REApplication.getAppState()!!.isDeviceConnected() == true){
                    bundle.putString("connection_status", "active")}
                else if (REApplication.getAppState()!!.isDeviceConnected() != true){
                    bundle.putString("connection_status", "inactive")}
                AppUtils.logAnalyticsEvent("k_dash_navigation",bundle)
            }
            R.id.send_hex_message -> settings.setSendHexMessage(isChecked)
            R.id.text_hex_message -> settings.setTextHexMessage(isChecked)
        }
    }
    /**
     * Returns the same manager this view model writes to, so reads through it see the toggles
     * saved above.
     */
    fun getSettings(): ConfigurationPrefManager {
        return settings
    }

    fun getRouteSwitched(): Boolean {
        return routeSwitched
    }

    fun getHighlighted(): Boolean {
        return highlighted
    }
    fun setHighlighted(highlighted: Boolean) {
         this.highlighted = highlighted
    }
    fun setRouteSwitched(routeSwitched: Boolean) {
         this.routeSwitched = routeSwitched
    }

    /**
     * Only saves the value: it logs no event and does not set the route-settings-changed flag.
     */
    fun setQuality(quality: String) {
        settings.setQuality(quality)
    }
    /**
     * Only saves the mode. Call trackRouteMode afterwards to log it, because that method reads the
     * stored value.
     */
    fun setRouteMode(routeMode: Int) {
        settings.setRouteMode(routeMode)
    }

}
