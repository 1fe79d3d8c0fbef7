/*
 * Lets a user step through the teams of one foursome and enter or verify their scores, one team at
 * a time, in a fragment that is rebuilt for each team. onCreate reads the round, foursome and
 * display options from the intent, then asks FoursomeViewModel for the round's foursomes. Once the
 * list arrives, handleResult picks this foursome, splits it into teams and shows the team at
 * currentTeamNumber. Prev and Next move that index, first asking for confirmation in a dialog when
 * the fragment reports entered scores. After a save, the status callback in the companion moves to
 * another team, or finishes once nothing is left to verify. mTeams, currentTeamNumber and
 * verificationScoresFragment are the shared state that every navigation path reads and rewrites.
 */
package com.alrilio.android.leaguegenius.ui.score_verification

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.VerificationScoresLayoutBinding
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.WebActivity
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import androidx.core.content.res.ResourcesCompat

class VerificationScoresActivity : GeniusActivity(), View.OnClickListener, View.OnTouchListener {
    private lateinit var binding: VerificationScoresLayoutBinding
    private val clientTag = "VerificationScoresActivity"
    private var mFoursomeId = ""
    private var mRoundId = ""
    private var leagueColor: Int = 0
    private var displayExistingScores: Boolean = false
    /**
     * One inner list per team. It is set only in handleResult, so any method that reads it before
     * the foursomes load would hit an unset lateinit.
     */
    private lateinit var mTeams: ArrayList<ArrayList<PlayerModel>>
    /**
     * Zero-based index into mTeams of the team on screen. populateViewsWithTeamInfo keeps it in
     * range after teams are removed.
     */
    private var currentTeamNumber: Int = 0
    private lateinit var verificationScoresFragment: VerificationScoresFragment
    /**
     * Index of this foursome in the loaded list, sent with every score post.
     */
    private var foursomePosition: Int = 0
    private var mFoursomes: List<RetrofitFoursome>? = null
    private lateinit var mFoursome: FoursomeModel
    /**
     * These strings are both the view tags compared in onClick and the action passed through the
     * unsaved-scores dialog.
     */
    private val actionBack = "back"
    private val actionPrev = "prev"
    private val actionNext = "next"

    private var stablefordPoints = HashMap<String, Int>()
    private var type_of_tournament = ArrayList<String>()
    /**
     * When false, teams whose first player is verified are dropped from mTeams each time a team is
     * shown.
     */
    private var can_enter_after_verification = false

    private lateinit var foursomeViewModel: FoursomeViewModel

    /**
     * Checks every player of the foursome, not only the current team. A foursome with no players
     * counts as fully checked.
     */
    private fun checkIfAllTeamsAreChecked(): Boolean {
        for (player in mFoursome.players) {
            if (!player.isPlayerVerified) {
                return false
            }
        }
        return true
    }

    /**
     * A new fragment is built for each team instead of updating the old one.
     * commitAllowingStateLoss lets the replace go through even after the activity state was saved,
     * where a plain commit would throw.
     */
    private fun createTable() {
        verificationScoresFragment = VerificationScoresFragment.newInstance(
            mTeams[currentTeamNumber],
            displayExistingScores,
            leagueColor,
            can_enter_after_verification,
            stablefordPoints,
            type_of_tournament
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, verificationScoresFragment, null)
            .commitAllowingStateLoss()
    }

    /**
     * Example with three teams at index 2: the index becomes 1, the team is redrawn and Prev stays
     * visible. From 1 it becomes 0 and Prev is hidden.
     */
    private fun decreaseCurrentTeamNumber() {
        if (currentTeamNumber != 0) {
            currentTeamNumber--
            populateViewsWithTeamInfo()
            if (currentTeamNumber == 0) {
                binding.btnPrev.visibility = View.INVISIBLE
            } else {
                binding.btnPrev.visibility = View.VISIBLE
            }
        } else {
            binding.btnPrev.visibility = View.INVISIBLE
        }
        binding.btnNext.visibility = View.VISIBLE
    }

    /**
     * Records the match's index in foursomePosition as a side effect, which postScores relies on.
     * Returns null when no foursome has the given id.
     */
    private fun findFoursome(
        foursomes: List<RetrofitFoursome>,
        mFoursomeId: String
    ): FoursomeModel? {
        foursomes.forEachIndexed { index, it ->
            if (it.foursome.id == mFoursomeId) {
                foursomePosition = index
                return it.foursome
            }
        }
        return null
    }

    private fun getDataFromIntent() {
        mFoursomeId =
            intent.getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id").toString()
        mRoundId =
            intent.getStringExtra("com.golfgenius.android.leaguegenius.extra.round_id").toString()
        leagueColor = intent.getIntExtra("leagueColor", 0)
        displayExistingScores =
            intent.getBooleanExtra("display_existing_scores", false)

        stablefordPoints =
            intent.getSerializableExtra("stableford_points") as HashMap<String, Int>
        // If the list extra is absent, the !! throws and the catch puts in a fixed list, so later
        // contains checks in handleResult always have a list to read.
        try {
            type_of_tournament =
                intent.getStringArrayListExtra("type_of_tournament")!!
        } catch (e: Exception) {
            Log.e(clientTag, e.message ?: "")
            type_of_tournament = arrayListOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
        }
        can_enter_after_verification =
            intent.getBooleanExtra("can_enter_after_verification", false)
    }

    /**
     * Runs after the user confirms leaving despite entered scores. Back closes the screen, while
     * next and prev move without asking again.
     */
    private fun handleAlertPositiveButton(action: String) {
        if (action == actionBack) {
            finish()
        } else if (action == actionNext) {
            increaseCurrentTeamNumber()
        } else if (action == actionPrev) {
            decreaseCurrentTeamNumber()
        }
    }

    /**
     * The foursome must be in the list, since the result of findFoursome is dereferenced with !!.
     * Teams are built with the flag set when the tournament types include "best_ball" or
     * "both_balls".
     */
    private fun handleResult(it: List<RetrofitFoursome>) {
        mFoursomes = it

        findFoursome(it, mFoursomeId)!!.also {
            mFoursome = it
        }.getTeams(type_of_tournament.contains("best_ball") || type_of_tournament.contains("both_balls")).also {
            mTeams = it
        }
        populateViewsWithTeamInfo()

        // Checked after populateViewsWithTeamInfo, so this is the size left after verified teams
        // may have been removed.
        if (mTeams.size == 1) {
            binding.btnNext.visibility = View.INVISIBLE
            binding.btnPrev.visibility = View.INVISIBLE
        }
    }

    /**
     * Only ever shows the buttons when there are several teams. Hiding Next at the last team or
     * Prev at the first is left to the callers.
     */
    private fun handleVisibleViews(teams: ArrayList<ArrayList<PlayerModel>>) {
        if (teams.size > 1) {
            if (currentTeamNumber != mTeams.size - 1) {
                binding.btnNext.visibility = View.VISIBLE
            }
            if (currentTeamNumber != 0) {
                binding.btnPrev.visibility = View.VISIBLE
            }
        } else {
            binding.btnNext.visibility = View.INVISIBLE
            binding.btnPrev.visibility = View.INVISIBLE
        }
    }

    /**
     * Example with three teams at index 0: the index becomes 1, Next stays visible and Prev
     * appears. One more step reaches 2 and hides Next.
     */
    private fun increaseCurrentTeamNumber() {
        if (currentTeamNumber != mTeams.size - 1) {
            currentTeamNumber++
            populateViewsWithTeamInfo()
            if (currentTeamNumber == mTeams.size - 1) {
                binding.btnNext.visibility = View.INVISIBLE
            } else {
                binding.btnNext.visibility = View.VISIBLE
            }
        } else {
            binding.btnNext.visibility = View.INVISIBLE
        }
        if (currentTeamNumber == 0) {
            binding.btnPrev.visibility = View.INVISIBLE
        } else {
            binding.btnPrev.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        val actionBar = supportActionBar
        actionBar?.hide()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setStatusBar(
            R.color.status_bar_updater, true
        )

        // Labels come from TranslationsStringsProvider, except the back label, which comes from
        // Android string resources.
        with(binding){
            tvTitle.text = TranslationsStringsProvider.getString("edit_score_title", this@VerificationScoresActivity)
            tvBack.text = getString(R.string.back)
            tvResults.text = TranslationsStringsProvider.getString("results", this@VerificationScoresActivity)
            btnPrev.text = "< " + TranslationsStringsProvider.getString("prev", this@VerificationScoresActivity)
            btnNext.text = TranslationsStringsProvider.getString("next", this@VerificationScoresActivity) + " >"
        }

    }

    /**
     * Called on every team change. It may shrink mTeams before the index is used, so the bounds
     * checks below must follow removeCheckedTeams.
     */
    private fun populateViewsWithTeamInfo() {
        if (!can_enter_after_verification) {
            removeCheckedTeams()
        }
        // With every team verified and removed there is nothing left to show, and the screen
        // closes.
        if (mTeams.isEmpty()) {
            currentTeamNumber = 0
            finish()
            return
        }
        // Example: three teams at index 2, and the last one is removed. The size is now 2, so the
        // index is clamped to 1.
        if (currentTeamNumber >= mTeams.size) {
            currentTeamNumber = mTeams.size - 1
        }
        binding.tvName.setText(mFoursome.getTeamName(mTeams, currentTeamNumber))
        handleVisibleViews(mTeams)
        createTable()
    }

    /**
     * If the team before the current one is verified, the index steps back by one so it still
     * points at the same team once the list shrinks. Example: teams A, B, C at index 2 with B
     * verified gives index 1, and after removal index 1 is C. Each team is judged by its first
     * player only.
     */
    private fun removeCheckedTeams() {
        if (currentTeamNumber in 1 until mTeams.size) {
            if (mTeams[currentTeamNumber - 1][0].isPlayerVerified) {
                currentTeamNumber--
            }
        }
        mTeams.removeAll { team -> team[0].isPlayerVerified }
    }

    private fun setLeagueColor(leagueColor: Int) {
        binding.tvBack.setTextColor(leagueColor)
        binding.tvResults.setTextColor(leagueColor)
        binding.btnPrev.setTextColor(leagueColor)
        binding.btnNext.setTextColor(leagueColor)
    }

    private fun setOnClickListener() {
        binding.tvBack.setOnClickListener(this)
        binding.tvResults.setOnClickListener(this)
        binding.btnPrev.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    private fun setOnTouchListener() {
        binding.btnPrev.setOnTouchListener(this)
        binding.btnNext.setOnTouchListener(this)
        binding.tvResults.setOnTouchListener(this)
    }

    private fun setTypeface() {
        val boldTypeface = ResourcesCompat.getFont(this, R.font.medium)
        val regularTypeface = ResourcesCompat.getFont(this, R.font.regular)
        binding.tvBack.setTypeface(boldTypeface)
        binding.tvTitle.setTypeface(ResourcesCompat.getFont(this, R.font.bold))
        binding.tvResults.setTypeface(regularTypeface)
        binding.btnPrev.setTypeface(regularTypeface)
        binding.btnNext.setTypeface(regularTypeface)
        binding.tvName.setTypeface(regularTypeface)
    }

    /**
     * Prev and next share one message. An action outside the three gives an empty message.
     */
    private fun showUnsavedVerificationScoresDialog(action: String) {
        val builder = AlertDialog.Builder(this)

        val message = when (action) {
            actionBack -> {
                TranslationsStringsProvider.getString("leave_verification_alert", this)
            }
            actionNext -> {
                TranslationsStringsProvider.getString("leave_score_verification_alert", this)
            }
            actionPrev -> {
                TranslationsStringsProvider.getString("leave_score_verification_alert", this)
            }
            else -> {
                ""
            }
        }

        builder.setMessage(message)
        // The positive button carries the action, so handleAlertPositiveButton can finish the step
        // the user started.
        builder.setPositiveButton(
            TranslationsStringsProvider.getString("continue_text", this),
            UnsavedDialogClickListener(this@VerificationScoresActivity, action)
        )
        builder.setNegativeButton(
            TranslationsStringsProvider.getString("cancel", this),
            com.alrilio.android.leaguegenius.ui.MultiDialogClickRouter(1))
        builder.show()
    }


    override fun getServiceClientTag(): String {
        return clientTag
    }


    /**
     * Views are routed by their tag. A tag that matches none of the branches does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.tag) {
            actionBack -> {
                // If no team has been shown yet, the lateinit fragment is unset, and the catch
                // then finishes the screen anyway.
                try {
                    if (verificationScoresFragment.areScoresEntered())
                        showUnsavedVerificationScoresDialog(actionBack)
                    else
                        finish()
                } catch (e: Exception) {
                    Log.e(clientTag, e.message ?: "")
                    finish()
                }
            }
            "result" -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "com.alrilio.android.leaguegenius.extra.title",
                    TranslationsStringsProvider.getString("results", this)
                )
                intent.putExtra("scoringStation", "true")
                intent.putExtra("leagueColor", leagueColor)
                intent.data = Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId))
                intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true)

                startActivity(intent)
            }
            actionPrev -> {
                if (verificationScoresFragment.areScoresEntered()) {
                    showUnsavedVerificationScoresDialog(actionPrev)
                } else {
                    decreaseCurrentTeamNumber()
                }
            }
            actionNext -> {
                if (verificationScoresFragment.areScoresEntered()) {
                    showUnsavedVerificationScoresDialog(actionNext)
                } else {
                    increaseCurrentTeamNumber()
                }
            }
        }
    }


    /**
     * Header and team-name rows get a shorter height in landscape. The values are in dp and scaled
     * by screen density: at density 2.0, landscape gives 60 px and portrait 100 px.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val paramsHeader = binding.tvTitle.layoutParams
        val paramsTeamName = binding.tvName.layoutParams
        val scale = binding.root.context.resources.displayMetrics.density

        val toolbarHeight: Int =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                (30 * scale).toInt()
            else
                (50 * scale).toInt()

        paramsTeamName.height = toolbarHeight
        paramsHeader.height = toolbarHeight

        binding.tvTitle.layoutParams = paramsHeader
        binding.tvName.layoutParams = paramsTeamName
    }

    /**
     * getDataFromIntent has to run before setLeagueColor and the view model setup, since both use
     * values it reads. The binding must be inflated before initViews touches the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VerificationScoresLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        getDataFromIntent()
        setTypeface()
        setLeagueColor(leagueColor)
        setOnClickListener()
        setOnTouchListener()

        foursomeViewModel = ViewModelProvider(this).get(FoursomeViewModel::class.java)
        foursomeViewModel.init(mRoundId, false)
        foursomeViewModel.callFoursomes()
        foursomeViewModel.foursomes.observe(this, com.alrilio.android.leaguegenius.ui.ListResultRouter(4, this)::invoke)
        foursomeViewModel.isDq.observe(this, com.alrilio.android.leaguegenius.ui.StatusResultRouter(this, 1)::invoke)
    }


    /**
     * Returning true reports each touch on Prev, Next and Results as consumed once setOnTouch has
     * run.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        setOnTouch(view, motionEvent)
        return true
    }

    /**
     * Takes parallel lists of player ids and scores. The foursome is identified by the
     * foursomePosition that findFoursome recorded.
     */
    fun postScores(playerIds: ArrayList<String>, scores: ArrayList<String>) {
        foursomeViewModel.postScores(foursomePosition, playerIds, scores)
    }

    companion object {
        @JvmStatic
        fun onFoursomesLoaded(
            activity: VerificationScoresActivity,
            list: List<RetrofitFoursome>
        ): Any = activity.handleResult(list)

        /**
         * A true status only shows a short notice. Otherwise the save is confirmed and the screen
         * moves on: to the next team, from the last team back to the first, or it closes when only
         * one team or no unverified player is left.
         */
        @JvmStatic
        fun onDqStatusChanged(
            activity: VerificationScoresActivity,
            it: Boolean
        ): Any {
            if (it) Toast.makeText(activity, "Player DQ", Toast.LENGTH_SHORT).show()
            else {
                Toast.makeText(
                    activity,
                    TranslationsStringsProvider.getString("score_saved", activity),
                    Toast.LENGTH_SHORT
                ).show()
                // Example with three teams at index 0: increaseCurrentTeamNumber moves to 1, and
                // populateViewsWithTeamInfo may first drop teams already verified.
                if (!activity.checkIfAllTeamsAreChecked()) {
                    if (activity.mTeams.size != 1) {
                        if (activity.currentTeamNumber == activity.mTeams.size - 1) {
                            // Last team saved: step back to the first team
                            activity.currentTeamNumber = 1
                            activity.decreaseCurrentTeamNumber()
                        } else {
                            activity.increaseCurrentTeamNumber()
                        }
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }
            // Shows again the views that handleIsUnderReview(true) may have hidden.
            activity.handleIsUnderReview(false)
            return Unit
        }

        /** The unsaved-scores dialog's cancel leaves things as they are. */
        @JvmStatic
        fun onUnsavedDialogCancel(dialog: DialogInterface, which: Int) {
        }

        /**
         * Holds the activity and the chosen action, so the dialog's positive button can call
         * handleAlertPositiveButton with it.
         */
        private class UnsavedDialogClickListener(private val activity: VerificationScoresActivity, private val action: String) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                activity.handleAlertPositiveButton(action)
            }
        }
    }

    /**
     * Hiding covers all four header and navigation views. Showing them again goes through
     * handleVisibleViews, so Prev or Next stays hidden when the current team is at that end.
     */
    fun handleIsUnderReview(isUnderReview: Boolean) {
        if (isUnderReview) {
            binding.btnPrev.visibility = View.INVISIBLE
            binding.btnNext.visibility = View.INVISIBLE
            binding.tvBack.visibility = View.INVISIBLE
            binding.tvResults.visibility = View.INVISIBLE
        } else {
            handleVisibleViews(mTeams)
            binding.tvBack.visibility = View.VISIBLE
            binding.tvResults.visibility = View.VISIBLE
        }
    }
}
