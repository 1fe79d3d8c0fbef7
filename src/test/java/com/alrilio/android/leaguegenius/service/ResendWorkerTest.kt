/*
 * Seeds the stations' Room queue with three score requests, runs ResendWorker directly through
 * WorkManager's test builder, and then checks the worker's result, the rows left in the queue and
 * the request lines TestBackend's server recorded. The DAO is opened on the same database name the
 * worker uses, so the seeded rows are the ones the worker reads. Foursome 9999 is the request the
 * server refuses.
 */
package com.alrilio.android.leaguegenius.service

import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.alrilio.android.leaguegenius.TestBackend
import com.alrilio.android.leaguegenius.model.RequestType
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest
import com.alrilio.android.leaguegenius.provider.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stations' Room queue of scores that could not be sent, resent by ResendWorker as WorkManager
 * runs it: what the server accepts leaves the queue, what it refuses stays for a later run.
 */
@RunWith(RobolectricTestRunner::class)
class ResendWorkerTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    @Test
    fun queuedScoresAreResentAndRefusedOnesStay() {
        val server = TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // The session cookie carried by every queued request.
        val cookie = "_golfleaguegenius_session=seed-session-102"
        // Kept in a variable so that the final queue can be compared against it with equals.
        val refused = ScoringStationsUpdateScoresRequest(cookie, "9999", 1, listOf("1001"), listOf(4))
        // the file the worker opens (AppDatabase.getDatabase keeps one instance per JVM, an earlier test's file)
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, ResendWorker.DATABASE_NAME).build()
            .scoringStationsUpdateScoresDao()
        // Room rejects queries on the main thread unless that is allowed explicitly, so DAO calls
        // run on Dispatchers.IO inside runBlocking.
        runBlocking(Dispatchers.IO) {
            dao.insertRequest(
                ScoringStationsUpdateScoresRequest(cookie, "2001", 1, listOf("1001", "1002"), listOf(4, 5)),
                ScoringStationsUpdateScoresRequest(cookie, "2003", 19, listOf("1041"), listOf(3), 1, RequestType.EXTRA_HOLE),
                refused)
        }

        // doWork is called directly and awaited, so no WorkManager scheduling takes part.
        val worker = TestListenableWorkerBuilder.from(app, ResendWorker::class.java).build()
        val result = runBlocking(Dispatchers.IO) { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(refused), runBlocking(Dispatchers.IO) { dao.getRequests() })
        val requests = server.requests()
        // A plain hole request sends everything in the query string, with all player_ids before
        // all scores.
        assertEquals("POST /api/holes?disabled_for_dispositions=true&foursome_id=2001&hole_number=1"
                + "&player_ids%5B%5D=1001&player_ids%5B%5D=1002&scores%5B%5D=4&scores%5B%5D=5", requests[0])
        // The EXTRA_HOLE request goes to playoff_holes instead. Its 19 becomes hole_position and
        // the 1 becomes actual_hole_number.
        assertEquals("POST /api/playoff_holes?foursome_id=2003&player_ids%5B%5D=1041&scores%5B%5D=3"
                + "&hole_position=19&actual_hole_number=1", requests[1])
        // the refused request is tried on each of the worker's three passes, the delivered ones once
        assertEquals(3, requests.count { it.contains("foursome_id=9999") })
        // Three tries of the refused request plus the two delivered ones make five requests, so
        // nothing else reached the server.
        assertEquals(2, requests.size - 3)
    }
}
