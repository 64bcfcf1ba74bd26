/*
 * Turns a NavInfo snapshot into one hex navigation frame, publishes its hex text on a LiveData and
 * returns its bytes. getMessageBytes runs buildHexMessage first. That method resets totalMessages,
 * and each event method then appends class, type, length and payload to a shared StringBuilder,
 * skipping fields that still hold their unset value and counting the events it writes.
 * navHexMsgFrame then puts that count and a fixed header in front, and encodeFrame puts the total
 * byte length in front of everything. totalMessages is instance state shared by all these steps,
 * so they must run in this order and one build must finish before the next starts.
 */
package app.bluetooth.transport

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.navigation5.NavigationUtils as FrameSender
import app.picture.Eta
import app.picture.RemainingTravelTime

/**
 * Encoder for Class 05 (Navigation) messages.
 *
 * Handles encoding of navigation metadata including:
 * - Road name, turn information, and distances
 * - ETA and its format type
 * - Primary and secondary turn indicators
 * - Distance and unit information
 */
class NavMessageEncoder (
    private var info: NavInfo,
    private val message: MutableLiveData<String>
        ): HexEncoder() {
    private val TAG = NavMessageEncoder::class.java.simpleName

    /**
     * Counts the events appended during the current build. buildHexMessage resets it, each event
     * method adds one when it writes, and navHexMsgFrame adds one more before writing it into the
     * frame.
     */
    private var totalMessages = 0
    /**
     * This is the class prefix placed before most class-5 events; the turn events build the same
     * prefix themselves as msgTypeHex.
     */
    private val tlvHeader = toFixedHex(5, 2)

    /** Encodes decimal notation event (Event 0x0A) */
    private fun decimalNotationHex(builder: StringBuilder, decimalNotationString: String?) {
        if(decimalNotationString.isNullOrEmpty()) return
        totalMessages++
        val length = 10
        // Each event is written as class, type, a length field of MAX_U32_PAYLOAD_BYTES hex digits
        // and then the payload. Here `length` holds the event type id 10, and lengthBytesFor maps
        // it to a one-byte payload.
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        // The string is appended without conversion, so the caller must already pass it as hex
        // digits.
        builder.append(decimalNotationString)
    }

    /** Encodes ETA event (Event 0x08) */
    private fun navEtaHex(builder: StringBuilder, eta: Eta?) {
        if(eta == null) return
        totalMessages++
        val length = 8
        // Type 8 maps to four payload bytes: two for the hours string and two for the minutes
        // string.
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val hours = eta.hours
        val minutes = eta.minutes
        var _hours = hours.toString()
        if (hours < 10) {
            _hours = hours.toString().padStart(2, '0')
        }
        var _minutes = minutes.toString()
        if (minutes < 10) {
            _minutes = minutes.toString().padStart(2, '0')
        }
        // Hours and minutes are zero-padded to two characters before stringToHex, so 9:05 becomes
        // "09" and "05".
        val etaHex = stringToHex(_hours) + stringToHex(_minutes)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(etaHex)
    }

    /** Encodes ETA type event (Event 0x54) */
    private fun navEtaTypeHex(builder: StringBuilder, eta: Eta?) {
        if(eta == null) return
        totalMessages++
        val length = 84
        val lenBytes = 1
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        // AM and PM come as 1/2, or as 10/20 when formatted for the cluster; anything else is 24-hour.
        val etaTypeFormat = when (eta.etaFormat) { 1, 10 -> 10; 2, 20 -> 20; else -> 30 }
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        // The Int is appended as its decimal digits, so 10, 20 or 30 end up as the byte 0x10, 0x20
        // or 0x30.
        builder.append(etaTypeFormat)
    }

    /** Encodes primary turn event (Event 0x02) */
    private fun navPrimaryTurnHex(builder: StringBuilder, primaryTurn: Int) {
        // -1 is NavInfo's unset value. Any other value, including 0, is written as one byte.
        if(primaryTurn == -1) return
        totalMessages++
        val length = 2
        val lenBytes = lengthBytesFor(length)
        val msgType = 5
        val msgTypeHex = toFixedHex(msgType, 2)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val primaryTurnHex = toFixedHex(primaryTurn, lenBytes * 2)
        builder.append(msgTypeHex)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(primaryTurnHex)
    }

    /** Encodes primary turn distance event (Event 0x04) */
    private fun navPrimaryTurnDistanceHex(builder: StringBuilder, primaryTurnDistance: Int) {
        // Zero or negative distances are left out. Type 4 maps to two bytes, so the value fills
        // four hex digits.
        if(primaryTurnDistance <= 0) return
        totalMessages++
        val length = 4
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val primaryTurnDistanceHex = toFixedHex(primaryTurnDistance, lenBytes * 2)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(primaryTurnDistanceHex)
    }

    /** Encodes secondary turn event (Event 0x0C) */
    private fun navSecondaryTurnHex(builder: StringBuilder, secondaryTurn: Int) {
        // buildHexMessage calls this with NavInfo.turnDelay, not secondaryTurn; a value of -1
        // leaves the event out.
        if(secondaryTurn == -1) return
        totalMessages++
        val length = 12
        val lenBytes = lengthBytesFor(length)
        val msgType = 5
        val msgTypeHex = toFixedHex(msgType, 2)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val secondaryTurnHex = toFixedHex(secondaryTurn, lenBytes*2)
        builder.append(msgTypeHex)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(secondaryTurnHex)
    }

    /** Encodes primary unit event (Event 0x06) */
    private fun navPrimaryUnitHex(builder: StringBuilder, primaryUnit: Int) {
        if(primaryUnit == 0) return
        totalMessages++
        val length = 6
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        // The unit is appended as decimal text instead of going through toFixedHex, so a unit of
        // 12 becomes the byte 0x12.
        builder.append(primaryUnit)
    }

    /** Encodes arrival time event (Event 0x0B) */

    private fun navArrivalTimeHex(builder: StringBuilder, arrivalTime: RemainingTravelTime?) {
        if(arrivalTime == null) return
        totalMessages++
        val hours   = ((arrivalTime.hours).toInt())
        val minutes = ((arrivalTime.minutes).toInt())
        val days    = ((arrivalTime.days).toInt())

        var _hours = hours.toString()
        if (hours < 10) {
            _hours = hours.toString().padStart(2, '0')
        }
        var _minutes = minutes.toString()
        if (minutes < 10) {
            _minutes = minutes.toString().padStart(2, '0')
        }
        var _days = days.toString()
        if (days < 10) {
            _days = days.toString().padStart(2, '0')
        }
        // The payload order is hours, minutes, days, each two characters, which matches the
        // six-byte length in the literal header that follows (class 05, type 0B, length 0006).
        val arrivalTimeHex = stringToHex(_hours) + stringToHex(_minutes) + stringToHex(_days)
        builder.append("050B0006")
        builder.append(arrivalTimeHex)
    }

    /** Encodes arrival time units event (Event 0x55) */
    private fun navArrivalSignalHex(builder: StringBuilder, arrivalTime: RemainingTravelTime?) {
        if(arrivalTime == null) return
        totalMessages++
        builder.append("05550001")
        // The units value is appended as given, under a length of one byte.
        builder.append(arrivalTime.units)
    }

    /** Encodes road name event (Event 0x01) */
    private fun navRoadNameHex(builder: StringBuilder, roadNameString: String?) {
        if(roadNameString.isNullOrEmpty()) return
        val roadnamehex = stringToHex(roadNameString)
        Log.d("RoadNameHex", "roadNameHex: ${roadnamehex!!.length}")
        // A name whose hex form is longer than 38 digits (19 bytes) is dropped. The counter only
        // goes up after both checks pass, so a skipped name leaves the count unchanged.
        if (roadnamehex.length > 38) {
            return // Skip this event entirely
        }

        // The "00" terminator brings the payload to at most 20 bytes.
        var paddedRoadNameHex = roadnamehex + "00"
        if (paddedRoadNameHex.length % 2 != 0) {
            return // Skip this event entirely
        }

        // For example, a 14-digit hex name plus the terminator makes 16 digits, so the length
        // field carries 8.
        val length = paddedRoadNameHex.length / 2
        totalMessages++
        val lenBytes = 1
        // The type is event 0x01, built here from lenBytes, while the length field holds the byte
        // count computed above.
        val typeHex = toFixedHex(lenBytes, 2)
        val lenHex = toFixedHex(length, MAX_U32_PAYLOAD_BYTES)
        Log.d("RoadName", "roadNameLengthHex: $lenHex")
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(paddedRoadNameHex)
    }


    /** Encodes secondary turn count (Event 0x03) */
    private fun navSecondaryTurnCountHex(builder: StringBuilder, secondaryTurn: Int) {
        // There is no skip check, so this event is written on every build, even when secondaryTurn
        // is still -1.
        totalMessages++
        val length = 3
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val secondaryTurnHex = toFixedHex(secondaryTurn, lenBytes*2)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(secondaryTurnHex)
    }

    /** Encodes secondary turn distance event (Event 0x05) */
    private fun navSecondaryTurnDistanceHex(builder: StringBuilder, secondaryTurnDistance: Int) {
        if(secondaryTurnDistance <= 0) return
        totalMessages++
        val length = 5
        // Type 5 maps to the two-byte default, so the distance fills four hex digits.
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val typeStringHex = toFixedHex(secondaryTurnDistance, lenBytes*2)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(typeStringHex)
    }

    /** Encodes secondary unit event (Event 0x07) */
    private fun navSecondaryUnitHex(builder: StringBuilder, secondaryUnit: Int) {
        if(secondaryUnit == 0) return
        totalMessages++
        val length = 7
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        // The value is appended as decimal text, the same way as the primary unit.
        builder.append(secondaryUnit)
    }

    /** Encodes total distance event (Event 0x09) */
    private fun navTotalDistanceHex(builder: StringBuilder, totalDistance: Int) {
        // Type 9 falls to the two-byte default of lengthBytesFor.
        if(totalDistance <= 0) return
        totalMessages++
        val length = 9
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        val totalDistanceHex = toFixedHex(totalDistance, lenBytes*2)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(totalDistanceHex)
    }

    /** Encodes weather ID event (Event 0x46) */
    private fun navWeatherHex(builder: StringBuilder, weatherId: Int) {
        // buildHexMessage passes NavInfo.remainingDistance here. A value of 0 leaves the event
        // out, and any other value is appended as decimal text.
        if(weatherId == 0) return
        totalMessages++
        val length = 70
        val lenBytes = lengthBytesFor(length)
        val typeHex = toFixedHex(length, 2)
        val lenHex = toFixedHex(lenBytes, MAX_U32_PAYLOAD_BYTES)
        builder.append(tlvHeader)
        builder.append(typeHex)
        builder.append(lenHex)
        builder.append(weatherId)
    }

    /** Encodes primary flag (Class 06, Event 0x05) */
    private fun navPrimaryFlagHex(builder: StringBuilder, primaryFlag: Boolean) {
        // Both flag events are always written and counted, each under class 06 with a one-byte
        // payload.
        totalMessages++
        val hex = if (primaryFlag) {
            "0605000155"
        } else {
            "06050001AA"
        }
        builder.append(hex)
    }

    /** Encodes secondary flag (Class 06, Event 0x0D) */
    private fun navSecondaryFlagHex(builder: StringBuilder, secondaryFlag: Boolean) {
        totalMessages++
        val hex = if (secondaryFlag) {
            "060D000155"
        } else {
            "060D0001AA"
        }
        builder.append(hex)
    }

    /** Builds the message frame: signal count, fixed header, then the hex message */
    private fun navHexMsgFrame(hexMessage: String): String {
        Log.d(TAG, "HexMsgByteCount:" + FrameSender.hexToBytes(hexMessage).size)
        // The count written into the frame is one more than the number of events appended.
        totalMessages += 1
        val messageCount = toFixedHex(totalMessages, 4)
        Log.d(TAG, "signalCount: $messageCount")

        // The count goes first as four hex digits, then the fixed header, then the events.
        val MsgFrame = messageCount + "00000000020100054B31" + "472000" + hexMessage
        Log.d(TAG, "MsgFrame: $MsgFrame")
        return MsgFrame
    }

    /** Prefixes the frame with its byte count, publishes the hex string and returns its bytes */
    private fun encodeFrame(messageFrame: String): ByteArray {
        var totalMessagesFrame = FrameSender.hexToBytes(messageFrame).size
        // The two added bytes cover the length prefix itself, so a 40-byte frame is announced as
        // 42.
        totalMessagesFrame += 2

        Log.d(TAG, "MsgFrameCount: $totalMessagesFrame")
        val tMessageCount = toFixedHex(totalMessagesFrame, 4)
        val FinalMsg = tMessageCount + messageFrame
        Log.d(TAG, "FinalMsgHexString: $FinalMsg")
        // postValue can be called from any thread and delivers the hex text to observers on the
        // main thread. The returned bytes are the same text converted by hexToBytes.
        message.postValue(FinalMsg)
        return FrameSender.hexToBytes(FinalMsg)
    }


    /**
     * Builds the navigation hex message from all metadata parameters.
     *
     * Resets the message count, then encodes each parameter with its event method;
     * every event that is written increments totalMessages.
     *
     * @return Concatenated hex events, without the frame header
     */
    private fun buildHexMessage(): String {
        Log.v(TAG, "roadName: ${info.roadName}")
        Log.v(TAG, "primaryTurn: ${info.primaryTurn}")
        Log.v(TAG, "secondaryTurn: ${info.secondaryTurn}")
        Log.v(TAG, "primaryTurnDistance: ${info.primaryTurnDistance}")
        Log.v(TAG, "secondaryTurnDistance: ${info.secondaryTurnDistance}")
        Log.v(TAG, "primaryTurnUnit: ${info.primaryTurnUnit}")
        Log.v(TAG, "secondaryTurnUnit: ${info.secondaryTurnUnit}")
        Log.v(TAG, "eta: ${info.eta}")
        Log.v(TAG, "totalDistance: ${info.totalDistance}")
        Log.v(TAG, "decimalNotation: ${info.decimalNotation}")
        Log.v(TAG, "weatherId: ${info.weatherId}")

        // The reset is needed because the counter is an instance field; without it, counts from
        // earlier builds would add up.
        totalMessages = 0
        val builder = StringBuilder()
        // The call order below fixes the order of events in the payload.
        navRoadNameHex(builder, info.roadName)
        navPrimaryTurnHex(builder, info.primaryTurn)
        navSecondaryTurnCountHex(builder, info.secondaryTurn)
        navPrimaryTurnDistanceHex(builder, info.primaryTurnDistance)
        navSecondaryTurnDistanceHex(builder, info.secondaryTurnDistance)
        navPrimaryUnitHex(builder, info.primaryTurnUnit)
        navSecondaryUnitHex(builder, info.secondaryTurnUnit)
        navEtaHex(builder, info.eta)
        navEtaTypeHex(builder, info.eta)
        navTotalDistanceHex(builder, info.totalDistance)
        navWeatherHex(builder, info.remainingDistance)
        decimalNotationHex(builder, info.decimalNotation)
        navSecondaryTurnHex(builder,info.turnDelay)
        navArrivalTimeHex(builder,info.arrivalTime)
        navArrivalSignalHex(builder,info.arrivalTime)
        navPrimaryFlagHex(builder,info.primaryFlag)
        navSecondaryFlagHex(builder,info.secondaryFlag)
        Log.d(TAG, "hexMessage: $builder")
        return builder.toString()
    }

    override fun getMessageBytes(): ByteArray {
        // This must run before navHexMsgFrame, which reads the totalMessages value it leaves
        // behind.
        val hexMessage =  buildHexMessage()
        val navHex = navHexMsgFrame(hexMessage)

        return encodeFrame(navHex)
    }

    /**
     * Maps an event type id to its payload byte count: 84, 12, 10, 70, 6, 7, 2 and 3 take one
     * byte, 8 (ETA) takes four, and all others, such as 4, 5 and 9, take two.
     */
    private fun lengthBytesFor(type: Int): Int = when (type) {
        84, 12, 10, 70, 6, 7, 2, 3 -> 1
        8          -> 4
        else       -> 2
    }

    companion object {
        /**
         * Used as the digit width of every length field: four hex digits, or two bytes.
         */
        private const val MAX_U32_PAYLOAD_BYTES = 4
    }

}
