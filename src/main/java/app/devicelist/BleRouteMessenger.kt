package app.devicelist

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import android.os.BatteryManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.navigation3.ManeuverType
import app.navigation4.RouteProgress
import app.navigation5.EtaFormatter
import app.settings.ConfigurationPrefManager
import bluetooth.BleCallbackFactory
import bluetooth.GattCallbacks
import com.galletor.reprime.application.REApplication
import dorvalia.AlertThresholds
import dorvalia.PlaceConverters
import navinfo.NavInfo
import java.util.Queue
import java.util.Timer
import java.util.TimerTask

/**
 * Handles the transmission of BLE "route" and status messages to the
 * TFT display device.
 *
 * This component:
 *  - **Builds and sends 20-byte route messages** using [TftMessageEncoder],
 *    both from [NavInfo] and from [RouteProgress] updates.
 *  - **Queues messages** into the BLE write queue exposed by [GattCallbacks].
 *  - **Switches between "communication" modes**:
 *      - [enabled] flag toggled by [setPaused] to gate whether navigation
 *        updates are sent at all.
 *      - [notificationsEnabled] to gate navigation messages around call
 *        notifications.
 *  - **Sends periodic status messages**:
 *      - [offRouteTimer] schedules regular “status” packets (low battery,
 *        mobile data or re-route indication, night mode).
 *      - [initBatteryManager] / [refreshBatteryLevel] provide battery data
 *        for low-battery handling.
 *  - **Handles call notifications**:
 *      - [notifyCall] marshals call-related status into the message format and
 *        offers it to the BLE queue when the application allows TFT
 *        communication.
 *
 * Logic:
 *  - Builds messages via [TftMessageEncoder.buildMessage] using:
 *      * [ConfigurationPrefManager] (night mode, ETA preferences)
 *      * Distance formatting helpers (e.g. [EtaFormatter], [AlertThresholds],
 *        [PlaceConverters]) for TBT, total distance and ETA.
 *      * The [GattCallbacks] write queue for later transmission.
 *  - Logs debug diagnostics (e.g. "BLE Message Offered") and exposes the raw
 *    bytes as hex strings through the optional [hexMessage].
 */
class BleRouteMessenger(
    // Context
    private val context: Context,

    private val configurationPrefManager: ConfigurationPrefManager,

    // LiveData observer
    private val hexMessage: MutableLiveData<String>?,
) {

    companion object {
        private val TAG = BleRouteMessenger::class.java.simpleName
    }

    private val messageSource = BleCallbackFactory.createCallbacks()

    /**
     * Messages offered here are written later by the GATT callback side. clear() drops everything
     * not yet sent.
     */
    private val outbox: Queue<ByteArray> = messageSource.getWriteQueue()
    // Single Thread Timer to maintain connection status
    private var offRouteTimer: Timer? = null
    /**
     * -1 means the level is unknown. isLowBattery never treats -1 as low.
     */
    private var batLevel = -1
    private var enabled = false

    // Keeps track of call status
    private var callState: Byte = 3

    // State of notifications and communication
    private var notificationsEnabled: Boolean = true

    /**
     * Null until initBatteryManager is called; refreshBatteryLevel then yields -1.
     */
    private var batteryManager: BatteryManager? = null

    // Cancels the status timer
    private fun cancelOffRouteTimer() {
        try {
            // A run already in progress may finish, but no further runs start after cancel.
            offRouteTimer?.cancel() // Cancel stops any further execution for the timer
            offRouteTimer =
                null
        } catch (e: Exception) {
            offRouteTimer = null
            Logger.logError("cancelScheduledTimer():" + e.message + ":Cause" + e.cause)
        }
    }

    /**
     * Builds the periodic status message.
     *
     * It:
     *  - Reads night mode from the [ConfigurationPrefManager].
     *  - Checks battery level via `BatteryManager` to determine low-battery.
     *  - Picks the low-battery, mobile-data or re-route indication icon.
     *  - Uses [TftMessageEncoder.buildMessage] to encode the status into the
     *    20-byte format (with checksum).
     *
     * @return A fully-formed BLE message byte array for status updates.
     */
    private fun statusMessage(): ByteArray {

        val mode: Int = if (configurationPrefManager.isNightMode()) 1 else 0

        // Add Battery Status
        refreshBatteryLevel()

        val displayLowBatteryNotification = isLowBattery()

        // Low battery takes precedence over missing network. The re-route indication is sent only
        // when neither applies.
        val rrStatus: Int = if (displayLowBatteryNotification) {
            ManeuverType.LOW_BATTERY_NOTIFICATION.value
        } else if (!AppUtils.isNetworkAvailable(context)) {
            ManeuverType.MOBILE_DATA.value
        } else {
            ManeuverType.RE_ROUTE_INDICATION.value
        }

        // totalDistUnits is 0, so bytes 11–12 carry the ETA fields, which are all zero here. A
        // tbt2Id of -1 is encoded as 0xFF.
        val msg: ByteArray = TftMessageEncoder.buildMessage(
            1,
            1,
            rrStatus,
            0,
            0,
            1,
            -1,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            mode,
        )

        return msg
    }

    private fun refreshBatteryLevel() {
        // Capacity is a percentage from 0 to 100.
        batLevel = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    }

    private fun isLowBattery(): Boolean {
        // Only 1–10 % counts as low; 0 and the unknown value -1 do not.
        return (batLevel >= 1 && batLevel <= 10)
    }

    // Sends a status message every second
    private fun startOffRouteTimer() {
        // Runs on the Timer's own background thread, not the main thread.
        class OffRoute : TimerTask() {

            override fun run() {
                // While call state 5 persists and a call is active, each tick flushes the queue
                // and resends the call message instead of status.
                if(callState == 5.toByte() && REApplication.getInstance().isOnCall()){
                    //If device is in call it needs to notify TFT that is in call
                    synchronized(this@BleRouteMessenger) {
                        if (callState == 5.toByte()) {
                            notificationsEnabled = false
                            outbox.clear()
                            notifyCall(5)
                        }
                    }
                }else {
                    if (REApplication.getInstance().isBleConnected() && REApplication.getInstance().isTftConnected() && enabled) {
                        Log.d(TAG, "BLE Off route Message Offered")
                        val offRouteNotification = statusMessage()
                        publish(offRouteNotification)
                        outbox.offer(offRouteNotification)
                    } else {
                        outbox.clear()
                    }
                }
            }
        }

        try {
            offRouteTimer = Timer()
            // Runs immediately and then every 1000 ms at fixed rate; a delayed run is followed by
            // catch-up runs.
            offRouteTimer!!.scheduleAtFixedRate(OffRoute(), 0, 1000)
            // Schedules the task to be run in an interval
        } catch (e: Exception) {
            Logger.logError("onOffRouteDetected():" + e.message + ":Cause" + e.cause)
        }
    }

    /**
     * Builds and queues a route-progress message based on [RouteProgress].
     *
     * It:
     *  - Extracts current step distance, units and alert level.
     *  - Derives ETA / total distance values via [EtaFormatter].
     *  - Sets the second TBT and night mode.
     *  - Encodes everything into the TFT message via [TftMessageEncoder].
     *  - Publishes the bytes to the observable LiveData and stores them in the
     *    BLE write queue.
     *
     * @param maneuver First TBT icon id.
     * @param bearing Second TBT icon id, sent when a next step exists.
     * @param progress Route progress state (distance left, duration, steps).
     */
    private fun reRouteTransitionMessage(
        maneuver: Int,
        bearing: Int,
        progress: RouteProgress,
    ) {
        // first TBT ID
        var firstTbt: Int = maneuver

        // Distance of the current step in meters
        val currentStepDistance: Int = progress.currentLegProgress.currentStep.distance.meters.toInt()

        val firstDistanceData = EtaFormatter.formatDistance(
            currentStepDistance,
            !AppUtils.isMetric()
        )
        // Distance to Maneuver
        val distanceToManeuver: Int = firstDistanceData.getValue()

        // Distance Unit
        val distanceUnit: Int = firstDistanceData.getUnit()

        // ReRouteStatus
        val reRouteStatus = AlertThresholds.alertForDistance(currentStepDistance, maneuver)

        //second TBT ID
        var secondTbt: Int = bearing
        // Second TBT is sent as -1 (0xFF) when there is no next step or when the alert level is 5
        // or higher.
        if (progress.currentLegProgress.nextStep == null || reRouteStatus.toInt() >= 5) { //no second tbt from alert level 5 on
            secondTbt = -1
        }

        // Second TBT Distance
        val secondDistanceData = EtaFormatter.formatDistance(
            currentStepDistance,
            !AppUtils.isMetric()
        )
        // Distance to Maneuver
        val distanceToManeuver2nd: Int = secondDistanceData.getValue()

        // Distance Unit
        val distanceUnit2nd: Int = secondDistanceData.getUnit()

        //ReRouteStatus2nd
        val reRouteStatus2nd = AlertThresholds.rangeLevel(currentStepDistance, configurationPrefManager)

        // Total Distance
        val totalDistEtaFormatData = EtaFormatter.formatDistance(
            progress.remainingDistance.meters.toInt(),
            !AppUtils.isMetric()
        )

        // Distance to Destination
        val totalDistance: Int = totalDistEtaFormatData.getValue()


        // Distance Unit to Destination
        var totalDistanceUnit: Int = totalDistEtaFormatData.getUnit()

        // Run Mode -> 0 = Day, 1= Night
        val mode: Int = if (configurationPrefManager.isNightMode()) 1 else 0

        val timeTaken: Int = progress.remainingDuration.totalSeconds().toInt()
        var etaFormat = 0
        var etaHr = 0
        var etaMin = 0
        // Forcing the unit to 0 makes the encoder put ETA hours and minutes in bytes 11–12 instead
        // of the total distance.
        if (configurationPrefManager.eta) {
            // Add ETA data if enabled
            totalDistanceUnit = 0

            val etaFormatData = EtaFormatter.formatArrivalTime(context, timeTaken, false)

            etaHr = etaFormatData.hours
            etaMin = etaFormatData.minutes
            etaFormat = etaFormatData.etaFormat
        }

        // Add Battery Status
        refreshBatteryLevel()

        val displayLowBatteryNotification = isLowBattery()

        // The low-battery icon replaces the first TBT icon but keeps that maneuver's distance and
        // progress.
        if (displayLowBatteryNotification) {
            firstTbt = ManeuverType.LOW_BATTERY_NOTIFICATION.value
        }

        val message: ByteArray = TftMessageEncoder.buildMessage(
            1,
            1,
            firstTbt,
            distanceToManeuver,
            reRouteStatus,
            distanceUnit,
            secondTbt,
            distanceToManeuver2nd,
            distanceUnit2nd,
            reRouteStatus2nd,
            totalDistance,
            totalDistanceUnit,
            etaFormat,
            etaHr,
            etaMin,
            mode,
        )

        Log.d(TAG, "BLE Message Offered")
        publish(message)

        outbox.offer(message)
    }

    /**
     * Builds and queues a message from [NavInfo] when available.
     * The second TBT is included only if further steps exist and the alert level is below 5.
     * It:
     *  - Mirrors most of the logic from [reRouteTransitionMessage] but uses
     *    [NavInfo] values instead of [RouteProgress].
     *  - Uses [AlertThresholds] / [PlaceConverters] to derive the alert levels and
     *    whether a second step exists.
     *  - Formats ETA and total distance via [EtaFormatter] if ETA is enabled in
     *    the configuration preferences.
     *  - Encodes a full navigation packet via [TftMessageEncoder.buildMessage],
     *    including:
     *      * First and second TBT IDs and distances
     *      * Total distance and ETA
     *      * Night mode flag
     *      * Low-battery icon override when [batLevel] is low.
     *  - Publishes the message to the observable LiveData and the BLE write
     *    queue.
     *
     * @param maneuver First TBT icon id.
     * @param second Second TBT icon id.
     * @param navInfo Latest navigation info from which to extract guidance.
     */
    private fun nextStepNotificationMessage(
        maneuver: Int,
        second: Int,
        navInfo: NavInfo,
    ) {

        // first TBT ID
        var firstTbt: Int = maneuver

        // Distance to Maneuver
        val distanceToManeuverMeters: Int = navInfo.distanceToCurrentStepMeters!!

        // The !! reads above cannot throw when reached from onNavigationUpdate, which checks
        // distanceToCurrentStepMeters for null first.
        val firstDistanceData = EtaFormatter.formatDistance(
            distanceToManeuverMeters,
            !AppUtils.isMetric()
        )
        val distanceToManeuver: Int = firstDistanceData.getValue()

        // Distance Unit
        val distanceUnit: Int = firstDistanceData.getUnit()

        // ReRouteStatus
        val reRouteStatus = AlertThresholds.alertForDistance(distanceToManeuverMeters, maneuver)

        //second TBT ID
        var secondTbt: Int = -1
        // Same rule as in reRouteTransitionMessage: a second TBT only when steps remain and the
        // alert level is below 5.
        if (PlaceConverters.hasSteps(navInfo) && reRouteStatus.toInt() < 5) {

            secondTbt = second
        }

        // Second TBT Distance
        val secondDistanceData = EtaFormatter.formatDistance(
            navInfo.distanceToCurrentStepMeters!!,
            !AppUtils.isMetric()
        )
        // Distance to Maneuver
        val distanceToManeuver2nd: Int = secondDistanceData.getValue()

        // Distance Unit
        val distanceUnit2nd: Int = secondDistanceData.getUnit()

        //ReRouteStatus2nd
        val reRouteStatus2nd = AlertThresholds.rangeLevel(navInfo.distanceToCurrentStepMeters!!, configurationPrefManager)


        // Total Distance
        val totalDistEtaFormatData = EtaFormatter.formatDistance(
            navInfo.distanceToFinalDestinationMeters,
            !AppUtils.isMetric()
        )

        // Distance to Destination
        val totalDistance: Int = totalDistEtaFormatData.getValue()


        // Distance Unit to Destination
        var totalDistanceUnit: Int = totalDistEtaFormatData.getUnit()

        // Run Mode -> 0 = Day, 1= Night
        val mode: Int = if (configurationPrefManager.isNightMode()) 1 else 0

        var etaFormat = 0
        var etaHr = 0
        var etaMin = 0
        if (configurationPrefManager.eta) {
            // Add ETA data if enabled
            totalDistanceUnit = 0

            val etaFormatData = EtaFormatter.formatArrivalTime(context, navInfo.timeToFinalDestinationSeconds, false)

            etaHr = etaFormatData.hours
            etaMin = etaFormatData.minutes
            etaFormat = etaFormatData.etaFormat
        }

        // Add Battery Status
        refreshBatteryLevel()

        val displayLowBatteryNotification = isLowBattery()

        if (displayLowBatteryNotification) {
            firstTbt = ManeuverType.LOW_BATTERY_NOTIFICATION.value
        }

        Log.d(TAG, "ETAFormat: $etaFormat")
        Log.d(TAG, "Mode: $mode")

        val message: ByteArray = TftMessageEncoder.buildMessage(
            bat = 1,
            signal = 1,
            tbt1Id = firstTbt,
            tbt1Dist = distanceToManeuver,
            tbt1Progress = reRouteStatus,
            tbt1Units = distanceUnit,
            tbt2Id = secondTbt,
            tbt2Dist = distanceToManeuver2nd,
            tbt2Units = distanceUnit2nd,
            tbt2Progress = reRouteStatus2nd,
            totalDist = totalDistance,
            totalDistUnits = totalDistanceUnit,
            etaFormat = etaFormat,
            etaHour = etaHr,
            etaMin = etaMin,
            isNight = mode,
        )

        Log.d(TAG, "BLE Message Offered")

        publish(message)

        outbox.offer(message)
    }

    /**
     * Immediately sends a call-related status message to the TFT.
     *
     * The message encodes:
     *  - A "call" header and call state byte into the first bytes of a 20-byte
     *    frame, leaving the rest zeroed and appending a checksum.
     *
     * ### Behaviour
     *  - Disables [notificationsEnabled].
     *  - Only sends if the application reports an active BLE and TFT connection.
     *  - Publishes the message to the observable LiveData and BLE queue via
     *    [publish] and the write queue.
     *  - Re-enables [notificationsEnabled] for call states 1 to 4.
     *
     * @param callState The numeric call state code.
     */
    @Synchronized
    fun notifyCall(callState: Byte) {
        try {
            notificationsEnabled = false
            this.callState = callState
            // Without a BLE and TFT connection nothing is queued, but callState and
            // notificationsEnabled are still updated.
            if (REApplication.getInstance().isBleConnected() && REApplication.getInstance().isTftConnected()) {
                val callStatus = ByteArray(20) // Creating a ByteArray of length 20

                // Header 0x40 marks a call frame, distinct from the 0x10 navigation header.
                callStatus[0] = 64

                callStatus[1] = callState

                val checksumInput = ByteArray(18)

                // Only bytes 0 and 1 are non-zero. Each of the 18 checksum bytes is logged at
                // error level.
                for (i in 0..17) {
                    checksumInput[i] = callStatus[i]
                    Logger.logError("Call ByteArray:" + callStatus[i])
                }

                val checkSumBytes: ByteArray = Checksum.calculate(checksumInput)

                callStatus[18] = checkSumBytes[0]

                callStatus[19] = checkSumBytes[1]

                publish(callStatus)

                outbox.offer(callStatus)
            }

            // States 1–4 re-enable navigation messages. Any other value, including 5, leaves them
            // off until a later call with a state from 1 to 4.
            notificationsEnabled =
                (callState == 1.toByte() || callState == 2.toByte() || callState == 3.toByte() || callState == 4.toByte())


            Log.d(TAG, "notifyCallToTFT:done")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Generates guidance messages (from [NavInfo] and/or [RouteProgress]) unless paused.
     *
     * @param manueverId First TBT icon id.
     * @param bearing    Second TBT icon id.
     * @param navInfo      Optional [NavInfo] snapshot with current/next step details.
     * @param progress     Optional [RouteProgress] snapshot.
     */
    fun onNavigationUpdate(
        manueverId: Int,
        bearing: Int,
        navInfo: NavInfo?,
        progress: RouteProgress?
    ) {
        // Guidance is built only while enabled is false. setPaused(true) sets enabled to true and
        // skips this whole path.
        if (!enabled) {
            if (REApplication.getInstance().isBleConnected() && REApplication.getInstance().isTftConnected()) {
                if (REApplication.getInstance().isOnCall() && callState == 5.toByte()) {
                    notificationsEnabled = false
                    outbox.clear()
                    notifyCall(5)
                } else {
                    if (notificationsEnabled) {
                        // When both sources carry a step distance, two messages are queued for one
                        // update.
                        if (navInfo?.distanceToCurrentStepMeters != null) {
                            nextStepNotificationMessage(manueverId, bearing, navInfo) // Usa las distancia desde Navinfo
                        }

                        if (progress?.currentLegProgress?.currentStep?.distance != null) {
                            reRouteTransitionMessage(manueverId, bearing, progress) //Usa las distancia desde RouteProgress ()
                        }
                    }
                }
            } else {
                // Without a connection, pending messages are discarded rather than kept for a
                // later write.
                outbox.clear()
            }
        }
    }

    /**
     * Enables or disables periodic status messaging.
     *
     * When paused:
     *  - Navigation updates are suppressed (see [onNavigationUpdate]).
     *  - A status timer sends status packets.
     *
     * When resumed:
     *  - The status timer is cancelled, and resources are released.
     *
     * @param paused `true` to disable navigation updates and start the status
     * timer; `false` to re-enable updates and stop the timer.
     */
    fun setPaused(paused: Boolean) {
        this.enabled = paused

        // The null checks keep at most one timer. Repeated setPaused(true) calls do not start a
        // second one.
        if (paused && offRouteTimer == null) {
            startOffRouteTimer()
        } else if (!paused && offRouteTimer != null) {
            cancelOffRouteTimer()
        }
    }

    /**
     * Publishes a message to the optional observable LiveData.
     *
     * The [bytes] are rendered to a hex string via [TftMessageEncoder.toHex] and
     * posted to [hexMessage] if it is non-null. This is primarily used
     * for debugging and monitoring what is being sent.
     *
     * @param bytes Final 20-byte BLE packet.
     */
    private fun publish(bytes: ByteArray) {
        // May be called from the Timer thread, since postValue hands delivery to the main thread.
        // With rapid posts, observers may see only the latest value.
        hexMessage?.postValue(TftMessageEncoder.toHex(bytes))
    }

    // Initializing the battery manager for checking the battery status
    fun initBatteryManager() {
        // Until this runs, batLevel stays -1 and no low-battery icon is ever shown.
        batteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
}
