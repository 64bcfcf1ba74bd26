/*
 * Asks for a single runtime permission and reports whether it was granted, reusing the request
 * intent from RequestMultiplePermissions with a one-element array.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else null
    override fun createIntent(context: Context, input: String): Intent =
        RequestMultiplePermissions.createIntent(arrayOf(input))
    /**
     * A missing intent, a result other than RESULT_OK or a missing grant array gives false;
     * otherwise the result is true when any grant result equals PERMISSION_GRANTED.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = if (
        intent == null || resultCode != Activity.RESULT_OK
    ) {
        false
    } else {
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        when {
            grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED } -> true
            else -> false
        }
    }
}
