/*
 * Lets a player confirm a course, a tee and, in the international flow, an attester, then carries
 * them into score entry. initData reads the launch extras, and the other init steps build the
 * views, fonts, observers and listeners on top of them; onCreate then starts the attester and
 * course loads behind one loading dialog. Course and tee picks go through SelectionPopUp, which is
 * started without a result, so onResume reads the chosen item back from shared preferences using
 * the `type` marker set when the pop-up opened. Continue sends the course update through the view
 * model; a status reported to onUserFormStatus starts a find-user service task, and its success
 * starts a round-detail fetch. When that succeeds, foursome and player rows are read from the
 * content provider and EnterScoresPagerActivity is started.
 */
package com.alrilio.android.leaguegenius.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.Attester
import com.alrilio.android.leaguegenius.model.AttesterEntity
import com.alrilio.android.leaguegenius.model.AttesterResponse
import com.alrilio.android.leaguegenius.model.Course
import com.alrilio.android.leaguegenius.model.CourseResponse
import com.alrilio.android.leaguegenius.model.RequestStatus
import com.alrilio.android.leaguegenius.model.Tee
import com.alrilio.android.leaguegenius.provider.GeniusModel
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.service.GeniusService
import com.alrilio.android.leaguegenius.service.ServiceTask
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.CourseSelectionViewModel

/**
 * Overrides getServiceClientTag and onServiceResult from GeniusActivity and starts its service
 * work through startGeniusTask; all screen state lives in the fields below, which are filled by
 * initData, the two load callbacks and the pop-up results.
 */
class CourseSelectionActivity : GeniusActivity() {
    private lateinit var viewModel: CourseSelectionViewModel
    private lateinit var root: ConstraintLayout
    private lateinit var exitEventTv: TextView
    private lateinit var exitEventArrow: TextView
    private lateinit var scrollView: ScrollView
    private lateinit var leagueDescription: TextView
    private lateinit var selectionDescription: TextView
    private lateinit var courseTv: TextView
    private lateinit var courseValueTv: TextView
    private lateinit var numberOfHolesTv: TextView
    private lateinit var teeTv: TextView
    private lateinit var teeValueTv: TextView
    private lateinit var attesterTv: TextView
    private lateinit var attesterValueTv: TextView
    private lateinit var attesterResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var clearAttesterView: View
    private lateinit var continueButton: AppCompatButton
    private lateinit var nineHoleCv: CardView
    private lateinit var nineHoleCl: ConstraintLayout
    private lateinit var nineHoleCb: CheckBox
    private lateinit var eighteenHoleCv: CardView
    private lateinit var eighteenHoleCl: ConstraintLayout
    private lateinit var eighteenHoleCb: CheckBox
    private lateinit var awesomeFont: Typeface
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var cancelText: String
    private lateinit var yesText: String
    private lateinit var noText: String
    private lateinit var teeText: String
    private lateinit var courseText: String
    private lateinit var noTypeText: String
    /**
     * Marks which pop-up is open: courseText, teeText or noTypeText. onResume applies a stored
     * pick only for the first two, so resetting it to noTypeText stops a course or tee pick from
     * being applied again.
     */
    private lateinit var type: String
    /**
     * Holds the "selection_pop_up_prefs" file, whose "selection_pop_up_item" key carries the item
     * chosen in SelectionPopUp back to onResume.
     */
    private lateinit var readSelectionSp: SharedPreferences
    private lateinit var leagueName: String
    private lateinit var playerName: String
    /**
     * Compared directly with Tee.holeType, so it must be one of "all_18", "front_9" or "back_9" to
     * match any tee.
     */
    private lateinit var numberOfHolesSelected: String
    private lateinit var ggid: String
    private lateinit var nineHoleTv: TextView
    private lateinit var eighteenHoleTv: TextView
    private lateinit var attesterDelimiter: View
    private var isInternationalFlow: Boolean = false
    private var isAttesterRequired = false
    /**
     * Stays null until onCoursesLoaded runs; selectCourse and the course branch of onResume
     * dereference it with !!.
     */
    private var courses: List<Course>? = null
    private var attesters: ArrayList<Attester>? = null
    private var selectedCourse: Course? = null
    /**
     * A non-null value is what onContinueClicked requires; every place that sets it to a tee also
     * enables the continue button.
     */
    private var selectedTee: Tee? = null

    private var customerId: String? = null
    private var leagueId: String? = null
    private var roundId: String? = null
    private var foursomeId: String? = null
    private var memberId: String? = null
    /**
     * Course and tee ids from the launch intent, used only by onCoursesLoaded to preselect the
     * matching course and tee.
     */
    private var selectedCourseId: String? = null
    private var selectedTeeId: String? = null
    private var selectedAttester: Attester? = null

    /**
     * Filled by extractFoursomesData from the first foursome row; lastHoleMobile and scores are
     * passed on to score entry.
     */
    private var shotgunHole = 0
    private var lastHoleMobile = 0
    private var scores: Array<String>? = null

    /**
     * Join flags for the two parallel loads: whichever callback runs second finds the other flag
     * set, dismisses the dialog and clears both.
     */
    private var attestersRequestFinished = false
    private var courseRequestFinished = false

    /**
     * Request code passed with the find-user task, unlike the round-detail fetch, which is started
     * without one.
     */
    private val serviceRequestFindUser = 1
    /**
     * Mark the pending step of the post-update chain: user form first, then foursomes. After each
     * transition at most one of them is true, and both false means nothing is waiting.
     */
    private var isUserFormRequest = false
    private var isFoursomesRequest = false

    override fun getServiceClientTag(): String {
        return "course_selection"
    }

    /**
     * Order matters: initData creates the view model and reads leagueName and the attester, which
     * initViews and initObservables rely on; initTypeface needs the views that initViews finds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_selection)
        initData()
        initViews()
        initTypeface()
        initObservables()
        initListeners()
        // Assigns a new loading dialog and shows it. It is dismissed by whichever of
        // onAttestersLoaded and onCoursesLoaded runs second.
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))
        loadingDialog.startLoadingDialog()

        // Clear cache before making the request
        viewModel.removeAllCachedAttesters()
        // Both loads are started together; their results can arrive in either order, which is why
        // the two finished flags exist.
        fetchAttesters()
        fetchCourses()
    }

    /**
     * SelectionPopUp returns no result, so the pick is read here from shared preferences. The
     * default cancelText means nothing was chosen; a stored value is matched by name, and the
     * first course or tee with that name wins.
     */
    override fun onResume() {
        super.onResume()
        if(type != noTypeText) {
            if (type == courseText) {
                val popUpItem: String? = readSelectionSp.getString("selection_pop_up_item", cancelText)
                if (popUpItem != cancelText) {
                    for (course in courses!!) {
                        if (course.name == popUpItem) {
                            selectedCourse = course
                            courseValueTv.text = course.name
                            break
                        }
                    }
                }
                // Runs even when the pick was cancelled, so the tee and hole cards are
                // recalculated for whatever course is current.
                refreshCourse()
            }

            // For example, a stored item "Blue" selects the first tee named "Blue" in the current
            // course and enables continue; an unmatched name leaves the earlier tee in place.
            if (type == teeText && selectedCourse != null) {
                val popUpItem: String? = readSelectionSp.getString("selection_pop_up_item", cancelText)
                if (popUpItem != cancelText) {
                    for (tee in selectedCourse!!.tees) {
                        if (tee.name == popUpItem) {
                            selectedTee = tee
                            enableContinueButton()
                            break
                        }
                    }
                }
                selectedTee?.let { tee: Tee ->
                    teeValueTv.text = tee.name
                }
            }
        }
    }

    /**
     * Called wherever selectedTee gets a value; the only path that turns the button off again is
     * the fallback at the end of refreshCourse.
     */
    private fun enableContinueButton() {
        // Enable the button and switch it to its active colors
        continueButton.isEnabled = true
        continueButton.setTextColor(resources.getColor(R.color.color_white, theme))
        continueButton.setBackgroundColor(resources.getColor(R.color.color_5BB824, theme))
    }

    /**
     * Greys out the 18-hole card when eighteenHole is true and the 9-hole card otherwise.
     * Afterwards, tapping the card or toggling its box shows the matching "tees missing" message.
     */
    private fun disableHoleSelector(eighteenHole: Boolean) {
        val cb: CheckBox = if (eighteenHole) eighteenHoleCb else nineHoleCb
        val cl: ConstraintLayout = if (eighteenHole) eighteenHoleCl else nineHoleCl
        val cv: CardView = if (eighteenHole) eighteenHoleCv else nineHoleCv

        cb.isChecked = false
        cb.setBackgroundResource(R.drawable.ic_checkbox_selected_unchecked)
        cl.setBackgroundColor(getColor(R.color.color_E3E8EA))
        cv.setOnClickListener {
            showAlertDialog(if (eighteenHole) TranslationsStringsProvider.getString("eighteen_hole_tees_missing", this@CourseSelectionActivity) else TranslationsStringsProvider.getString("nine_hole_tees_missing", this@CourseSelectionActivity))
        }
        // A check is undone at once, so the box cannot stay checked; the message is shown on every
        // change.
        cb.setOnCheckedChangeListener { _, isChecked -> val whichTee = if (eighteenHole) TranslationsStringsProvider.getString("eighteen_hole_tees_missing", this) else TranslationsStringsProvider.getString("nine_hole_tees_missing", this)
        if (isChecked) {
            cb.isChecked = false
        }
        showAlertDialog(whichTee)}
    }

    /**
     * Service callbacks drive a two-step chain after the course update: a find-user request, then
     * a round-detail fetch. Status 3 is logged as running and 4 as succeeded; only 4 moves the
     * chain forward. Status 5 ends a pending chain: the dialog closes and an error is shown.
     */
    override fun onServiceResult(task: ServiceTask, status: Int, resultData: Bundle) {
        when (status) {
            3 -> {
                Log.d("NO_TEE_SHEET", "Request running")
            }
            5 -> {
                Log.d("NO_TEE_SHEET", "Request failed")
                // onResume replays a task's last result, so only a failure of a pending step
                // ends the chain and closes the dialog.
                if (isUserFormRequest || isFoursomesRequest) {
                    isUserFormRequest = false
                    isFoursomesRequest = false
                    loadingDialog.dismiss()
                    Toast.makeText(this, TranslationsStringsProvider.getString("request_error_message", this), Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                // A success while neither flag is set does nothing, so only a step this screen is
                // waiting for advances the chain.
                if (isUserFormRequest) {
                    Log.d("NO_TEE_SHEET", "Send user form request succeeded")
                    isUserFormRequest = false
                    // The foursomes flag is set before the fetch starts, so its result is
                    // recognised as the second step.
                    isFoursomesRequest = true
                    fetchFoursomes()
                } else if (isFoursomesRequest) {
                    Log.d("NO_TEE_SHEET", "Fetch foursomes request succeeded")
                    // Must run before goToEnterScores, which sends the scores and last hole that
                    // this reads.
                    extractFoursomesData()
                    isFoursomesRequest = false
                    loadingDialog.dismiss()
                    goToEnterScores()
                }
            }
        }
    }

    /**
     * Assigns the activity's own intent property rather than a local variable. The league id is
     * sent under two keys, and "last_hole" is one past the stored value: lastHoleMobile 7 sends 8.
     */
    private fun goToEnterScores() {
        intent = Intent(this, EnterScoresPagerActivity::class.java)
        intent.putExtra("round_id", getRoundId())
        intent.putExtra("foursome_id", getFoursomeId())
        intent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId)
        intent.putExtra("league_id", leagueId)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("scorecard_number", 0)
        intent.putExtra("is_foursome_ggid", true)
        intent.putExtra("foursome_scores", scores)
        intent.putExtra("last_hole", getLastHoleMobile() + 1)
        startGeniusActivity(intent)
    }


    /**
     * Queries every foursome row without a filter and reads columns 4 and 3 of the first row by
     * position in FoursomesActivity.ScoreQuery.PROJECTION_F. Player rows are filtered by the
     * current foursome id, and column 0 of the first one is split on commas: "4,5,3" gives
     * ["4","5","3"].
     */
    private fun extractFoursomesData() {
        val cursorForeSome: Cursor? = contentResolver.query(GeniusModel.Foursome.CONTENT_URI, FoursomesActivity.ScoreQuery.PROJECTION_F, null,
            null, null)
        val cursorPlayers: Cursor? = contentResolver.query(GeniusModel.Player.CONTENT_URI, FoursomesActivity.ScoreQuery.PROJECTION_P,
            "player_foursome_id=" + getFoursomeId(), null, null)
        // Both values come from the same first row; with no rows each becomes 0.
        shotgunHole = if (cursorForeSome!!.moveToFirst()) cursorForeSome.getInt(4) else 0
        lastHoleMobile = if (cursorForeSome.moveToFirst()) cursorForeSome.getInt(3) else 0

        if(cursorPlayers!!.moveToFirst()) {
            scores = cursorPlayers.getString(0)!!.split(",").toTypedArray()
        }else{
            // With no player row, scores holds a single empty string rather than being left null.
            scores = arrayOf("")
        }
    }


    private fun fetchCourses() {
        // An empty league id is sent as "" so the view model always receives a non-null string.
        viewModel.fetchCourses(getCustomerId(), if (leagueId != null && leagueId != "") leagueId.toString() else "", isInternationalFlow())
    }

    /**
     * Asks GeniusService for the round detail; its completion reaches onServiceResult with
     * isFoursomesRequest set.
     */
    private fun fetchFoursomes() {
        val intent = Intent(this, GeniusService::class.java)
        intent.action = "com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL"
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", getRoundId())
        intent.putExtra("fetch_source", "foursomes_activity")

        startGeniusTask(intent)
    }

    private fun fetchAttesters() {
        viewModel.fetchAttesters(getCustomerId())
    }

    /**
     * The league name, full name, round id, number of holes and ggid extras are read with !!, so
     * the screen needs them at launch. The other ids use toString(), which turns a missing extra
     * into the text "null".
     */
    private fun initData() {
        leagueName = intent.getStringExtra("league_name")!!
        playerName = intent.getStringExtra("full_name")!!
        setInternationalFlow(intent.getBooleanExtra("is_international_flow", false))
        setRoundId(intent.getStringExtra("round_id")!!.toString())
        setFoursomeId(intent.getStringExtra("foursome_id").toString())
        setMemberId(intent.getStringExtra("member_id").toString())
        setCustomerId(intent.getStringExtra("customer_id").toString())
        setSelectedCourseId(intent.getStringExtra("course_id").toString())
        setSelectedTeeId(intent.getStringExtra("tee_id").toString())
        leagueId = intent.getStringExtra("league_id").toString()
        setAttesterRequired(intent.getBooleanExtra("is_attester_required", false))
        numberOfHolesSelected = intent.getStringExtra("number_of_holes")!!
        ggid = intent.getStringExtra("ggid")!!

        val attesterName = intent.getStringExtra("attester_name")
        val attesterHandicapId = intent.getStringExtra("handicap_network_id")

        // An attester is restored only when the name is non-empty and is not the literal "null".
        selectedAttester = if (!attesterName.isNullOrEmpty() && attesterName != "null") {
            Attester(attesterName, attesterHandicapId)
        } else {
            null
        }
        viewModel = ViewModelProvider(this)[CourseSelectionViewModel::class.java]
        // Must be registered during onCreate, before the activity is started, as the Activity
        // Result API requires. Only result code 2 replaces the attester; any other code keeps the
        // current one, and its name is shown again either way.
        attesterResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 2) {
                val data: Intent? = result.data
                if (data != null) {
                    // From API 33 the typed reader is used; older versions fall back to the
                    // untyped getParcelableExtra.
                    selectedAttester = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AttesterIntentHelper.readSelectedAttester(data)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("selected_attester")
                    }

                    attesterValueTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.pencil,
                        0
                    )
                    clearAttesterView.visibility = View.VISIBLE
                }
            }
            selectedAttester?.let { attester: Attester ->
                attesterValueTv.text = attester.name
            }
        }
        // courseText, teeText and noTypeText are translated strings used as the `type` markers, so
        // they must differ for onResume to tell the pop-ups apart.
        cancelText = TranslationsStringsProvider.getString("cancel", this)
        yesText = TranslationsStringsProvider.getString("yes", this)
        noText = TranslationsStringsProvider.getString("no", this)
        teeText = TranslationsStringsProvider.getString("tee", this)
        courseText = TranslationsStringsProvider.getString("course", this)
        noTypeText = TranslationsStringsProvider.getString("no_type", this)
        type = noTypeText
        // Cleared with commit(), which writes synchronously, so a pick left from an earlier visit
        // cannot be applied by the first onResume.
        getSharedPreferences("selection_pop_up_prefs", MODE_PRIVATE).edit().clear().commit()
        readSelectionSp = getSharedPreferences("selection_pop_up_prefs", MODE_PRIVATE)
    }

    private fun initListeners() {
        // The exit text and its arrow share this one listener instance.
        val onExitListener = MultiViewClickRouter(0, this)
        courseValueTv.setOnClickListener { view: View? -> onCourseValueClicked(
            view!!
        ) }
        teeValueTv.setOnClickListener { view: View? -> onTeeValueClicked(
            view!!
        ) }
        attesterValueTv.setOnClickListener(ActionClickRouter(this, 0))
        exitEventTv.setOnClickListener(onExitListener)
        exitEventArrow.setOnClickListener(onExitListener)
        clearAttesterView.setOnClickListener { view: View? -> onClearAttesterClicked(
            view!!
        ) }
        continueButton.setOnClickListener { view: View? -> onContinueClicked(
            view!!
        ) }
    }

    /**
     * Reached through the companion's static form of the same name.
     */
    private fun onAttesterValueClicked(view: View) {
        openAttesterPopUp()
    }

    /**
     * Only asks for confirmation; the attester is cleared by clearAttester, which the companion's
     * onClearAttesterConfirmed calls.
     */
    private fun onClearAttesterClicked(view: View) {
        showConfirmationDialog(TranslationsStringsProvider.getString("clear_attester_confirmation", this))
    }

    /**
     * Does nothing until a tee is chosen. When the attester is both required and international, a
     * missing attester only shows a toast and sends nothing. Otherwise the update goes out with
     * the attester's name and handicap id, or with two empty strings. A null handicap id becomes
     * "" through orEmpty().
     */
    fun onContinueClicked(view: View) {
        val selectedTee = selectedTee ?: return // Early return if no tee is selected

        if (isAttesterRequired() && isInternationalFlow()) {
            selectedAttester?.let { attester ->
                loadingDialog.startLoadingDialog()
                viewModel.updateCourseDetails(
                    getMemberId(),
                    getFoursomeId(),
                    selectedTee.id,
                    getRoundId(),
                    attester.name,
                    attester.handicapNetworkId?.toString().orEmpty()
                )
            } ?: Toast.makeText(
                this,
                TranslationsStringsProvider.getString("no_attester_selected_alert", this),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The dialog opens before the update in this branch; the chain in onServiceResult
            // closes it.
            loadingDialog.startLoadingDialog()
            selectedAttester?.let { attester ->
                viewModel.updateCourseDetails(
                    getMemberId(),
                    getFoursomeId(),
                    selectedTee.id,
                    getRoundId(),
                    attester.name,
                    attester.handicapNetworkId?.toString().orEmpty()
                )
            } ?: viewModel.updateCourseDetails(
                getMemberId(),
                getFoursomeId(),
                selectedTee.id,
                getRoundId(),
                "",
                ""
            )
        }
    }

    /**
     * The international flow returns to HomeActivity with "was_logged_out" set, and the other flow
     * returns to LoginActivity. CLEAR_TASK together with NEW_TASK empties the back stack, so Back
     * cannot return to this screen.
     */
    private fun onExitClicked(view: View) {
        val intent = if (isInternationalFlow()) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, LoginActivity::class.java)
        }

        if (isInternationalFlow()) {
            intent.putExtra("was_logged_out", true)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(
            R.anim.left_to_right,
            R.anim.right_to_left
        )
        finish()
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so responses are delivered
     * only while it is at least started.
     */
    private fun initObservables() {
        viewModel.observeAttesterResponse().observe(this, CourseOrWltRouter(0, this)::invoke)

        viewModel.observeCourseResponse().observe(this, ListResultRouter(0, this)::invoke)

        viewModel.observeUpdateCourseResponse().observe(this, StatusResultRouter(this, 0)::invoke)
    }

    /**
     * Copies the response list into a new ArrayList and writes each attester to the view model's
     * cache, which onCreate emptied before the fetch.
     */
    fun onAttestersLoaded(response: AttesterResponse) {
        attestersRequestFinished = true
        if (courseRequestFinished) {
            loadingDialog.dismiss()
            attestersRequestFinished = false
            courseRequestFinished = false
        }

        attesters = ArrayList(response.attesters)
        attesters?.forEach { attester: Attester ->
            viewModel.cacheAttester(AttesterEntity(0L, attester.name, attester.handicapNetworkId))
        }
    }

    /**
     * Preselects the course whose id matches the launch "course_id" and, inside it, the tee
     * matching "tee_id". If the course matches but the tee does not, the course is shown while
     * continue stays disabled. initHoleCards then reflects the course's available hole types.
     */
    fun onCoursesLoaded(response: CourseResponse) {
        courseRequestFinished = true
        if (attestersRequestFinished) {
            loadingDialog.dismiss()
            attestersRequestFinished = false
            courseRequestFinished = false
        }

        courses = ArrayList(response.courses)
        for (course in courses!!) {
            if (course.id == getSelectedCourseId()) {
                selectedCourse = course
                for (tee in course.tees) {
                    if (tee.id == getSelectedTeeId()) {
                        selectedTee = tee
                        enableContinueButton()
                        break
                    }
                }
                break
            }
        }

        selectedCourse?.let { course ->
            courseValueTv.text = course.name
        }
        selectedTee?.let { tee ->
            teeValueTv.text = tee.name
        }


        initHoleCards()
    }

    /**
     * The status value is not read; each call marks the find-user step as pending and sends it.
     */
    fun onUserFormStatus(status: RequestStatus) {
        isUserFormRequest = true

        sendUserForm()
    }

    private fun initTypeface() {
        // The fonts are loaded with !!, so all three font resources must resolve.
        awesomeFont = ResourcesCompat.getFont(this, R.font.fontawesome)!!
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova)!!
        proximaNovaBoldFont = ResourcesCompat.getFont(this, R.font.proximanova_bold)!!
        exitEventTv.typeface = proximaNovaFont
        exitEventArrow.typeface = awesomeFont
        leagueDescription.typeface = proximaNovaFont
        selectionDescription.typeface = proximaNovaFont
        courseTv.typeface = proximaNovaBoldFont
        courseValueTv.typeface = proximaNovaFont
        numberOfHolesTv.typeface = proximaNovaBoldFont
        teeTv.typeface = proximaNovaBoldFont
        teeValueTv.typeface = proximaNovaFont
        attesterTv.typeface = proximaNovaBoldFont
        continueButton.typeface = proximaNovaBoldFont
        nineHoleTv.typeface = proximaNovaBoldFont
        eighteenHoleTv.typeface = proximaNovaBoldFont
        attesterValueTv.typeface = proximaNovaFont
    }

    /**
     * Needs initData first because it reads leagueName, selectedAttester and isInternationalFlow.
     * The texts set near the end overwrite the exit label and league description chosen earlier,
     * so those later values are what shows.
     */
    private fun initViews() {
        supportActionBar?.hide()
        setStatusBar(R.color.color_E3E8EA, true)
        root = findViewById(R.id.container_course_selection)
        exitEventTv = findViewById(R.id.toolbar_coure_selection_tv_subtitle)
        exitEventArrow = findViewById(R.id.toolbar_coure_selection_tv_event_arrow)
        scrollView = findViewById(R.id.sv_course_selection)
        leagueDescription = findViewById(R.id.tv_course_selection_league_description)
        selectionDescription = findViewById(R.id.tv_course_selection_description)
        courseTv = findViewById(R.id.tv_course_selected_course)
        courseValueTv = findViewById(R.id.tv_course_selected_course_value)
        numberOfHolesTv = findViewById(R.id.tv_course_selected_holes_number)
        teeTv = findViewById(R.id.tv_course_selection_tee)
        teeValueTv = findViewById(R.id.tv_course_selected_tee)
        attesterTv = findViewById(R.id.tv_course_selected_attester)
        attesterValueTv = findViewById(R.id.et_course_selection_attester)
        continueButton = findViewById(R.id.btn_course_selection_continue)

        nineHoleCv = findViewById(R.id.cv_course_selection_9_hole)
        nineHoleCl = nineHoleCv.findViewById(R.id.cl_9_18_hole_course_selection)
        nineHoleCb = nineHoleCv.findViewById(R.id.cb_9_18_hole_course_selection)

        eighteenHoleCv = findViewById(R.id.cv_course_selection_18_hole)
        eighteenHoleCl = eighteenHoleCv.findViewById(R.id.cl_9_18_hole_course_selection)
        eighteenHoleCb = eighteenHoleCv.findViewById(R.id.cb_9_18_hole_course_selection)

        clearAttesterView = findViewById(R.id.v_course_selection_clear)

        attesterDelimiter = findViewById(R.id.v_course_selection_attester)
        nineHoleTv = nineHoleCv.findViewById(R.id.tv_number_of_holes_course_selection)
        eighteenHoleTv= eighteenHoleCv.findViewById(R.id.tv_number_of_holes_course_selection)

        loadingDialog = LoadingDialog(
            this,
            TranslationsStringsProvider.getString("loading", this)
        )
        exitEventArrow.text = resources.getString(R.string.back_arrow_left)
        attesterValueTv.hint = TranslationsStringsProvider.getString("select_attester", this)
        exitEventTv.text = if (isInternationalFlow()) TranslationsStringsProvider.getString(
            "back_to_home",
            this,
        ) else TranslationsStringsProvider.getString("dashboard_logout_title", this)

        val welcomeString: String = TranslationsStringsProvider.getString("welcome_to",this)
        // Flag 0 is the legacy HTML mode, and the league name is wrapped in bold tags.
        val description: Spanned = Html.fromHtml(
            welcomeString + " <b>" + leagueName + "</b>.",
            0
        )

        selectedAttester?.let { attester: Attester ->
            attesterValueTv.text = attester.name
        }

        // A restored attester shows a pencil icon and a visible clear control; without one the
        // clear control is hidden.
        if (selectedAttester != null) {
            attesterValueTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pencil,
                0
            )
            clearAttesterView.visibility = View.VISIBLE
        } else {
            clearAttesterView.visibility = View.INVISIBLE
        }

        leagueDescription.text = description

        // Outside the international flow the whole attester row is hidden, including its divider.
        if (!isInternationalFlow()) {
            attesterTv.visibility = View.INVISIBLE
            attesterValueTv.visibility = View.INVISIBLE
            clearAttesterView.visibility = View.INVISIBLE
            attesterDelimiter.visibility = View.INVISIBLE
        }

        exitEventTv.text = TranslationsStringsProvider.getString("back_to_home", this)
        leagueDescription.text = TranslationsStringsProvider.getString("league_name", this)
        selectionDescription.text = TranslationsStringsProvider.getString("course_tee_selection_description", this)
        courseTv.text = TranslationsStringsProvider.getString("course", this)
        numberOfHolesTv.text = TranslationsStringsProvider.getString("holes_number", this)
        teeTv.text = TranslationsStringsProvider.getString("tee", this)
        attesterTv.text = TranslationsStringsProvider.getString("attester", this)
        continueButton.text = TranslationsStringsProvider.getString("continue_text", this)

    }

    /**
     * Resets `type` so that the onResume following the attester pop-up does not reapply a course
     * or tee pick; the result comes back through attesterResultLauncher.
     */
    private fun openAttesterPopUp() {
        type = noTypeText
        val intent = Intent(this, AttesterSelectionPopUpActivity::class.java)
        attesterResultLauncher.launch(intent)
        overridePendingTransition(
            R.anim.abc_popup_enter_custom,
            0
        )
    }

    private fun onCourseValueClicked(view: View) {
        selectCourse()
    }

    /**
     * Tees belong to a course, so the tee picker does not open until a course is selected.
     */
    private fun onTeeValueClicked(view: View) {
        if (selectedCourse == null) {
            return
        }
        selectTee()
    }

    /**
     * Lists every course name in load order and marks the course pop-up as open.
     */
    private fun selectCourse() {
        val courseNames = ArrayList<String>()
        for (course in courses!!) {
            courseNames.add(course.name)
        }
        type = courseText
        openPopUp(courseNames)
    }

    private fun showAlertDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(cancelText, SimpleDialogRouter(0))
            .show()
    }

    /**
     * Selects the first tee whose hole type matches numberOfHolesSelected. With "front_9" and tees
     * [A all_18, B front_9, C front_9], B is chosen and continue is enabled. At most one branch
     * can match, because the setting equals only one string.
     */
    private fun refreshCourse() {
        if (selectedCourse != null) {
            if (numberOfHolesSelected == "all_18") {
                if (hasAllEighteen(selectedCourse!!)) {
                    selectedTee = getEighteenHoleTees(selectedCourse!!)[0]
                    enableContinueButton()
                    initHoleCards()
                    selectedCourse?.let { course: Course ->
                        courseValueTv.text = course.name
                    }
                    selectedTee?.let { tee: Tee ->
                        teeValueTv.text = tee.name
                    }
                    return
                }
            }
            if (numberOfHolesSelected == "front_9") {
                if (hasFrontNine(selectedCourse!!)) {
                    selectedTee = getFrontNineTees(selectedCourse!!)[0]
                    enableContinueButton()
                    initHoleCards()
                    selectedCourse?.let { course: Course ->
                        courseValueTv.text = course.name
                    }
                    selectedTee?.let { tee: Tee ->
                        teeValueTv.text = tee.name
                    }
                    return
                }
            }
            if (numberOfHolesSelected == "back_9") {
                if (hasBackNine(selectedCourse!!)) {
                    selectedTee = getBackNineTees(selectedCourse!!)[0]
                    enableContinueButton()
                    initHoleCards()
                    selectedCourse?.let { course: Course ->
                        courseValueTv.text = course.name
                    }
                    selectedTee?.let { tee: Tee ->
                        teeValueTv.text = tee.name
                    }
                    return
                }
            }
        }
        // This is reached when no course is selected or the course has no tee for the chosen hole
        // type. In that case the earlier tee is cleared and continue is disabled.
        if (selectedCourse != null) {
            selectedTee = null
            teeValueTv.text = ""
            continueButton.isEnabled = false
            continueButton.setBackgroundColor(resources.getColor(R.color.disabled_gray, theme))
        }
        initHoleCards()
        selectedCourse?.let { course: Course ->
            courseValueTv.text = course.name
        }
        selectedTee?.let { tee: Tee ->
            teeValueTv.text = tee.name
        }
    }

    /**
     * Resets both cards to white, unselected and non-clickable. "all_18" checks the 18-hole card,
     * and any other value, including "front_9" and "back_9", checks the 9-hole card. A course that
     * lacks a hole type then has that card greyed, which can uncheck the card just checked.
     */
    private fun initHoleCards() {
        eighteenHoleCl.setBackgroundColor(getColor(R.color.color_white))
        nineHoleCl.setBackgroundColor(getColor(R.color.color_white))

        eighteenHoleCb.setBackgroundResource(R.drawable.ic_checkbox_unselected)
        nineHoleCb.setBackgroundResource(R.drawable.ic_checkbox_unselected)

        nineHoleCb.isClickable = false
        eighteenHoleCb.isClickable = false

        eighteenHoleTv.text = "18"
        nineHoleTv.text = "9"

        if (numberOfHolesSelected == "all_18") {
            eighteenHoleCb.isChecked = true
            eighteenHoleCl.setBackgroundResource(R.drawable.bg_cb_hole_selected)
            nineHoleCb.isChecked = false
            nineHoleCb.setBackgroundResource(R.drawable.ic_checkbox_selected_unchecked)
            nineHoleCl.setBackgroundColor(getColor(R.color.color_EFF1F2))
        } else {
            nineHoleCb.isChecked = true
            nineHoleCl.setBackgroundResource(R.drawable.bg_cb_hole_selected)
            eighteenHoleCb.isChecked = false
            eighteenHoleCb.setBackgroundResource(R.drawable.ic_checkbox_selected_unchecked)
            eighteenHoleCl.setBackgroundColor(getColor(R.color.color_EFF1F2))
        }
        if (selectedCourse != null) {
            if (!hasAllEighteen(selectedCourse!!)) {
                disableHoleSelector(true)
            }
            if (!hasNineHole(selectedCourse!!)) {
                disableHoleSelector(false)
            }
        }
    }

    /**
     * Each of these checks returns at the first tee with a matching hole type and returns false
     * for a course with no tees.
     */
    private fun hasAllEighteen(course: Course): Boolean {
        for (tee in course.tees) {
            if (tee.holeType == "all_18") {
                return true
            }
        }
        return false
    }

    private fun hasFrontNine(course: Course): Boolean {
        for (tee in course.tees) {
            if (tee.holeType == "front_9") {
                return true
            }
        }
        return false
    }

    private fun hasBackNine(course: Course): Boolean {
        for (tee in course.tees) {
            if (tee.holeType == "back_9") {
                return true
            }
        }
        return false
    }

    /**
     * Counts both front and back nine tees as nine-hole tees, which is what the 9-hole card
     * depends on.
     */
    private fun hasNineHole(course: Course): Boolean {
        for (tee in course.tees) {
            if (tee.holeType == "front_9" || tee.holeType == "back_9") {
                return true
            }
        }
        return false
    }

    /**
     * Each of these lists keeps the tees in course order, so index 0 in refreshCourse is the first
     * matching tee.
     */
    private fun getEighteenHoleTees(course: Course): List<Tee> {
        val holes: MutableList<Tee> = ArrayList()
        for (tee in course.tees) {
            if (tee.holeType == "all_18") {
                holes.add(tee)
            }
        }
        return holes
    }

    private fun getFrontNineTees(course: Course): List<Tee> {
        val holes: MutableList<Tee> = ArrayList()
        for (tee in course.tees) {
            if (tee.holeType == "front_9") {
                holes.add(tee)
            }
        }
        return holes
    }

    private fun getBackNineTees(course: Course): List<Tee> {
        val holes: MutableList<Tee> = ArrayList()
        for (tee in course.tees) {
            if (tee.holeType == "back_9") {
                holes.add(tee)
            }
        }
        return holes
    }

    /**
     * Lists only tees whose hole type equals numberOfHolesSelected and whose name is not null; the
     * list can be empty.
     */
    private fun selectTee() {
        val teeNames = ArrayList<String>()
        for (tee in selectedCourse!!.tees) {
            if (numberOfHolesSelected == tee.holeType) {
                if (tee.name != null) {
                    teeNames.add(tee.name)
                }
            }
        }
        type = teeText
        openPopUp(teeNames)
    }

    /**
     * Started without a result launcher; the chosen item comes back through readSelectionSp in
     * onResume.
     */
    private fun openPopUp(itemsList: ArrayList<String>) {
        val intent = Intent(this, SelectionPopUp::class.java)
        intent.putStringArrayListExtra("items", itemsList)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_up_animation,
            0
        )
    }

    private fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }

    /**
     * The getters below use !!, but initData sets these fields from toString() results, so after
     * initData they are not null.
     */
    private fun getCustomerId(): String {
        return customerId!!
    }

    private fun setInternationalFlow(isInternationalFlow: Boolean) {
        this.isInternationalFlow = isInternationalFlow
    }

    private fun isInternationalFlow(): Boolean {
        return isInternationalFlow
    }

    private fun setRoundId(roundId: String) {
        this.roundId = roundId
    }

    private fun setFoursomeId(foursomeId: String) {
        this.foursomeId = foursomeId
    }

    private fun setMemberId(memberId: String) {
        this.memberId = memberId
    }

    private fun setSelectedCourseId(selectedCourseId: String) {
        this.selectedCourseId = selectedCourseId
    }

    private fun setSelectedTeeId(selectedTeeId: String) {
        this.selectedTeeId = selectedTeeId
    }

    private fun getRoundId(): String {
        return roundId!!
    }

    private fun getFoursomeId(): String {
        return foursomeId!!
    }

    private fun getMemberId(): String {
        return memberId!!
    }

    private fun getSelectedCourseId(): String {
        return selectedCourseId!!
    }

    private fun getSelectedTeeId(): String {
        return selectedTeeId!!
    }

    private fun setAttesterRequired(attesterRequired: Boolean) {
        isAttesterRequired = attesterRequired
    }

    private fun isAttesterRequired(): Boolean {
        return isAttesterRequired
    }

    /**
     * "Yes" and "No" labels come from the translated texts loaded in initData.
     */
    private fun showConfirmationDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(yesText, GeniusDialogClickRouter(this, 0))
            .setNegativeButton(noText, MultiDialogClickRouter(0))
            .show()
    }

    /**
     * Restores the chevron icon and hides the clear control, undoing what a restored or picked
     * attester set.
     */
    private fun clearAttester() {
        selectedAttester = null
        attesterValueTv.text = ""

        clearAttesterView.visibility = View.INVISIBLE
        attesterValueTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_chevron_down_grey_small,
            0
        )
    }

    /**
     * Sends the player's full name and ggid with the serviceRequestFindUser request code; success
     * arrives in onServiceResult with isUserFormRequest set.
     */
    private fun sendUserForm() {
        val intent = Intent(this, GeniusService::class.java)
        intent.action = "com.alrilio.android.leaguegenius.action.FIND_USER"
        intent.putExtra("com.alrilio.android.leaguegenius.extra.NAME", playerName)
        intent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", ggid)

        startGeniusTask(serviceRequestFindUser, intent)
    }

    private fun setShotgunHole(shotgunHole: Int) {
        this.shotgunHole = shotgunHole
    }

    private fun getShotgunHole(): Int {
        return shotgunHole
    }

    private fun setLastHoleMobile(lastHole: Int) {
        lastHoleMobile = lastHole
    }

    private fun getLastHoleMobile(): Int {
        return lastHoleMobile
    }

    // Static forms of the screen's click and dialog handlers, as its listener classes call them.
    companion object {
        /**
         * Each forwards to the instance method of the same name, which lets code outside the class
         * reach these private handlers.
         */
        @JvmStatic
        fun onExitClicked(activity: CourseSelectionActivity, view: View) = activity.onExitClicked(view)

        @JvmStatic
        fun onAttesterValueClicked(activity: CourseSelectionActivity, view: View) = activity.onAttesterValueClicked(view)

        @JvmStatic
        fun onClearAttesterClicked(activity: CourseSelectionActivity, view: View) = activity.onClearAttesterClicked(view)

        /**
         * The dialog and button arguments are ignored; confirming always clears the attester.
         */
        @JvmStatic
        fun onClearAttesterConfirmed(activity: CourseSelectionActivity, dialog: DialogInterface, which: Int) = activity.clearAttester()

        /** Buttons that only close their dialog. */
        @JvmStatic
        fun onAlertOkClicked(dialog: DialogInterface, which: Int) {
        }

        /**
         * Cancelling the confirmation leaves the attester unchanged.
         */
        @JvmStatic
        fun onConfirmDialogCancelled(dialog: DialogInterface, which: Int) {
        }
    }
}
