package com.google.android.libraries.navigation.internal.tracing

import java.util.concurrent.Callable

/**
 * Wraps a callable such that it runs within the propagated trace, with the actual operation
 * performed the same as that of the delegate callable.
 */
internal class PropagatingCallable internal constructor(private val trace: Trace, private val callable: Callable<*>) : Callable<Any> {

    @Throws(Exception::class)
    override fun call(): Any? {
        val scope = createScope()
        // The trace is swapped in only for the duration of callable.call().
        val previousTrace = setTrace(scope, trace)
        try {
            return callable.call()
        } catch (e: Throwable) {
            recordUnchecked(e)
            // The throwable is recorded, then rethrown unchanged, so callers see the original
            // exception.
            throw e
        } finally {
            setTrace(scope, previousTrace)
        }
    }

    override fun toString(): String {
        return "propagating=[$callable]"
    }
}
