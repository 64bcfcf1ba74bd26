/*
 * Builds the navigation-settings frame for the cluster from NavSettingsPrefs and queues it through
 * the application's ConnectionManager. sendNavigationSettings always builds the alert and POI
 * fields. Each is a fixed code followed by one byte per option: AA when the option is selected, 55
 * when it is not. Only for an INFOTAINMENT connection does it then append one 5-byte field per
 * recognized setting and wrap the result with a field count and a total length. An append helper
 * writes nothing when the stored preference matches none of its strings; the count is derived from
 * the string length, so it still matches what was written.
 */
package app.bluetooth.transport

import android.content.Context
import app.navigation5.NavigationUtils
import app.settings.NavSettingsPrefs
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

object NavSettingsFrameBuilder {

    /**
     * Request codes and preset frames can be read from outside, but nothing in this object assigns
     * them.
     */
    var requestId1 = "06010001"
        private set

    /**
     * Public read-only view of requestId2.
     */
    val frameA2CodeValue: String get() = requestId2
    private var requestId2 = "060F0001"
    var requestId3 = "06040001"
        private set
    var requestId4 = "06030001"
        private set

    private var frameA1 = "0016000200000000020100054B314720000407000101"
    private var frameA2 = "0016000200000000020100054B314720000407000102"
    private var frameA4 = "0016000200000000020100054B314720000407000104"
    private var frameA3 = "0016000200000000020100054B314720000407000103"
    private var frameA5 = "0016000200000000020100054B314720000407000105"
    private var frameA6 = "0016000200000000020100054B314720000407000106"

    /**
     * Each language code is one 10-character field of the kind appendLanguage adds.
     */
    private var langEnCode = "0407000101"
    private var langItCode = "0407000102"
    private var langPtCode = "0407000104"
    private var langEsCode = "0407000103"
    private var langDeCode = "0407000105"
    private var langFrCode = "0407000106"

    /**
     * The last 10 characters of each of these full frames equal tripUnitCelsius or
     * tripUnitFahrenheit, the field appendTemperatureUnit appends.
     */
    var additionalFrame1 = "0016000200000000020100054B314720000401000155"
        private set
    private var tripUnitCelsius = "0401000155"

    var additionalFrame2 = "0016000200000000020100054B3147200004010001AA"
        private set
    private var tripUnitFahrenheit = "04010001AA"

    private var speedFrame1 = "0016000200000000020100054B314720000404000110"
    private var speedUnitKmLtr = "0404000110"

    private var speedFrame2 = "0016000200000000020100054B314720000404000120"
    private var speedUnitLtr100km = "0404000120"

    private var speedFrame3 = "0016000200000000020100054B314720000404000130"
    private var speedUnitMpgUk = "0404000130"

    private var speedFrame4 = "0016000200000000020100054B314720000404000140"
    private var speedUnitMpgUs = "0404000140"

    private var distFrame1 = "0016000200000000020100054B314720000402000155"
    private var distUnitKm = "0402000155"

    private var distFrame2 = "0016000200000000020100054B3147200004020001AA"
    private var distUnitMiles = "04020001AA"

    private var distFrame3 = "0016000200000000020100054B314720000406000155"
    private var distFlagOn = "0406000155"

    private var distFrame4 = "0016000200000000020100054B3147200004060001AA"
    private var distFlagOff = "04060001AA"

    private var alertFrame1 = "001A000200000000020100054B3147200004080005AAAAAAAAAA"
    private var alertFrame2 = "001A000200000000020100054B31472000040800055555555555"
    private var alertOffFrame = "001A000200000000020100054B3147200004080005"

    var alertFrameAa55 = "001A000200000000020100054B3147200004080005AA55555555"
        private set

    private var themeFrame1 = "0016000200000000020100054B314720000403000120"
    private var themeDark = "0403000120"

    private var themeFrame2 = "0016000200000000020100054B314720000403000110"
    private var themeAuto = "0403000110"

    
    /**
     * Appends the auto or the dark field; any other stored background value appends nothing.
     */
    private fun appendTheme(navigationSettingPrefManager : NavSettingsPrefs, context : Context , buffer: StringBuilder) {
        if (navigationSettingPrefManager.getBackground2()=="AUTO") {
            buffer.append(themeAuto)
        } else if (navigationSettingPrefManager.getBackground2()=="DARK") {
            buffer.append(themeDark)
        }
    }

    /**
     * The boolean format preference always gives exactly one field: distFlagOn when true,
     * distFlagOff when false.
     */
    private fun appendDistanceFlag(navigationSettingPrefManager : NavSettingsPrefs,buffer: StringBuilder) {
        val distanceFormat = navigationSettingPrefManager.format
        if (distanceFormat) {
            buffer.append(distFlagOn)
        } else {
            buffer.append(distFlagOff)
        }
    }

    /**
     * Only the exact, case-sensitive strings KILOMETER and MILES add a field; the context is read
     * only for the log lines.
     */
    private fun appendDistanceUnit(navigationSettingPrefManager : NavSettingsPrefs, context: Context,buffer: StringBuilder) {

        val distanceUnitStr = navigationSettingPrefManager.speedDistance

        System.out.println("Alex distance in shared preference"+distanceUnitStr)
        System.out.println("Alex distance in  from string file "+context.getString(R.string.kilo_meter))


        if (distanceUnitStr=="KILOMETER") {
            buffer.append(distUnitKm)
        } else if (distanceUnitStr=="MILES"){
            buffer.append(distUnitMiles)
        }
    }

    /**
     * Picks one of four fuel-consumption fields by exact string; any other value appends nothing.
     */
    private fun appendSpeedUnit(navigationSettingPrefManager : NavSettingsPrefs, context : Context, buffer: StringBuilder) {

        if (navigationSettingPrefManager.getFuelConsumption2()=="KM_LTR") {
            buffer.append(speedUnitKmLtr)
        } else if (navigationSettingPrefManager.getFuelConsumption2()=="LTR_100KM") {
            buffer.append(speedUnitLtr100km)
        } else if (navigationSettingPrefManager.getFuelConsumption2()=="MPG_UK") {
            buffer.append(speedUnitMpgUk)
        } else if (navigationSettingPrefManager.getFuelConsumption2()=="MPG_US") {
            buffer.append(speedUnitMpgUs)
        }
    }

    /**
     * Maps the language codes en, it, pt, es, de and fr to their fields. Any other language
     * appends nothing, and the frame then carries no language field.
     */
    private fun appendLanguage(navigationSettingPrefManager : NavSettingsPrefs, context : Context,buffer: StringBuilder) {

        System.out.println("Alex language in shared preference"+navigationSettingPrefManager.getLanguage())
        if (navigationSettingPrefManager.getLanguage()=="en") {
            buffer.append(langEnCode)
        } else if (navigationSettingPrefManager.getLanguage()=="it") {
            buffer.append(langItCode)
        } else if (navigationSettingPrefManager.getLanguage()=="pt") {
            buffer.append(langPtCode)
        } else if (navigationSettingPrefManager.getLanguage()=="es") {
            buffer.append(langEsCode)
        } else if (navigationSettingPrefManager.getLanguage()=="de") {
            buffer.append(langDeCode)
        } else if (navigationSettingPrefManager.getLanguage()=="fr") {
            buffer.append(langFrCode)
        }
    }

    /**
     * The comparison is exact, so these strings must match the stored values character for
     * character; otherwise no temperature field is added.
     */
    private fun appendTemperatureUnit(navigationSettingPrefManager : NavSettingsPrefs,context: Context,buffer: StringBuilder) {

        val tempUnit = navigationSettingPrefManager.temperature2
        if (tempUnit == "CELCIUS") {
            buffer.append(tripUnitCelsius)
        } else if (tempUnit == "FARENHEIT") {
            buffer.append(tripUnitFahrenheit)
        }
    }

    /**
     * Produces 18 hex characters: 04080005 and then five bytes. The byte order is messages,
     * incoming call, weather, context alerts, vehicle alerts, which differs from the order of the
     * checks above. For example, with only MESSAGES and WEATHER_ALERTS selected, the result is
     * 04080005AA55AA5555.
     */
    private fun buildAlertFrame(navigationSettingPrefManager : NavSettingsPrefs): String{

        val alertNotifications = navigationSettingPrefManager.notification
        val hasMessages = alertNotifications.contains("MESSAGES")
        val hasContextAlerts = alertNotifications.contains("CONTEXT_ALERTS")
        val hasVehicleAlerts = alertNotifications.contains("VEHICLE_ALERTS")
        val hasIncomingCallsAlerts = alertNotifications.contains("INCOMING_CALL")
        val hasWeatherAlerts = alertNotifications.contains("WEATHER_ALERTS")

        var msg = "04080005"

        if (hasMessages) {
            msg += "AA"
        } else {
            msg += "55"
        }

        if (hasIncomingCallsAlerts) {
            msg += "AA"
        } else {
            msg += "55"
        }
        if (hasWeatherAlerts) {
            msg += "AA"
        } else {
            msg += "55"
        }
        if (hasContextAlerts) {
            msg += "AA"
        } else {
            msg += "55"
        }
        if (hasVehicleAlerts) {
            msg += "AA"
        } else {
            msg += "55"
        }
        return  msg;
    }

    /**
     * Produces 16 hex characters: 04090004 and then one byte each for gas station, restaurants,
     * service center and parking. A null category list makes every check false, so all four bytes
     * are 55.
     */
    private fun buildPoiFrame(navigationSettingPrefManager : NavSettingsPrefs,context: Context) :String {

        val poiCategories  = navigationSettingPrefManager.poiCategories
        val hasGasStation  = poiCategories?.contains("Gas Station")
        val hasRestaurants = poiCategories?.contains("Restaurants")
        val hasServiceCenter = poiCategories?.contains("Service Center")
        val hasParking = poiCategories?.contains("Parking")

        var poiMsg = "04090004"

        if(hasGasStation == true)
            poiMsg += "AA"
        else
            poiMsg += "55"
        if(hasRestaurants == true)
            poiMsg += "AA"
        else
            poiMsg += "55"
        if(hasServiceCenter == true)
            poiMsg += "AA"
        else
            poiMsg += "55"
        if(hasParking == true)
            poiMsg += "AA"
        else
            poiMsg += "55"

        return poiMsg
    }

    /**
     * The alert and POI fields are built on every call, but the frame is queued only for an
     * INFOTAINMENT connection; other connection types send nothing.
     */
    fun sendNavigationSettings(context: Context,navigationSettingPrefManager : NavSettingsPrefs) {

        val finalBuilder = StringBuilder();

        finalBuilder.append(buildAlertFrame(navigationSettingPrefManager))
        finalBuilder.append(buildPoiFrame(navigationSettingPrefManager,context))

        if(REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.INFOTAINMENT) {
            appendTemperatureUnit(navigationSettingPrefManager, context, finalBuilder)
            appendDistanceUnit(navigationSettingPrefManager, context, finalBuilder)
            appendTheme(navigationSettingPrefManager, context, finalBuilder)
            appendSpeedUnit(navigationSettingPrefManager, context, finalBuilder)
            appendDistanceFlag(navigationSettingPrefManager, finalBuilder)
            appendLanguage(navigationSettingPrefManager, context, finalBuilder)

            println("Testing =  8 values${finalBuilder}")
            // TLV count: the ID, alert and POI TLVs plus one per 5-byte field appended above.
            val tlvCount = 3 + (finalBuilder.length - 34) / 10
            // Example: with all six settings matched, the body is 34 + 60 = 94 characters and the
            // count is 9. The count, the fixed 13-byte part and the body then give 2 + 13 + 47 =
            // 62 bytes.
            val finalFbFrame = NavigationUtils.toHex(tlvCount, 4) + "00000000020100054B31472000" + finalBuilder
            val inputData = finalFbFrame
            val byteCount = inputData.length / 2
            // The length adds 2 for its own bytes so it covers the whole frame; in the example, 62
            // becomes 64.
            val lenHex = NavigationUtils.toHex(byteCount + 2, 4)
            val finalNavigationData = lenHex + finalFbFrame
            println("Testing = Final frame CCE=${finalNavigationData}");
            // Goes through ConnectionManager.queueMessage, so the frame is dropped while no sender
            // runs or FOTA mode is on.
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.hexToBytes(finalNavigationData))
        }
    }
}
