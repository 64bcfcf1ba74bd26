package com.google.android.libraries.navigation.internal.tracing

/**
 * Wraps a runnable such that it runs within the propagated trace, with the actual operation
 * performed the same as that of the delegate runnable.
 */
internal class PropagatingRunnable internal constructor(private val trace: TraceHandle, private val runnable: Runnable) : Runnable {

    override fun run() {
        // A TraceHandle that is not a Trace throws ClassCastException here, before any trace is
        // set.
        val currentTrace = trace as Trace
        val scope = createScope()
        val previousTrace = setTrace(scope, currentTrace)
        try {
            runnable.run()
        } catch (e: Throwable) {
            recordUnchecked(e)
            throw e
        } finally {
            // Restoring in finally leaves the caller's trace in place even when run() throws.
            setTrace(scope, previousTrace)
        }
    }

    override fun toString(): String {
        return "propagating=[$runnable]"
    }
}
