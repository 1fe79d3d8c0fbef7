/*
 * Runs a handicap calculator screen. Its four inputs (handicap index, course rating, slope rating,
 * par) are filled from an in-layout keypad instead of the system keyboard, checked locally, and
 * sent to HandicapCalculatorViewModel. The view model's LiveData result is shown as a playing
 * handicap plus an HTML breakdown dialog. Intent extras read in getData choose between the
 * course-rating-minus-par form (useCRP) and a two-input form that minimalLook lays out. Touch
 * handlers record the active field in focusedEditText, and keypad keys write to whichever field
 * was last recorded there. The allowance percentage goes out to SelectionPopUp and is read back
 * from shared preferences in onResume, while a bottom navigation bar is built from a network call.
 */
package com.alrilio.android.leaguegenius.ui.uk

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.ButtonModel
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.HandicapCalculatorViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt

class HandicapCalculatorActivity : GeniusActivity() {

    /**
     * Down position, up position (window-relative, from ev.x and ev.y) and down time of the latest
     * touch, compared in dispatchTouchEvent to decide whether the touch was a tap.
     */
    private lateinit var endPoint: Point
    private lateinit var startPoint: Point
    private var startClickTime: Long = 0
    /**
     * Stays true until the first call to showKeyboard clears it; that first call returns without
     * showing the keypad, and onResume only focuses and prefills the handicap index field while
     * the flag is still true.
     */
    private var isFreshActivity = true

    private lateinit var serverAPI: NetworkInstance
    /**
     * Set from an intent extra; when true the course rating and result labels use the translation
     * keys ending in _au.
     */
    private var isGolfAustralia = false
    /**
     * Only changes the bottom bar container height in populateBottomActionBarButtons.
     */
    private var isTablet = false
    /**
     * Session cookie sent with the bottom action bar request.
     */
    private lateinit var cookie: String

    /**
     * Buttons currently shown in the bottom bar; it starts empty, and both network callbacks treat
     * a size of 0 as nothing shown yet.
     */
    private lateinit var actionBarButtons: ArrayList<ButtonModel>

    /**
     * Written by showKeyboard and hideKeyboard to track whether the keypad is pinned on-screen.
     */
    private var keyboardShowing = false
    /**
     * keyboard (hit-tested in dispatchTouchEvent) and keyboardLayout (re-constrained in
     * setKeyboardState) are both looked up from the hcc_keyboard id.
     */
    private lateinit var keyboard: ConstraintLayout
    private lateinit var keyboardLayout: ConstraintLayout
    /**
     * The input that keypad keys write to; only the touch handlers set it, so dispatchTouchEvent
     * checks isInitialized before using it.
     */
    private lateinit var focusedEditText: EditText
    private lateinit var btn0: Button
    private lateinit var btn1: Button
    private lateinit var btn2: Button
    private lateinit var btn3: Button
    private lateinit var btn4: Button
    private lateinit var btn5: Button
    private lateinit var btn6: Button
    private lateinit var btn7: Button
    private lateinit var btn8: Button
    private lateinit var btn9: Button
    private lateinit var btnDot: Button
    private lateinit var btnPlus: Button
    private lateinit var btnBackspace: Button
    private lateinit var btnLeftWhitespace: Button
    private lateinit var btnRightWhitespace: Button

    /**
     * Packed colour built from the league_colors preferences in getData; used as the Calculate
     * button tint only while the button is enabled.
     */
    private var leagueColor = 0

    /**
     * Intent flag choosing the four-input form (validateCRP, calculateCourseHandicapCRP) over the
     * two-input form (validate, calculateCourseHandicap, minimalLook).
     */
    private var useCRP = false

    /**
     * When true, onResume appends handicapIndex to the handicap index field while isFreshActivity
     * is still true.
     */
    private var autocompleteHandicapIndex = false
    private lateinit var handicapIndex: String

    /**
     * Read from its own preferences file in onCreate; when true the bottom bar builds Results and
     * Directories entries from the first server button instead of listing all server buttons.
     */
    private var isNewClubAppRedesign = false
    private lateinit var isNewClubAppRedesignSP: SharedPreferences
    /**
     * First button of the server response, stored only in redesign mode; checked with
     * isInitialized before use.
     */
    private lateinit var directoryButtonModel: ButtonModel

    private lateinit var leagueId: String
    private lateinit var clubId: String

    /**
     * Compared case-insensitively against australia to preselect and offer the 93% allowance.
     */
    private lateinit var customerRegion: String

    /**
     * Preferences file the pop-up selection is read from in onResume; cancelText is both the
     * default and the value that means keep the current allowance.
     */
    private lateinit var spReadSelection: SharedPreferences
    private lateinit var cancelText: String

    /**
     * Loaded in initFonts and reused by initKeyboard and initActionBar, so both of those must run
     * after initFonts.
     */
    private lateinit var proximaNova: Typeface

    private lateinit var rootLayout: ConstraintLayout

    private lateinit var tvEighteenHoleHandicapIndex: TextView

    private lateinit var tvCourseRating: TextView

    private lateinit var tvSlopeRating: TextView

    private lateinit var tvPar: TextView

    private lateinit var etEighteenHoleHandicapIndex: TextInputEditText

    private lateinit var etCourseRating: TextInputEditText

    private lateinit var etSlopeRating: TextInputEditText

    private lateinit var etPar: TextInputEditText

    private lateinit var tvHandicapAllowance: TextView

    private lateinit var tvHandicapAllowanceInformation: TextView

    private lateinit var tvSeeCalculation: TextView

    private lateinit var tvPlayingHandicap: TextView

    private lateinit var tvPlayingHandicapValue: TextView

    /**
     * Shows the chosen allowance as a percent string such as 95%; runCalculation drops its last
     * character before parsing, so the text must end in exactly one suffix character.
     */
    private lateinit var handicapAllowanceSelector: TextView

    private lateinit var btnCalculate: Button

    private lateinit var noteHandicapCalculator: TextView

    private lateinit var llNavigation: LinearLayout
    /**
     * Replaced with a new fragment every time populateBottomActionBarButtons runs.
     */
    private lateinit var mBottomActionBar: BottomActionBarButtonsFragment

    /**
     * Started just before each view model request and dismissed in onHandicapInfoLoaded.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes; its LiveData feeds onHandicapInfoLoaded.
     */
    private lateinit var viewModel: HandicapCalculatorViewModel

    /**
     * Order matters. getData fills the intent-derived fields, serverAPI and viewModel that
     * initCrashlyticsLogs, initBottomActionBarButtons and initObservable read. initViews must
     * precede initFonts and the listener setups that use the views. initFonts sets proximaNova
     * before initKeyboard styles the keypad, and initKeyboard must precede initKeyboardListeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_handicap_calculator)

        // The redesign flag must be read before initBottomActionBarButtons, whose response
        // callback branches on it.
        isNewClubAppRedesignSP = getSharedPreferences("is_new_club_app_redesign", Context.MODE_PRIVATE)
        isNewClubAppRedesign = isNewClubAppRedesignSP.getBoolean("is_new_club_app_redesign", false)

        getData()

        initCrashlyticsLogs()
        initBottomActionBarButtons()
        initObservable()
        initViews()
        initFonts()
        initListeners()
        initTextWatchers()
        initOnTouchListeners()
        initOnFocusChangeListeners()
        initKeyboard()
        initKeyboardListeners()
    }

    /**
     * Reads screen size, intent extras and the stored league colour into fields without touching
     * any view, so it only has to run before the initialisers that read those fields.
     */
    private fun getData() {
        // Masks out the screen-layout size bits and treats large and larger screens as tablets.
        isTablet = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

        serverAPI = NetworkInstance.getNetworkInstance()
        spReadSelection = getSharedPreferences("selection_pop_up_prefs", Context.MODE_PRIVATE)
        cancelText = TranslationsStringsProvider.getString("cancel", this)
        actionBarButtons = ArrayList()

        viewModel = ViewModelProvider(this).get(HandicapCalculatorViewModel::class.java)

        // toString on a missing string extra yields the text null rather than throwing, so these
        // fields are always assigned.
        clubId = intent.getStringExtra("selected_club_id").toString()
        leagueId = intent.getStringExtra("selected_club_league_id").toString()

        useCRP = intent.getBooleanExtra("use_cr_minus_par", false)

        customerRegion = intent.getStringExtra("customer_region").toString()

        autocompleteHandicapIndex = intent.getBooleanExtra("autocomplete_handicap_index", false)
        // Unlike the ids above, a missing handicap index becomes an empty string, so the autofill
        // in onResume appends nothing.
        handicapIndex = intent.getStringExtra("user_handicap_index") ?: ""
        isGolfAustralia = intent.getBooleanExtra("is_golf_australia", false)

        // Each channel is stored as a decimal string and parsed with toInt. For example, red 34,
        // green 139 and blue 34 give Color.rgb(34, 139, 34) with full alpha. The reads go red,
        // blue, green while rgb takes red, green, blue, and the arguments are passed in that
        // order.
        val leagueColors: SharedPreferences = getSharedPreferences("league_colors", Context.MODE_PRIVATE)
        val leagueRed: String = leagueColors.getString("red_code", null).toString()
        val leagueBlue: String = leagueColors.getString("blue_code", null).toString()
        val leagueGreen: String = leagueColors.getString("green_code", null).toString()

        leagueColor = Color.rgb(leagueRed.toInt(), leagueGreen.toInt(), leagueBlue.toInt())
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        setStatusBar(R.color.dark, true)
        // Keeps the system soft keyboard hidden when the window gains focus, because input comes
        // from the in-layout keypad.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        rootLayout = findViewById(R.id.hcc_root_layout)

        tvEighteenHoleHandicapIndex = findViewById(R.id.hcc_tv_18h_hi)
        tvCourseRating = findViewById(R.id.hcc_tv_course_rating)
        tvSlopeRating = findViewById(R.id.hcc_tv_slope_rating)
        tvPar = findViewById(R.id.hcc_tv_par)

        etEighteenHoleHandicapIndex = findViewById(R.id.hcc_et_18h_hi)
        etCourseRating = findViewById(R.id.hcc_et_course_rating)
        etSlopeRating = findViewById(R.id.hcc_et_slope_rating)
        etPar = findViewById(R.id.hcc_et_par)

        tvHandicapAllowance = findViewById(R.id.hcc_tv_handicap_allowance)
        tvHandicapAllowanceInformation = findViewById(R.id.hcc_tv_handicap_allowance_information)

        tvSeeCalculation = findViewById(R.id.hcc_tv_see_calculation)

        tvPlayingHandicap = findViewById(R.id.hcc_tv_playing_handicap)
        tvPlayingHandicapValue = findViewById(R.id.hcc_tv_playing_handicap_value)

        handicapAllowanceSelector = findViewById(R.id.hcc_tv_selector)

        btnCalculate = findViewById(R.id.hcc_btn_calculate)

        noteHandicapCalculator = findViewById(R.id.hcc_note_handicap_calculator)

        llNavigation = findViewById(R.id.ll_navigation)

        // Built once and reused for every calculation request.
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))

        keyboard = findViewById(R.id.hcc_keyboard)

        // minimalLook re-constrains rootLayout, so it runs only after rootLayout and the views it
        // moves have been found.
        if (!useCRP) {
            minimalLook()
        }

        // Australian customers start at 93%, an option that openAllowancePopUp offers only to
        // them; other regions keep the layout's default text.
        if (customerRegion.lowercase() == "australia") {
            handicapAllowanceSelector.text = "93%"
        }

        // Course rating label and result label switch together between the _au keys and the
        // standard keys.
        if (isGolfAustralia) {
            tvCourseRating.text = TranslationsStringsProvider.getString("course_rating_au", this)
            tvPlayingHandicap.text = TranslationsStringsProvider.getString("your_course_handicap_au", this)
        } else {
            tvCourseRating.text = TranslationsStringsProvider.getString("course_rating", this)
            tvPlayingHandicap.text = TranslationsStringsProvider.getString("your_playing_handicap_is", this)
        }

        tvEighteenHoleHandicapIndex.text = TranslationsStringsProvider.getString("eighteen_hole_handicap_index", this)

        tvSlopeRating.text = TranslationsStringsProvider.getString("slope_rating", this)

        tvPar.text = TranslationsStringsProvider.getString("par", this)

        tvHandicapAllowance.text = TranslationsStringsProvider.getString("handicap_allowance", this)
        btnCalculate.text = TranslationsStringsProvider.getString("calculate", this)
        noteHandicapCalculator.text = TranslationsStringsProvider.getString("note_handicap_calculator", this)
        tvSeeCalculation.text = TranslationsStringsProvider.getString("see_calculation", this)
    }

    private fun initFonts() {
        proximaNova = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)!!

        tvEighteenHoleHandicapIndex.setTypeface(proximaNova, Typeface.BOLD)
        tvCourseRating.setTypeface(proximaNova, Typeface.BOLD)
        tvSlopeRating.setTypeface(proximaNova, Typeface.BOLD)
        tvPar.setTypeface(proximaNova, Typeface.BOLD)
        tvHandicapAllowance.setTypeface(proximaNova, Typeface.BOLD)
        tvPlayingHandicap.setTypeface(proximaNova, Typeface.BOLD)
        tvPlayingHandicapValue.setTypeface(proximaNova, Typeface.BOLD)
        btnCalculate.setTypeface(proximaNova, Typeface.BOLD)
        tvSeeCalculation.setTypeface(proximaNova, Typeface.BOLD)
    }

    private fun initListeners() {
        // The same listener classes are constructed with a different second argument for keypad
        // keys in initKeyboardListeners and setKeyboardState.
        tvHandicapAllowanceInformation.setOnClickListener(HandicapCalculatorThirdClickListener(this, 1))
        handicapAllowanceSelector.setOnClickListener(HandicapCalculatorFourthClickListener(this, 1))
        btnCalculate.setOnClickListener(HandicapCalculatorFifthClickListener(this, 1))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOnTouchListeners() {
        // Each touch handler focuses its field, moves the cursor to the end and records the field
        // as focusedEditText. Returning true consumes the touch, so the EditText's own touch
        // handling, including cursor placement by tap, does not run.
        etEighteenHoleHandicapIndex.setOnTouchListener { v, e -> onHandicapIndexTouch(this, v, e) }
        etCourseRating.setOnTouchListener { _, _ ->
            etCourseRating.requestFocus()
            etCourseRating.setSelection(etCourseRating.text.toString().length)
            focusedEditText = etCourseRating
            true
        }
        // Slope rating goes through a touch listener class from another package;
        // onSlopeRatingTouch in the companion has the same steps as the other field handlers.
        etSlopeRating.setOnTouchListener(com.alrilio.android.leaguegenius.ui.digital_scorecards.DescriptionTouchListener(this, 1))
        etPar.setOnTouchListener { v, e -> onViewTouched(this, v, e) }
    }

    private fun initOnFocusChangeListeners() {
        // On gaining focus, any showing keypad slides away at once and a runnable is posted 300 ms
        // later on the main thread. The cursor is moved to the end on both gain and loss of focus.
        etEighteenHoleHandicapIndex.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()

                // A Handler on the main looper runs the posted runnable on the UI thread, where it
                // can change views.
                val handler: Handler = Handler(mainLooper)
                handler.postDelayed(
                    HandicapIndexFocusRunnable(this),
                    300
                )
            }

            etEighteenHoleHandicapIndex.setSelection(etEighteenHoleHandicapIndex.text.toString().length)
        }
        // Course rating uses the companion handler, which repeats the same hide-then-post steps
        // with CourseRatingFocusRunnable.
        etCourseRating.setOnFocusChangeListener { v, hasFocus -> onCourseRatingFocusChange(this, v, hasFocus) }
        etSlopeRating.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()

                val handler: Handler = Handler(mainLooper)
                handler.postDelayed(
                    SlopeRatingFocusRunnable(this),
                    300
                )
            }

            etSlopeRating.setSelection(etSlopeRating.text.toString().length)
        }
        etPar.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()

                val handler: Handler = Handler(mainLooper)
                handler.postDelayed(
                    ParFocusRunnable(this),
                    300
                )
            }

            etPar.setSelection(etPar.text.toString().length)
        }
    }

    private fun initTextWatchers() {
        // Each watcher keeps the cursor at the end and re-checks whether Calculate is enabled
        // after every edit. This covers keypad appends, backspace's setText and the autofill in
        // onResume.
        etEighteenHoleHandicapIndex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // setSelection changes only the cursor, not the text, so it does not re-enter this
                // watcher.
                etEighteenHoleHandicapIndex.setSelection(etEighteenHoleHandicapIndex.text.toString().length)
                checkRequiredFields()
            }
        })
        etCourseRating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                etCourseRating.setSelection(etCourseRating.text.toString().length)
                checkRequiredFields()
            }
        })
        etSlopeRating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                etSlopeRating.setSelection(etSlopeRating.text.toString().length)
                checkRequiredFields()
            }
        })
        etPar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                etPar.setSelection(etPar.text.toString().length)
                checkRequiredFields()
            }
        })
    }

    // region Handicap allowance alert
    private fun showHandicapAllowanceInformation(view: View) {
        // Shows the translated explanation in an OK-only dialog.
        showAlertDialog(TranslationsStringsProvider.getString("handicap_allowance_information", this))
    }
    // endregion

    // region PopUp
    private var popUpOpened = false
    /**
     * Lists the choices from highest to lowest, with 93% inserted between 95% and 90% only for
     * Australia. It sets popUpOpened so that the next onResume reads the chosen value back.
     */
    private fun openAllowancePopUp(view: View) {
        val items: ArrayList<String> = ArrayList()
        items.add("100%")
        items.add("95%")
        if (customerRegion.lowercase() == "australia") {
            items.add("93%")
        }
        items.add("90%")
        items.add("85%")
        items.add("80%")
        items.add("75%")

        popUpOpened = true
        openPopUp(items)
    }

    /**
     * startActivity returns no result here, so the selection comes back through spReadSelection in
     * onResume rather than through the intent.
     */
    private fun openPopUp(items: ArrayList<String>) {
        val popUpIntent: Intent = Intent(this, SelectionPopUp::class.java)
        popUpIntent.putStringArrayListExtra("items", items)
        startActivity(popUpIntent)
        this.overridePendingTransition(R.anim.anim_fade_in, 0)
    }
    // endregion

    // region Calculate course handicap
    private fun runCalculation(view: View) {
        // Field texts are passed on as strings; only the allowance is converted here.
        val eighteenHoleHandicapIndex: String = etEighteenHoleHandicapIndex.text.toString()
        val courseRating: String = etCourseRating.text.toString()
        val slopeRating: String = etSlopeRating.text.toString()
        val par: String = etPar.text.toString()

        // Drops the last character of the selector text and divides by 100. For example, 95%
        // becomes 95, then 0.95, which is sent as the string 0.95; 100% becomes 1.0.
        val handicapAllowance2: CharSequence = handicapAllowanceSelector.text!!
        val slicedHandicapAllowance: String = handicapAllowance2.slice(0..(handicapAllowance2.length - 2)).toString()
        val handicapAllowance: String = (slicedHandicapAllowance.toDouble() / 100).toString()

        // Only input that passes validation reaches the view model. The loading dialog starts just
        // before the request so that onHandicapInfoLoaded can dismiss it.
        if (useCRP) {
            if (validateCRP(eighteenHoleHandicapIndex, courseRating, slopeRating, par)) {
                loadingDialog.startLoadingDialog()
                viewModel.calculateCourseHandicapCRP(eighteenHoleHandicapIndex, courseRating, slopeRating, par, handicapAllowance, clubId)
            }
        } else {
            if (validate(eighteenHoleHandicapIndex, slopeRating)) {
                loadingDialog.startLoadingDialog()
                viewModel.calculateCourseHandicap(eighteenHoleHandicapIndex, slopeRating, handicapAllowance, clubId)
            }
        }
    }

    /**
     * Checks the two-input form and stops at the first failing rule, showing its translated alert
     * and returning false. A handicap index that does not parse is reported before the
     * decimal-place and range checks.
     */
    private fun validate(handicapIndexString: String, slopeRatingString: String): Boolean {
        val dotPosition: Int = handicapIndexString.indexOf('.')
        val handicapIndex: Double
        try {
            handicapIndex = handicapIndexString.toDouble()
        } catch (e: Exception) {
            this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_invalid_number_alert", this))
            return false
        }
        val slopeRating: Int = slopeRatingString.toInt()

        // Allows at most one digit after the decimal point. 12.3 passes; 12.34 has length 5 and
        // the dot at 2, so 5 - 2 - 1 = 2 decimals, and it is rejected.
        if (dotPosition != -1) {
            if ((handicapIndexString.length - dotPosition - 1) > 1) {
                this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_decimal_alert", this))
                return false
            }
        }

        if ((handicapIndexString[0] == '+' && handicapIndex > 9.9) || handicapIndex > 54.0) {
            this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_range_alert", this))
            return false
        }

        // Slope must lie between 55 and 155 inclusive; 155 passes and 156 fails.
        if (slopeRating < 55 || slopeRating > 155) {
            this.showAlertDialog(TranslationsStringsProvider.getString("slope_rating_range_alert", this))
            return false
        }

        return true
    }

    /**
     * Applies the same index and slope rules as validate and adds course rating and par. The order
     * of checks is index parse, course rating parse, index decimals, index range, course rating
     * decimals, course rating range, slope, par. It stops at the first failure.
     */
    private fun validateCRP(handicapIndexString: String, courseRatingString: String, slopeRatingString: String, parString: String): Boolean {
        val dotPositionHandicapIndex: Int = handicapIndexString.indexOf('.')
        val dotPositionCourseRating: Int = courseRatingString.indexOf('.')

        val handicapIndex: Double
        try {
            handicapIndex = handicapIndexString.toDouble()
        } catch (e: Exception) {
            this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_invalid_number_alert", this))
            return false
        }

        val courseRating: Double
        try {
            courseRating = courseRatingString.toDouble()
        } catch (e: Exception) {
            this.showAlertDialog(TranslationsStringsProvider.getString("course_rating_invalid_alert", this))
            return false
        }

        val slopeRating: Int = slopeRatingString.toInt()
        val par: Int = parString.toInt()

        if (dotPositionHandicapIndex != -1) {
            if ((handicapIndexString.length - dotPositionHandicapIndex - 1) > 1) {
                this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_decimal_alert", this))
                return false
            }
        }

        if ((handicapIndexString[0] == '+' && handicapIndex > 9.9) || handicapIndex > 54.0) {
            this.showAlertDialog(TranslationsStringsProvider.getString("handicap_index_range_alert", this))
            return false
        }

        // Course rating also allows one decimal digit: 72.1 passes, 72.15 is rejected.
        if (dotPositionCourseRating != -1) {
            if ((courseRatingString.length - dotPositionCourseRating - 1) > 1) {
                this.showAlertDialog(TranslationsStringsProvider.getString("course_rating_decimal_alert", this))
                return false
            }
        }

        // Course rating must lie in 20.0 to 90.0 inclusive; par below uses the same bounds as
        // whole numbers.
        if (courseRating < 20.0 || courseRating > 90.0) {
            this.showAlertDialog(TranslationsStringsProvider.getString("course_rating_range_alert", this))
            return false
        }

        if (slopeRating < 55 || slopeRating > 155) {
            this.showAlertDialog(TranslationsStringsProvider.getString("slope_rating_range_alert", this))
            return false
        }

        if (par < 20 || par > 90) {
            this.showAlertDialog(TranslationsStringsProvider.getString("par_range_alert", this))
            return false
        }

        return true
    }
    // endregion

    // region Initiate observable
    private fun initObservable() {
        // LiveData delivers to this lifecycle owner only while it is at least started. So although
        // this runs before initViews, the first callback arrives after the views are bound.
        val courseHandicapObservable: LiveData<HandicapInfo> = viewModel.observeCourseHandicap()
        // The lambda given to HandicapCalculatorObserverWrapper passes each emitted HandicapInfo
        // to onHandicapInfoLoaded.
        courseHandicapObservable.observe(this, HandicapCalculatorObserverWrapper<HandicapInfo> {
            onHandicapInfoLoaded(it)
        })
    }

    /**
     * Joins the breakdown lines with HTML line breaks, so lines A and B become A<br>B<br>, and
     * shows the playing handicap. It rebinds See calculation to this result's text, so the dialog
     * shows the latest calculation. courseHandicapInfo is asserted non-null.
     */
    private fun onHandicapInfoLoaded(handicapInfo: HandicapInfo) {
        val popUpContent: StringBuilder = StringBuilder()
        for (line in handicapInfo.courseHandicapInfo!!) {
            popUpContent.append(line).append("<br>")
        }

        tvPlayingHandicapValue.text = handicapInfo.playingHandicap
        tvSeeCalculation.setOnClickListener { showCalculationDialog(popUpContent, it) }
        // The result views become visible with the first result; nothing in this class hides them
        // again.
        showResultFields()
        loadingDialog.dismiss()
    }
    // endregion

    // region Show results
    private fun showResultFields() {
        tvSeeCalculation.visibility = View.VISIBLE
        tvPlayingHandicap.visibility = View.VISIBLE
        tvPlayingHandicapValue.visibility = View.VISIBLE
    }
    // endregion

    // region Calculation alert
    private fun showCalculationDialog(popUpContent: StringBuilder, view: View) {
        // Html.fromHtml in legacy mode turns each <br> into a line break, so every breakdown line
        // shows on its own row.
        AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(popUpContent.toString(), Html.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(TranslationsStringsProvider.getString("ok", this)) { _, _ -> }
            .show()
    }
    // endregion

    // region Required fields
    private fun checkRequiredFields() {
        // Only checks for empty fields; number format and ranges are left to validate or
        // validateCRP when Calculate is tapped.
        val eighteenHoleHandicapIndex: Editable? = etEighteenHoleHandicapIndex.text
        val courseRating: Editable? = etCourseRating.text
        val slopeRating: Editable? = etSlopeRating.text
        val par: Editable? = etPar.text

        // The CRP form needs all four fields, while the short form needs only handicap index and
        // slope rating, the two inputs minimalLook leaves visible.
        if (useCRP) {
            btnCalculate.isEnabled = !TextUtils.isEmpty(eighteenHoleHandicapIndex) && !TextUtils.isEmpty(courseRating) && !TextUtils.isEmpty(slopeRating) && !TextUtils.isEmpty(par)
        } else {
            btnCalculate.isEnabled = !TextUtils.isEmpty(eighteenHoleHandicapIndex) && !TextUtils.isEmpty(slopeRating)
        }

        // A null tint lets the button fall back to its styled background, so the league colour
        // marks only the enabled state.
        if (btnCalculate.isEnabled) {
            btnCalculate.backgroundTintList = ColorStateList.valueOf(leagueColor)
        } else {
            btnCalculate.backgroundTintList = null
        }
    }
    // endregion

    private fun initKeyboard() {
        // Looks up the keypad buttons and styles the digits, dot and plus with proximaNova, so
        // initFonts must run first. Backspace and the two spacers keep their layout styling.
        keyboardLayout = findViewById(R.id.hcc_keyboard)

        btn0 = findViewById(R.id.hcc_btn_0)
        btn1 = findViewById(R.id.hcc_btn_1)
        btn2 = findViewById(R.id.hcc_btn_2)
        btn3 = findViewById(R.id.hcc_btn_3)
        btn4 = findViewById(R.id.hcc_btn_4)
        btn5 = findViewById(R.id.hcc_btn_5)
        btn6 = findViewById(R.id.hcc_btn_6)
        btn7 = findViewById(R.id.hcc_btn_7)
        btn8 = findViewById(R.id.hcc_btn_8)
        btn9 = findViewById(R.id.hcc_btn_9)
        btnDot = findViewById(R.id.hcc_btn_dot)
        btnPlus = findViewById(R.id.hcc_btn_plus)
        btnBackspace = findViewById(R.id.hcc_btn_backspace)
        btnLeftWhitespace = findViewById(R.id.hcc_btn_left_whitespace)
        btnRightWhitespace = findViewById(R.id.hcc_btn_right_whitespace)

        btn0.setTypeface(proximaNova, Typeface.BOLD)
        btn1.setTypeface(proximaNova, Typeface.BOLD)
        btn2.setTypeface(proximaNova, Typeface.BOLD)
        btn3.setTypeface(proximaNova, Typeface.BOLD)
        btn4.setTypeface(proximaNova, Typeface.BOLD)
        btn5.setTypeface(proximaNova, Typeface.BOLD)
        btn6.setTypeface(proximaNova, Typeface.BOLD)
        btn7.setTypeface(proximaNova, Typeface.BOLD)
        btn8.setTypeface(proximaNova, Typeface.BOLD)
        btn9.setTypeface(proximaNova, Typeface.BOLD)
        btnDot.setTypeface(proximaNova, Typeface.BOLD)
        btnPlus.setTypeface(proximaNova, Typeface.BOLD)
    }

    private fun initKeyboardListeners() {
        // Digits 1, 2, 6 and 8, dot, plus and backspace use lambdas calling the instance methods;
        // the other digits go through the numbered listener classes. The dot and plus listeners
        // set here are replaced whenever setKeyboardState runs.
        btn0.setOnClickListener(HandicapCalculatorFirstClickListener(this, 0))
        btn1.setOnClickListener { appendOne(it) }
        btn2.setOnClickListener { appendTwo(it) }
        btn3.setOnClickListener(HandicapCalculatorSecondClickListener(this, 0))
        btn4.setOnClickListener(HandicapCalculatorThirdClickListener(this, 0))
        btn5.setOnClickListener(HandicapCalculatorFifthClickListener(this, 0))
        btn6.setOnClickListener { appendSix(it) }
        btn7.setOnClickListener(HandicapCalculatorSixthClickListener(this, 0))
        btn8.setOnClickListener { appendEight(it) }
        btn9.setOnClickListener(HandicapCalculatorFirstClickListener(this, 1))
        btnDot.setOnClickListener { appendDecimal(it) }
        btnPlus.setOnClickListener { appendPlus(it) }
        btnBackspace.setOnClickListener { deleteLastCharacter(it) }
    }

    /**
     * Each append method adds one character to the end of focusedEditText through its Editable,
     * which fires that field's text watcher. No length or format limit applies, because checks run
     * only when Calculate is tapped.
     */
    private fun appendZero(view: View) {
        focusedEditText.text.append('0')
    }

    private fun appendOne(view: View) {
        focusedEditText.text.append('1')
    }

    private fun appendTwo(view: View) {
        focusedEditText.text.append('2')
    }

    private fun appendThree(view: View) {
        focusedEditText.text.append('3')
    }

    private fun appendFour(view: View) {
        focusedEditText.text.append('4')
    }

    private fun appendFive(view: View) {
        focusedEditText.text.append('5')
    }

    private fun appendSix(view: View) {
        focusedEditText.text.append('6')
    }

    private fun appendSeven(view: View) {
        focusedEditText.text.append('7')
    }

    private fun appendEight(view: View) {
        focusedEditText.text.append('8')
    }

    private fun appendNine(view: View) {
        focusedEditText.text.append('9')
    }

    private fun appendDecimal(view: View) {
        focusedEditText.text.append('.')
    }

    private fun appendPlus(view: View) {
        focusedEditText.text.append('+')
    }

    /**
     * Rebuilds the text without its last character and sets it back, so 12.5 becomes 12.; empty
     * text is left unchanged. The field's text watcher then moves the cursor back to the end.
     */
    private fun deleteLastCharacter(view: View) {
        if (!TextUtils.isEmpty(focusedEditText.text)) {
            val text = focusedEditText.text.subSequence(0, focusedEditText.text.length - 1).toString()
            focusedEditText.setText(text)
        }
    }

    /**
     * The first call after creation only clears isFreshActivity and returns without showing the
     * keypad. Later calls pin the keypad's bottom to the root's bottom and clear its top, so the
     * keypad sits on-screen.
     */
    internal fun showKeyboard() {
        if (isFreshActivity) {
            isFreshActivity = false
            return
        }

        val layout = findViewById<ConstraintLayout>(R.id.hcc_root_layout)

        // Cloning copies the current constraints of every child, so only the keypad's vertical
        // anchors change.
        val constraintSet: ConstraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(
            R.id.hcc_keyboard,
            ConstraintSet.BOTTOM,
            R.id.hcc_root_layout,
            ConstraintSet.BOTTOM,
            0
        )
        // The top anchor set by hideKeyboard must be cleared, or the keypad would stay tied below
        // the root instead of moving up.
        constraintSet.clear(R.id.hcc_keyboard, ConstraintSet.TOP)

        // Must come before applyTo so the constraint change is animated; passing null uses the
        // default transition.
        TransitionManager.beginDelayedTransition(layout, null)
        constraintSet.applyTo(layout)

        keyboardShowing = true
    }

    /**
     * Parks the keypad just below the visible area by linking its top to the root's bottom and
     * clearing its bottom anchor. Calling it while the keypad is already hidden leaves the layout
     * as it is.
     */
    private fun hideKeyboard() {
        val layout = findViewById<ConstraintLayout>(R.id.hcc_root_layout)

        val constraintSet: ConstraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(R.id.hcc_keyboard, ConstraintSet.TOP, R.id.hcc_root_layout, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(R.id.hcc_keyboard, ConstraintSet.BOTTOM)

        TransitionManager.beginDelayedTransition(layout, null)
        constraintSet.applyTo(layout)

        keyboardShowing = false
    }

    /**
     * Adapts the keypad to the field kind. handicap_index gets dot and plus keys and shows the
     * spacers; course_rating gets a dot key but hides plus and the spacers; any other string
     * blanks both keys and hides the extra buttons. Each branch also replaces the dot and plus
     * click listeners, so the latest call decides what those keys do.
     */
    internal fun setKeyboardState(state: String) {
        when (state) {
            "handicap_index" -> {
                btnDot.text = "\u2022"
                btnPlus.text = "+"

                btnDot.setOnClickListener(HandicapCalculatorFourthClickListener(this, 0))
                btnPlus.setOnClickListener(HandicapCalculatorSecondClickListener(this, 1))

                val constraintSet: ConstraintSet = ConstraintSet()
                constraintSet.clone(keyboardLayout)
                constraintSet.setVisibility(R.id.hcc_btn_left_whitespace, View.VISIBLE)
                constraintSet.setVisibility(R.id.hcc_btn_right_whitespace, View.VISIBLE)
                constraintSet.setVisibility(R.id.hcc_btn_plus, View.VISIBLE)

                // These links slot the left spacer into the keypad's vertical arrangement beneath
                // the dot key while it is visible.
                constraintSet.connect(R.id.hcc_btn_left_whitespace, ConstraintSet.TOP, R.id.hcc_btn_dot, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(R.id.hcc_btn_left_whitespace, ConstraintSet.BOTTOM, R.id.hcc_keyboard, ConstraintSet.TOP, 0)
                constraintSet.connect(R.id.hcc_btn_dot, ConstraintSet.BOTTOM, R.id.hcc_btn_left_whitespace, ConstraintSet.TOP, 0)
                constraintSet.connect(R.id.hcc_keyboard, ConstraintSet.TOP, R.id.hcc_btn_left_whitespace, ConstraintSet.BOTTOM, 0)
                constraintSet.applyTo(keyboardLayout)
            }
            "course_rating" -> {
                btnDot.text = "\u2022"
                // An empty label together with GONE visibility removes the plus key for course
                // rating.
                btnPlus.text = ""

                btnDot.setOnClickListener(HandicapCalculatorSixthClickListener(this, 1))
                btnPlus.setOnClickListener(HandicapCalculatorEighthClickListener())

                val constraintSet: ConstraintSet = ConstraintSet()
                constraintSet.clone(keyboardLayout)
                constraintSet.setVisibility(R.id.hcc_btn_left_whitespace, View.GONE)
                constraintSet.setVisibility(R.id.hcc_btn_right_whitespace, View.GONE)
                constraintSet.setVisibility(R.id.hcc_btn_plus, View.GONE)
                constraintSet.applyTo(keyboardLayout)
            }
            else -> {
                // Both keys get empty labels and new listeners, and the spacers and plus key are
                // set GONE as in the course_rating branch.
                btnDot.text = ""
                btnPlus.text = ""

                btnDot.setOnClickListener(HandicapCalculatorSeventhClickListener())
                btnPlus.setOnClickListener(HandicapCalculatorSeventhClickListener())

                val constraintSet: ConstraintSet = ConstraintSet()
                constraintSet.clone(keyboardLayout)
                constraintSet.setVisibility(R.id.hcc_btn_left_whitespace, View.GONE)
                constraintSet.setVisibility(R.id.hcc_btn_right_whitespace, View.GONE)
                constraintSet.setVisibility(R.id.hcc_btn_plus, View.GONE)
                constraintSet.applyTo(keyboardLayout)
            }
        }
    }

    /**
     * Shared by every validation failure; the OK button only closes the dialog.
     */
    private fun showAlertDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(TranslationsStringsProvider.getString("ok", this)) { _, _ -> }
            .show()
    }

    /**
     * Appends to the Editable in place and then sets that same Editable back. The field's text
     * watcher therefore runs for both the append and the setText, and each time it moves the
     * cursor to the end.
     */
    private fun appendPlusToFocused(view: View) {
        focusedEditText.setText(focusedEditText.text.append('+'))
    }

    /**
     * Uses the same append-then-setText steps as appendPlusToFocused, with a decimal point.
     */
    private fun appendDecimalPoint(view: View) {
        focusedEditText.setText(focusedEditText.text.append('.'))
    }

    /**
     * Same steps as appendDecimalPoint.
     */
    private fun appendDotFromKeyboard(view: View) {
        focusedEditText.setText(focusedEditText.text.append('.'))
    }

    /**
     * Collapses the layout for the two-input form in two passes. The first pass hides the course
     * rating and par labels and symbols, strips the handicap index and slope rating input layouts
     * of their constraints, and chains them side by side. The second pass places the allowance
     * selector.
     */
    private fun minimalLook() {
        val constraintSet1 = ConstraintSet()
        constraintSet1.clone(rootLayout)

        // Anchors the selector beside the information label under the playing handicap separator
        // for the first pass; constraintSet2 later sets its final anchors.
        constraintSet1.connect(R.id.hcc_tv_selector, ConstraintSet.LEFT, R.id.hcc_tv_handicap_allowance_information, ConstraintSet.RIGHT, 0)
        constraintSet1.connect(R.id.hcc_tv_selector, ConstraintSet.TOP, R.id.hcc_playing_handicap_separator, ConstraintSet.BOTTOM, 0)
        constraintSet1.clear(R.id.hcc_tv_selector, ConstraintSet.RIGHT)
        constraintSet1.clear(R.id.hcc_tv_selector, ConstraintSet.BOTTOM)

        constraintSet1.setVisibility(R.id.hcc_tv_course_rating, View.GONE)
        constraintSet1.setVisibility(R.id.hcc_tv_course_rating_symbol, View.GONE)
        constraintSet1.setVisibility(R.id.hcc_tv_par, View.GONE)
        constraintSet1.setVisibility(R.id.hcc_tv_par_symbol, View.GONE)

        // clear(id) removes every constraint of the view, so the chain links below start from
        // nothing.
        constraintSet1.clear(R.id.hcc_til_18h_hi)
        constraintSet1.clear(R.id.hcc_tv_course_rating_symbol)
        constraintSet1.clear(R.id.hcc_til_slope_rating)
        constraintSet1.clear(R.id.hcc_tv_par_symbol)

        // Spread the handicap index and slope rating inputs in one horizontal chain
        val views = intArrayOf(R.id.hcc_til_18h_hi, R.id.hcc_til_slope_rating)
        // The chain style is read from the chain head, views[0]; CHAIN_SPREAD shares the free
        // width evenly around the two inputs.
        constraintSet1.getParameters(views[0]).layout.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD
        // Four links form the chain: root left to the first input, the two inputs linked to each
        // other both ways, and the second input to the root right. A chain needs the two-way link
        // between neighbours.
        constraintSet1.connect(
            views[0],
            ConstraintSet.LEFT,
            R.id.hcc_root_layout,
            ConstraintSet.LEFT,
            -1
        )

        constraintSet1.connect(
            views[1],
            ConstraintSet.LEFT,
            views[0],
            ConstraintSet.RIGHT,
            -1
        )

        constraintSet1.connect(
            views[0],
            ConstraintSet.RIGHT,
            views[1],
            ConstraintSet.LEFT,
            -1
        )
        constraintSet1.connect(
            views[1],
            ConstraintSet.RIGHT,
            R.id.hcc_root_layout,
            ConstraintSet.RIGHT,
            -1
        )

        // Places the handicap index label 64 dp below the toolbar, converted because ConstraintSet
        // margins are in pixels; the slope label then aligns its top with it, so both columns
        // start level.
        constraintSet1.connect(
            R.id.hcc_tv_18h_hi,
            ConstraintSet.TOP,
            R.id.toolbar,
            ConstraintSet.BOTTOM,
            convertDpToPixel(64f)
        )

        constraintSet1.connect(
            R.id.hcc_tv_slope_rating,
            ConstraintSet.TOP,
            R.id.hcc_tv_18h_hi,
            ConstraintSet.TOP,
            0
        )

        // Applied before the selector's layout params change, because the next clone reads the
        // children's current parameters.
        constraintSet1.applyTo(rootLayout)

        // Fresh 0 by 0 layout params discard the selector's earlier constraints. constraintSet2
        // clones after this, so it starts from that state.
        handicapAllowanceSelector.layoutParams = ConstraintLayout.LayoutParams(0, 0)

        // Handicap allowance selector
        val constraintSet2: ConstraintSet = ConstraintSet()
        constraintSet2.clone(rootLayout)

        // The right edge aligns with the slope rating input, and top and bottom align with the
        // allowance label, centring the selector on it vertically; the left link is then cleared.
        constraintSet2.connect(
            R.id.hcc_tv_selector,
            ConstraintSet.RIGHT,
            R.id.hcc_til_slope_rating,
            ConstraintSet.RIGHT,
            0
        )

        constraintSet2.connect(
            R.id.hcc_tv_selector,
            ConstraintSet.TOP,
            R.id.hcc_tv_handicap_allowance,
            ConstraintSet.TOP,
            0
        )

        constraintSet2.connect(
            R.id.hcc_tv_selector,
            ConstraintSet.BOTTOM,
            R.id.hcc_tv_handicap_allowance,
            ConstraintSet.BOTTOM,
            0
        )

        constraintSet2.clear(R.id.hcc_tv_selector, ConstraintSet.LEFT)

        constraintSet2.applyTo(rootLayout)
    }

    /**
     * Multiplies dp by densityDpi / 160 and rounds, so 64 dp on a 480 dpi screen is 64 × 3 = 192
     * px. Uses the system display metrics rather than this activity's resources.
     */
    private fun convertDpToPixel(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        val px = dp * (metrics.densityDpi / 160f)
        return px.roundToInt()
    }

    /**
     * Runs before any view sees the touch, and always passes the event on through super. A short
     * tap outside all four inputs and outside the keypad hides the keypad and clears focus from
     * the active field; drags, slow presses and touches on inputs or keys leave the keypad as it
     * is.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val etHcGlobalVisibleRect = Rect()
        val etCrGlobalVisibleRect = Rect()
        val etSrGlobalVisibleRect = Rect()
        val etParGlobalVisibleRect = Rect()
        val keyboardGlobalVisibleRect = Rect()

        // Global visible rects and rawX and rawY are all in screen coordinates, so the two can be
        // compared directly.
        etEighteenHoleHandicapIndex.getGlobalVisibleRect(etHcGlobalVisibleRect)
        etCourseRating.getGlobalVisibleRect(etCrGlobalVisibleRect)
        etSlopeRating.getGlobalVisibleRect(etSrGlobalVisibleRect)
        etPar.getGlobalVisibleRect(etParGlobalVisibleRect)
        keyboard.getGlobalVisibleRect(keyboardGlobalVisibleRect)

        val pointInEtHa = etHcGlobalVisibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val pointInEtCr = etCrGlobalVisibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val pointInEtSr = etSrGlobalVisibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val pointInEtPar = etParGlobalVisibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val pointInKbd = keyboardGlobalVisibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val pointOutEts = !pointInEtHa && !pointInEtCr && !pointInEtSr && !pointInEtPar
        val pointOutKbd = !pointInKbd

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // startPoint uses window-relative ev.x and ev.y; only its difference from endPoint
                // matters, so any consistent origin works.
                startClickTime = System.currentTimeMillis()
                startPoint = Point(ev.x.toInt(), ev.y.toInt())
            }
            MotionEvent.ACTION_UP -> {
                endPoint = Point(ev.x.toInt(), ev.y.toInt())
                val clickDuration = System.currentTimeMillis() - startClickTime
                // A tap moves less than 25 px on each axis and is released within the system tap
                // timeout. For example, a 10 px movement counts if released in time, while a 30 px
                // swipe never does.
                val isTap =
                    abs(endPoint.x - startPoint.x) < 25 &&
                        abs(endPoint.y - startPoint.y) < 25 &&
                        clickDuration < ViewConfiguration.getTapTimeout()

                // isInitialized covers the case where no field has been touched yet.
                if (::focusedEditText.isInitialized && isTap && pointOutEts && pointOutKbd) {
                    hideKeyboard()
                    focusedEditText.clearFocus()
                    Log.d(serviceClientTag, "Dispatch touch event hide keyboard")
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles only the toolbar up arrow, finishing with a slide-back animation; any other item
     * returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.anim_left_trans_off, R.anim.anim_trans_back)
            true
        } else false
    }

    /**
     * initActionBar runs on every resume. While isFreshActivity is true, the handicap index field
     * is focused, prefilled if requested, and unfocused again. Gaining focus fires its focus
     * listener, which hides the keypad and posts the delayed runnable.
     */
    override fun onResume() {
        super.onResume()

        initActionBar()

        if (isFreshActivity) {
            etEighteenHoleHandicapIndex.requestFocus()
            if (autocompleteHandicapIndex) {
                etEighteenHoleHandicapIndex.text?.append(handicapIndex)
            }
            etEighteenHoleHandicapIndex.clearFocus()
        }

        // Only runs after openAllowancePopUp, so a selection stored by an earlier pop-up does not
        // overwrite the selector on ordinary resumes.
        if (popUpOpened) {
            popUpOpened = false

            // A missing value defaults to cancelText, and both a missing and a cancelled value
            // keep the current allowance. The comparison is case-sensitive.
            val selection = spReadSelection.getString("selection_pop_up_item", cancelText)
            if (!selection.equals(cancelText, false)) {
                handicapAllowanceSelector.text = selection
            }
        }
    }

    /**
     * Styles the toolbar and its custom title view, then installs the toolbar as the support
     * action bar. The built-in title is set empty so that only the custom title shows, and the up
     * arrow is enabled for onOptionsItemSelected.
     */
    private fun initActionBar() {
        val actionBar = findViewById<Toolbar>(R.id.toolbar)
        actionBar.setBackgroundColor(getColor(R.color.dark))
        val actionBarTitle = findViewById<TextView>(R.id.toolbar_text)
        actionBarTitle.let {
            it.setTypeface(proximaNova, Typeface.BOLD)
            it.text = TranslationsStringsProvider.getString("handicap_calculator", this)
        }
        setSupportActionBar(actionBar)
        supportActionBar?.let {
            it.title = ""

            // Show back button
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Requests the bottom bar buttons for this club and league asynchronously. On Android,
     * Retrofit delivers the callbacks on the main thread, so they can touch views. Must run after
     * getData, which sets serverAPI, clubId, leagueId and actionBarButtons.
     */
    private fun initBottomActionBarButtons() {
        cookie = GeniusApi.getRecentSessionCookie(this)

        val api = serverAPI.getServerAPI()
        val call = api.getActionBarButtons(cookie, clubId, leagueId)
        call.enqueue(
            object : Callback<JsonArray> {
                // Turns each element of the JSON array, itself an array, into a ButtonModel. A
                // null body yields an empty list, which still produces Home and More.
                override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                    val buttonModelArray: ArrayList<ButtonModel> = ArrayList()

                    val body: JsonArray? = response.body()
                    if (body != null) {
                        for (i: Int in 0 until body.size()) {
                            val button = ButtonModel(body.get(i).asJsonArray)
                            buttonModelArray.add(button)

                            // Only the first server button is kept, and only in redesign mode.
                            if (isNewClubAppRedesign && i == 0) {
                                directoryButtonModel = button
                            }
                        }
                    }

                    initiateBottomActionBarButtons(buttonModelArray)
                }

                // Logs the error, sending it to Crashlytics only under the one package name. A
                // minimal Home and More bar is shown only if nothing has been shown yet, so a bar
                // built earlier is kept.
                override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                    Log.d(serviceClientTag, t.message ?: t.toString())
                    if (packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance().log(t.message ?: t.toString())
                    }

                    if (actionBarButtons.size == 0) {
                        actionBarButtons = ArrayList()
                        val link = ArrayList<String>()
                        val home = ButtonModel(TranslationsStringsProvider.getString("home", this@HandicapCalculatorActivity), link, link, "", "")
                        val more = ButtonModel(TranslationsStringsProvider.getString("more", this@HandicapCalculatorActivity), link, link, "", "")
                        actionBarButtons.add(home)
                        actionBarButtons.add(more)
                        populateBottomActionBarButtons()
                    }
                }
            }
        )
    }

    /**
     * Always puts Home first and More last. Without the redesign, three server buttons give five
     * entries. With the redesign and a stored first button, the bar is Home, Results, Directories,
     * More, where both middle entries share that button's link and link_name.
     */
    private fun initiateBottomActionBarButtons(buttonModels: ArrayList<ButtonModel>) {
        // Create home button model
        val navigation: MutableList<ButtonModel> = ArrayList()
        val link = ArrayList<String>()
        val home = ButtonModel(TranslationsStringsProvider.getString("home", this), link, link, "", "")
        navigation.add(home)

        if (isNewClubAppRedesign && ::directoryButtonModel.isInitialized) {
            // Create results button model
            val results = ButtonModel(TranslationsStringsProvider.getString("results", this), directoryButtonModel.link, directoryButtonModel.link_name, "", "Results")
            navigation.add(results)

            // Create directories button model
            val directory = ButtonModel(TranslationsStringsProvider.getString("directories", this), directoryButtonModel.link, directoryButtonModel.link_name, "", "Directories")
            navigation.add(directory)
        } else {
            navigation.addAll(buttonModels)
        }

        // Create more button model
        val more = ButtonModel(TranslationsStringsProvider.getString("more", this), link, link, "", "")
        navigation.add(more)

        // Check if bottom action bar has to change
        when {
            // Repopulates only when needed. If nothing is shown yet, it always populates. If the
            // lists have the same length and the container has views, entries are compared
            // pairwise and the bar is rebuilt at the first mismatch. In any other case, such as a
            // change in length, the bar is rebuilt.
            actionBarButtons.size == 0 -> {
                actionBarButtons = ArrayList(navigation)
                populateBottomActionBarButtons()
            }
            navigation.size == actionBarButtons.size && llNavigation.childCount != 0 -> {
                for (p in navigation.indices) {
                    val button = navigation[p]
                    val actionBarButton = actionBarButtons[p]
                    if (!compareButtons(button, actionBarButton)) {
                        actionBarButtons = ArrayList(navigation)
                        populateBottomActionBarButtons()
                        break
                    }
                }
            }
            else -> {
                actionBarButtons = ArrayList(navigation)
                populateBottomActionBarButtons()
            }
        }

        Log.d(serviceClientTag, "Bottom actionbar buttons request successful")
        if (packageName == "com.golfgenius.android.leaguegenius") {
            FirebaseCrashlytics.getInstance().log("Bottom actionbar buttons request successful")
        }
    }

    /**
     * Clears the container and adds a fresh BottomActionBarButtonsFragment to it. On tablets the
     * height is set to 140, in pixels, because layout params hold pixel sizes.
     */
    private fun populateBottomActionBarButtons() {
        llNavigation.removeAllViews()
        if (isTablet) {
            val layoutParams = llNavigation.layoutParams
            layoutParams.height = 140
        }

        // Create bottom action bar buttons fragment
        mBottomActionBar = BottomActionBarButtonsFragment()

        // Open bottom action bar buttons fragment
        val fragmentManager = supportFragmentManager
        val bottomActionBarTransaction = fragmentManager.beginTransaction()
        bottomActionBarTransaction.add(llNavigation.id, mBottomActionBar)
        bottomActionBarTransaction.commit()
    }

    /**
     * Name, icon and link count must all match, otherwise the result is false. Matching buttons
     * with empty link lists compare equal.
     */
    private fun compareButtons(button_1: ButtonModel, button_2: ButtonModel): Boolean {
        return if (button_1.name == button_2.name && button_1.icon == button_2.icon && button_1.link.size == button_2.link.size) {
            if (button_1.link.isEmpty()) {
                true
            } else {
                val list_1 = ArrayList(button_1.link)
                list_1.removeAll(ArrayList(button_2.link)) &&
                    (
                        ArrayList(button_1.link_name).removeAll(
                            ArrayList(
                                button_2.link_name
                            )
                        )
                        )
            }
        } else {
            false
        }
    }

    /**
     * Attaches league, login and club keys to Crashlytics reports, only under the one package
     * name. Any exception here is swallowed so it cannot stop onCreate. Needs clubId, so it
     * follows getData.
     */
    private fun initCrashlyticsLogs() {
        try {
            if (packageName == "com.golfgenius.android.leaguegenius") {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId)
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName)
                // Records only whether credentials exist, not what they contain.
                FirebaseCrashlytics.getInstance().setCustomKey("login", LoginActivity.loginCredentials != null)
                FirebaseCrashlytics.getInstance().setCustomKey("selected_club_id", clubId)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * This tag is the serviceClientTag used by the Log.d calls in this class.
     */
    override fun getServiceClientTag(): String {
        return "handicap_calculator"
    }

    companion object {
        // The static handlers the listener classes call (ClickDispatcher2, DispatchingClickListener,
        // the HandicapCalculator*ClickListener and focus/touch routers), each forwarding to the
        // screen's own handler.
        @JvmStatic fun appendZero(activity: HandicapCalculatorActivity, view: View) = activity.appendZero(view)
        @JvmStatic fun appendOne(activity: HandicapCalculatorActivity, view: View) = activity.appendOne(view)
        @JvmStatic fun appendTwo(activity: HandicapCalculatorActivity, view: View) = activity.appendTwo(view)
        @JvmStatic fun appendThree(activity: HandicapCalculatorActivity, view: View) = activity.appendThree(view)
        @JvmStatic fun appendFour(activity: HandicapCalculatorActivity, view: View) = activity.appendFour(view)
        @JvmStatic fun appendFive(activity: HandicapCalculatorActivity, view: View) = activity.appendFive(view)
        @JvmStatic fun appendSix(activity: HandicapCalculatorActivity, view: View) = activity.appendSix(view)
        @JvmStatic fun appendSeven(activity: HandicapCalculatorActivity, view: View) = activity.appendSeven(view)
        @JvmStatic fun appendEight(activity: HandicapCalculatorActivity, view: View) = activity.appendEight(view)
        @JvmStatic fun appendNine(activity: HandicapCalculatorActivity, view: View) = activity.appendNine(view)
        /**
         * Names and actions differ here: onCalculatorClick appends a decimal point and
         * onViewClicked appends a plus sign.
         */
        @JvmStatic fun onCalculatorClick(activity: HandicapCalculatorActivity, view: View) = activity.appendDecimal(view)
        @JvmStatic fun onViewClicked(activity: HandicapCalculatorActivity, view: View) = activity.appendPlus(view)
        @JvmStatic fun deleteLastCharacter(activity: HandicapCalculatorActivity, view: View) = activity.deleteLastCharacter(view)
        @JvmStatic fun appendPlusToFocused(activity: HandicapCalculatorActivity, view: View) = activity.appendPlusToFocused(view)
        @JvmStatic fun appendDecimalPoint(activity: HandicapCalculatorActivity, view: View) = activity.appendDecimalPoint(view)
        @JvmStatic fun appendDotFromKeyboard(activity: HandicapCalculatorActivity, view: View) = activity.appendDotFromKeyboard(view)
        @JvmStatic fun openAllowancePopUp(activity: HandicapCalculatorActivity, view: View) = activity.openAllowancePopUp(view)
        @JvmStatic fun runCalculation(activity: HandicapCalculatorActivity, view: View) = activity.runCalculation(view)
        @JvmStatic fun showHandicapAllowanceInformation(activity: HandicapCalculatorActivity, view: View) = activity.showHandicapAllowanceInformation(view)
        /**
         * No-op handlers; a listener built on one of these does nothing when triggered.
         */
        @JvmStatic fun ignoreKeyClick(view: View) {}
        @JvmStatic fun ignoreClick(view: View) {}
        @JvmStatic fun ignoreTap(view: View) {}
        @JvmStatic fun ignoreAlertDismiss(dialog: DialogInterface, which: Int) {}
        @JvmStatic fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}

        @JvmStatic
        fun onHandicapInfoLoaded(activity: HandicapCalculatorActivity, handicapInfo: HandicapInfo): Any {
            activity.onHandicapInfoLoaded(handicapInfo)
            return Unit
        }

        @JvmStatic
        fun onHandicapIndexTouch(activity: HandicapCalculatorActivity, view: View, event: MotionEvent): Boolean = with(activity) {
            etEighteenHoleHandicapIndex.requestFocus()
            etEighteenHoleHandicapIndex.setSelection(etEighteenHoleHandicapIndex.text.toString().length)
            focusedEditText = etEighteenHoleHandicapIndex
            true
        }

        @JvmStatic
        fun onSlopeRatingTouch(activity: HandicapCalculatorActivity, view: View, event: MotionEvent): Boolean = with(activity) {
            etSlopeRating.requestFocus()
            etSlopeRating.setSelection(etSlopeRating.text.toString().length)
            focusedEditText = etSlopeRating
            true
        }

        @JvmStatic
        fun onViewTouched(activity: HandicapCalculatorActivity, view: View, event: MotionEvent): Boolean = with(activity) {
            etPar.requestFocus()
            etPar.setSelection(etPar.text.toString().length)
            focusedEditText = etPar
            true
        }

        @JvmStatic
        fun onCourseRatingFocusChange(activity: HandicapCalculatorActivity, view: View, hasFocus: Boolean) = with(activity) {
            if (hasFocus) {
                hideKeyboard()

                val handler: Handler = Handler(mainLooper)
                handler.postDelayed(CourseRatingFocusRunnable(this), 300)
            }

            etCourseRating.setSelection(etCourseRating.text.toString().length)
        }
    }
}
