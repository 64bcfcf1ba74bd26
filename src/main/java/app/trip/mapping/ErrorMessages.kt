package app.trip.mapping

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads the error body of a response. A JSON body becomes `"HTTP <status>: <message>"`; any
 * other body is returned as it is, and a missing body gives null.
 */
fun Response<*>.errorMessage(): String? =
	errorBody()?.string()?.let { raw ->
		try {
			// Missing fields give status 0 and an empty message.
			JSONObject(raw).let { "HTTP ${it.optInt("status")}: ${it.optString("message")}" }
		} catch (e: JSONException) {
			// A body that is not JSON is returned raw.
			raw
		}
	}
