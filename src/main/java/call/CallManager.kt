package call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.navigation5.NavigationUtils
import com.galletor.reprime.application.REApplication

/** Keeps the call state for the dash and sends it the caller's name. */
class CallManager private constructor() {

    fun setCallState(state: String) {
        REApplication.getInstance().setCallState(
            state == CallState.INCOMING_CALL.toString(),
            state == CallState.ACTIVE_CALL.toString() || state == CallState.OUTGOING_CALL.toString()
        )
    }

    /** The contact's display name for the number, or null without a match or contacts permission. */
    fun getContactName(context: Context, number: String?): String? {
        if (number.isNullOrEmpty() || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) return null
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    fun formatCaller(contactName: String?, number: String?): String =
        if (TextUtils.isEmpty(contactName)) number.orEmpty() else contactName!!

    /** Sends the caller text to the dash in a frame of the given type, cut to 19 characters. */
    fun sendCallerInfo(callerText: String, frameType: String) {
        val hex = NavigationUtils.stringToHex(callerText.take(19)) + "00"
        val frame = "000200000000020100054B31472000" + frameType + NavigationUtils.toHex(hex.length / 2, 4) + hex
        REApplication.getInstance().getMetadataEngine()
            ?.queueMessage(NavigationUtils.hexToBytes(NavigationUtils.toHex(frame.length / 2 + 2, 4) + frame))
    }

    companion object {
        private val instance = CallManager()

        @JvmStatic
        fun getInstance(): CallManager = instance
    }
}
