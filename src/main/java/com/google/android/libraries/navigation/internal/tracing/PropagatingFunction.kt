/*
 * Applies a wrapped Function with the given trace installed on a fresh scope, then reinstates the
 * earlier trace whether apply returns or throws.
 */
package com.google.android.libraries.navigation.internal.tracing

import com.google.android.libraries.navigation.internal.base.Function

/**
 * Wraps a `Function` such that its execution will be performed within the given trace.
 */
internal class PropagatingFunction internal constructor(private val trace: Trace, private val delegate: Function<Any, Any>) : Function<Any, Any> {

    override fun apply(input: Any?): Any? {
        val scope = createScope()
        val previousTrace = setTrace(scope, trace)
        try {
            return delegate.apply(input)
        } catch (e: Throwable) {
            // Failures are recorded before being rethrown, so the caller still sees the original
            // throwable.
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
