/*
 * Runs a suspend block directly on the calling thread, with no dispatcher hop, until its first
 * suspension. startCoroutineUndispatched reports the outcome to a completion continuation.
 * startUndispatchedOrReturn instead returns the value to the scope coroutine's caller, or returns
 * COROUTINE_SUSPENDED when that caller must wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object UndispatchedLauncher {

    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {

        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion's context is installed on this thread only while the block's first
            // synchronous part runs, and it is restored in finally even if the block throws.
            val oldState = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldState)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes completion itself later, so only an immediate return is
        // delivered here.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    internal fun <T, R> startUndispatchedOrReturn(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
            val state = scope.makeCompletingOnce(result)
            // Completion waits for children, so the caller stays suspended
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED else {
                if (state is CompletedExceptionally) {
                    // A failed result is thrown to the caller rather than returned.
                    throw state.cause
                }
                state.unboxState()
            }
        }
    }

}
