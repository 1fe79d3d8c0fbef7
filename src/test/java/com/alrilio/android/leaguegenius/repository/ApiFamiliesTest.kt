/*
 * Exercises WLTViewModel, UserViewModel, ScoringViewModel and CourseSelectionViewModel against the
 * servers TestBackend starts. Each test watches both the request lines the server records and the
 * LiveData the view models expose. A test seeds the session cookie in shared preferences, calls a
 * view model method, then pumps the main looper with awaitMain until a value appears or a request
 * lands. Choosing the pro server changes GeniusApi's base URL and LoginActivity.isProGolf
 * together. tearDown puts both back and stops Koin, so no test carries the pro choice into the
 * next one.
 */
package com.alrilio.android.leaguegenius.repository

import android.app.Application
import android.content.Context
import com.alrilio.android.leaguegenius.TestBackend
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.viewmodel.CourseSelectionViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * The view models the screens hold, through their repositories and the app's Retrofit clients
 * (ServerAPI, UserAPI, ScoringAPI, InternationalAPI) against the stand-in server: the stored session
 * cookie goes with each call, the pro server is used once it was chosen, and a refused or failed
 * call leaves what the screens observe as it was.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFamiliesTest {
    private lateinit var server: StandInServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = TestBackend.start()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // as LoginActivity.changeBaseURL does when the default server is chosen
        GeniusApi.changeBaseUrl(GeniusApi.RETROFIT_BASE_URL)
        LoginActivity.isProGolf.value = false
        GlobalContext.stopKoin()
    }

    /** The session a login leaves behind, where GeniusApi.getRecentSessionCookie reads it. */
    private fun session(cookie: String) {
        // commit() writes synchronously, unlike apply(), so the cookie is in place before the next
        // call reads it.
        app.getSharedPreferences("session_cookie", Context.MODE_PRIVATE).edit().putString("cookie", cookie).commit()
    }

    /** Waits for the n-th request with this prefix and for its reply to reach the main looper. */
    private fun received(s: StandInServer, prefix: String, n: Int = 1): String {
        // Set inside the predicate, because awaitMain returns nothing and only comes back once the
        // predicate holds.
        var found: String? = null
        // n is 1-based: getOrNull(n - 1) picks the n-th matching line, so n = 2 waits for a second
        // request with the same prefix.
        awaitMain({ "$prefix in " + s.requests() }) { s.requests().filter { it.startsWith(prefix) }.getOrNull(n - 1).also { found = it } != null }
        // the loopback reply reaches the main looper well within this
        val settled = System.currentTimeMillis() + 300
        awaitMain({ "the reply" }) { System.currentTimeMillis() > settled }
        return found!!
    }

    private fun chooseProServer() {
        // what LoginActivity.changeBaseURL(GeniusApi.PRO_BASE_URL) does
        GeniusApi.changeBaseUrl(GeniusApi.PRO_BASE_URL)
        // The URL and the flag must always change as a pair; tearDown undoes them as the same
        // pair.
        LoginActivity.isProGolf.value = true
    }

    @Test
    fun serverApiUsesTheChosenServerAndGivesDefaultsOnFailure() {
        // Built by Koin, so it gets the repository and client the app would use.
        val vm = GlobalContext.get().get<WLTViewModel>()
        vm.findUser("NOSUCH01", "")
        received(server, "GET /api/user/find_user?source=android&version=12&name=guest&ggid=NOSUCH01")
        awaitMain({ "the empty user" }) { vm.foundUser.value != null }
        // The answer for NOSUCH01 leaves foundUser set but with a null ggId, and stores no cookie.
        assertEquals(null, vm.foundUser.value!!.user.ggId)
        assertNull(vm.repository.cookie.value)

        chooseProServer()
        val pro = TestBackend.pro()
        vm.findUser("HPE00001", "")
        // Waits for a non-null ggId, not a non-null foundUser, because foundUser already holds the
        // earlier empty user.
        awaitMain({ "the pro user " + pro.requests() }) { vm.foundUser.value!!.user.ggId != null }
        assertEquals("HPE00001", vm.foundUser.value!!.user.ggId)
        assertTrue(vm.repository.cookie.value!!.startsWith("_golfleaguegenius_session="))
        // The default server must never see the pro lookup.
        assertTrue(server.requests().none { it.contains("HPE00001") })
    }

    @Test
    fun userApiKeepsTheProSessionAndFailuresLeaveNothingToObserve() {
        val vm = UserViewModel(app)
        vm.findUser("guest", "NOSUCH01")
        received(server, "GET /api/user/find_user?source=android&version=12&name=guest&ggid=NOSUCH01")
        // The unmatched lookup leaves the cookie null.
        assertNull(vm.cookie!!.value)
        session("_golfleaguegenius_session=expired")
        vm.fetchLeagues()
        received(server, "GET /api/leagues?sorted_list=true")
        // With an expired cookie the leagues call still reaches the server, but leagues stays
        // null.
        assertNull(vm.leagues!!.value)

        chooseProServer()
        val proVm = UserViewModel(app)
        proVm.findUser("guest", "HPE00001")
        // Waits until the pro reply has set a cookie, because the leagues call below needs that
        // session.
        awaitMain({ "the pro session " + TestBackend.pro().requests() }) { proVm.cookie!!.value != null }
        // the client's interceptor stored the pro session; the leagues come with it
        proVm.fetchLeagues()
        awaitMain({ "the pro leagues " + TestBackend.pro().requests() }) { proVm.leagues!!.value != null }
        assertEquals(listOf("Pro Invitational"), proVm.leagues!!.value!!.map { it.name })
    }

    @Test
    fun scoringApiChangesMarkersAndAnExpiredSessionReportsNothing() {
        session("_golfleaguegenius_session=seed-session-101; domain=127.0.0.1")
        val vm = ScoringViewModel(app)
        vm.checkAndMarkOverride("201", "3001", listOf("1004"), "1001", true)
        awaitMain({ "the marking " + server.requests() }) { vm.markData.value != null }
        assertEquals("You are marking Dev Dunn", vm.markData.value!!.message)
        assertEquals("1001", server.state().getAsJsonArray("digital_scorecards")[0].asJsonObject["markers"].asJsonObject["1004"].asString)

        session("_golfleaguegenius_session=expired")
        // Kept so that assertSame can show the failed call did not replace the value with a new
        // object.
        val marked = vm.markData.value
        vm.checkAndMark("201", "3001", listOf("1002"), "1001", false)
        // The expired session produces no new value to wait on, so the test waits for the request
        // itself.
        received(server, "POST /api/rounds/201/digital_scorecards/3001/save_and_check_player_to_mark")
        assertSame(marked, vm.markData.value)
        assertEquals("1001", server.state().getAsJsonArray("digital_scorecards")[0].asJsonObject["markers"].asJsonObject["1002"].asString)
    }

    @Test
    fun internationalApiSavesCourseDetailsAndAnExpiredSessionKeepsTheLastAnswer() {
        session("_golfleaguegenius_session=seed-session-103; domain=127.0.0.1")
        val vm = CourseSelectionViewModel(app)
        vm.fetchAttesters("501")
        awaitMain({ "the attesters " + server.requests() }) { vm.observeAttesterResponse().value != null }
        assertEquals(listOf("Casey Clubber", "Dana Driver"), vm.observeAttesterResponse().value!!.attesters.map { it.name })
        vm.updateCourseDetails("601", "2005", "402", "204", "Dana Driver", "HN602")
        awaitMain({ "the saved details " + server.requests() }) { vm.observeUpdateCourseResponse().value != null }
        assertEquals("ok", vm.observeUpdateCourseResponse().value!!.status)

        session("_golfleaguegenius_session=expired")
        val attesters = vm.observeAttesterResponse().value
        vm.fetchAttesters("501")
        // n = 2, because the first attesters request from this test already matches the prefix.
        received(server, "GET /api/club_product/customers/501/players", 2)
        assertSame(attesters, vm.observeAttesterResponse().value)
    }
}
