/*
 * Decodes ASCII-hex frames from the cluster and turns each sub-frame into preference updates,
 * listener callbacks or acknowledgement frames sent back over the UDP sender. onMessageReceived
 * cuts the app-layer header off, then walks the concatenated sub-frames in parseMetaData and
 * routes each one by its first byte through dispatchPayload to the command-group, settings, sync
 * or secure-data handlers. While REApplication reports a sync as pending, a frame carrying every
 * expected 03xx data point is first compared with local preferences in processSyncMessage, and the
 * sync requester is asked to push settings when anything differs. State is kept between frames:
 * needsSync during one comparison, the RSA modulus and exponent until both have arrived, the
 * authentication failure count, and the registered sync and safe-mode listeners.
 */
package app.bluetooth.transport

import android.content.Context
import android.util.Log
import app.crypto.RsaAesCrypto
import app.navigation5.NavigationUtils as FrameSender
import app.navigation5.NavigationUtils
import app.places.PoiCategory
import app.settings.NavSettingsPrefs
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import app.connection.ConnectionCallback
import safemode.SafeModeListener
import listeners.SyncStatusListener
import vehicle.SecureVehicleStore

/**
 * Dispatches raw hex command frames received from the RE cluster head-unit.
 *
 * Responsibilities:
 *  - Route RSA public-key / vehicle-secure frames to the cryptography layer.
 *  - Parse navigation-setting frames received during sync (speed, clock, theme, etc.).
 *  - Interpret cluster button-press toggles (0x0900 family) and forward them to
 *    [REApplication.clusterHandler].
 */
class ClusterCommandParser(private val context: Context, var settingsListener: ConnectionCallback) {

    /** Shared preferences for navigation settings (speed unit, clock format, theme, etc.). */
    private val settings = NavSettingsPrefs.getInstance(context)
    /** Set to `true` once a settings mismatch has been detected; triggers a push to the HU. */
    private var needsSync = false
    /** User-supplied callback fired on handshake / secure-data events. */
    private var syncListener: SyncStatusListener? = null
    /** Observers notified when the vehicle safe-mode changes. */
    private val safeModeObservers = mutableListOf<SafeModeListener>()

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Entry point for each complete frame.
     *
     * @param message    Full hex message string (ASCII-hex encoded).
     * @param messageLen Byte length declared in the app-layer header.
     */
    fun onMessageReceived(message: String, messageLen: Int) {
        // Any short or malformed frame ends in one of the two catches below, so a bad frame is
        // logged and dropped rather than thrown. The sub-frame count is read from hex characters 4
        // to 8 of the header; for example "0003" there allows up to three sub-frames.
        try {
            // Offsets are in hex-string characters (2 chars == 1 byte).
            val bufferLen = message.substring(4, 8).toInt(16)
            // messageLen counts bytes, so twice that many hex characters are kept; a message
            // shorter than this throws IndexOutOfBoundsException, which is caught below.
            val parseMessage = message.substring(0, messageLen * 2)

            // Index 16 = start of iDatBytes (after header fields).
            val iDatBytes = parseMessage.substring(16)

            // The sync comparison runs only while the application flags a pending sync and the
            // frame holds every listed 03xx header with its expected length.
            if (REApplication.instance.isSyncPending) {
                // Only trigger the settings-sync path if all known data-point frames are present.
                val allDataPointsPresent = iDatBytes.contains("03030001") 
                        && iDatBytes.contains("03040001") 
                        && iDatBytes.contains("03050001")
                        && iDatBytes.contains("03060001")
                        && iDatBytes.contains("03080001")
                        && iDatBytes.contains("03090001")
                        && iDatBytes.contains("030A0005")

                // If any one header is missing, the frame is not treated as a sync reply and goes
                // straight to normal dispatch in the else branch.
                if (allDataPointsPresent) {
                    // The flag is cleared before processing, so a later frame with the same
                    // headers is dispatched normally instead of being compared a second time.
                    REApplication.instance.isSyncPending = false
                    println("Testing = Calling Sync Settings method")
                    // processSyncMessage marks the sync as in progress; parseMetaData, if it runs
                    // next, sets it back to false.
                    processSyncMessage(iDatBytes, bufferLen)
                    
                    // After the comparison, the sub-frames are dispatched only when all nine 0Fxx
                    // tags are present as well; otherwise nothing in this frame reaches
                    // dispatchPayload.
                    val allExtraPoisPresent = iDatBytes.contains("0F01") 
                            && iDatBytes.contains("0F02")
                            && iDatBytes.contains("0F03")
                            && iDatBytes.contains("0F05")
                            && iDatBytes.contains("0F06")
                            && iDatBytes.contains("0F07")
                            && iDatBytes.contains("0F08")
                            && iDatBytes.contains("0F09")
                            && iDatBytes.contains("0F0A")

                    if (allExtraPoisPresent) {
                        parseMetaData(iDatBytes, bufferLen)
                    }
                } else {
                    // A pending sync whose data points are incomplete still has its sub-frames
                    // handled as ordinary commands.
                    parseMetaData(iDatBytes, bufferLen)
                }
            } else {
                parseMetaData(iDatBytes, bufferLen)
            }
        } catch (e: IndexOutOfBoundsException) {
            // Thrown by substring when a declared length runs past the end of the text; sub-frames
            // that were already dispatched keep their effects.
            println("MetaData not as per protocol- kindly check MetaData" + e.message)
        } catch (e: NumberFormatException) {
            // Thrown by toInt(16) when a length field holds non-hex characters.
            println("MetaData not as per protocol- kindly check MetaData" + e.message)
        }
    }

    // -------------------------------------------------------------------------
    // Private – frame routing
    // -------------------------------------------------------------------------

    /**
     * Iterates over concatenated sub-frames inside [iDatBytes] and dispatches
     * each one by its two-character type prefix.
     */
    private fun parseMetaData(iDatBytes: String, bufferLen: Int) {
        // Every dispatch pass clears the in-progress flag, including the one that follows a sync
        // comparison.
        REApplication.instance.setSyncInProgress(false)
        // The text still to be parsed; each pass cuts one sub-frame off its front.
        var remaining = iDatBytes
        // bufferLen bounds the number of passes; once the text is used up, the remaining passes do
        // nothing.
        for (i in 0 until bufferLen) {
            // The data length at characters 4 to 8 is in bytes; times two gives hex characters.
            // For "0304000155", the length "0001" gives 2, so the sub-frame is the first 2 + 8 =
            // 10 characters.
            if (remaining.isNotEmpty()) {
                // Each sub-frame: type(2) | subtype(2) | dataLen(4) | data(dataLen bytes)
                val metaDataLen  = remaining.substring(4, 8).toInt(16) * 2
                // The sub-frame is the 8-character header plus its data; a length larger than the
                // text left throws and stops the loop.
                val metaDataType = remaining.substring(0, metaDataLen + 8)
                val metaDataBuff = remaining.substring(metaDataLen + 8)
                // Whatever follows this sub-frame becomes the input for the next pass, so
                // sub-frames are handled strictly in wire order.
                remaining = metaDataBuff
                // The sub-frame is dispatched only after the remainder has been split off, so a
                // handler's exception stops the later sub-frames but not this one.
                dispatchPayload(metaDataType)
            }
        }
    }

    /** Routes a single decoded sub-frame to the appropriate handler based on its type prefix. */
    private fun dispatchPayload(metaDataType: String) {
        // The first byte of a sub-frame picks its handler; types not listed below are dropped
        // silently.
        val frameType = metaDataType.substring(0, 2)
        Log.d("Test123", "Message: $frameType")
        // A 07 frame fires onHandshakeStarted before every RSA key or status parse, not only the
        // first one.
        when (frameType) {
            "07" -> { syncListener?.onHandshakeStarted(); parseRsaPubKey(metaDataType) }
            "0F" -> handleVehicleSecureData(metaDataType)
            "03" -> {
                // In test mode, 03 frames outside the sync path are ignored completely.
                if (!REApplication.instance.isTestMode) {
                    println("Testing = payloadFromICToApp is getting called from UdpRecieverPayloadExtract")
                    // This only flags a language change; unlike the sync path, it never sets
                    // needsSync.
                    checkLanguageMismatch(metaDataType)
                    // A new ClusterSettingsSyncer is made for every 03 sub-frame and gets the same
                    // shared preferences object.
                    ClusterSettingsSyncer().handleClusterFrame(metaDataType, context, settings)
                }
            }
            "0C" -> handleSettingsBlock0C(metaDataType)
            "09" -> handleCommandGroup(metaDataType)
            "0B" -> println(" this block may be required in future to parse 0B command")
        }
    }

    // -------------------------------------------------------------------------
    // Private – cluster command group (0x09xx)
    // -------------------------------------------------------------------------

    /**
     * Parses a 0x09xx command group.
     * bytes[1] identifies the category: 00=JOYSTICK, 01=PHONE_INDEX, 02=TRACK_INDEX, 03=NAV_INDEX,
     * 05=IC_SETTING_CHANGE, 07=ANALOG_TO_DIGITAL
     */
    private fun handleCommandGroup(metaDataType: String) {
        // The subtype byte at characters 2 to 4 selects the handler; any subtype not listed is
        // ignored.
        when (metaDataType.substring(2, 4)) {
            "00" -> handleJoystickCommand(metaDataType)
            "01" -> handlePhoneIndex(metaDataType)
            "02" -> logTrackIndex(metaDataType)
            "03" -> dispatchNavigationIndex(metaDataType)
            "04" -> handleSubCommand04(metaDataType)
            "05" -> handleIcSettingChange(metaDataType)
            "06" -> handleDisplayDisable(metaDataType)
            "07" -> handleAnalogToDigital(metaDataType)
        }
    }

    /**
     * Handles a 0x0905 IC-setting-changed event.
     * If the value byte is 0x01 the cluster is re-sending its settings; they are applied
     * to the app's preferences and the settings are pushed back.
     */
    private fun handleIcSettingChange(metaDataType: String) {
        println("parseICSettingChangeCommand Message=" + metaDataType)
        // Only data value 01 triggers the resend; other values are just logged.
        when (metaDataType.substring(8, 10)) {
            "01" -> resendAppSettings(metaDataType)
        }
    }

    /**
     * Handles joystick / D-pad button-press commands (0x00 sub-type).
     * Each sub-value maps to a specific cluster button event.
     */
    private fun handleJoystickCommand(metaDataType: String) {
        println("JOYSTICKCommand Message=$metaDataType")
        // The first data byte at characters 8 to 10 names the button. Several values are forwarded
        // straight to the listener, while 05, 06, 07, 09, 0A and 22 go to handlers that also
        // acknowledge.
        when (metaDataType.substring(8, 10)) {
            "03" -> settingsListener.onJoystick03()
            "04" -> settingsListener.onJoystick04()
            "05" -> handleToggle0105(metaDataType)
            "06" -> handleToggle0106(metaDataType)
            "07" -> handleToggle0107(metaDataType)
            "08" -> settingsListener.onJoystick08()
            "09" -> handleToggle0109(metaDataType)
            "0A" -> handleToggle010A(metaDataType)
            "0B" -> settingsListener.onJoystick0B()
            "12" -> settingsListener.onJoystick12()
            "13" -> settingsListener.onJoystick13()
            "14" -> settingsListener.onJoystick14()
            "15" -> settingsListener.onJoystick15()
            "17" -> settingsListener.onJoystick17()
            "18" -> settingsListener.onJoystick18()
            "19" -> settingsListener.onJoystick19()
            "20" -> settingsListener.onJoystick20()
            "21" -> settingsListener.onJoystick21()
            "22" -> handleCompassCommand(metaDataType)
        }
    }

    /**
     * Handles compass-related frames (0x0900 0122).
     * Enables the display and sends a fixed acknowledgement back to the cluster.
     */
    private fun handleCompassCommand(metaDataType: String) {
        // Logs the frame and acts only on the exact 0900/0001/22 sub-frame.
        Log.d("Compass", "compassCmd: $metaDataType")
        when {
            // Matching the whole ten-character sub-frame checks type, subtype, length and value
            // together.
            metaDataType.contains("0900000122") -> {
                // The display is enabled before the fixed acknowledgement is queued.
                settingsListener.setDisplayEnabled(true)
                REApplication.instance.udpSender.queueMessage(
                    NavigationUtils.hexToBytes("0016000200000000020100054B314720000680000122")
                )
            }
        }
    }

    /** Handles a 0x0906 frame: on 0x55 disables the display and acknowledges. */
    private fun handleDisplayDisable(metaDataType: String) {
        // Only data value 55 has any effect; any other value leaves the display state unchanged
        // and sends no acknowledgement.
        if (metaDataType.substring(8, 10) == "55") {
            settingsListener.setDisplayEnabled(false)
            REApplication.instance.udpSender.queueMessage(
                NavigationUtils.hexToBytes("0016000200000000020100054B314720000611000155")
            )
        }
    }

    /** Handles a 0x0904 frame: on 0x55 notifies the listener and acknowledges. */
    private fun handleSubCommand04(metaDataType: String) {
        // Same 55 rule as handleDisplayDisable, but it calls onSubCommand04 and queues a different
        // fixed acknowledgement.
        if (metaDataType.substring(8, 10) == "55") {
            settingsListener.onSubCommand04()
            REApplication.instance.udpSender.queueMessage(
                NavigationUtils.hexToBytes("0016000200000000020100054B314720000612000155")
            )
        }
    }

    // -------------------------------------------------------------------------
    // Private – phone / navigation index commands
    // -------------------------------------------------------------------------

    /** Handles phone-index (0x0901) commands; sub-byte selects the setting. */
    private fun handlePhoneIndex(metaDataType: String) {
        println("PhoneIndexCommand Message=$metaDataType")
        // Two data bytes are read, so a 0901 frame needs a declared length of at least 2; a
        // shorter one throws here and is caught in onMessageReceived.
        val subByte = metaDataType.substring(8, 10)
        val valueByte = metaDataType.substring(10, 12)
        // An AA first byte means the second byte is a status for handleIndexStatus. Otherwise the
        // second byte picks the family and the first byte is the index, so "0901000203CC" calls
        // onIndexCc(3).
        if (subByte == "AA") {
            // AA sub-byte — short-form index status frame
            handleIndexStatus(valueByte)
        } else {
            // A value byte outside CC, BB, AA and 55 is ignored, and each family accepts only
            // indices 00 to 04.
            when (valueByte) {
                "CC" -> dispatchIndexCC(subByte)
                "BB" -> dispatchIndexBB(subByte)
                "AA" -> dispatchPhoneIndexAA(subByte)
                "55" -> dispatchIndex55(subByte)
            }
        }
    }

    /**
     * Handles navigation-index (0x0903) commands.
     * sub-byte selects the navigation setting category;
     * value byte selects the index within that category.
     */
    private fun dispatchNavigationIndex(metaDataType: String) {
        println("Navigation Index command  Message=" + metaDataType)
        // As with phone indices, the first data byte is either AA or an index, and the second byte
        // picks what it means.
        val byte1Data = metaDataType.substring(8, 10)
        val byte2Data = metaDataType.substring(10, 12)
        if (byte1Data == "AA") {
            // With AA first, the second byte names a location type such as 0A or 14.
            handleTypesOfLocation(byte2Data)
        } else {
            // For example, "0903000202 1E" with byte 1 = 02 and byte 2 = 1E calls onNavIndex1E(2),
            // and 0A through 0D all end at onNavIndexSetting.
            when (byte2Data) {
                "14" -> dispatchIndexAA(byte1Data)
                "1E" -> dispatchNavigation1E(byte1Data)
                "0A", "0B", "0C", "0D" -> dispatchNavigation0A(byte1Data)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Private – settings-block parsers (0x0C)
    // -------------------------------------------------------------------------

    /**
     * Parses a 0x0C settings-block frame: the 0x0C14 preference flags and
     * the gas-station selection flag.
     */
    private fun handleSettingsBlock0C(metaDataType: String) {
        // Both parsers run for every 0C sub-frame; each one looks for its own header and does
        // nothing if it is absent.
        syncGuidanceSettings(metaDataType)
        handleGasStationFlag(metaDataType)
    }

    /**
     * Interprets 0x0C05 gas-station selection:
     * - 0x55 = mark gas station as selected and request that category (if not already selected)
     * - any other value = clear the selection
     */
    private fun handleGasStationFlag(metaDataType: String) {
        // Only a 0C05 sub-frame with a one-byte length is acted on.
        if (metaDataType.contains("0C050001")) {
            val byte3Data = metaDataType.substring(8, 10)
            // Any value other than 55, including AA, counts as not selected.
            val isGasStation = byte3Data == "55"
            // Callbacks fire only on a change. A first 55 sets the flag and requests gas-station
            // POIs, a repeated 55 does nothing, and a non-55 value clears the flag without a
            // callback.
            if (!REApplication.instance.isGasStationSelected) {
                if (isGasStation) {
                    REApplication.instance.isGasStationSelected = true
                    settingsListener.onPoiCategoryRequested(PoiCategory.GAS_STATION)
                }
            } else {
                if (!isGasStation) {
                    REApplication.instance.isGasStationSelected = false
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Private – sync logic
    // -------------------------------------------------------------------------

    /**
     * Compares the cluster's current settings (parsed from [iDatBytes]) against
     * the app's local preferences. If any mismatch is found, [needsSync] is set
     * and the sync requester is asked to sync; otherwise the idle listener is notified.
     *
     * Checked settings:
     * - 0x0303 – Temperature unit
     * - 0x0304 – Speed / distance unit
     * - 0x0305 – Theme mode (Auto / Dark)
     * - 0x0306 – Fuel consumption unit
     * - 0x0308 – Clock format
     * - 0x0309 – Dashboard language
     * - 0x030A – Notification categories
     * - 0x030B – POI categories (nav POI selection)
     */
    private fun processSyncMessage(iDatBytes: String, bufferLen: Int) {
        // Reset first, so only mismatches found in this frame can cause a push.
        needsSync = false
        // Marks the sync as running; a parseMetaData pass that follows clears it again.
        REApplication.instance.setSyncInProgress(true)
        // Each check reads the cluster's byte for one setting and sets needsSync on a difference;
        // the order does not change the result, since none of them clears the flag.
        checkTemperatureMismatch(iDatBytes)
        checkSpeedUnitMismatch(iDatBytes)
        checkThemeMismatch(iDatBytes)
        checkFuelUnitMismatch(iDatBytes)
        checkClockFormatMismatch(iDatBytes)
        checkLanguageAndSync(iDatBytes)
        // The mask is the complete expected header plus five bytes. For example, with only
        // MESSAGES and INCOMING_CALL enabled it is "030A0005AAAA555555", and any other bytes after
        // the header count as a mismatch.
        if (iDatBytes.contains("030A0005") && !iDatBytes.contains(buildNotificationMask())) {
            println("Testing = notification is different")
            needsSync = true
        }
        // Same rule for the four POI category bytes after the 030B0004 header; the check is
        // skipped when that header is absent.
        if (iDatBytes.contains("030B0004") && !iDatBytes.contains(buildPoiCategoryMask())) {
            println("Testing = 4 poi category  is different")
            needsSync = true
        }
        // The requester is read from the application at call time, so it can be null.
        val requester = REApplication.instance.syncRequester
        // When nothing differs, the idle listener is told the sync is complete. When something
        // differs but no requester is registered, neither callback fires.
        if (!needsSync || requester == null) {
            if (!needsSync) REApplication.instance.syncIdleListener?.onSyncComplete()
        } else {
            println("Testing = inside sync required if condition")
            // The requester gets the whole frame body and its sub-frame count along with the
            // preferences, so it can build the push itself.
            requester.requestSync(
                context,
                iDatBytes,
                bufferLen,
                settings
            )
        }
    }

    /**
     * Builds the expected header-plus-value string from the saved unit, for example CELCIUS gives
     * "0303000155", and checks that the frame contains it.
     */
    private fun checkTemperatureMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03030001")) {
            var startWithKey = "03030001"
            // An unrecognised saved value leaves the key as the bare header, which the frame
            // always contains at this point, so no mismatch is reported.
            when (settings.temperature2) {
                "FARENHEIT" -> startWithKey += "AA".uppercase()
                "CELCIUS" -> startWithKey += "55".uppercase()
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = temperature unit is different")
                needsSync = true
            }
        }
    }

    /**
     * Same pattern as the temperature check: MILES expects AA and KILOMETER expects 55 after the
     * 03040001 header.
     */
    private fun checkSpeedUnitMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03040001")) {
            var startWithKey = "03040001"
            when (settings.speedDistance) {
                "MILES" -> startWithKey += "AA".uppercase()
                "KILOMETER" -> startWithKey += "55".uppercase()
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = speed unit is different")
                needsSync = true
            }
        }
    }

    /**
     * format true expects 55 and false expects AA; since it is a boolean, every saved value
     * produces a full key.
     */
    private fun checkClockFormatMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03080001")) {
            var startWithKey = "03080001"
            startWithKey += if (settings.format) "55" else "AA"
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = clock format is different")
                needsSync = true
            }
        }
    }

    /**
     * Each fuel unit maps to a value byte from 10 to 40, for example MPG_UK gives "0306000130"; an
     * unknown saved value makes no mismatch.
     */
    private fun checkFuelUnitMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03060001")) {
            var startWithKey = "03060001"
            when (settings.fuelConsumption2) {
                "KM_LTR" -> startWithKey += "10".uppercase()
                "LTR_100KM" -> startWithKey += "20".uppercase()
                "MPG_UK" -> startWithKey += "30".uppercase()
                "MPG_US" -> startWithKey += "40".uppercase()
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = fuel unit is different")
                needsSync = true
            }
        }
    }

    /**
     * The language code maps to one byte, en to 01, it to 02, es to 03, pt to 04, de to 05 and fr
     * to 06, the same mapping syncLanguage reads back.
     */
    private fun checkLanguageAndSync(iDatBytes: String) {
        if (iDatBytes.contains("03090001")) {
            var startWithKey = "03090001"
            when (settings.language) {
                "en" -> startWithKey += "01"
                "pt" -> startWithKey += "04"
                "es" -> startWithKey += "03"
                "it" -> startWithKey += "02"
                "de" -> startWithKey += "05"
                "fr" -> startWithKey += "06"
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = language is different")
                // A language difference is flagged to the application as well as setting
                // needsSync.
                REApplication.instance.isLanguageChanged = true
                needsSync = true
            }
        }
    }

    /**
     * Same comparison as checkLanguageAndSync, used on ordinary 03 frames; it sets
     * isLanguageChanged but never needsSync.
     */
    private fun checkLanguageMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03090001")) {
            var startWithKey = "03090001"
            when (settings.language) {
                "en" -> startWithKey += "01"
                "pt" -> startWithKey += "04"
                "es" -> startWithKey += "03"
                "it" -> startWithKey += "02"
                "de" -> startWithKey += "05"
                "fr" -> startWithKey += "06"
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = language is differentttttt")
                REApplication.instance.isLanguageChanged = true
            }
        }
    }

    /**
     * AUTO expects 55 and DARK expects AA after the 03050001 header; any other saved theme makes
     * no mismatch.
     */
    private fun checkThemeMismatch(iDatBytes: String) {
        if (iDatBytes.contains("03050001")) {
            var startWithKey = "03050001"
            when (settings.background2) {
                "AUTO" -> startWithKey += "55"
                "DARK" -> startWithKey += "AA"
            }
            if (!iDatBytes.contains(startWithKey)) {
                println("Testing = theme mode is different")
                needsSync = true
            }
        }
    }

    // -------------------------------------------------------------------------
    // Private – mask builders (produce expected hex strings from app preferences)
    // -------------------------------------------------------------------------

    /**
     * Builds the expected notification-category mask string for [processSyncMessage].
     * Format: `030A0005` + 5 bytes, each `AA` (enabled) or `55` (disabled)
     * in fixed order: Messages, IncomingCall, WeatherAlerts, ContextAlerts, VehicleAlerts.
     */
    private fun buildNotificationMask(): String {
        // Reads the saved category names once and tests each against the fixed names used by
        // syncNotificationCategories.
        val notifications = settings.notification
        val messages = notifications.contains("MESSAGES")
        val contextAlerts = notifications.contains("CONTEXT_ALERTS")
        val vehicleAlerts = notifications.contains("VEHICLE_ALERTS")
        val incomingCall = notifications.contains("INCOMING_CALL")
        val weatherAlerts = notifications.contains("WEATHER_ALERTS")
        // The bytes are written in wire order Messages, IncomingCall, WeatherAlerts,
        // ContextAlerts, VehicleAlerts, which differs from the order the flags are read above.
        val sb = StringBuilder().apply {
            append("030A0005")
            append(if (messages) "AA" else "55")
            append(if (incomingCall) "AA" else "55")
            append(if (weatherAlerts) "AA" else "55")
            append(if (contextAlerts) "AA" else "55")
            append(if (vehicleAlerts) "AA" else "55")
        }
        return sb.toString()
    }

    /**
     * Builds the expected POI-category mask string for [processSyncMessage].
     * Format: `030B0004` + 4 bytes, each `AA`/`55` in order: GasStation, Restaurants,
     * ServiceCenter, Parking.
     */
    private fun buildPoiCategoryMask(): String {
        // A null saved value makes every byte 55, because the safe call yields null and null ==
        // true is false.
        val poiCategories = settings.poiCategories
        val sb = StringBuilder().apply {
            append("030B0004")
            // The names here must match the labels syncPoiCategories saves, or a setting that
            // matches would still read as a mismatch.
            append(if (poiCategories?.contains("Gas Station") == true) "AA" else "55")
            append(if (poiCategories?.contains("Restaurants") == true) "AA" else "55")
            append(if (poiCategories?.contains("Service Center") == true) "AA" else "55")
            append(if (poiCategories?.contains("Parking") == true) "AA" else "55")
        }
        return sb.toString()
    }

    // -------------------------------------------------------------------------
    // Private – settings-apply logic (syncXxx) invoked after a sync frame arrives
    // -------------------------------------------------------------------------

    /** Applies the clock format reported by the cluster to app shared preferences. */
    private fun syncClockFormat(metaDataType: String) {
        // The ten-character key is header plus value, so it matches only a one-byte 0308 field
        // holding 55 or AA; if neither is found, the preference stays as it was.
        if (metaDataType.contains("0308000155")) settings.saveFormat(true)
        if (metaDataType.contains("03080001AA")) settings.saveFormat(false)
    }

    /** Applies the speed/distance unit reported by the cluster to app preferences. */
    private fun syncSpeedUnit(metaDataType: String) {
        // 55 saves KILOMETER and AA saves MILES, the reverse of what checkSpeedUnitMismatch
        // expects for each unit.
        if (metaDataType.contains("0304000155")) settings.saveSpeedDistance("KILOMETER")
        if (metaDataType.contains("03040001AA")) settings.saveSpeedDistance("MILES")
    }

    /** Applies the temperature unit reported by the cluster to app preferences. */
    private fun syncTemperatureUnit(metaDataType: String) {
        // 55 saves CELCIUS and AA saves FARENHEIT; any other byte leaves the preference as it was.
        if (metaDataType.contains("0303000155")) settings.saveTemperature("CELCIUS")
        if (metaDataType.contains("03030001AA")) settings.saveTemperature("FARENHEIT")
    }

    /** Applies the fuel consumption unit reported by the cluster to app preferences. */
    private fun syncFuelUnit(metaDataType: String) {
        // Each branch is tested on its own, and a value outside 10 to 40 saves nothing.
        if (metaDataType.contains("0306000110")) settings.saveFuelConsumption("KM_LTR")
        if (metaDataType.contains("0306000120")) settings.saveFuelConsumption("LTR_100KM")
        if (metaDataType.contains("0306000130")) settings.saveFuelConsumption("MPG_UK")
        if (metaDataType.contains("0306000140")) settings.saveFuelConsumption("MPG_US")
    }

    /** Applies the theme mode reported by the cluster to app preferences. */
    private fun syncThemeSetting(metaDataType: String) {
        // 55 saves AUTO and AA saves DARK; any other byte leaves the theme as it was.
        if (metaDataType.contains("0305000155")) settings.saveBackground("AUTO")
        if (metaDataType.contains("03050001AA")) settings.saveBackground("DARK")
    }

    /** Applies the dashboard language reported by the cluster to app preferences. */
    private fun syncLanguage(metaDataType: String) {
        // One byte per language; a byte outside 01 to 06 leaves the saved language as it was.
        if (metaDataType.contains("0309000101")) settings.saveLanguage("en")
        if (metaDataType.contains("0309000102")) settings.saveLanguage("it")
        if (metaDataType.contains("0309000104")) settings.saveLanguage("pt")
        if (metaDataType.contains("0309000103")) settings.saveLanguage("es")
        if (metaDataType.contains("0309000105")) settings.saveLanguage("de")
        if (metaDataType.contains("0309000106")) settings.saveLanguage("fr")
    }

    /**
     * Applies the 0x0C14 preference flags to app preferences
     * and fires the [REApplication.poiSettingsListener] callback so the UI refreshes.
     */
    private fun syncGuidanceSettings(metaDataType: String) {
        // Values 00 and 01 set the first flag true or false, and 02 and 03 do the same for the
        // second; every match fires onModeChanged, so one frame can fire it more than once.
        if (metaDataType.contains("0C14000100")) { settings.savePrefAbs(true);  REApplication.instance.poiSettingsListener?.onModeChanged() }
        if (metaDataType.contains("0C14000101")) { settings.savePrefAbs(false); REApplication.instance.poiSettingsListener?.onModeChanged() }
        if (metaDataType.contains("0C14000102")) { settings.saveEcoAbs(true);   REApplication.instance.poiSettingsListener?.onModeChanged() }
        if (metaDataType.contains("0C14000103")) { settings.saveEcoAbs(false);  REApplication.instance.poiSettingsListener?.onModeChanged() }
    }

    /**
     * Applies the notification-category mask (0x030A0005 frame) reported by the cluster.
     * Bytes 0-4 each correspond to one category in fixed order:
     * Messages, IncomingCall, WeatherAlerts, ContextAlerts, VehicleAlerts.
     * 0xAA → enabled.
     */
    private fun syncNotificationCategories(metaDataType: String) {
        // The all-AA pattern saves all five categories.
        if (metaDataType.contains("030A0005AAAAAAAAAA")) {
            val categoryList = ArrayList<String>().apply {
                add("MESSAGES"); add("INCOMING_CALL")
                add("WEATHER_ALERTS"); add("CONTEXT_ALERTS"); add("VEHICLE_ALERTS")
            }
            settings.saveNotification(categoryList)
        }
        // The all-55 pattern saves null rather than an empty list.
        if (metaDataType.contains("030A00055555555555")) settings.saveNotification(null)
        // Whenever either pattern above matches, this branch runs too, and its save is the last
        // one applied.
        if (metaDataType.contains("030A0005")) {
            val categoryList = ArrayList<String>()
            // Splits on the header and keeps what follows its first match; fewer than ten
            // characters after it throws IndexOutOfBoundsException.
            val byteList = metaDataType.split("030A0005")[1]
            // Each two-character pair is one category byte in wire order; only AA enables a
            // category, so any other value counts as off.
            val b1 = byteList.substring(0, 2); val b2 = byteList.substring(2, 4)
            val b3 = byteList.substring(4, 6); val b4 = byteList.substring(6, 8)
            val b5 = byteList.substring(8, 10)
            if (b1 == "AA") categoryList.add("MESSAGES")
            if (b2 == "AA") categoryList.add("INCOMING_CALL")
            if (b3 == "AA") categoryList.add("WEATHER_ALERTS")
            if (b4 == "AA") categoryList.add("CONTEXT_ALERTS")
            if (b5 == "AA") categoryList.add("VEHICLE_ALERTS")
            // An empty list is saved when no byte is AA.
            settings.saveNotification(categoryList)
        }
    }

    /**
     * Applies the POI-category mask (0x030B0004 frame) reported by the cluster.
     * Bytes 0-3 each correspond to one POI in fixed order:
     * GasStation, Restaurants, ServiceCenter, Parking.
     */
    private fun syncPoiCategories(metaDataType: String) {
        if (metaDataType.contains("030A0004AAAAAAAA")) {
            val addResults = ArrayList<String>().apply {
                add(context.getString(R.string.re_workshop)); add(context.getString(R.string.restaurants))
                add(PoiCategory.GAS_STATION.currentLabel);     add(PoiCategory.PARKING.currentLabel)
            }
            settings.savePoiCategories(addResults)
        }
        if (metaDataType.contains("030A000455555555")) settings.savePoiCategories(null)
        // Decodes the 030B0004 mask byte by byte, the same layout buildPoiCategoryMask writes.
        if (metaDataType.contains("030B0004")) {
            val poiResults = ArrayList<String>()
            // Takes the text after the first 030B0004; fewer than eight characters after it
            // throws.
            val byteList = metaDataType.split("030B0004")[1]
            val name = byteList.substring(0, 2); val name1 = byteList.substring(2, 4)
            val name2 = byteList.substring(4, 6); val name3 = byteList.substring(6, 8)
            // The labels come from PoiCategory and string resources, so what is saved depends on
            // the current locale and enum labels.
            if (name == "AA") poiResults.add(PoiCategory.GAS_STATION.currentLabel)
            if (name1 == "AA") poiResults.add(context.getString(R.string.restaurants))
            if (name2 == "AA") poiResults.add(context.getString(R.string.re_workshop))
            if (name3 == "AA") poiResults.add(PoiCategory.PARKING.currentLabel)
            // This save comes after any save in the two checks above, so it is the one that
            // stands.
            settings.savePoiCategories(poiResults)
        }
    }

    /**
     * Applies the settings carried in a 0x0905/0x01 cluster request to the app's preferences,
     * then sends the navigation settings to the cluster.
     */
    private fun resendAppSettings(metaDataType: String) {
        // Runs for a 0905 frame with value 01.
        println("Testing = cluster has sent sync setting command as yes so resending the app settings again")
        // Each sync step applies only the keys found in the passed text and leaves the other
        // preferences as they were.
        syncTemperatureUnit(metaDataType)
        syncSpeedUnit(metaDataType)
        syncThemeSetting(metaDataType)
        syncFuelUnit(metaDataType)
        syncClockFormat(metaDataType)
        syncLanguage(metaDataType)
        syncPoiCategories(metaDataType)
        syncNotificationCategories(metaDataType)
        // After the updates are applied, the current navigation settings are built and sent to the
        // cluster.
        NavSettingsFrameBuilder.sendNavigationSettings(context, settings)
    }

    // -------------------------------------------------------------------------
    // Private – phone index enum inner helpers
    // -------------------------------------------------------------------------

    private fun handleIndexStatus(byte1Data: String) {
        // Handles the short-form status from handlePhoneIndex; any other value is ignored.
        when (byte1Data) {
            "AA" -> settingsListener.onPhoneIndexAa()
            "BB" -> settingsListener.onPhoneIndexBb()
            "CC" -> settingsListener.onPhoneIndexCc()
            "55" -> settingsListener.onPhoneIndex55()
        }
    }

    /**
     * Maps the index byte 00 to 04 to the integer passed to onIndexCc; any other index is dropped.
     */
    private fun dispatchIndexCC(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onIndexCc(0)
            "01" -> settingsListener.onIndexCc(1)
            "02" -> settingsListener.onIndexCc(2)
            "03" -> settingsListener.onIndexCc(3)
            "04" -> settingsListener.onIndexCc(4)
        }
    }

    /**
     * Same index mapping as dispatchIndexCC, but calls onIndexBb.
     */
    private fun dispatchIndexBB(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onIndexBb(0)
            "01" -> settingsListener.onIndexBb(1)
            "02" -> settingsListener.onIndexBb(2)
            "03" -> settingsListener.onIndexBb(3)
            "04" -> settingsListener.onIndexBb(4)
        }
    }

    /**
     * Same index mapping, but calls onPhoneIndexAaValue for phone frames whose value byte is AA.
     */
    private fun dispatchPhoneIndexAA(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onPhoneIndexAaValue(0)
            "01" -> settingsListener.onPhoneIndexAaValue(1)
            "02" -> settingsListener.onPhoneIndexAaValue(2)
            "03" -> settingsListener.onPhoneIndexAaValue(3)
            "04" -> settingsListener.onPhoneIndexAaValue(4)
        }
    }

    /**
     * Same index mapping, but calls onIndex55.
     */
    private fun dispatchIndex55(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onIndex55(0)
            "01" -> settingsListener.onIndex55(1)
            "02" -> settingsListener.onIndex55(2)
            "03" -> settingsListener.onIndex55(3)
            "04" -> settingsListener.onIndex55(4)
        }
    }

    /**
     * Same index mapping, but calls onIndexAa; it is reached from navigation frames whose second
     * byte is 14.
     */
    private fun dispatchIndexAA(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onIndexAa(0)
            "01" -> settingsListener.onIndexAa(1)
            "02" -> settingsListener.onIndexAa(2)
            "03" -> settingsListener.onIndexAa(3)
            "04" -> settingsListener.onIndexAa(4)
        }
    }

    /**
     * Same index mapping, but calls onNavIndex1E for navigation frames whose second byte is 1E.
     */
    private fun dispatchNavigation1E(byte1Data: String) {
        when (byte1Data) {
            "00" -> settingsListener.onNavIndex1E(0)
            "01" -> settingsListener.onNavIndex1E(1)
            "02" -> settingsListener.onNavIndex1E(2)
            "03" -> settingsListener.onNavIndex1E(3)
            "04" -> settingsListener.onNavIndex1E(4)
        }
    }

    // -------------------------------------------------------------------------
    // Private – navigation index enum inner helpers
    // -------------------------------------------------------------------------

    private fun dispatchNavigation0A(byte1Data: String) {
        // Shared by the four navigation values 0A to 0D, so the listener gets only the index and
        // cannot tell which of them arrived.
        when (byte1Data) {
            "00" -> settingsListener.onNavIndexSetting(0)
            "01" -> settingsListener.onNavIndexSetting(1)
            "02" -> settingsListener.onNavIndexSetting(2)
            "03" -> settingsListener.onNavIndexSetting(3)
            "04" -> settingsListener.onNavIndexSetting(4)
        }
    }

    // -------------------------------------------------------------------------
    // Private – analog-to-digital command
    // -------------------------------------------------------------------------

    /** Parses a 0x0907 analog-to-digital toggle frame and fires the settings listener. */
    private fun handleAnalogToDigital(metaDataType: String) {
        println("AnalogToDigitalCommand Message=$metaDataType")
        // 55 turns the mode on and AA turns it off; any other value is ignored and nothing is
        // acknowledged.
        when (metaDataType.substring(8, 10)) {
            "55" -> settingsListener.setAnalogToDigital(true)
            "AA" -> settingsListener.setAnalogToDigital(false)
        }
    }

    // -------------------------------------------------------------------------
    // Private – toggle commands (0900 0105 .. 0900 010A)
    // -------------------------------------------------------------------------

    /** Handles the cluster toggle 0900 0107 and acknowledges it. */
    private fun handleToggle0107(metaDataType: String) {
        // Each toggle handler needs a registered clusterHandler; with none, the frame is ignored
        // and no acknowledgement is sent.
        val handler = REApplication.instance.clusterHandler
        // The full-frame match checks header, length and value together, as in the compass
        // handler.
        if (handler != null && metaDataType.contains("0900000107")) {
            // The handler runs before the fixed acknowledgement is queued.
            handler.onToggle0107()
            REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000680000107"))
        }
    }

    /** Handles the cluster toggle 0900 0109 and acknowledges it. */
    private fun handleToggle0109(metaDataType: String) {
        // Same pattern as toggle 0107, with its own handler method and acknowledgement.
        val handler = REApplication.instance.clusterHandler
        if (handler != null && metaDataType.contains("0900000109")) {
            handler.onToggle0109()
            REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000680000109"))
        }
    }

    /**
     * Same pattern as toggle 0107, for value 0A.
     */
    private fun handleToggle010A(metaDataType: String) {
        val handler = REApplication.instance.clusterHandler
        if (handler != null && metaDataType.contains("090000010A")) {
            handler.onToggle010A()
            REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B31472000068000010A"))
        }
    }

    /**
     * Same pattern as toggle 0107, for value 05.
     */
    private fun handleToggle0105(metaDataType: String) {
        val handler = REApplication.instance.clusterHandler
        if (handler != null && metaDataType.contains("0900000105")) {
            handler.onToggle0105()
            REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000680000105"))
        }
    }

    /**
     * Same pattern as toggle 0107, for value 06.
     */
    private fun handleToggle0106(metaDataType: String) {
        val handler = REApplication.instance.clusterHandler
        if (handler != null && metaDataType.contains("0900000106")) {
            handler.onToggle0106()
            REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000680000106"))
        }
    }


    // -------------------------------------------------------------------------
    // Public API – listeners
    // -------------------------------------------------------------------------

    /** Registers a callback for vehicle secure-data exchange events. */
    fun setSyncListener(listener: SyncStatusListener) {
        Log.d("setSafeModeListener", ": $listener")
        // Only one sync listener is kept; setting a new one replaces the old one.
        this.syncListener = listener
    }

    /** Registers an observer that receives safe-mode-on / safe-mode-off events. */
    fun addSafeModeObserver(listener: SafeModeListener) {
        Log.d("setSafeModeListener", ": $listener")
        // The same observer can be added more than once and then gets each event once per
        // registration.
        safeModeObservers.add(listener)
    }

    /** Unregisters a previously registered safe-mode observer. */
    fun removeSafeModeObserver(listener: SafeModeListener) {
        Log.d("removeSafeModeObserver", ": $listener")
        // Removes one registration of the listener; an observer added twice stays registered once.
        safeModeObservers.remove(listener)
    }

    // -------------------------------------------------------------------------
    // Public API – byte helpers
    // -------------------------------------------------------------------------

    /** Interprets [bytes] as an unsigned big-endian integer. */
    fun bytesToInt(bytes: ByteArray): Int {
        var value = 0
        for (byte in bytes) {
            // Each byte is masked to 0 to 255 and shifted in from the right; for example 01 2C
            // gives 300. Past four bytes the high bytes are shifted out, and a fourth byte of 80
            // or more makes the result negative.
            value = value shl 8 or (byte.toInt() and 0xff)
        }
        return value
    }

    /** Converts a hex string (two characters per byte) into bytes. */
    fun hexToBytes(hex: String): ByteArray {
        // Needs an even length: an odd final character makes substring run past the end and throw.
        // For example "0AFF" gives the bytes 10 and -1.
        val bytes = ByteArray(hex.length / 2)
        var index = 0
        while (index < hex.length) {
            // Each pair is parsed as base 16 and narrowed to a signed byte.
            bytes[index / 2] = hex.substring(index, index + 2).toInt(16).toByte()
            index += 2
        }
        return bytes
    }

    // -------------------------------------------------------------------------
    // Private – ECU / vehicle / RSA / crypto helpers
    // -------------------------------------------------------------------------

    /** Converts bytes to an upper-case hex string. */
    private fun bytesToHex(byteArray: ByteArray): String {
        // Each byte is masked to unsigned and split into high and low nibbles that index the digit
        // table, so 10 and -1 give "0AFF".
        val result = StringBuilder(byteArray.size * 2)
        for (byte in byteArray) {
            val value = byte.toInt() and 0xff
            result.append("0123456789ABCDEF"[value shr 4 and 0xf])
            result.append("0123456789ABCDEF"[value and 0xf])
        }
        return result.toString()
    }

    /**
     * Logs the track-index frame only; nothing else is done with it.
     */
    private fun logTrackIndex(metaDataType: String) { println("parseCurrentTrackIndexCommand  Message=" + metaDataType) }

    /**
     * Passes the category name to the listener unchanged.
     */
    private fun sendPoiCategory(category: String) {
        settingsListener.onTypesOfLocation(category)
    }

    /**
     * Each value byte selects a location type; any value other than these six is ignored after
     * logging.
     */
    private fun handleTypesOfLocation(byte1Data: String) {
        println("TestFav byte1Data for TypesOfLoc" + byte1Data)
        when (byte1Data) {
            "0A" -> sendPoiCategory(PoiCategory.GAS_STATION.toString())
            "0B" -> sendPoiCategory(PoiCategory.RESTAURANT.toString())
            "0C" -> sendPoiCategory("ServiceCenter")
            "0D" -> sendPoiCategory(PoiCategory.PARKING.toString())
            "14" -> settingsListener.onTypesIndex14()
            "1E" -> settingsListener.onTypesIndex1E()
        }
    }

    /**
     * Each secure-data subtype carries an encrypted payload. Most branches decrypt it, store the
     * result in SecureVehicleStore, and echo the decrypted bytes back in hex after a fixed
     * per-subtype prefix.
     */
    private fun handleVehicleSecureData(metaDataType: String) {
        Log.d("TAG", "vehicleSecureDataIcToAppCommand: $metaDataType")
        // End of the payload in hex characters: 8 header chars + 2 per data byte
        val hexLen         = metaDataType.substring(4, 8).toInt(16) * 2 + 8
        // hexLen marks the end of the payload: a length field of "0010" gives 16 × 2 + 8 = 40, so
        // characters 8 to 40 are decrypted.
        val secureDataID   = metaDataType.substring(2, 4)                     // secure data type

        // A subtype not listed here is ignored.
        when (secureDataID) {
            "01" -> {
                // The same payload is decrypted twice, once as a string to store and once as bytes
                // to echo back.
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                val keyA           = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                SecureVehicleStore.storeKeyA(keyA)
                val command        = "0026000200000000020100054B3147200006130011" + bytesToHex(decryptedBytes)
                // The reply is queued before any listener is notified.
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
                // syncListener hears onVehicleSecureSynced only when a vehicleSecureListener is
                // registered too.
                REApplication.instance.vehicleSecureListener?.let { listener ->
                    listener.onSecureDataReceived()
                    syncListener?.onVehicleSecureSynced()
                }
            }
            "02" -> {
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                val keyB           = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                SecureVehicleStore.storeKeyB(keyB)
                // Same decrypt, store and echo pattern as subtype 01, but it stores the second
                // value and notifies no listener.
                val command        = "002D000200000000020100054B3147200006140018" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "03" -> {
                // Nothing is stored for this subtype; the decrypted bytes are only echoed back
                // after their own prefix.
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                val command        = "0022000200000000020100054B314720000615000D" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "04" -> {
                // This subtype is not encrypted; the first data byte is read directly.
                val sdkReset     = metaDataType.substring(8, 10)
                Log.d("Test123", "value: $sdkReset")
                Log.d("Test123", "safeModeObserverSize: ${safeModeObservers.size}")
                when (sdkReset) {
                    "55" -> {
                        Log.d("Test123", "SafeMode: 55")
                        // 55 reports safe mode off and AA reports it on, to every observer in the
                        // order they registered; any other value notifies no one.
                        safeModeObservers.forEach { it.onSafeModeStatus(false) }
                    }
                    "AA" -> {
                        Log.d("Test123", "SafeMode: AA")
                        safeModeObservers.forEach { it.onSafeModeStatus(true) }
                    }
                }
            }
            "05" -> {
                // The hex is kept so it can be decoded here and again by this class's hexToBytes
                // for the string decryption.
                val encryptedHex   = metaDataType.substring(8, hexLen)
                val encryptedBytes = FrameSender.hexToBytes(encryptedHex)
                RsaAesCrypto.getInstance().decryptToString(hexToBytes(encryptedHex))
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                // The decrypted bytes are stored as upper-case hex, not as a decoded string.
                SecureVehicleStore.storeBlockE(bytesToHex(decryptedBytes))
                val command = "001B000200000000020100054B3147200006160006" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "06" -> {
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                val keyC           = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                SecureVehicleStore.storeKeyC(keyC)
                val command = "001F000200000000020100054B314720000617000A" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "07" -> {
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                val keyD           = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                SecureVehicleStore.storeKeyD(keyD)
                val command        = "002D000200000000020100054B3147200006180018" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "08" -> {
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                // The same decrypted string is saved as both the primary and the secondary part
                // number.
                val partNumber     = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                SecureVehicleStore.setPartNumber(partNumber)
                SecureVehicleStore.setPartNumberSecondary(partNumber)
                Log.d("TAG", "vehicleSecureDataIcToAppCommand: partNumber $partNumber")
                val command = "001D000200000000020100054B3147200006190008" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "09" -> {
                val encryptedHex   = metaDataType.substring(8, hexLen)
                val encryptedBytes = FrameSender.hexToBytes(encryptedHex)
                RsaAesCrypto.getInstance().decryptToString(hexToBytes(encryptedHex))
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                // The decrypted bytes are read as a big-endian integer and stored in decimal, so
                // the bytes 00 5A are saved as "90".
                val regionCodeDecimal = bytesToInt(decryptedBytes)
                SecureVehicleStore.setRegion(regionCodeDecimal.toString())
                Log.d("TAG", "vehicleSecureDataIcToAppCommand: region $regionCodeDecimal")
                val command = "0017000200000000020100054B31472000061A0002" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
            "0A" -> {
                val encryptedBytes = FrameSender.hexToBytes(metaDataType.substring(8, hexLen))
                val ecuSoftware    = RsaAesCrypto.getInstance().decryptToString(encryptedBytes)
                val decryptedBytes = RsaAesCrypto.getInstance().decrypt(encryptedBytes)
                // Only strings longer than four characters are stored; shorter or empty results
                // leave the stored version as it was, but the reply is still sent.
                if (!ecuSoftware.isNullOrEmpty() && ecuSoftware.length > 4) {
                    // Skip the first 4 characters and join the remaining pairs with dots
                    SecureVehicleStore.setEcuSoftwareVersion(
                        ecuSoftware.drop(4).chunked(2).joinToString(".")
                    )
                }
                // The reply is sent whether or not a version was stored.
                val command = "0020000200000000020100054B31472000061B000B" + bytesToHex(decryptedBytes)
                REApplication.instance.udpSender.queueMessage(NavigationUtils.hexToBytes(command))
            }
        }
    }

    /**
     * Handles RSA handshake frames (0x07xx):
     * 00 = modulus, 01 = authentication status, 03 = exponent.
     * Once both modulus and exponent are known they are passed to the sync listener.
     */
    private fun parseRsaPubKey(metaDataType: String) {
        // The subtype at characters 2 to 4 says which part of the handshake this frame carries;
        // everything after the 8-character header is its value.
        Log.d("parseRSAPubKey", "Signal: " + metaDataType.substring(2, 4))
        when (metaDataType.substring(2, 4)) {
            "00" -> {
                // Modulus and exponent may come in separate frames and in either order; each is
                // kept in a field until the other arrives.
                modulus = metaDataType.substring(8)
                Log.d("modulus", "modulus: $modulus")
            }
            "01" -> {
                val authStatus = metaDataType.substring(8)
                Log.d("status", "authStatus: $authStatus")
                // Exactly "01" counts as success and resets the failure count.
                if (authStatus.contentEquals("01")) {
                    authFailures = 0
                    syncListener?.onAuthSuccess()
                } else {
                    // The count rises before it is passed on, so two failures in a row report 1
                    // and then 2.
                    syncListener?.onAuthFailed(++authFailures)
                }
            }
            "03" -> {
                exponent = metaDataType.substring(8)
                Log.d("exponent", "exponent: $exponent")
            }
        }
        // Runs after every 07 frame, including status frames. Once both parts are known they are
        // delivered together, then both are cleared so the next key pair must arrive in full.
        if (modulus.isNotEmpty() && exponent.isNotEmpty()) {
            syncListener?.onRsaPublicKeyReceived(modulus, exponent)
            modulus = ""
            exponent = ""
        }
    }

    private val timeoutMs = 30_000L
    /**
     * Consecutive authentication failures; it persists across frames and returns to zero only on a
     * success status.
     */
    private var authFailures = 0
    /**
     * Hex text of the modulus from the last 0700 frame, empty until one arrives or after the key
     * is delivered.
     */
    private var modulus = ""
    /**
     * Hex text of the exponent from the last 0703 frame, cleared together with the modulus.
     */
    private var exponent = ""

    companion object
}
