package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

/**
 * Suspends, dispatches a task on the context of the caller and resumes the caller with [u] as failure.
 */
suspend fun suspendAndThrow(u: Exception): Nothing {
    // Returning COROUTINE_SUSPENDED makes the caller wait; the exception reaches it only when the
    // dispatched task resumes it.
    suspendCoroutineUninterceptedOrReturn<Nothing> { Dispatchers.Default.dispatch(it.context) { it.intercepted().resumeWith(Result.failure(u)) }; COROUTINE_SUSPENDED }
}
