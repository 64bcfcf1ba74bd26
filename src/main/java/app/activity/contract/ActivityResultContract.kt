package app.activity.contract

import android.content.Context
import android.content.Intent

/**
 * The input and output types are left to each contract.
 */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /** Returns a result without starting an activity, or null when one has to be started. */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * Wraps the value so that a null result can still mean an activity must be started.
     */
    class SynchronousResult<T>(val value: T)
}
