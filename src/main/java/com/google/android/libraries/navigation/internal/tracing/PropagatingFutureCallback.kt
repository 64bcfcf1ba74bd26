/*
 * Forwards both success and failure callbacks to a wrapped FutureCallback, each under the given
 * trace. Both use the same install, run, restore pattern, so the earlier trace is set back on
 * every exit path.
 */
package com.google.android.libraries.navigation.internal.tracing

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback

/**
 * Wraps a `FutureCallback` such that its execution will be performed within the given trace.
 */
internal class PropagatingFutureCallback internal constructor(private val trace: Trace, private val delegate: FutureCallback<Any>) : FutureCallback<Any> {

    override fun onFailure(t: Throwable) {
        val scope = createScope()
        val previousTrace = setTrace(scope, trace)
        try {
            delegate.onFailure(t)
        } catch (e: Throwable) {
            // An exception thrown by the delegate's own handler is recorded and then rethrown.
            recordUnchecked(e)
            throw e
        } finally {
            setTrace(scope, previousTrace)
        }
    }

    override fun onSuccess(result: Any?) {
        val scope = createScope()
        val previousTrace = setTrace(scope, trace)
        try {
            delegate.onSuccess(result)
        } catch (e: Throwable) {
            recordUnchecked(e)
            throw e
        } finally {
            setTrace(scope, previousTrace)
        }
    }
}
