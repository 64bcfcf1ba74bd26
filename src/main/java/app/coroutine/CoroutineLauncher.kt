/*
 * Starts coroutines through their context's interceptor, so the first resume goes through the
 * dispatcher with cancellation checks. If starting throws, the error is handed to the completion
 * continuation and then rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineLauncher {

    fun startCoroutineUnitCancellable(start: Continuation<Unit>, completion: Continuation<*>) {
        try {
            start.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWithException(e)
        }
    }

    fun <R, T> startCoroutineCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
    ) = runSafely(completion) {
        // Creates the coroutine without interception, then wraps it so that its first resume goes
        // through the interceptor.
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }

    private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            completion.resumeWithException(e)
        }
    }

}

private fun Continuation<*>.resumeWithException(exception: Throwable) {
    resumeWith(Result.failure(exception))
    // Rethrows after resuming, so a failure both completes the completion continuation and
    // propagates to the caller.
    throw exception
}
