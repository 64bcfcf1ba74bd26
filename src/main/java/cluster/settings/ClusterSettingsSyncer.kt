/*
 * Keeps the phone's navigation settings and the instrument cluster's settings in step when the
 * cluster reports its own values. A caller passes a hex string of concatenated frames to
 * showSyncDialog; confirming either applies them at once or, when language sync is enabled, first
 * asks about a language change, while declining sends the phone's settings back through
 * sendInfotainmentSync. sendSyncFrames splits the string into frames and hands each type 03 frame
 * to handleClusterFrame, which writes matching values into NavSettingsPrefs and notifies
 * listeners. The flags syncPromptPending, settingsSyncPending and languageChangedFromCluster live
 * on the shared application instance, and every finishing path clears the two pending flags.
 */
package cluster.settings

import android.app.Dialog
import android.app.LocaleManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.galletor.reprime.application.REApplication
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.places.PoiCategory
import app.settings.NavSettingsPrefs
import app.navigation5.NavigationUtils
import analytics.AppUtils
import analytics.LocaleHelper
import analytics.LocaleHelper.appLocales

import java.util.ArrayList
import java.util.Locale

/**
 * Holds no state of its own; all shared state is read and written on the application instance, so
 * several instances act on the same flags and listeners.
 */
class ClusterSettingsSyncer {

    /**
     * Runs after a language frame has been saved. It does nothing unless language sync is enabled,
     * and then it marks the change as coming from the cluster before telling the language
     * listener, so the listener can see that flag.
     */
    private fun markSynced() {
        if (REApplication.getInstance().isLanguageSyncEnabled()) {
            REApplication.getInstance().languageChangedFromCluster = true
            if (REApplication.getInstance().getLanguageChangeListener() != null) REApplication.getInstance().getLanguageChangeListener().onLanguageChanged()
            REApplication.getInstance().syncPromptPending = false
        }
    }

    /**
     * Makes the stored language match the app's current locale, so prefs agree with what the UI
     * shows after the user declines the cluster's language.
     */
    private fun applyLocaleLanguage(prefs: NavSettingsPrefs) {
        val appLocale = REApplication.getAppContext().appLocales().get(0)
        // With no first app locale, currentLang stays null, matches no branch, and the default
        // below is saved.
        val currentLang = if (appLocale != null) LocaleHelper.normalizeLanguage(appLocale.toString()) else null
        // Any locale outside the six handled codes falls back to this default; for example, a
        // current locale of "ja" normalizes to something none of the branches match, so "en" is
        // saved.
        var languageCode = "en"
        if (currentLang == LocaleHelper.normalizeLanguage("en")) {
            languageCode = "en"
        } else if (currentLang == LocaleHelper.normalizeLanguage("it")) {
            languageCode = "it"
        } else if (currentLang == LocaleHelper.normalizeLanguage("es")) {
            languageCode = "es"
        } else if (currentLang == LocaleHelper.normalizeLanguage("pt")) {
            languageCode = "pt"
        } else if (currentLang == LocaleHelper.normalizeLanguage("de")) {
            languageCode = "de"
        } else if (currentLang == LocaleHelper.normalizeLanguage("fr")) {
            languageCode = "fr"
        }
        prefs.saveLanguage(languageCode)
    }

    /**
     * Handles the positive button of the sync dialog. The dialog is always dismissed first, so a
     * second tap cannot start another sync from the same dialog.
     */
    private fun onSyncConfirmed(
        clusterDialog: Dialog,
        syncer: ClusterSettingsSyncer,
        s: String?,
        frameCount: Int,
        context: Context,
        prefs: NavSettingsPrefs,
        view: View
    ) {
        clusterDialog.dismiss()
        // With language sync enabled, the pending flags are left set here; the language dialog
        // clears them on either of its buttons.
        if (REApplication.getInstance().isLanguageSyncEnabled()) {
            syncer.showLanguageChangeDialog(s!!, frameCount, context, prefs)
        } else {
            REApplication.getInstance().syncPromptPending = false
            REApplication.getInstance().settingsSyncPending = false
            // Frames are applied before the navigation settings are sent, so the values sent back
            // to the cluster already include what the cluster reported.
            syncer.sendSyncFrames(s!!, frameCount, context, prefs)
            NavSettingsFrameBuilder.sendNavigationSettings(context, prefs)
        }
        println("Testing = sent all updated settings to cluster as ACK")
    }

    /**
     * Handles the negative button: the cluster's values are dropped, the pending flags are
     * cleared, and the phone's current settings are pushed to the cluster instead.
     */
    private fun onSyncCancelled(
        clusterDialog: Dialog,
        syncer: ClusterSettingsSyncer,
        context: Context,
        prefs: NavSettingsPrefs,
        view: View
    ) {
        clusterDialog.dismiss()
        REApplication.getInstance().syncPromptPending = false
        REApplication.getInstance().settingsSyncPending = false
        syncer.sendInfotainmentSync(context, prefs)
    }

    /**
     * frames is a run of back-to-back frames, each an 8-hex-char header followed by its payload.
     * The method walks through it frameCount times, cutting one frame off the front on each pass.
     */
    private fun sendSyncFrames(frames: String, frameCount: Int, context: Context, prefs: NavSettingsPrefs) {
        var remainingFrames = frames
        val startFrame = "0016000200000000020100054B31472000060E000155"
        // The start frame is queued before any frame is parsed, so it always goes out even when
        // frames is empty or frameCount is zero.
        REApplication.getInstance().getClusterConnection().queueMessage(NavigationUtils.hexToBytes(startFrame))
        println("Testing = sent sync to IC command to cluster")
        // Once the string is used up, the remaining passes do nothing. If frameCount is smaller
        // than the number of frames present, the extra frames are never read.
        for (i in 0 until frameCount.toInt()) {
            if (!TextUtils.isEmpty(remainingFrames)) {
                // Hex chars 4..8 hold the payload length in bytes; the header takes 8 hex chars
                val lengthHex = remainingFrames.substring(4, 8)
                // Worked example: a frame "0303000155" has lengthHex "0001", so length = 1 * 2 + 8
                // = 10 hex chars, which is the whole frame.
                val length = lengthHex.toInt(16) * 2 + 8
                val currentFrame = remainingFrames.substring(0, length)
                // The rest of the string begins at the next frame's header, which the next pass
                // reads the same way.
                remainingFrames = remainingFrames.substring(length)
                val frameType = currentFrame.substring(0, 2)
                // Only frames whose first byte is "03" are applied; any other type is skipped but
                // still removed from the string.
                if (!TextUtils.isEmpty(frameType) && frameType == "03") {
                    handleClusterFrame(currentFrame, context, prefs)
                }
            }
        }
        // The sync listener is told once, after every frame has been handled, not once per frame.
        if (REApplication.getInstance().getSettingsSyncListener() != null) {
            REApplication.getInstance().getSettingsSyncListener().onSettingsSynced()
        }
    }

    /**
     * Sets the app's language from a tag such as "fr".
     */
    fun setAppLocale(ctx: Context, lang: String) {
        // The locale-changed flag is raised before the locale is applied, so code that reacts to
        // the new configuration can already see it.
        REApplication.getInstance().setLocaleChanged(true)
        // From API 33 the platform LocaleManager stores per-app locales. Below that, the app's
        // resources take the locale.
        if (Build.VERSION.SDK_INT >= 33) {
            val localeManager = ctx.getSystemService(LocaleManager::class.java)
            localeManager.applicationLocales = LocaleList(Locale.forLanguageTag(lang))
        } else {
            val configuration = ctx.resources.configuration
            configuration.setLocale(Locale.forLanguageTag(lang))
            ctx.resources.updateConfiguration(configuration, ctx.resources.displayMetrics)
        }
    }

    /**
     * Matches by substring anywhere in message, not by position, and every test is made on its
     * own. A message holding several known patterns applies them all in the order written, and
     * when two values of one setting both match, the later test's value is the one left saved.
     * Each match saves to prefs, and most also notify the settings update listener.
     */
    fun handleClusterFrame(message: String, context: Context, prefs: NavSettingsPrefs) {
        println("Testing = Received Frame from Cluster =" + message)
        // Each setting comes in a pair that differs only in its last byte, 55 for one value and AA
        // for the other; the temperature pair is the first.
        if (message.contains("0303000155")) {
            prefs.saveTemperature("CELCIUS")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("03030001AA")) {
            prefs.saveTemperature("FARENHEIT")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0304000155")) {
            prefs.saveSpeedDistance("KILOMETER")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("03040001AA")) {
            prefs.saveSpeedDistance("MILES")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0305000155")) {
            prefs.saveBackground("AUTO")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("03050001AA")) {
            prefs.saveBackground("DARK")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        // Fuel consumption has four values, chosen by the last byte 10, 20, 30 or 40.
        if (message.contains("0306000110")) {
            prefs.saveFuelConsumption("KM_LTR")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0306000120")) {
            prefs.saveFuelConsumption("LTR_100KM")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0306000130")) {
            prefs.saveFuelConsumption("MPG_UK")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0306000140")) {
            prefs.saveFuelConsumption("MPG_US")
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        // The format setting is saved as a boolean: the 55 frame saves true and the AA frame saves
        // false.
        if (message.contains("0308000155")) {
            prefs.saveFormat(true)
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("03080001AA")) {
            prefs.saveFormat(false)
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        // The language branches call markSynced between saving and notifying. The tests run in the
        // order en, it, pt, es, de, fr, so if one message held two language patterns, the one
        // tested later would be the language left in prefs.
        if (message.contains("0309000101")) {
            prefs.saveLanguage("en")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0309000102")) {
            prefs.saveLanguage("it")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0309000104")) {
            prefs.saveLanguage("pt")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0309000103")) {
            prefs.saveLanguage("es")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0309000105")) {
            prefs.saveLanguage("de")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        if (message.contains("0309000106")) {
            prefs.saveLanguage("fr")
            markSynced()
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        // The all-AA POI frame saves the four categories without notifying the update listener;
        // the same is true of the other POI branches.
        if (message.contains("030A0004AAAAAAAA")) {
            val configuredCategories = ArrayList<String>()
            configuredCategories.add(context.getString(com.galletor.reprime.R.string.re_workshop))
            configuredCategories.add(context.getString(com.galletor.reprime.R.string.restaurants))
            configuredCategories.add(PoiCategory.GAS_STATION.currentLabel)
            configuredCategories.add(PoiCategory.PARKING.currentLabel)
            prefs.savePoiCategories(configuredCategories)
        }
        if (message.contains("030A000455555555")) {
            // The all-55 frame saves null rather than an empty list.
            prefs.savePoiCategories(null)
        }
        // Reads four 2-hex-char flags after the marker, each "AA" selecting one category. For
        // example, "AA55AA55" selects the gas station and the workshop, and the list keeps that
        // order: gas station, restaurants, workshop, parking.
        if (message.contains("030B0004")) {
            val selectedCategories = ArrayList<String>()
            // Only the text after the first occurrence of the marker is read.
            val poiFlags = message.split("030B0004")[1]
            val gasStationFlag = poiFlags.substring(0, 2)
            val restaurantsFlag = poiFlags.substring(2, 4)
            val workshopFlag = poiFlags.substring(4, 6)
            val parkingFlag = poiFlags.substring(6, 8)
            if (gasStationFlag == "AA") {
                selectedCategories.add(PoiCategory.GAS_STATION.currentLabel)
            }
            if (restaurantsFlag == "AA") {
                selectedCategories.add(context.getString(com.galletor.reprime.R.string.restaurants))
            }
            if (workshopFlag == "AA") {
                selectedCategories.add(context.getString(com.galletor.reprime.R.string.re_workshop))
            }
            if (parkingFlag == "AA") {
                selectedCategories.add(PoiCategory.PARKING.currentLabel)
            }
            prefs.savePoiCategories(selectedCategories)
        }
        // The all-AA notification frame saves all five types without notifying the update
        // listener.
        if (message.contains("030A0005AAAAAAAAAA")) {
            val notificationSettings = ArrayList<String>()
            notificationSettings.add("MESSAGES")
            notificationSettings.add("INCOMING_CALL")
            notificationSettings.add("WEATHER_ALERTS")
            notificationSettings.add("CONTEXT_ALERTS")
            notificationSettings.add("VEHICLE_ALERTS")
            prefs.saveNotification(notificationSettings)
        }
        if (message.contains("030A00055555555555")) {
            prefs.saveNotification(null)
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        // This marker is also a prefix of the two fixed notification frames above, so for them
        // this block runs as well and its list is saved last. For example, "030A0005AAAAAAAAAA"
        // saves all five types again, and "030A00055555555555" ends as an empty list instead of
        // null.
        if (message.contains("030A0005")) {
            val selectedNotificationSettings = ArrayList<String>()
            prefs.getNotification()
            // Five 2-hex-char flags follow the marker, in the order messages, incoming call,
            // weather, context, vehicle.
            val notificationFlags = message.split("030A0005")[1]
            val messagesFlag = notificationFlags.substring(0, 2)
            val incomingCallFlag = notificationFlags.substring(2, 4)
            val weatherAlertsFlag = notificationFlags.substring(4, 6)
            val contextAlertsFlag = notificationFlags.substring(6, 8)
            val vehicleAlertsFlag = notificationFlags.substring(8, 10)
            if (messagesFlag == "AA") {
                selectedNotificationSettings.add("MESSAGES")
            }
            if (incomingCallFlag == "AA") {
                selectedNotificationSettings.add("INCOMING_CALL")
            }
            if (weatherAlertsFlag == "AA") {
                selectedNotificationSettings.add("WEATHER_ALERTS")
            }
            if (contextAlertsFlag == "AA") {
                selectedNotificationSettings.add("CONTEXT_ALERTS")
            }
            if (vehicleAlertsFlag == "AA") {
                selectedNotificationSettings.add("VEHICLE_ALERTS")
            }
            prefs.saveNotification(selectedNotificationSettings)
            if (REApplication.getInstance().getSettingsUpdateListener() != null) {
                REApplication.getInstance().getSettingsUpdateListener().onSettingsUpdated()
            }
        }
        println("Testing = updated all 8 settings to the preference from cluster")
    }

    /**
     * Builds a full-screen, untitled prompt offering to take the cluster's settings or keep the
     * app's. s and frameCount are carried unchanged to onSyncConfirmed for sendSyncFrames.
     */
    fun showSyncDialog(context: Context, s: String?, frameCount: Int, prefs: NavSettingsPrefs) {
        val clusterDialog = Dialog(context, com.galletor.reprime.R.style.blurTheme)
        clusterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        clusterDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        clusterDialog.window!!.setLayout(-1, -1)
        // The dialog cannot be cancelled with back or an outside touch, so one of the two buttons
        // always runs, and both paths clear or hand off the pending flags.
        clusterDialog.setCancelable(false)
        clusterDialog.setContentView(com.galletor.reprime.R.layout.layout_alert_dialog)
        clusterDialog.window!!.setFlags(4, 4)
        val messageText = clusterDialog.findViewById<TextView>(com.galletor.reprime.R.id.message)
        val titleText = clusterDialog.findViewById<TextView>(com.galletor.reprime.R.id.title)
        val okButton = clusterDialog.findViewById<Button>(com.galletor.reprime.R.id.yes)
        okButton.text = context.getString(com.galletor.reprime.R.string.sync_setting)
        okButton.textSize = 12f
        val cancelButton = clusterDialog.findViewById<Button>(com.galletor.reprime.R.id.no)
        cancelButton.text = context.getString(com.galletor.reprime.R.string.app_sync_setting)
        cancelButton.textSize = 12f
        messageText.text = context.getString(com.galletor.reprime.R.string.cluster_setting)
        titleText.text = context.getString(com.galletor.reprime.R.string.sync_setting_title)
        // The positive button applies the cluster's frames.
        okButton.setOnClickListener {
            onSyncConfirmed(clusterDialog, this, s, frameCount, context, prefs, it)
        }
        // The negative button keeps the app's settings and sends them to the cluster.
        cancelButton.setOnClickListener {
            onSyncCancelled(clusterDialog, this, context, prefs, it)
        }
        clusterDialog.show()
    }

    /**
     * Asks whether to accept a language change before the cluster's frames are applied.
     */
    fun showLanguageChangeDialog(
        msgFrame: String,
        frameCount: Int,
        context: Context,
        prefs: NavSettingsPrefs
    ) {
        AppUtils.showAlertDialog(context, true, context.getString(com.galletor.reprime.R.string.change_lang_str), context.getString(com.galletor.reprime.R.string.ok), context.getString(com.galletor.reprime.R.string.cancel), object : AppUtils.AlertDialogListener {
            // The order matters: frames are applied first, which may save a new language into
            // prefs, then the settings are sent back, and only then is the language read from
            // prefs and applied, so the app switches to the language the cluster reported.
            override fun onOkCLick() {
                REApplication.getInstance().syncPromptPending = false
                REApplication.getInstance().languageChangedFromCluster = true
                REApplication.getInstance().settingsSyncPending = false
                sendSyncFrames(msgFrame, frameCount, context, prefs)
                NavSettingsFrameBuilder.sendNavigationSettings(context, prefs)
                val language = prefs.getLanguage()
                setAppLocale(context, language)
            }

            // Declining drops all of the cluster's frames, not just its language, and sends the
            // phone's settings instead.
            override fun onCancelClick() {
                sendInfotainmentSync(context, prefs)
                REApplication.getInstance().syncPromptPending = false
                REApplication.getInstance().settingsSyncPending = false
            }
        })
    }

    /**
     * Shows the same language prompt as showLanguageChangeDialog but without frames to apply;
     * LanguageDialogListener decides the outcome from what prefs already hold.
     */
    fun promptLanguageChange(context: Context, prefs: NavSettingsPrefs) {
        AppUtils.showAlertDialog(context, true, context.getString(com.galletor.reprime.R.string.change_lang_str), context.getString(com.galletor.reprime.R.string.ok), context.getString(com.galletor.reprime.R.string.cancel), LanguageDialogListener(context, prefs, this))
    }

    /**
     * Sends only when the connection type is INFOTAINMENT; for any other type, nothing is queued
     * and the sync listener is not called.
     */
    fun sendInfotainmentSync(context: Context, prefs: NavSettingsPrefs) {
        if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.INFOTAINMENT) {
            // This frame matches the start frame in sendSyncFrames except for its last byte, AA
            // instead of 55.
            val syncFrame = "0016000200000000020100054B31472000060E0001AA"
            REApplication.getInstance().getClusterConnection().queueMessage(NavigationUtils.hexToBytes(syncFrame))
            NavSettingsFrameBuilder.sendNavigationSettings(context, prefs)
            if (REApplication.getInstance().getSettingsSyncListener() != null) {
                REApplication.getInstance().getSettingsSyncListener().onSettingsSynced()
            }
        }
    }

    /**
     * Listener for promptLanguageChange. It keeps the context, prefs and syncer it is given so
     * that either button can act later, after the dialog closes.
     */
    class LanguageDialogListener(
        private val context: Context,
        private val prefs: NavSettingsPrefs,
        private val syncer: ClusterSettingsSyncer
    ) : AppUtils.AlertDialogListener {

        /**
         * On cancel, prefs are first reset to the app's current locale, so the settings sent to
         * the cluster carry the phone's language, not the one the cluster reported.
         */
        override fun onCancelClick() {
            println("Jordan Cancel  Clicked  in lang pop up in connected mode" + prefs.getLanguage())
            syncer.applyLocaleLanguage(prefs)
            REApplication.getInstance().syncPromptPending = false
            REApplication.getInstance().settingsSyncPending = false
            syncer.sendInfotainmentSync(context, prefs)
        }

        /**
         * On OK, the settings, including the language already in prefs, are sent to the cluster,
         * and then the app's locale is switched to that language.
         */
        override fun onOkCLick() {
            println("Jordan ok  Clicked  in lang pop up in connected mode")
            NavSettingsFrameBuilder.sendNavigationSettings(context, prefs)
            REApplication.getInstance().languageChangedFromCluster = true
            REApplication.getInstance().syncPromptPending = false
            REApplication.getInstance().settingsSyncPending = false
            val language = prefs.getLanguage()
            syncer.setAppLocale(context, language)
        }
    }
}
