/*
 * Checks that the WLT view model's four save calls, made while the backend is stopped, leave one
 * row in each of four Room DAOs. Loading the same matches once the backend is back must send those
 * rows as PUTs and empty the DAOs. queued() reads the four table sizes on Dispatchers.IO through
 * runBlocking, because Room rejects queries on the main thread by default. The test then checks
 * the PUT lines and the match_results state the server kept.
 */
package com.alrilio.android.leaguegenius.repository

import com.alrilio.android.leaguegenius.TestBackend
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.alrilio.android.leaguegenius.model.WltMatchWinner
import com.alrilio.android.leaguegenius.model.WltWinner
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * WLTRepository's four queues as the WLT screens' view model uses them (Koin builds both): results
 * whose save fails while the server is unreachable are kept, and the next load of the same match
 * sends them again and empties the queue.
 */
@RunWith(RobolectricTestRunner::class)
class WltResendTest {

    @After
    fun tearDown() {
        // Stops Koin so that it can be started again by the next test.
        GlobalContext.stopKoin()
    }

    @Test
    fun resultsThatCouldNotBeSentAreKeptAndSentAgain() {
        TestBackend.start()
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val vm = koin.get<WLTViewModel>()
        val hbh = koin.get<HoleByHoleResultDao>()
        val match = koin.get<MatchResultDao>()
        val ggidHbh = koin.get<HoleByHoleGGIdResultDao>()
        val ggidMatch = koin.get<MatchResultGGIdDao>()
        fun queued() = runBlocking(Dispatchers.IO) {
            listOf(hbh.getHbhResults().size, match.getMatchResults().size, ggidHbh.getHbhResults().size,
                ggidMatch.getMatchResults().size)
        }
        // The member-level calls use the first session and the GGID calls use the second.
        val member = "_golfleaguegenius_session=seed-session-103"
        val manager = "_golfleaguegenius_session=seed-session-102"

        // With the backend stopped every save fails, which is what puts each result into its
        // queue.
        TestBackend.stop()
        vm.saveHoleByHoleResult(member, "601", "702", 1, 1)
        vm.saveMatchResult(member, "601", "702", 1, "1 UP")
        vm.saveGGIdHbHResult(manager, "2003", "202", WltHoleWinnerData(2, arrayListOf(WltWinner("1043", 2))))
        vm.saveGGIdMatchResults(manager, "2003", "202", WLTGameWinnerData(arrayListOf(WltMatchWinner("1041", "2 UP", 1))))
        // Expects exactly one row per DAO, in the order: hole-by-hole, match, GGID hole-by-hole,
        // GGID match.
        awaitMain({ "the four queued results: " + queued() }) { queued() == listOf(1, 1, 1, 1) }

        // The server returned here is the one whose requests are counted below.
        val server = TestBackend.start()
        vm.getHbhEventStartingData(member, "601", "702")
        vm.getMatchEventStartingData(member, "601", "702")
        vm.getWltGGIdGameStartingData(manager, "2003", "202")
        vm.getWltGGIdGameData(manager, "2003", "202")
        // each load sends its queue first, then fetches (six GETs in all)
        awaitMain({ "the resends: " + server.requests() }) {
            // There must be four PUTs, one for each queued row, on top of the loads' own GETs.
            server.requests().count { it.startsWith("PUT ") } == 4 && server.requests().count { it.startsWith("GET ") } >= 6
        }
        // Every queue must be empty once the resends have gone through.
        assertEquals(listOf(0, 0, 0, 0), queued())

        val requests = server.requests()
        assertTrue(requests.toString(), requests.contains("PUT /api/club_product/members/601/match_results/702/hbh?hole_position=1&result=1"))
        // The result "1 UP" is URL-encoded, so its space shows as %20 in the request line.
        assertTrue(requests.toString(), requests.contains("PUT /api/club_product/members/601/match_results/702/final?winner=1&result=1%20UP"))
        val matches = server.state().getAsJsonArray("match_results")
        // Null entries are filtered out, so the array must hold exactly one result, 1.
        assertEquals("[1]", matches[0].asJsonObject["hbh_results"].asJsonArray.filter { !it.isJsonNull }.toString())
        assertEquals(1, matches[0].asJsonObject["final"].asJsonObject["winner"].asInt)
        assertEquals(2, matches[1].asJsonObject["hbh_results"].asJsonArray[1].asInt)
        assertEquals("2 UP", matches[1].asJsonObject["final"].asJsonObject["result"].asString)
    }
}
