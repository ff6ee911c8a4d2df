package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [exception] and rethrows it.
 */
fun <T> Continuation<T>.resumeWithException(exception: Throwable) {
    // Resuming first lets the continuation see the failure, and the rethrow then carries the same
    // exception up the caller's stack too.
    resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Resumes this continuation in a cancellable way, so that it can be cancelled
 * while waiting to be dispatched. A failure is reported to [fatalCompletion].
 */
@InternalCoroutinesApi
public fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    try {
        // A throw from dispatching or from running inline goes to fatalCompletion, not to this
        // continuation.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // This resumes fatalCompletion with e and then rethrows e, so the caller also sees the
        // failure.
        fatalCompletion.resumeWithException(e)
    }

/**
 * Use this function to start coroutine in a cancellable way, so that it can be cancelled
 * while waiting to be dispatched.
 */
@InternalCoroutinesApi
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithHandler(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        // onCancellation runs if the coroutine is cancelled before it is dispatched; null means no
        // handler.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit),
            onCancellation)
    } catch (e: Throwable) {
        // Completion receives the failure first, then e is rethrown to the caller.
        completion.resumeWithException(e)
    }
