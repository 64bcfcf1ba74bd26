/*
 * Shows a fixed list of six permission groups in a RecyclerView, and offers one request method per
 * group and variant that limits how often the system permission prompt appears. Each request
 * method reads a string counter under its own key in the "permissionmanagement" preferences. While
 * the counter allows it, the method calls ActivityCompat.requestPermissions and advances the
 * counter; once the counter is used up, it shows an alert whose listener refreshes the list. The
 * list view is held in the companion so the nested listeners can reach it. It must be assigned in
 * onViewCreated before onResume or any alert dismissal touches it. The fragment registers itself
 * with the process lifecycle in onViewCreated and removes itself in onDestroy.
 */
package com.galletor.reprime.ui.home.navigation.permissionmanagement

import analytics.AppUtils
import analytics.Logger
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permissions.MandatoryPermissionAdapter
import app.permissions.MandatoryPermissionItem
import com.galletor.reprime.R

/**
 * This class is a helper class for all permission related tasks
 */
class MandatoryPermissions : Fragment(R.layout.fragment_mandatory_permissions), LifecycleObserver {
    /**
     * Rows handed to the adapter. The list stays empty until onViewCreated replaces it wholesale.
     */
    private var permissionItems: List<MandatoryPermissionItem> = emptyList()
    /**
     * Created in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MandatoryPermissionAdapter
    /**
     * Scratch copy of the counter read by whichever request method ran last. Every request method
     * overwrites it on entry, so it carries nothing from one call to the next.
     */
    private var permissionState = ""

    /**
     * Paired with addObserver in onViewCreated. Removal happens here rather than in onDestroyView,
     * so the observer stays registered across view re-creation; LifecycleRegistry keeps one entry
     * per observer, so the repeated add does not duplicate it.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swaps in a detached placeholder bound to the application context so the shared
        // reference no longer keeps the destroyed view and its activity reachable.
        recyclerView = RecyclerView(requireContext().applicationContext)
    }


    /**
     * Forces every row to rebind when the fragment returns to the foreground, for example after
     * the system prompt or an alert closes, so anything the adapter computes at bind time is
     * refreshed. The fragment lifecycle runs onViewCreated before onResume, so recyclerView is
     * assigned by then.
     */
    override fun onResume() {
        super.onResume()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    // Each permission group keeps a request counter in the preferences; once the
    // allowed requests are used up, an alert is shown instead of asking again.
    fun requestNonTiramisuCallLogs(
        activity: Activity,
        calllogsPermission: String,
        callLogs: Array<String>
    ) {

        // Every request method opens this same private file. Only the key differs, and the twelve
        // keys are all distinct, so each group and variant keeps an independent counter.
        val sharedPreferences: SharedPreferences? = activity.getSharedPreferences(
            "permissionmanagement",
            Context.MODE_PRIVATE
        )
        // A single editor serves whichever branch writes; the alert branch never uses it.
        val editor = sharedPreferences?.edit()

        // A missing key reads as "0", the first-request state. The ?. chain yields null only if
        // the preferences object is null, and toString() on that null gives the text "null", which
        // matches no branch below, so the call then does nothing.
        permissionState =
            sharedPreferences?.getString("nonTirumisuLog", "0").toString()
        Logger.logInfo("permission++", "$permissionState")
        // Trace for this key on a fresh install: the first call reads "0", prompts and stores "1";
        // the second reads "1", prompts again and stores "2"; every later call reads "2" and only
        // shows the alert, because nothing here lowers the counter.
        if (permissionState == "0") {
            // The counter advances right after this call, before the user answers, so a grant, a
            // denial or a prompt the system does not show all use up the same budget.
            ActivityCompat.requestPermissions(activity, callLogs, requestCode)
            editor?.putString("nonTirumisuLog", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("nonTirumisuLog", null) == "1") {
            // Reads the stored value again instead of using permissionState; no write has happened
            // on this path, so the two agree.
            ActivityCompat.requestPermissions(activity, callLogs, requestCode)
            editor?.putString("nonTirumisuLog", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPreferences?.getString("nonTirumisuLog", null) == "2") {
            // Final state: the counter stays at "2", so this alert is what every later call
            // produces. A stored value other than "0", "1" or "2" falls through all three
            // branches, and the call does nothing.
            AppUtils.showAlertDialog(
                activity, activity.getString(
                    R.string.permission_alert
                ), NonTiramisuCallLogsAlertListener()
            )

        }
    }

    /**
     * Nested rather than inner, so it holds no fragment and reaches the list only through the
     * companion recyclerView. If the view was destroyed before dismissal, the placeholder has no
     * adapter, the ?. call is skipped and nothing is refreshed.
     */
    class NonTiramisuCallLogsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            // Rebinds every row once the alert goes away, so the list reflects whatever changed
            // while the alert was up.
            recyclerView.adapter?.notifyDataSetChanged()
        }

        /**
         * No-op; this listener reacts only through onDismiss.
         */
        override fun onOkCLick() {

        }
    }

    /**
     * Same scheme with a budget of one prompt: "0" prompts and stores "1", and "1" shows the alert
     * on this and every later call. Its key differs from the other call-log method's, so prompts
     * made there do not count here.
     */
    fun requestTiramisuCallLogs(
        activity: Activity,
        calllogsPermission: String,
        callLogs: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? = activity.getSharedPreferences(
            "permissionmanagement",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        // A missing key again reads as "0"; a null preferences object turns into the text "null"
        // and matches neither branch.
        permissionState =
            sharedPreferences?.getString("tirumisuLog", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        if (permissionState == "0") {

            // Stores "1" right after prompting, whatever the user then chooses.
            ActivityCompat.requestPermissions(activity, callLogs, requestCode)
            editor?.putString("tirumisuLog", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("tirumisuLog", null) == "1") {
            // Nothing is written here, so the counter stays at "1" and the alert repeats on every
            // later call.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuCallLogsAlertListener())
        }
    }

    /**
     * Behaves like every other listener here: dismissal refreshes the shared list, and OK does
     * nothing.
     */
    class TiramisuCallLogsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Contacts counterpart of the two-prompt scheme, with its own counter key.
     */
    fun requestNonTiramisuContacts(
        activity: Activity,
        contactPermissions: String,
        contacts: Array<String>
    ) {

        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        // Absent key means "0"; after two prompts the value settles at "2".
        permissionState =
            sharedPreferences?.getString(
                "nonTirumisuContact",
                "0"
            ).toString()
        Logger.logInfo("permission++", "$permissionState")

        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, contacts, requestCode)
            editor?.putString("nonTirumisuContact", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString(
                "nonTirumisuContact",
                null
            ) == "1"
        ) {
            // Second and last prompt for contacts; after this write, calls only reach the alert
            // branch.
            ActivityCompat.requestPermissions(activity, contacts, requestCode)
            editor?.putString("nonTirumisuContact", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPreferences?.getString(
                "nonTirumisuContact",
                null
            ) == "2"
        ) {
            // Reached on the third and later calls; the counter is not changed, so the alert
            // repeats.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), NonTiramisuContactsAlertListener())
        }
    }

    /**
     * Refreshes the shared list on dismissal; holds no state of its own.
     */
    class NonTiramisuContactsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Contacts variant with a single allowed prompt, counted under its own key.
     */
    fun requestTiramisuContacts(
        activity: Activity,
        contactPermissions: String,
        contacts: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        permissionState =
            sharedPreferences?.getString("tirumisuContact", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        // First call prompts and stores "1"; the next call and all after it fall to the alert.
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, contacts, requestCode)

            editor?.putString("tirumisuContact", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString(
                "tirumisuContact",
                null
            ) == "1"
        ) {
            // Counter stays at "1", so this alert repeats for every further call.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuContactsAlertListener())

        }
    }

    /**
     * Same refresh-on-dismiss behavior as the other listeners.
     */
    class TiramisuContactsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Location counterpart of the two-prompt scheme. The whole location array is requested as one
     * batch, and each batch uses one unit of the budget, whatever it contains.
     */
    fun requestNonTiramisuLocation(
        activity: Activity,
        locationPermission: String,
        location: Array<String>
    ) {


        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences(
                "permissionmanagement",
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences?.edit()
        // Missing key reads as "0"; only "0", "1" and "2" lead anywhere below.
        permissionState =
            sharedPreferences?.getString("nonTirumisuLocation", "0").toString()
        Logger.logInfo(
            "Sharedpermission++",
            "$permissionState"
        )
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, location, requestCode)
            editor?.putString("nonTirumisuLocation", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString(
                "nonTirumisuLocation",
                null
            ) == "1"
        ) {
            // Second batch; the write below moves the counter to its final value.
            ActivityCompat.requestPermissions(activity, location, requestCode)

            editor?.putString("nonTirumisuLocation", "2")
            editor?.apply()

            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")

        } else if (sharedPreferences?.getString(
                "nonTirumisuLocation",
                null
            ) == "2"
        ) {
            // Third and later calls end here with the counter unchanged.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), NonTiramisuLocationAlertListener())

        }
    }

    /**
     * Refreshes the shared list when the location alert is dismissed.
     */
    class NonTiramisuLocationAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Location variant allowing one prompt before switching to the alert.
     */
    fun requestTiramisuLocation(
        activity: Activity,
        locationPermission: String,
        location: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences(
                "permissionmanagement",
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences?.edit()
        permissionState =
            sharedPreferences?.getString("tirumisuLocation", "0").toString()
        Logger.logInfo(
            "Sharedpermission++",
            "$permissionState"
        )
        // Prompts once and stores "1"; every later call takes the alert branch.
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, location, requestCode)

            editor?.putString("tirumisuLocation", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("tirumisuLocation", null) == "1") {
            // No write, so this alert repeats on each later call.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuLocationAlertListener())

        }
    }

    /**
     * Refreshes the shared list on dismissal; OK is ignored.
     */
    class TiramisuLocationAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Phone counterpart of the two-prompt scheme, counted under its own key.
     */
    fun requestNonTiramisuPhone(
        activity: Activity,
        phonePermissions: String,
        phone: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        permissionState =
            sharedPreferences?.getString("nonTirumisuPhone", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        // Trace: "0" prompts and stores "1", "1" prompts and stores "2", and "2" shows the alert.
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, phone, requestCode)

            editor?.putString("nonTirumisuPhone", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString(
                "nonTirumisuPhone",
                null
            ) == "1"
        ) {
            // Second and final prompt for phone permissions.
            ActivityCompat.requestPermissions(activity, phone, requestCode)

            editor?.putString("nonTirumisuPhone", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")


        } else if (sharedPreferences?.getString(
                "nonTirumisuPhone",
                null
            ) == "2"
        ) {
            // Counter stays at "2", so every later call shows this alert.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), NonTiramisuPhoneAlertListener())

        }
    }

    /**
     * Refreshes the shared list when the phone alert is dismissed.
     */
    class NonTiramisuPhoneAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Phone variant with one allowed prompt.
     */
    fun requestTiramisuPhone(
        activity: Activity,
        phonePermissions: String,
        phone: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        permissionState =
            sharedPreferences?.getString("tirumisuPhone", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        // The first call prompts and stores "1"; any later call reads "1" and shows the alert.
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, phone, requestCode)

            editor?.putString("tirumisuPhone", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("tirumisuPhone", null) == "1") {
            // Counter is left at "1"; the alert appears on every further call.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuPhoneAlertListener())

        }
    }

    /**
     * Refresh-only listener, like the others.
     */
    class TiramisuPhoneAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * SMS counterpart of the two-prompt scheme; the String parameter plays no part in the logic.
     */
    fun requestNonTiramisuSms(activity: Activity, smsPermission: String, sms: Array<String>) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        permissionState =
            sharedPreferences?.getString("nonTirumisuSms", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        // Missing key reads as "0"; prompts and stores "1".
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, sms, requestCode)

            editor?.putString("nonTirumisuSms", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("nonTirumisuSms", null) == "1") {
            // Second prompt; the counter reaches "2" and stops there.
            ActivityCompat.requestPermissions(activity, sms, requestCode)
            editor?.putString("nonTirumisuSms", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPreferences?.getString("nonTirumisuSms", null) == "2") {
            // Reached from the third call on; the counter stays unchanged.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), NonTiramisuSmsAlertListener())

        }
    }

    /**
     * Refreshes the shared list when the SMS alert is dismissed.
     */
    class NonTiramisuSmsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * SMS variant with one allowed prompt, counted under its own key.
     */
    fun requestTiramisuSms(activity: Activity, smsPermission: String, sms: Array<String>) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        permissionState =
            sharedPreferences?.getString("tirumisuSms", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        if (permissionState == "0") {
            // The single prompt; storing "1" sends later calls to the alert.
            ActivityCompat.requestPermissions(activity, sms, requestCode)

            editor?.putString("tirumisuSms", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("tirumisuSms", null) == "1") {
            // The counter is not written, so the alert repeats.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuSmsAlertListener())

        }
    }

    /**
     * Refresh-on-dismiss listener for the one-prompt SMS alert.
     */
    class TiramisuSmsAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Bluetooth counterpart of the two-prompt scheme.
     */
    fun requestNonTiramisuBluetooth(
        activity: Activity,
        bluetoothPermissions: String,
        bluetooth: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        permissionState =
            sharedPreferences?.getString("nonTirumisuBluetooth", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        if (permissionState == "0") {
            // First prompt; the stored value moves from absent or "0" to "1".
            ActivityCompat.requestPermissions(activity, bluetooth, requestCode)

            editor?.putString("nonTirumisuBluetooth", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("nonTirumisuBluetooth", null) == "1") {
            // Second prompt; the stored value moves to "2", its final value.
            ActivityCompat.requestPermissions(activity, bluetooth, requestCode)
            editor?.putString("nonTirumisuBluetooth", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPreferences?.getString("nonTirumisuBluetooth", null) == "2") {
            // Every call after the second prompt ends here.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), NonTiramisuBluetoothAlertListener())
        }
    }

    /**
     * Refreshes the shared list when the Bluetooth alert is dismissed.
     */
    class NonTiramisuBluetoothAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Bluetooth variant with one allowed prompt.
     */
    fun requestTiramisuBluetooth(
        activity: Activity,
        bluetoothPermissions: String,
        bluetooth: Array<String>
    ) {
        val sharedPreferences: SharedPreferences? =
            activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        permissionState =
            sharedPreferences?.getString("tirumisuBluetooth", "0").toString()
        Logger.logInfo("permission++", "$permissionState")

        if (permissionState == "0") {
            // Prompts once and stores "1"; later calls fall to the alert.
            ActivityCompat.requestPermissions(activity, bluetooth, requestCode)

            editor?.putString("tirumisuBluetooth", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPreferences?.getString("tirumisuBluetooth", null) == "1") {
            // Counter stays at "1", so this alert repeats.
            AppUtils.showAlertDialog(activity, activity.getString(R.string.permission_alert), TiramisuBluetoothAlertListener())

        }
    }

    /**
     * Refresh-only listener for the one-prompt Bluetooth alert.
     */
    class TiramisuBluetoothAlertListener : AppUtils.AlertDialogListener {
        override fun onDismiss() {
            recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onOkCLick() {

        }
    }

    /**
     * Rebuilds the rows each time a view is created. Assigning the companion recyclerView here is
     * what onResume and every listener depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces any placeholder that an earlier onDestroyView left in the shared reference.
        recyclerView = view.findViewById(R.id.mandatory_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val items = ArrayList<MandatoryPermissionItem>()
        val sharedPreferences: SharedPreferences? = requireContext().getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        sharedPreferences?.edit()



        // Paired with removeObserver in onDestroy; it runs again on each view re-creation.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)


        // Six fixed rows in display order: Location, Phone, SMS, Bluetooth, Contacts, Call log.
        // Titles are literal strings, and descriptions come from string resources.
        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_location,
                "Location",
                getString(R.string.desc_location_permission))
        )

        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_phone,
                "Phone",
                getString(R.string.desc_phone_permission))
        )

        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_sms,
                "SMS",
                getString(R.string.desc_sms_permission))
        )
        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_bluetooth,
                "Bluetooth",
                getString(R.string.desc_bluetooth_permission))
        )
        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_contacts,
                "Contacts",
                getString(R.string.desc_contact_permission))
        )
        items.add(
            MandatoryPermissionItem(
                R.drawable.permission_call_logs,
                "Call log",
                getString(R.string.desc_calllogs_permission))
        )
        // Stored in the field and passed to the adapter below; nothing later in this class
        // replaces it.
        permissionItems = items
        // requireActivity() throws if the fragment is detached, which cannot happen during
        // onViewCreated.
        adapter = MandatoryPermissionAdapter(requireActivity(), permissionItems)
        // Until this assignment, the notifyDataSetChanged calls elsewhere find a null adapter and
        // do nothing.
        recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Kept in the companion so the nested listener classes, which hold no fragment reference,
         * can reach it. It points at the list from the most recent onViewCreated until
         * onDestroyView replaces it with a detached placeholder, and reading it before the first
         * onViewCreated throws UninitializedPropertyAccessException.
         */
        lateinit var recyclerView: RecyclerView
        /**
         * A single request code shared by all twelve request methods, so a permission result
         * carries 1 whichever group asked, and the code alone does not identify the group.
         */
        private var requestCode = 1
    }
}
