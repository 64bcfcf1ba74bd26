/*
 * Shows a list of notification types that can each be switched on or off, and saves the choice.
 * loadNotificationSettings starts from the two key lists stored in NavSettingsPrefs, adds config
 * defaults for visible entries not yet stored, drops hidden entries, and hands the rows and the
 * enabled list to the adapter. Each row toggle moves a key between enabledNotifications and
 * disabledNotifications, saves both lists through the view model and sends an infotainment sync.
 * Leaving by the title bar or the back key saves and syncs once more. onSettingsUpdated refills
 * the enabled list from the view model and sends navigation settings, but only while the
 * application still holds this activity as its listener.
 */
package com.galletor.reprime.ui.settings.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import adapters.MyVehicleSettingAdapter
import analytics.AppUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.userdatavalidation.popup.models.NotificationSetting
import listeners.MyVehicleSettingItemListener
import listeners.SettingsActionListener
import models.NotificationItem

class NotificationActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    MyVehicleSettingItemListener, SettingsActionListener {

    /**
     * Filled from the "title" intent extra and shown in the title bar, so it must be set before
     * initViews runs.
     */
    private var title: String = ""
    private lateinit var notificationRecyclerView: RecyclerView
    private lateinit var notificationAdapter: MyVehicleSettingAdapter

    private val viewModel: NavigationSettingsViewModel by viewModels()
    /**
     * Keys of switched-on notifications. This empty list is replaced by the stored list in
     * loadNotificationSettings, and that list object is the one given to the adapter.
     */
    private var enabledNotifications = ArrayList<String>()
    /**
     * Keys of switched-off notifications; each toggle moves a key between this list and
     * enabledNotifications.
     */
    private var disabledNotifications = ArrayList<String>()


    /**
     * Lazy, so preferences are first read in loadNotificationSettings; the other methods fetch the
     * instance again with getInstance.
     */
    private val settingsPrefManager: NavSettingsPrefs by lazy { NavSettingsPrefs.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myvehicle)
        val bundle1 = Bundle()
        bundle1.putString("screenname", "Sub App Settings 2 screen")
        bundle1.putString("header_title", "Notification Settings")
        bundle1.putString("previous_screen_type", "General")
        AppUtils.logAnalyticsEvent("openScreen", bundle1)
        // Lets the app call onSettingsUpdated here. The first toggle removes this registration again.
        REApplication.getInstance().setNotificationSettingsListener(this)

        // readTitleFromIntent runs first because initViews passes title to the title bar.
        readTitleFromIntent()
        initViews()

    }

    private fun trackBackClick() {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Back Clicked")
        bundle.putString("header_title", "Notification Settings")
        bundle.putString("previous_screen_type", "General")
        AppUtils.logAnalyticsEvent("Setting_Options_Selection", bundle)
    }

    private fun readTitleFromIntent() {
        if (intent != null) {
            // When the extra is missing, toString on the null result gives the text "null" as the
            // title.
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun initViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_my_vehicle)
        // icon drawable resource id
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        notificationRecyclerView = findViewById(R.id.rv_vehicle_list)

        findViewById<TextView>(R.id.tvVehicleDesc).apply {
            text = getString(R.string.info_notification_desc)
        }
        loadNotificationSettings()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter(notificationsActivity: NotificationActivity) {

        // Clears and refills in place instead of reassigning, so the list object handed to the
        // adapter's constructor is the one that changes before notifyDataSetChanged.
        enabledNotifications.clear()
        enabledNotifications.addAll(viewModel.notifications)
        notificationAdapter.notifyDataSetChanged()

    }

    private fun loadNotificationSettings() {
        // These stored lists are kept as they are; the loop below only adds keys missing from both
        // and removes keys of hidden entries.
        enabledNotifications = settingsPrefManager.notification
        disabledNotifications = settingsPrefManager.notSelectedNotification

        Log.e("shdjcbfvfd", enabledNotifications.toString())


        val checkListApi = REApplication.getInstance().configData.generalSettings.notificationSettingsList as List<NotificationSetting>

        val notifications = mutableListOf<NotificationItem>()
        checkListApi.forEach { list ->
            if (list.isIsVisible) {
                // A visible key found in neither stored list gets its default from the config:
                // selected keys go to enabled, others to disabled. For example, with empty prefs
                // and a visible, selected WEATHER_ALERTS entry, enabledNotifications becomes
                // [WEATHER_ALERTS].
                if (!enabledNotifications.contains(list.textId) && !disabledNotifications.contains(
                        list.textId
                    )
                ) {
                    if (list.isIsSelected) {
                        enabledNotifications.add(list.textId)
                    } else {
                        disabledNotifications.add(list.textId)
                    }
                }
                // Only these five keys get a row with a localized label; any other visible key is
                // still added to a list above but shows no row.
                when (list.textId) {
                    "VEHICLE_ALERTS" ->
                        notifications.add(
                            NotificationItem(
                                getString(R.string.vehicle_check_alert),
                                "VEHICLE_ALERTS"
                            )
                        )

                    "CONTEXT_ALERTS" ->
                        notifications.add(
                            NotificationItem(
                                getString(R.string.contextual_alerts),
                                "CONTEXT_ALERTS"
                            )
                        )

                    "WEATHER_ALERTS" ->
                        notifications.add(
                            NotificationItem(
                                getString(R.string.weather_alerts),
                                "WEATHER_ALERTS"
                            )
                        )

                    "INCOMING_CALL" ->
                        notifications.add(
                            NotificationItem(
                                getString(R.string.incoming_call),
                                "INCOMING_CALL"
                            )
                        )

                    "MESSAGES" ->
                        notifications.add(
                            NotificationItem(
                                getString(R.string.messages),
                                "MESSAGES"
                            )
                        )

                    else -> {}
                }
            } else {
                // Hidden entries are removed from both lists, so their state is not part of what
                // is saved later.
                enabledNotifications.remove(list.textId)
                disabledNotifications.remove(list.textId)
            }

        }

        val bundle1 = Bundle()
        bundle1.putString("eventCategory", "Sub_Settings")
        bundle1.putString("eventAction", "Notification")
        bundle1.putString("eventLabel", "NA")
        bundle1.putString("header_title", "General")
        bundle1.putString("previous_screen_type", "Settings Screen")
        AppUtils.logAnalyticsEvent("Sub_Settings", bundle1)

        // Row order follows the order of the config list, minus hidden and unknown keys.
        notificationAdapter = MyVehicleSettingAdapter(
            notifications.toTypedArray(),
            this@NotificationActivity,
            enabledNotifications
        )

        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this@NotificationActivity)
        notificationRecyclerView.layoutManager = layoutManager
        notificationRecyclerView.adapter = notificationAdapter

    }

    /**
     * The listener is cleared here as well, because it is still registered if no row was toggled.
     */
    override fun onDestroy() {
        REApplication.getInstance().setNotificationSettingsListener(null)
        super.onDestroy()
    }

    /**
     * The adapter refresh is posted to the UI thread, while the navigation frame is sent right
     * away on the calling thread.
     */
    override fun onSettingsUpdated() {
        runOnUiThread { refreshAdapter(this@NotificationActivity) }
        val pref: NavSettingsPrefs = NavSettingsPrefs.getInstance(this)
        NavSettingsFrameBuilder.sendNavigationSettings(this, pref)
    }

    override fun onVehicleSelected(listName: NotificationItem) {
        // From the first toggle on, onSettingsUpdated no longer reaches this screen.
        REApplication.getInstance().setNotificationSettingsListener(null)

        // Toggle: a key found in enabledNotifications moves to disabledNotifications; any other
        // key is added to enabled and removed from disabled.
        if (enabledNotifications.contains(listName.key)) {
            disabledNotifications.add(listName.key)
            enabledNotifications.remove(listName.key)

        } else {
            enabledNotifications.add(listName.key)
            disabledNotifications.remove(listName.key)
        }

        // Both lists are saved on every toggle, then the cluster is synced from the preferences
        // instance.
        viewModel.saveVehicleAndNotifications(
            enabledNotifications,
            disabledNotifications
        )

        val pref: NavSettingsPrefs = NavSettingsPrefs.getInstance(this)
        ClusterSettingsSyncer().sendInfotainmentSync(this, pref)

    }

    /**
     * This and onBackPressed do the same save and sync before leaving, so the latest state is
     * stored whichever way the screen is closed.
     */
    override fun onNavigationClick() {
        trackBackClick()
        viewModel.saveVehicleAndNotifications(
            enabledNotifications,
            disabledNotifications
        )

        val pref: NavSettingsPrefs = NavSettingsPrefs.getInstance(this)
        ClusterSettingsSyncer().sendInfotainmentSync(this, pref)
        // The result has to be set before finish for the caller to receive it.
        setResult(90009999, Intent())
        finish()
        // Called after finish so the exit animation replaces the default closing transition.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {

        trackBackClick()
        viewModel.saveVehicleAndNotifications(
            enabledNotifications,
            disabledNotifications
        )
        val pref: NavSettingsPrefs = NavSettingsPrefs.getInstance(this)
        ClusterSettingsSyncer().sendInfotainmentSync(this, pref)
        // As in onNavigationClick, the result is set before super.onBackPressed finishes the
        // activity.
        setResult(90009999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)

    }

}
