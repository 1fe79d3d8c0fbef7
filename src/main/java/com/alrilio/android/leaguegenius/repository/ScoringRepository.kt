/*
 * Wraps the Retrofit scoring endpoints and a Room table of pending score requests, and exposes
 * each result as LiveData for observers. Every network method follows the same path: read the
 * session cookie, build the call, enqueue it, and on an HTTP success write the body or a true flag
 * into one private MutableLiveData. Failures and non-2xx replies are only logged, so observers see
 * no change. The request-queue methods go straight to the DAO and only publish when fetchRequests
 * is called.
 */
package com.alrilio.android.leaguegenius.repository

import android.app.Application
import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.room.Room
import app.util2.QueryStringBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresBody
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest
import com.alrilio.android.leaguegenius.model.digital_scorecards.MarkResponse
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse
import com.alrilio.android.leaguegenius.network.NetworkFactory
import com.alrilio.android.leaguegenius.provider.database.AppDatabase

/**
 * Holds one MutableLiveData per kind of result and hands out read-only LiveData views of them, so
 * only this class can change them. Each instance builds its own Room database and scoring API
 * client when it is constructed.
 */
class ScoringRepository (val application: Application) {

    /**
     * Shared by checkAndMark (both overloads) and checkAndMarkOverride, so observers cannot tell
     * which of the three calls produced the latest value.
     */
    private val markData = MutableLiveData<MarkResponse>()
    /**
     * Written only by fetchAggregatesScores. A successful reply with an empty body stores null
     * here.
     */
    private val aggregatesScoresData = MutableLiveData<AggregatesScoresData>()
    /**
     * Set only by signAsMarker when its actionType contains "sign".
     */
    private val signedScoresResponse = MutableLiveData<SignScoresResponse>()
    /**
     * The four Boolean flags are only ever set to true and never reset here. A second success sets
     * true again, and LiveData still notifies observers because setValue dispatches even when the
     * value is unchanged.
     */
    private val scoresSent = MutableLiveData<Boolean>()
    private val notesSent = MutableLiveData<Boolean>()
    /**
     * Set by signAsMarker for an "edit_scores" action, not by editScores. editScores reports
     * through holeScoresSent instead.
     */
    private val editScoresSent = MutableLiveData<Boolean>()
    private val holeScoresSent = MutableLiveData<Boolean>()

    /**
     * Factory for the Retrofit client. Each request method asks it for the scoring API again
     * instead of caching one.
     */
    private val scoringApi = NetworkFactory().getNetworkFactoryInstance()
    /**
     * Holds the last snapshot read by fetchRequests. Inserts and removals do not refresh it, so
     * call fetchRequests again after changing the table.
     */
    private val digitalScorecardScoreRequest = MutableLiveData<List<DigitalScorecardScoreRequest>>()

    /**
     * If the schema version changes and no migration is defined, Room drops and recreates the
     * database, which discards any locally queued score requests.
     */
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "golf_genius_database")
        .fallbackToDestructiveMigration()
        .build()

    private val digitalScorecardScoreDao = db.digitalScorecardScoreDao()


    /**
     * Reads the stored requests synchronously and publishes them with postValue, which is allowed
     * from a background thread. Room by default rejects queries on the main thread, so call this,
     * like the other DAO methods below, from a worker thread.
     */
    fun fetchRequests() {
        digitalScorecardScoreRequest.postValue(digitalScorecardScoreDao.getRequests())
    }

    /**
     * Queues a request in the local table. This does not send it and does not update the LiveData
     * snapshot.
     */
    fun storeRequestLocally(request: DigitalScorecardScoreRequest){
        digitalScorecardScoreDao.insertRequest(request)
    }

    fun removeRequest(request: DigitalScorecardScoreRequest){
        digitalScorecardScoreDao.removeRequest(request)
    }

    /**
     * Clears the whole local queue. Observers still hold the old list until fetchRequests runs
     * again.
     */
    fun removeAllRequests(){
        digitalScorecardScoreDao.removeAllRequests()
    }


    /**
     * The observers of this LiveData get the list posted by fetchRequests, not a live view of the
     * table.
     */
    fun getDigitalScorecardScoreRequests(): LiveData<List<DigitalScorecardScoreRequest>> {
        return digitalScorecardScoreRequest
    }

    fun getMarkData(): LiveData<MarkResponse> {
        return markData
    }

    fun getAggregatesScoresData(): LiveData<AggregatesScoresData> {
        return aggregatesScoresData
    }

    fun getSignedScoresResponse(): LiveData<SignScoresResponse> {
        return signedScoresResponse
    }

    fun areScoresSent(): LiveData<Boolean> {
        return scoresSent
    }

    fun areNotesSent(): LiveData<Boolean> {
        return notesSent
    }

    fun areEditScoresSent(): LiveData<Boolean> {
        return editScoresSent
    }

    fun areHoleScoresSent(): LiveData<Boolean> {
        return holeScoresSent
    }

    /**
     * Sends a check-to-mark update for several players at once. On an HTTP success the reply body
     * is published to markData. Other outcomes are only logged.
     */
    fun checkAndMark(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        markerId: String,
        checked: Boolean
    ) {
        // The cookie is force-unwrapped below, so a null cookie throws before any request is
        // built.
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        // Enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread, which is why the handlers can assign LiveData.value directly.
        scoringAPI.checkToMark(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            markerId,
            playerIds,
            checked
        )!!
            .enqueue(object : Callback<MarkResponse?> {
                // Called for transport errors such as no connection or timeouts. No LiveData is
                // touched, so observers keep their previous value.
                override
                fun onFailure(call: Call<MarkResponse?>, t: Throwable) {
                    Log.d(TAG, "Check and mark request failed")
                    // Crashlytics breadcrumbs are written only when
                    // QueryStringBuilder.isPackageInstalled returns true for the given package
                    // name. Otherwise only Logcat gets the message.
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request failed")
                    }
                }

                override fun onResponse(call: Call<MarkResponse?>, response: Response<MarkResponse?>) {
                    // raw().isSuccessful is true only for status codes 200 to 299. For example, a
                    // 401 or 500 reply is logged and returned from here without changing markData.
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Check and mark request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Check and mark request not successful")
                        }
                        return
                    }
                    // Assigning value requires the main thread, which the Retrofit callback
                    // provides. A 204 reply with no body publishes null.
                    markData.value = response.body()

                    Log.d(TAG, "Check and mark request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request successful")
                    }
                }
            })
    }

    /**
     * Same as the list overload, but passes a single playerId to a separate checkToMark overload.
     * The result goes to the same markData.
     */
    fun checkAndMark(
        roundId: String,
        digitalScorecardId: String,
        playerId: String,
        markerId: String,
        checked: Boolean
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.checkToMark(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            markerId,
            playerId,
            checked
        )!!
            .enqueue(object : Callback<MarkResponse?> {
                override
                fun onFailure(call: Call<MarkResponse?>, t: Throwable) {
                    Log.d(TAG, "Check and mark request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request failed")
                    }
                }

                override fun onResponse(call: Call<MarkResponse?>, response: Response<MarkResponse?>) {
                    // As in the list overload, any status outside 200 to 299 stops here and leaves
                    // markData unchanged.
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Check and mark request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Check and mark request not successful")
                        }
                        return
                    }
                    markData.value = response.body()

                    Log.d(TAG, "Check and mark request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request successful")
                    }
                }
            })
    }

    /**
     * Calls the override variant of the mark endpoint with the same arguments as the list
     * checkAndMark. The log texts are identical to checkAndMark, so the logs alone do not show
     * which endpoint ran.
     */
    fun checkAndMarkOverride(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        markerId: String,
        checked: Boolean
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.checkToMarkOverride(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            markerId,
            playerIds,
            checked
        )!!
            .enqueue(object : Callback<MarkResponse?> {
                override
                fun onFailure(call: Call<MarkResponse?>, t: Throwable) {
                    Log.d(TAG, "Check and mark request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request failed")
                    }
                }

                override fun onResponse(call: Call<MarkResponse?>, response: Response<MarkResponse?>) {
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Check and mark request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Check and mark request not successful")
                        }
                        return
                    }
                    markData.value = response.body()

                    Log.d(TAG, "Check and mark request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Check and mark request successful")
                    }
                }
            })
    }

    /**
     * Submits reviewed scores for the given id. playerIds and scores are passed as separate lists,
     * so their pairing depends on their order. On success only a true flag is published, because
     * the String body is ignored.
     */
    fun sendScores(
        id: Long,
        playerIds: List<String>,
        scores: List<String>
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        // Unlike the mark calls, this result is not force-unwrapped, because saveScores is used as
        // non-null here.
        scoringAPI.saveScores(
            recentSessionCookie!!,
            id,
            playerIds,
            scores
        )
            .enqueue(object : Callback<String> {
                override
                fun onFailure(call: Call<String>, t: Throwable) {
                    Log.d(TAG, "Send reviewed scores request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Send reviewed scores request failed")
                    }
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Save reviewed scores request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Save reviewed scores request not successful")
                        }
                        return
                    }
                    // Only reached on a 2xx status. The reply text is never read.
                    scoresSent.value = true

                    Log.d(TAG, "Send reviewed scores request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Send reviewed scores request successful")
                    }
                }
            })
    }

    /**
     * Sends notes per player for one round and scorecard, again as two parallel lists. On success
     * notesSent becomes true.
     */
    fun sendNotes(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        scores: List<String>
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.saveNotes(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            playerIds,
            scores
        )
            .enqueue(object : Callback<String> {
                override
                fun onFailure(call: Call<String>, t: Throwable) {
                    Log.d(TAG, "Send notes request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Send notes request failed")
                    }
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // A non-2xx reply returns early, so notesSent keeps its previous value, which
                    // may still be true from an earlier call.
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Save notes request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Save notes request not successful")
                        }
                        return
                    }
                    notesSent.value = true

                    Log.d(TAG, "Send notes request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Send notes request successful")
                    }
                }
            })
    }

    /**
     * Edits one hole's scores for a foursome. Score values and note values travel as two pairs of
     * parallel lists, for example playerIds [a, b] with scores [4, 5], and notePlayerIds [a] with
     * noteScores [1].
     */
    fun editScores(
        foursomeId: String,
        holeNumber: Int,
        isDigitalScorecard: Boolean,
        playerIds: List<String>,
        scores: List<Int>,
        notePlayerIds: List<String>,
        noteScores: List<Int>
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.editScores(
            recentSessionCookie!!,
            foursomeId,
            holeNumber,
            isDigitalScorecard,
            playerIds,
            scores,
            notePlayerIds,
            noteScores
        )!!
            .enqueue(object : Callback<String?> {
                override
                fun onFailure(call: Call<String?>, t: Throwable) {
                    Log.d(TAG, "Edit scores request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Edit scores request failed")
                    }
                }

                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Edit scores request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Edit scores request not successful")
                        }
                        return
                    }
                    // Success here sets holeScoresSent. editScoresSent is reserved for
                    // signAsMarker's edit action.
                    holeScoresSent.value = true

                    Log.d(TAG, "Edit scores request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Edit scores request successful")
                    }
                }
            })
    }

    /**
     * One endpoint serves several marker actions chosen by actionType. The branch after a 2xx
     * reply decides which LiveData is updated.
     */
    fun signAsMarker(
        roundId: String,
        digitalScorecardId: String,
        actionType: String,
        playerIds: List<String>,
        markerId: String,
        playerGgid: String
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        // Verbose log of every argument, including player identifiers, written before the cookie
        // is checked.
        Log.v(
            "SignAsMarker",
            "roundId:" + roundId + " digitalScorecardId:" + digitalScorecardId + "\n" +
                    "actionType: " + actionType + " playerIds:" + playerIds + " markerId: " + markerId + " playerGgid: " + playerGgid
        )

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.signAsMarker(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            actionType,
            playerIds,
            markerId,
            playerGgid
        )!!
            .enqueue(object : Callback<SignScoresResponse?> {
                override
                fun onFailure(call: Call<SignScoresResponse?>, t: Throwable) {
                    Log.d(TAG, "Sign as marker request failed")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Sign as marker request failed")
                    }
                }

                override fun onResponse(
                    call: Call<SignScoresResponse?>,
                    response: Response<SignScoresResponse?>
                ) {
                    // Non-2xx replies leave signedScoresResponse and editScoresSent unchanged for
                    // every action type.
                    if (!response.raw().isSuccessful) {
                        Log.d(TAG, "Sign as marker request not successful")
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log("Sign as marker request not successful")
                        }
                        return
                    }
                    // The match is by substring and "sign" is tested first. For example, "unsign"
                    // also sets signedScoresResponse, and "edit_scores" sets editScoresSent. A
                    // value containing both words takes the first branch. A value containing
                    // neither updates nothing but is still logged as successful.
                    if (actionType.contains("sign")) {
                        signedScoresResponse.value = response.body()
                    } else if (actionType.contains("edit_scores")) {
                        editScoresSent.value = true
                    }

                    Log.d(TAG, "Sign as marker request successful")
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log("Sign as marker request successful")
                    }
                }
            })
    }

    /**
     * Posts the aggregatesScoresBody for one round and scorecard and publishes the parsed
     * AggregatesScoresData on success.
     */
    fun fetchAggregatesScores(
        roundId: String,
        digitalScorecardId: String,
        aggregatesScoresBody: AggregatesScoresBody
    ) {
        val recentSessionCookie = GeniusApi.getRecentSessionCookie(application)

        val scoringAPI = scoringApi.getScoringAPI()

        scoringAPI.getAggregatesScoresForDigitalScorecards(
            recentSessionCookie!!,
            roundId,
            digitalScorecardId,
            aggregatesScoresBody
        )
            .enqueue(object : Callback<AggregatesScoresData> {

                // A failure here leaves aggregatesScoresData holding whatever an earlier
                // successful call stored.
                override
                fun onFailure(call: Call<AggregatesScoresData>, t: Throwable) {
                    Log.d(
                        TAG,
                        "Get aggregates scores digital scorecards request failed"
                    )
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log(
                                "Get aggregates scores digital scorecards request failed"
                            )
                    }
                }

                override fun onResponse(
                    call: Call<AggregatesScoresData>,
                    response: Response<AggregatesScoresData>
                ) {
                    if (!response.raw().isSuccessful) {
                        Log.d(
                            TAG,
                            "Get aggregates scores digital scorecards request not successful"
                        )
                        if (QueryStringBuilder.isPackageInstalled(
                                application,
                                "com.golfgenius.android.leaguegenius"
                            )
                        ) {
                            FirebaseCrashlytics.getInstance()
                                .log(
                                    "Get aggregates scores digital scorecards request not successful"
                                )
                        }
                        return
                    }
                    // This runs for any 2xx status. A reply body that fails to parse surfaces
                    // through onFailure instead.
                    aggregatesScoresData.value = response.body()

                    Log.d(
                        TAG,
                        "Get aggregates scores digital scorecards request successful"
                    )
                    if (QueryStringBuilder.isPackageInstalled(
                            application,
                            "com.golfgenius.android.leaguegenius"
                        )
                    ) {
                        FirebaseCrashlytics.getInstance()
                            .log(
                                "Get aggregates scores digital scorecards request successful"
                            )
                    }
                }
            })
    }

    /**
     * TAG is the Logcat tag for every message in this class except the verbose signAsMarker dump,
     * which uses its own tag.
     */
    companion object {
        private const val TAG = "scoring_repository"
    }
}
