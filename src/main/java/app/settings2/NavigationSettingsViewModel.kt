/*
 * Exposes navigation display, unit and vehicle preferences to the UI by forwarding each setter to
 * a save call and each getter to a read on one NavSettingsPrefs instance. The view model keeps no
 * copies of its own, so every getter asks the preferences object again. Only
 * saveVehicleAndNotifications does more than one write, also passing the lists to the sign-in
 * service. Each clear method restores exactly one default, named by the reset it calls rather than
 * by its own name.
 */
package app.settings2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.settings.NavSettingsPrefs

class NavigationSettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Obtained with the application context rather than an Activity context, which fits a view
     * model that can outlive an activity.
     */
    private val prefManager: NavSettingsPrefs

    init {
        prefManager = NavSettingsPrefs.getInstance(application.applicationContext)
    }

    /**
     * Two separate writes in this order: the vehicle list goes to notifications, then the second
     * list goes to the not-selected notifications; then the account stores both.
     */
    fun saveVehicleAndNotifications(
        myVehicle: ArrayList<String>,
        nonSelectedNoti: ArrayList<String>
    ) {
        prefManager.saveNotification(myVehicle)
        prefManager.saveNotSelectedNotification(nonSelectedNoti)
        // The rider's account keeps the choices too.
        signin.SignInService.getInstance().saveNotifications(myVehicle, nonSelectedNoti)
    }

    /**
     * Each clear method makes one reset call: this one the digital default, clearCache the
     * favorite-apps default, clearAll the analog default and clearState the my-vehicle default.
     */
    fun clearPrefs() {
        prefManager.saveDigitalDefault()
    }

    fun clearCache() {
        prefManager.saveFavoriteAppsDefault()
    }

    fun clearAll() {
        prefManager.saveAnalogDefault()
    }

    fun clearState() {
        prefManager.saveMyVehicleDefault()
    }

    /**
     * Read back through analog; clearAll restores its default.
     */
    fun setAnalog(analog: ArrayList<String>) {
        prefManager.saveAnalog(analog)

    }

    fun setBackground(value: String) {
        prefManager.saveBackground(value)
    }

    /**
     * No range check is done here; any Int is passed on unchanged.
     */
    fun setBrightness(brightness: Int) {
        prefManager.saveBrightness(brightness)
    }

    fun setDigital(digital: ArrayList<String>) {
        prefManager.saveDigital(digital)
    }

    fun setFormat(format: Boolean) {
        prefManager.saveFormat(format)
    }

    fun setGoldenLine(value: String) {
        prefManager.saveGoldenLine(value)
    }

    fun setLanguage(value: String) {
        prefManager.saveLanguage(value)
    }


    fun setMedia(media: String) {
        prefManager.saveMedia(media)
    }

    fun setMode(mode: String) {
        prefManager.saveMode(mode)
    }

    fun setScreenType(value: String) {
        prefManager.saveScreenType(value)
    }

    /**
     * Read back through myVehicle; clearState restores its default.
     */
    fun setSelectedVehicles(myVehicle: ArrayList<String>) {
        prefManager.saveMyVehicle(myVehicle)
    }

    /**
     * Despite the name, this writes the favorite-apps list, which favoriteApps reads back, not
     * myVehicle.
     */
    fun setVehicleList(myVehicle: ArrayList<String>) {
        prefManager.saveFavoriteApps(myVehicle)
    }


    fun setControl(control: String) {
        prefManager.saveControl(control)
    }

    fun setDecimalSeparator(value: String) {
        prefManager.saveDecimalSeparator(value)
    }

    fun setFuelConsumption(value: String) {
        prefManager.saveFuelConsumption(value)
    }

    fun setSpeedDistance(value: String) {
        prefManager.saveSpeedDistance(value)
    }

    fun setTemperature(value: String) {
        prefManager.saveTemperature(value)
    }

    val analog: ArrayList<String>
        get() = prefManager.analog

    /**
     * Like decimalSeparator, fuelConsumption and temperature, this getter reads a property with a
     * 2 suffix rather than a plain one.
     */
    val background: String
        get() = prefManager.background2

    val brightness: Int
        get() = prefManager.brightness

    fun getControl(): String {
        return prefManager.getControl()
    }

    val digital: ArrayList<String>
        get() = prefManager.digital

    val decimalSeparator: String
        get() = prefManager.decimalSeparator2

    val favoriteApps: ArrayList<String>
        get() = prefManager.favoriteApps

    val format: Boolean
        get() = prefManager.getFormat()


    val fuelConsumption: String
        get() = prefManager.fuelConsumption2

    val goldenLine: String
        get() = prefManager.getGoldenLine()

    val language: String
        get() = prefManager.getLanguage()

    fun getMedia(): String {
        return prefManager.getMedia()
    }

    val mode: String
        get() = prefManager.getMode()

    val myVehicle: ArrayList<String>
        get() = prefManager.getMyVehicle()

    /**
     * Reads the notification property; saveVehicleAndNotifications writes its first list through
     * saveNotification.
     */
    val notifications: ArrayList<String>
        get() = prefManager.notification

    /**
     * Read-only here: this view model has no setter for prefAbs, and none for ecoAbs either.
     */
    val prefAbs: Boolean
        get() = prefManager.getPrefAbs()
    val screenType: String
        get() = prefManager.getScreenType()


    //**************** SpeedDistance ***********************************//
    val speedDistance: String
        get() = prefManager.getSpeedDistance()

    /**
     * Returns the same value as speedDistance, for callers that need a method.
     */
    fun getspeedDistance(): String = speedDistance

    val temperature: String
        get() = prefManager.temperature2

    val ecoAbs: Boolean
        get() = prefManager.ecoAbs


}
