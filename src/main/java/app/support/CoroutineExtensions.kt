/*
 * Suspends the calling coroutine and hands T_2.a.T0 the coroutine's context together with a
 * Runnable that later resumes the continuation with the given exception.
 */
package app.support

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import xa.T_2

suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
        val context = continuation.context
        // the failure is delivered from the dispatcher, never on the caller's frame
        val runnable = Runnable {
            val uninterceptedCoroutine = Ca.l_2.F(continuation)
            val throwableAsResult = Result.failure<Nothing>(exception)
            uninterceptedCoroutine.resumeWith(throwableAsResult)
        }
        T_2.a.T0(context, runnable)
        // Returning the suspended marker keeps the caller waiting until that Runnable runs, so the
        // function never returns a value.
        COROUTINE_SUSPENDED
    }
