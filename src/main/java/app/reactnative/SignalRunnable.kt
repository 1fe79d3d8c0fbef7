package app.reactnative

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.z_2

/**
 * Sets the given flag and signals the condition once, while holding the lock.
 *
 * @param _schedulerExecutionLock    The lock guarding the flag and the condition.
 * @param _schedulerExecutionPreflight    The flag that is set before signalling; it is only touched
 * while the lock is held.
 * @param _schedulerExecutionCondition    The condition of the lock that is signalled.
 */
class SignalRunnable(@JvmField val _schedulerExecutionLock: ReentrantLock, @JvmField val _schedulerExecutionPreflight: z_2, @JvmField val _schedulerExecutionCondition: Condition) : Runnable {

    override fun run() {
        val schedulerExecutionPreflight: z_2 = _schedulerExecutionPreflight
        val schedulerExecutionCondition: Condition = _schedulerExecutionCondition
        val schedulerExecutionLock: Lock = _schedulerExecutionLock
        schedulerExecutionLock.lock()
        try {
            // The flag is tested and set under the lock, so the condition is signalled at most
            // once until something clears the flag; later runs do nothing.
            if (!schedulerExecutionPreflight.q) {
                schedulerExecutionPreflight.q = true
                // signal() wakes a single waiter and needs this lock held, so the condition must
                // belong to it. A waiter checking the flag under the same lock cannot miss an
                // earlier signal.
                schedulerExecutionCondition.signal()
            }
        } finally {
            schedulerExecutionLock.unlock()
        }
    }
}
