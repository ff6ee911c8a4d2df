/*
 * Starts suspend blocks directly on the calling thread, running them until their first suspension
 * without going through a dispatcher. startCoroutineUndispatched applies the completion context's
 * thread elements around the start and resumes the completion itself when the block returns or
 * throws synchronously. startUndispatchedOrReturn instead passes the outcome into a
 * ScopeCoroutine's completion state and hands that state back to the caller. The file-level
 * suppression lets the code reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Use this function to start coroutine immediately in the current thread until its first suspension point.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Every resume below goes through this probe-wrapped completion, so coroutine debug probes see
    // the whole run.
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Thread context elements apply only during the synchronous start, and the finally block
        // restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw completes the coroutine with a failure instead of reaching the
        // caller.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block is resumed later by whoever resumes it, so nothing is done here in that
    // case.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Starts given block undispatched in this scope coroutine and returns its final state,
 * or [COROUTINE_SUSPENDED] if the block suspended or the coroutine waits for its children.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // While children are still active the coroutine cannot finish, so COROUTINE_SUSPENDED tells
    // the caller to wait.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val continuation = uCont
        // The failure is rethrown to the caller, with its stack trace recovered against the
        // caller's frame when recovery is enabled.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverStackTrace(cause, continuation) else cause
    }
    return state.unboxState()
}
