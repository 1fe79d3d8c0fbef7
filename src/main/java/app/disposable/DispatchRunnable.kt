/*
 * Runs a posted action chosen by type, casting target to the one class each branch needs. Types 0
 * through 7 call a lambda, a static handler or a listener method. Any other value runs a
 * multi-step update of an entry held by target. It reads the entry under a shared lock, transforms
 * it outside the lock and writes it back. It then notifies listeners and reports success or
 * failure.
 */
package app.disposable

import E0.t_2
import android.text.TextUtils
import android.widget.RelativeLayout
import com.facebook.react.uimanager.layoutanimation.LayoutAnimationListener
import com.alrilio.android.leaguegenius.ui.EnterScoresFragment
import com.alrilio.android.leaguegenius.ui.GgidActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.MobileBannerLoader
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity
import io.intercom.android.sdk.IntercomStatusCallback
import java.io.IOException

/**
 * Runs one of several posted actions on [target], chosen by [type].
 */
class DispatchRunnable(
    private val type: Int,
    private val target: Any,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A target that does not match the class its type expects throws ClassCastException.
        when (type) {
            0 -> (target as () -> Unit).invoke()
            1 -> EnterScoresFragment.handlePostedUpdate(target as EnterScoresFragment)
            2 -> GgidActivity.PlayerAdapter.handlePostedLayout(target as RelativeLayout)
            3 -> MobileBannerLoader.handlePostedBanners(target as DigitalScorecardsEnterScoresActivity)
            4 -> EnterScoresMatchPlayExtraHolesScoringStationActivity.handlePostedScores(
                target as EnterScoresMatchPlayExtraHolesScoringStationActivity
            )
            5 -> (target as LayoutAnimationListener).onAnimationEnd()
            6 -> {
                val owner = target as h5.l_2
                val task = Z4.b_2(owner)
                owner.d.d(task)
            }
            7 -> (target as IntercomStatusCallback).onSuccess()
            else -> {
                val installations = target as o7.c_2
                // Both synchronized blocks below use this one shared lock, and each calls
                // fileLock?.c() in finally so that call runs even when the read or write throws.
                // The status-dependent transform between them runs without the lock.
                val lock = o7.c_2.m
                val entry: q7.a_2 = synchronized(lock) {
                    val app = installations.a
                    app.a()
                    val fileLock = t_2.a(app.a)
                    try {
                        installations.c.c()
                    } finally {
                        fileLock?.c()
                    }
                }
                val updated: q7.a_2
                try {
                    // REGISTER_ERROR and UNREGISTERED entries go to installations.f. Any other
                    // status must pass installations.d.a, or the runnable returns without writing
                    // anything back.
                    updated = if (entry.f() != q7.c_2.a_2.REGISTER_ERROR &&
                        entry.f() != q7.c_2.a_2.UNREGISTERED
                    ) {
                        if (!installations.d.a(entry)) {
                            return
                        }
                        installations.c(entry)
                    } else {
                        installations.f(entry)
                    }
                } catch (e: o7.e_2) {
                    installations.g(e)
                    return
                }
                synchronized(lock) {
                    val app = installations.a
                    app.a()
                    val fileLock = t_2.a(app.a)
                    try {
                        installations.c.b(updated)
                    } finally {
                        fileLock?.c()
                    }
                }
                synchronized(installations) {
                    // Listeners fire only if the id field b differs between the old and new entry.
                    // TextUtils.equals treats two nulls as equal.
                    if (installations.k.size != 0 && !TextUtils.equals(entry.b, updated.b)) {
                        for (listener in installations.k) {
                            listener.a()
                        }
                    }
                }
                // Only a REGISTERED result stores its id in j, under the installations monitor.
                if (updated.f() == q7.c_2.a_2.REGISTERED) {
                    val id = updated.b
                    synchronized(installations) {
                        installations.j = id
                    }
                }
                // REGISTER_ERROR reports a fresh o7.e_2 to g. Otherwise a status c of
                // NOT_GENERATED or ATTEMPT_MIGRATION reports an IOException to g, and any other
                // status hands the entry to h.
                if (updated.f() == q7.c_2.a_2.REGISTER_ERROR) {
                    installations.g(o7.e_2())
                } else {
                    val status = updated.c
                    if (status != q7.c_2.a_2.NOT_GENERATED && status != q7.c_2.a_2.ATTEMPT_MIGRATION) {
                        installations.h(updated)
                    } else {
                        installations.g(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
        }
    }
}
