/*
 * Asks for a set of runtime permissions and returns a map from each permission name to whether it
 * was granted. If every requested permission is already held, getSynchronousResult answers at once
 * and no activity starts. Otherwise createIntent builds the request intent, and parseResult reads
 * the name and grant arrays back from the returned intent.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? {
        // An empty request returns an empty map at once, so nothing is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!allGranted) return null
        return SynchronousResult(input.associate { it to true })
    }
    override fun createIntent(context: Context, input: Array<String>): Intent = createIntent(input)
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        // zip pairs names with results by position and stops at the shorter array; names [a, b]
        // with results [GRANTED, DENIED] give {a=true, b=false}.
        return permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
    companion object {
        /**
         * RequestPermission also uses this, passing its one permission as a single-element array.
         */
        fun createIntent(input: Array<String>): Intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }
}
