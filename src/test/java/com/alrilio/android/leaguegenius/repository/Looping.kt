/*
 * Gives the repository tests one polling loop. Each pass runs 20 ms of main-looper time, then
 * checks done(), and fails with what() once 10 s of wall time have passed.
 */
package com.alrilio.android.leaguegenius.repository

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (where Retrofit callbacks and Dispatchers.Main land) until done() holds, up to 10 s. */
internal fun awaitMain(what: () -> String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for " + what())
        Thread.sleep(10)
    }
}
