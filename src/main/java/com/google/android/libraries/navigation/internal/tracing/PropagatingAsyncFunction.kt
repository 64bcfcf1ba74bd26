/*
 * Runs a wrapped AsyncFunction with a given trace installed, then puts back whatever trace was
 * active before, even when the delegate throws.
 */
package com.google.android.libraries.navigation.internal.tracing

import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture

/**
 * Wraps an `AsyncFunction` such that its execution will be performed within the given trace.
 */
internal class PropagatingAsyncFunction internal constructor(private val trace: Trace, private val delegate: AsyncFunction) : AsyncFunction {

    @Throws(Exception::class)
    override fun apply(input: Any?): ListenableFuture<*> {
        val scope = createScope()
        // The value setTrace returns here is passed back to it in the finally block.
        val previousTrace = setTrace(scope, trace)
        try {
            return delegate.apply(input)
        } catch (e: Throwable) {
            // Any throwable is recorded and then rethrown unchanged to the caller.
            recordUnchecked(e)
            throw e
        } finally {
            setTrace(scope, previousTrace)
        }
    }

    override fun toString(): String {
        return "propagating=[$delegate]"
    }
}
