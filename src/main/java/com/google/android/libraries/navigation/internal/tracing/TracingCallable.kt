/*
 * Invokes a wrapped AsyncCallable under the given trace. Only the call that produces the future is
 * covered, and the earlier trace is restored once call returns or throws.
 */
package com.google.android.libraries.navigation.internal.tracing

import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture

/**
 * Wraps an `AsyncCallable` such that it will be executed within the given trace.
 */
internal class TracingCallable internal constructor(private val trace: Trace, private val delegate: AsyncCallable) : AsyncCallable {

    @Throws(Exception::class)
    override fun call(): ListenableFuture<*> {
        val scope = createScope()
        val previousTrace = setTrace(scope, trace)
        try {
            return delegate.call()
        } catch (e: Throwable) {
            recordUnchecked(e)
            throw e
        } finally {
            setTrace(scope, previousTrace)
        }
    }

    /**
     * Reports itself with the same propagating prefix as the other wrappers.
     */
    override fun toString(): String {
        return "propagating=[$delegate]"
    }
}
