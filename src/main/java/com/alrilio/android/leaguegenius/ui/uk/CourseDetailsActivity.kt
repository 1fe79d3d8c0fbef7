/*
 * Lets a club member choose a course, a tee, a 9- or 18-hole filter and a starting hole, then
 * checks in with the server and opens hole-by-hole scoring. Input arrives as intent extras read in
 * initData. Each picker opens SelectionPopUp through resultLauncher after storing its label in
 * type, and onResume later reads the picked item from the "selection_pop_up_prefs" store under
 * "selection_pop_up_item". The check-in button goes through onCourseDetailsClick. When geofencing
 * is active, it first fetches the course location, and onCourseLocationLoaded compares that with
 * the user's location before the attester check and checkIn run. The onCreate order matters: data
 * and the view model first, then views, then refreshCourse, which needs both.
 */
package com.alrilio.android.leaguegenius.ui.uk

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.RequireAttesterPopUpBinding
import com.alrilio.android.leaguegenius.model.CheckInData
import com.alrilio.android.leaguegenius.model.Club
import com.alrilio.android.leaguegenius.model.Course
import com.alrilio.android.leaguegenius.model.LocationState
import com.alrilio.android.leaguegenius.model.Tee
import com.alrilio.android.leaguegenius.model.User
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.properties.Delegates

class CourseDetailsActivity : GeniusActivity() {

    /**
     * Re-inflated on every showAttesterDialog call, so each dialog gets fresh views.
     */
    private lateinit var attesterDialogBinding: RequireAttesterPopUpBinding
    /**
     * Reading this before its first assignment throws; refreshCourse sets it during onCreate. It
     * holds 1 or 10 from the refresh methods, or any number parsed from the starting-hole picker.
     */
    private var startingHole by Delegates.notNull<Int>()
    private lateinit var btnCheckIn : Button
    private lateinit var clRoot: ConstraintLayout
    private lateinit var svRoot: ScrollView
    private lateinit var llNavigation: LinearLayout
    private lateinit var ivUpButton: ImageView
    private lateinit var etCourse: TextView
    private lateinit var etTee: TextView
    private lateinit var etStartingHole: TextView
    private lateinit var etAttester: EditText
    private lateinit var tvCourseHandicap: TextView
    private lateinit var cvNineHole: CardView
    private lateinit var cvEighteenHole: CardView
    private lateinit var clNineHole: ConstraintLayout
    private lateinit var clEighteenHole: ConstraintLayout
    private lateinit var cbNineHole: CheckBox
    private lateinit var cbEighteenHole: CheckBox
    private lateinit var tvNineHole: TextView
    private lateinit var tvEighteenHole: TextView

    private lateinit var user: User
    /**
     * Holds the label of the picker last opened (courseText, teeText or the "hole" string), or
     * noTypeText when no picker result is pending.
     */
    private lateinit var type: String
    private lateinit var cancelText: String
    private lateinit var teeText: String
    private lateinit var courseText: String
    private lateinit var handicapIndex: String
    private lateinit var noTypeText: String
    private lateinit var holeText: String
    private lateinit var selectedCourse: Course
    private lateinit var selectedTee: Tee
    private lateinit var courseList: List<Course>
    private lateinit var serverAPI: NetworkInstance
    private lateinit var selectedClub: Club
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var spReadSelection: SharedPreferences
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Edge flag so the scroll to the bottom happens once per keyboard appearance, not on every
     * layout pass.
     */
    private var isKeyboardShowing = false
    /**
     * Packed ARGB colour for the check-in button, set in initData from the club's colour codes or
     * a default.
     */
    private var leagueColor = 0
    /**
     * Compared with Location.distanceTo, which returns metres; a user at this distance or closer
     * counts as at the course.
     */
    private val maxDistanceInMeters = 3220.0
    private lateinit var geolocationViewModel: GeolocationViewModel
    /**
     * Set only by onCourseDetailsClick, so the courseLocation observer acts only on fetches the
     * check-in button started. It ignores values LiveData replays when the activity starts again.
     */
    private var awaitingCourseLocation = false


    /**
     * The exit animation is applied after super.finish so it replaces the default close
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.back_slide_out)
    }

    override fun getServiceClientTag(): String {
        return "course_details"
    }

    /**
     * Routes back through finish so back navigation gets the same slide-out animation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_details)
        // initData must run first: initObservables uses geolocationViewModel, and the later steps
        // read selectedClub, selectedCourse and the translated labels.
        initData()
        initObservables()
        initViews()
        initBottomActionBarButtons()
        setLeagueColor()
        // Runs after initViews because it writes to the card and text views, and it sets
        // selectedTee and startingHole before any listener can read them.
        refreshCourse()
        initSelectionListeners()
        initSystemKeyboardListener()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // type stays noTypeText until a picker is opened, and is reset after handling, so only the
        // resume that follows the picker reads its stored selection.
        if (type == noTypeText) {
            //DO NOTHING
        } else {
            if (type == courseText){
                // The default of cancelText means a missing key is handled the same way as a
                // cancelled picker.
                val selectedItem = spReadSelection.getString("selection_pop_up_item", cancelText)
                if (selectedItem != cancelText){
                    // Matched by display name. If no course has that name the previous course
                    // stays, and refreshCourse still resets the tee and starting hole for it.
                    selectedCourse = courseList.firstOrNull { it.name == selectedItem} ?: selectedCourse
                }
                refreshCourse()
            }
            if (type == teeText) {
                val selectedItem = spReadSelection.getString("selection_pop_up_item", cancelText)
                if (selectedItem != cancelText) {
                    // Only the current course's tees are searched, so a tee name from another
                    // course keeps the previous tee.
                    selectedTee = selectedCourse.tees.firstOrNull { it.name == selectedItem } ?: selectedTee
                }
                refreshTee()
            }
            // Compared with a freshly translated "hole" string, the same value selectStartingHole
            // stores in type.
            if (type == TranslationsStringsProvider.getString("hole", this)) {
                val selectedItem = spReadSelection.getString("selection_pop_up_item", cancelText)

                if (selectedItem != cancelText) {
                    // Keeps only the digits of the label: "Hole 10" becomes "10", which becomes
                    // 10.
                    startingHole = selectedItem!!.filter { it.isDigit() }.toInt()
                    etStartingHole.text = selectedItem
                }
            }
            // Resetting here stops a later resume, such as one after returning from the
            // background, from applying the same selection again.
            type = noTypeText
        }
        //Initialize location
        if (LocationPermissionManager.isAllowed(this) && selectedClub.isGeofencingActive == true) {
            // Replaces the loadingDialog reference. The userLocation observer in initObservables
            // dismisses it when the first fix arrives.
            loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading",this)).apply { startLoadingDialog() }
            geolocationViewModel.startUserLocationUpdates()
        }
    }


    // HELPER METHOD - CARDS

    @SuppressLint("SetTextI18n")
    private fun cardSetup() {
        // Resets both cards to white and reinstalls their listeners each time refreshCourse runs,
        // which undoes any disableHoleSelector state left by a previous course.
        clEighteenHole.setBackgroundColor(getColor(R.color.white))
        clNineHole.setBackgroundColor(getColor(R.color.white))
        cbEighteenHole.setBackgroundResource(R.drawable.checkbox_selector)
        cbNineHole.setBackgroundResource(R.drawable.checkbox_selector)
        tvEighteenHole.text = "18"
        tvNineHole.text = "9"
        cvEighteenHole.setOnClickListener{
            eighteenHoleTeeFilterSelected()
        }
        cvNineHole.setOnClickListener{
            nineHoleTeeFilterSelected()
        }
        // Checking a box switches the filter. Unchecking re-checks it unless the other box is
        // checked. For example, unchecking 9 while 18 is unchecked sets 9 back to true, so one
        // filter stays on.
        cbNineHole.setOnCheckedChangeListener { compoundButton, isActive ->
            if (isActive){
               nineHoleTeeFilterSelected()
            }else{
                cbNineHole.isChecked = !cbEighteenHole.isChecked
            }
        }
        cbEighteenHole.setOnCheckedChangeListener { compoundButton, isActive ->
            if (isActive){
                eighteenHoleTeeFilterSelected()
            }else{
                cbEighteenHole.isChecked = !cbNineHole.isChecked
            }
        }
        // Preselect 18 holes when available, otherwise 9 holes
        if (hasAllEighteen(selectedCourse)){
            cbEighteenHole.isChecked = true
            cbEighteenHole.setBackgroundResource(R.drawable.checkbox_selector)
            clEighteenHole.setBackgroundResource(R.drawable.default_card_with_shadow)
        } else if (hasNineHole(selectedCourse)){
            cbNineHole.isChecked = true
            cbNineHole.setBackgroundResource(R.drawable.checkbox_selector)
            clNineHole.setBackgroundResource(R.drawable.default_card_with_shadow)
        }
    }

    // HELPER METHODS - API CALLS

    private fun checkIn(){
        // The token and memberId are force-unwrapped below, so a missing session cookie or member
        // id throws before any request is sent.
        val token = GeniusApi.getRecentSessionCookie(this)
        val memberId = selectedClub.member.id
        val clubTeeId = selectedTee.id
        val utcDateAndTime = getUtcDateAndTime()
        // Sent as typed; it may be blank when requiresAttester did not demand it.
        val attestedBy = etAttester.text.toString()
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("checking_you_in",this)).apply { startLoadingDialog() }

        // The call is queued asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which is why they touch views and dialogs directly.
        serverAPI.serverAPI.checkIn(token!!, memberId!!, clubTeeId, startingHole, utcDateAndTime, attestedBy).enqueue(object :
            Callback<CheckInData> {
            override fun onFailure(call: Call<CheckInData>, t: Throwable) {
                loadingDialog.dismiss()
                Log.d("course_details",t.message ?: t.toString())
                // Crashlytics is written only when the package name equals one fixed id; every
                // build still logs to Logcat.
                if (packageName == "com.golfgenius.android.leaguegenius") FirebaseCrashlytics.getInstance().log(t.message ?: t.toString())
                Toast.makeText(this@CourseDetailsActivity, "Check-In request not successful", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<CheckInData>, response: Response<CheckInData>) {
                loadingDialog.dismiss()
                // raw().isSuccessful is true only for HTTP 2xx responses.
                if (response.raw().isSuccessful) {
                    val data = response.body()
                    // A 2xx response without holes is not treated as a check-in: the user sees the
                    // "general_play_in_progress" message and stays on this screen.
                    if (data != null && data.holes != null) {
                        Log.d("course_details", "Check in request successful")
                        if (packageName == "com.golfgenius.android.leaguegenius") FirebaseCrashlytics.getInstance().log("Check in request successful")
                        startHoleByHoleActivity(data)
                    } else {
                        Toast.makeText(this@CourseDetailsActivity, TranslationsStringsProvider.getString("general_play_in_progress",this@CourseDetailsActivity), Toast.LENGTH_LONG).show()
                        Log.d("course_details", TranslationsStringsProvider.getString("general_play_in_progress",this@CourseDetailsActivity))
                        if (packageName == "com.golfgenius.android.leaguegenius") FirebaseCrashlytics.getInstance().log(TranslationsStringsProvider.getString("general_play_in_progress",this@CourseDetailsActivity))
                    }
                } else {
                    // A failed HTTP status is logged and shown to the user; the loading dialog is
                    // closed and the user stays on this screen.
                    Log.d("course_details","Check-In request not successful")
                    if (packageName == "com.golfgenius.android.leaguegenius") FirebaseCrashlytics.getInstance().log("Check-In request not successful")
                    Toast.makeText(this@CourseDetailsActivity, "Check-In request not successful", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    // HELPER METHODS - DATA

    private fun disableHoleSelector(isEighteenOption : Boolean){
        // Picks the checkbox, inner layout and card of one option; the same method greys out
        // either the 9- or the 18-hole card.
        val cb = if (isEighteenOption) cbEighteenHole else cbNineHole
        val cl = if (isEighteenOption) clEighteenHole else clNineHole
        val cv = if (isEighteenOption) cvEighteenHole else cvNineHole

        cb.isChecked = false
        cb.setBackgroundResource(R.drawable.checkbox_unselectable)
        cl.setBackgroundColor( getColor(R.color.light_primany_text_color))
        // Replaces the click listeners set by cardSetup, so the card now only explains why the
        // option is unavailable.
        cv.setOnClickListener {
            val text = if (isEighteenOption) TranslationsStringsProvider.getString("eighteen_hole_tees_missing",this)
            else TranslationsStringsProvider.getString("nine_hole_tees_missing",this)
            showAlertDialog(text)
        }
        cb.setOnCheckedChangeListener { compoundButton, isActive ->
            val text = if (isEighteenOption) TranslationsStringsProvider.getString("eighteen_hole_tees_missing",this)
            else TranslationsStringsProvider.getString("nine_hole_tees_missing",this)
            if (isActive){
                // Forces the box back off whenever the user ticks it, so a disabled option can
                // never stay selected.
                cb.isChecked = false
            }
            showAlertDialog(text)
        }
    }

    /**
     * Acts only when the course has an 18-hole tee and 9 holes is currently checked. It swaps the
     * checks and card shadows, then picks the first "all_18" tee, keeping the current tee if none
     * matches.
     */
    private fun eighteenHoleTeeFilterSelected(){
        if (hasAllEighteen(selectedCourse)){
            if (cbNineHole.isChecked){
               cbNineHole.isChecked = false
                // Resource 0 removes the shadow drawable from the card that was deselected.
                clNineHole.setBackgroundResource(0)
                cbEighteenHole.isChecked = true
                clEighteenHole.setBackgroundResource(R.drawable.default_card_with_shadow)
                selectedTee = selectedCourse.tees.find{ it.holeType == "all_18" } ?: selectedTee
                refreshTee()
            }
        }
    }

    /**
     * Mirror of eighteenHoleTeeFilterSelected. It switches only when 18-hole tees exist and 18 is
     * checked, and it picks the first tee whose holeType is anything other than "all_18".
     */
    private fun nineHoleTeeFilterSelected(){
        if (hasAllEighteen(selectedCourse)){
            if (cbEighteenHole.isChecked){
                cbEighteenHole.isChecked = false
                clEighteenHole.setBackgroundResource(0)
                cbNineHole.isChecked = true
                clNineHole.setBackgroundResource(R.drawable.default_card_with_shadow)
                selectedTee = selectedCourse.tees.find{ it.holeType != "all_18" } ?: selectedTee
                refreshTee()
            }
        }
    }

    /**
     * Keeps the course's tee order, so refreshCourse defaults to the first 18-hole tee as listed.
     */
    private fun getEighteenHoleTees(selectedCourse: Course): List<Tee> {
        val tees = mutableListOf<Tee>()
        for (tee in selectedCourse.tees) {
            if (tee.holeType == "all_18") {
                tees.add(tee)
            }
        }
        return tees
    }

    /**
     * Permission is checked before the locations, so a revoked permission wins even when stale
     * locations are cached. Example: a distance of 3500 m gives OUTSIDE_AREA; exactly 3220 m gives
     * VALID_LOCATION.
     */
    private fun getLocationState(): LocationState {
        val userLocation = geolocationViewModel.userLocation.value
        val courseLocation = geolocationViewModel.courseLocation.value
        return when {
            //Location permission
            !LocationPermissionManager.isAllowed(this) -> LocationState.NOT_AUTHORIZED

            //User and course locations are received
            userLocation != null && courseLocation != null -> {
                when {
                    userLocation.distanceTo(courseLocation) > maxDistanceInMeters -> LocationState.OUTSIDE_AREA
                    userLocation.distanceTo(courseLocation) <= maxDistanceInMeters -> LocationState.VALID_LOCATION
                    else -> LocationState.NOT_LOADED
                }
            }

            // Otherwise, the locations are not loaded yet
            else -> LocationState.NOT_LOADED
        }
    }

    /**
     * Collects every tee that is not "all_18", including hole types other than "front_9" and
     * "back_9".
     */
    private fun getNineHoleTees(selectedCourse: Course): List<Tee>{
        val tees = mutableListOf<Tee>()
        for (tee in selectedCourse.tees) {
            if (tee.holeType != "all_18") {
                tees.add(tee)
            }
        }
        return tees
    }

    /**
     * Formats the current instant as "yyyy-MM-dd HH:mm:ss" in UTC. Locale.US keeps the digits
     * ASCII whatever the device language.
     */
    private fun getUtcDateAndTime(): String {
        val calendarNow = Calendar.getInstance()
        calendarNow.time = Date()
        val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        return fmt.format(calendarNow.time)
    }

    private fun hasAllEighteen(selectedCourse: Course): Boolean{
        return selectedCourse.tees.any{ it.holeType == "all_18" }
    }

    /**
     * Counts only "front_9" and "back_9" tees, while getNineHoleTees and the nine-hole filter
     * accept any non-"all_18" tee.
     */
    private fun hasNineHole(selectedCourse: Course): Boolean {
        return selectedCourse.tees.any { it.holeType == "front_9" || it.holeType == "back_9"}
    }




    // HELPER METHODS - UI

    private fun initBottomActionBarButtons(){
        // Clears the container so the fragment added below is the only child.
        llNavigation.removeAllViews()
        if (HomeActivity.isTablet) {
            val layoutParams = llNavigation.layoutParams
            // Layout params are in pixels, so the tablet bar is 140 px tall whatever the screen
            // density.
            layoutParams.height = 140
        }
        val bottomActionBarButtonsFragment = BottomActionBarButtonsFragment()
        supportFragmentManager.commit {
            add(llNavigation.id, bottomActionBarButtonsFragment)
        }
    }


    // HELPER METHODS - INITIALIZERS

    @SuppressLint("ApplySharedPref")
    private fun initData() {
        // All three extras must be present with these types; a missing or mismatched extra makes
        // the cast throw during onCreate.
        user = intent.getSerializableExtra("USER") as User
        courseList = intent.getSerializableExtra("COURSE_LIST") as List<Course>
        selectedClub = intent.getSerializableExtra("SELECTED_CLUB") as Club
        // The first course is the default, so an empty list throws here.
        selectedCourse = courseList[0]

        handicapIndex = selectedClub.member.handicapIndex
        cancelText = TranslationsStringsProvider.getString("cancel",this)
        teeText = TranslationsStringsProvider.getString("tee",this)
        courseText = TranslationsStringsProvider.getString("course",this)
        noTypeText = TranslationsStringsProvider.getString("no_type",this)
        holeText = TranslationsStringsProvider.getString("hole",this)

        type = noTypeText

        //Shared preference to read and write selection
        getSharedPreferences("selection_pop_up_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        spReadSelection = getSharedPreferences("selection_pop_up_prefs", Context.MODE_PRIVATE)

        // Get club colors
        val redCode = selectedClub.redCode
        val greenCode = selectedClub.greenCode
        val blueCode = selectedClub.blueCode

        // If all color components are non-null, convert to RGB
        leagueColor = if (redCode != null && greenCode != null && blueCode != null) {
            // Example: codes 0, 128 and 255 give an opaque colour with those red, green and blue
            // channels. If any code is null, the default league colour is used.
            Color.rgb(redCode.toInt(), greenCode.toInt(), blueCode.toInt())
        } else {
            getColor(R.color.default_league_color)
        }

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        geolocationViewModel = ViewModelProvider(this)[GeolocationViewModel::class.java]
        serverAPI = NetworkInstance.getNetworkInstance()

        // Opens the web view page returned by SelectionPopUp
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 2){
                val data = result.data
                if (data != null) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("comes_from_menu", false)
                    intent.putExtra("comes_from_home", true)
                    intent.putExtra("page_id", data.getStringExtra("page_id"))
                    // Brings an existing WebViewActivity instance forward instead of stacking a
                    // new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun initListeners() {
        ivUpButton.setOnClickListener { onBackClick(this, it) }
        btnCheckIn.setOnClickListener { onCourseDetailsClick(this, it) }
        // The tooltip is clickable only when a handicap index exists; the click force-unwraps the
        // tee's story, so a tee without one throws.
        if (handicapIndex.isNotEmpty()) {
            tvCourseHandicap.setOnClickListener {
                showAlertDialog(selectedTee.story!!)
            }
        }
    }

    private fun initObservables() {
        // Dismisses whichever loadingDialog is current. The isInitialized check covers updates
        // that arrive before any dialog was created.
        geolocationViewModel.userLocation.observe(this) {
            if (::loadingDialog.isInitialized) loadingDialog.dismiss()
        }

        // The location value comes from the LiveData, not from the fetch call, so the check-in
        // flow continues from here.
        geolocationViewModel.courseLocation.observe(this) {
            if (awaitingCourseLocation) {
                awaitingCourseLocation = false
                onCourseLocationLoaded(this, it)
            }
        }
    }

    private fun initSelectionListeners() {
        etCourse.setOnClickListener { onCourseClicked(this, it) }
        etTee.setOnClickListener { onTeeClicked(this, it) }
        etStartingHole.setOnClickListener { onViewClicked(this, it) }
    }

    private fun initSystemKeyboardListener() {
        // Runs on every global layout pass, so checkKeyboardVisibility must stay cheap and
        // idempotent.
        clRoot.viewTreeObserver.addOnGlobalLayoutListener { checkKeyboardVisibility(this) }
    }

    private fun checkKeyboardVisibility() {
        val rect = Rect()
        clRoot.getWindowVisibleDisplayFrame(rect)
        val screenHeight = clRoot.rootView.height
        // The keyboard counts as shown when it covers more than 15% of the screen
        if (screenHeight - rect.bottom > screenHeight * 0.15) {
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                // Posted so the scroll runs after the layout that revealed the keyboard, bringing
                // the bottom of the form into view.
                svRoot.post { svRoot.fullScroll(View.FOCUS_DOWN) }
            }
        } else if (isKeyboardShowing) {
            isKeyboardShowing = false
        }
    }

    private fun initViews() {
        supportActionBar?.hide()
        setStatusBar(R.color.white, true)

        // Layouts
        clRoot = findViewById(R.id.cl_root)
        svRoot = findViewById(R.id.sv_root)
        llNavigation = findViewById(R.id.ll_navigation)
        ivUpButton = findViewById(R.id.iv_arrow_back)

        // TextView/EditText
        etCourse = findViewById(R.id.et_course)
        etTee = findViewById(R.id.et_tee)
        etStartingHole = findViewById(R.id.et_starting_hole)
        cvNineHole = findViewById(R.id.cv_nine_hole_card)
        cvEighteenHole = findViewById(R.id.cv_eighteen_hole_card)
        // Both cards include the same layout, so their children share ids and must be looked up
        // inside each card.
        clNineHole = cvNineHole.findViewById(R.id.cl_cards)
        clEighteenHole = cvEighteenHole.findViewById(R.id.cl_cards)
        cbNineHole = cvNineHole.findViewById(R.id.cb_cards)
        cbEighteenHole = cvEighteenHole.findViewById(R.id.cb_cards)
        tvNineHole = cvNineHole.findViewById(R.id.tv_cards)
        tvEighteenHole = cvEighteenHole.findViewById(R.id.tv_cards)

        etAttester = findViewById(R.id.et_attester)
        tvCourseHandicap = findViewById(R.id.tv_course_handicap)


        // Button
        btnCheckIn = findViewById(R.id.btn_check_in)


        // Other TextViews not in variables
        val tvHeaderText = findViewById<TextView>(R.id.tv_header_text)
        val tvCourseText = findViewById<TextView>(R.id.tv_dash_course)
        val tvHolesNumberText = findViewById<TextView>(R.id.tv_dash_holes_number)
        val tvTeesText = findViewById<TextView>(R.id.tv_dash_tees)
        val tvGetSatingHoleText = findViewById<TextView>(R.id.tv_dash_start_hole)
        val tvAttesterText = findViewById<TextView>(R.id.tv_attester_text)

        tvHeaderText.text = TranslationsStringsProvider.getString("hole_by_hole_title", this)
        tvCourseText.text = TranslationsStringsProvider.getString("course",this)
        tvHolesNumberText.text = TranslationsStringsProvider.getString("holes_number",this)
        tvTeesText.text = TranslationsStringsProvider.getString("tees",this)
        tvGetSatingHoleText.text = TranslationsStringsProvider.getString("starting_hole",this)
        tvAttesterText.text = TranslationsStringsProvider.getString("attester",this)
        btnCheckIn.text = TranslationsStringsProvider.getString("check_in_start_scoring",this)
    }

    /**
     * The item labels go out as the "items" extra; the choice comes back through resultLauncher or
     * the preferences that onResume reads.
     */
    private fun openPopUp(popUpList: ArrayList<String>){
        val startForResult = Intent(this, SelectionPopUp::class.java)
        startForResult.putStringArrayListExtra("items",popUpList)
        resultLauncher.launch(startForResult)
        overridePendingTransition(R.anim.slide_up, 0)
    }

    /**
     * Example: tees [front_9 A, back_9 B] give tee A and start hole 1 with the 18-hole card
     * disabled; only [back_9 B] gives start hole 10. A course with no tees throws when indexing
     * [0].
     */
    private fun refreshCourse() {
        cardSetup()
        if (hasAllEighteen(selectedCourse)){
            selectedTee = getEighteenHoleTees(selectedCourse)[0]
            startingHole = 1
            if (cbNineHole.isChecked){
                cbNineHole.isChecked = false
                clNineHole.setBackgroundResource(0)
            }
        }else{
            selectedTee = getNineHoleTees(selectedCourse)[0]
            if (selectedTee.holeType == "front_9"){
                startingHole = 1
            }else{
                startingHole = 10
            }
            if (cbEighteenHole.isChecked){
                cbEighteenHole.isChecked = false
                clEighteenHole.setBackgroundResource(0)
                cbNineHole.isChecked = true
                clNineHole.setBackgroundResource(R.drawable.default_card_with_shadow)
            }
        }
        // Runs after cardSetup has reset both cards, so only options missing for this course end
        // up disabled.
        if (!hasAllEighteen(selectedCourse)){
            disableHoleSelector(true)
        }
        if (!hasNineHole(selectedCourse)){
            disableHoleSelector(false)
        }
        etCourse.text = selectedCourse.name
        etTee.text = selectedTee.name
        etStartingHole.text = "$holeText $startingHole"

        val defaultTooltipText = if (handicapIndex.isNotEmpty()) {
            TranslationsStringsProvider.getString("your_playing_handicap_is",this) + " " + selectedTee.courseHandicap + " \u24d8"
        } else {
            TranslationsStringsProvider.getString("no_handicap_index",this)
        }
        tvCourseHandicap.text = defaultTooltipText
    }

    /**
     * Updates the tee name and handicap line, then derives the start: "all_18" or "front_9" gives
     * hole 1, and any other hole type gives hole 10.
     */
    private fun refreshTee() {
        etTee.text = selectedTee.name
        val defaultTooltipText = if (handicapIndex.isNotEmpty()) {
            TranslationsStringsProvider.getString("your_playing_handicap_is",this) + " " + selectedTee.courseHandicap + " \u24d8"
        } else {
            TranslationsStringsProvider.getString("no_handicap_index",this)
        }
        tvCourseHandicap.text = defaultTooltipText

        if (selectedTee.holeType == "all_18" || selectedTee.holeType == "front_9"){
            startingHole = 1
            etStartingHole.text = "$holeText 1"
        }else{
            startingHole = 10
            etStartingHole.text = "$holeText 10"
        }
    }
    /**
     * True only when the club's country is "en" and the attester field is empty or whitespace.
     */
    private fun requiresAttester(): Boolean = selectedClub.country == "en" && etAttester.text.isNullOrBlank()

    private fun selectCourse() {
        val courseItemList = ArrayList<String>()
        for (i in courseList) {
            courseItemList.add(i.name)
        }
        // Set before launching so onResume knows this picker produced the stored selection.
        type = courseText
        openPopUp(courseItemList)
    }


    /**
     * 18 checked lists holes 1–18, a front_9 tee lists 1–9 and a back_9 tee lists 10–18. Any other
     * combination opens the picker with an empty list.
     */
    private fun selectStartingHole(){
        val holesList = ArrayList<String>()
        if (cbEighteenHole.isChecked){
            for (i in 1..18) {
                holesList.add("$holeText $i")
            }
        }else if (cbNineHole.isChecked && selectedTee.holeType == "front_9"){
            for (i in 1..9) {
                holesList.add("$holeText $i")
            }
            type = TranslationsStringsProvider.getString("hole", this)
            openPopUp(holesList)
            return
        }else if (cbNineHole.isChecked && selectedTee.holeType == "back_9"){
            for (i in 10..18) {
                holesList.add("$holeText $i")
            }
        }
        type = TranslationsStringsProvider.getString("hole", this)
        openPopUp(holesList)
    }

    /**
     * Lists only tees matching the checked filter; each listed tee's name is force-unwrapped.
     */
    private fun selectTee() {
        val teeItemList = ArrayList<String>()
        for (tee in selectedCourse.tees) {
            if (cbEighteenHole.isChecked && tee.holeType == "all_18"){
                teeItemList.add(tee.name!!)
            }else if (cbNineHole.isChecked && tee.holeType != "all_18"){
                teeItemList.add(tee.name!!)
            }
        }
        type = teeText
        openPopUp(teeItemList)
    }

    private fun setLeagueColor(){
        btnCheckIn.backgroundTintList = ColorStateList.valueOf(leagueColor)
    }

    private fun showAlertDialog(message: String) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
        // The single button uses the translated cancel text and only closes the dialog.
        builder.setPositiveButton(cancelText) { d, i -> noOpDialogClick(d, i) }.show()
    }

    /**
     * Only shows the prompt and does not check in; the user fills the attester field and presses
     * check-in again.
     */
    private fun showAttesterDialog() {
        attesterDialogBinding = RequireAttesterPopUpBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        val dialog = builder.setView(attesterDialogBinding.root).create()
        attesterDialogBinding.closeDialogBtn.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()
    }

    private fun showNoLocationPermissionAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(TranslationsStringsProvider.getString("allow_location_permissions",this))
            .setMessage(TranslationsStringsProvider.getString("allow_location_permissions_expanded",this))
            .setPositiveButton(TranslationsStringsProvider.getString("open_settings",this)) { d, i -> openAppSettings(this, d, i) }
            .setNeutralButton(cancelText) { d, i -> noOpLocationAlertClick(d, i) }.show()
    }

    private fun showOutsideAreaAlert(clubLocation: Location?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(TranslationsStringsProvider.getString("user_too_far",this))
            .setMessage(TranslationsStringsProvider.getString("user_too_far_expanded",this))
            .setPositiveButton(TranslationsStringsProvider.getString("see_location",this)) { d, i -> openMapsToLocation(clubLocation, this, d, i) }
            .setNeutralButton(cancelText) { d, i -> noOpOutsideAreaClick(d, i) }
            .show()
    }

    /**
     * Hands the check-in data and the current selections to HoleByHoleActivity; CONTINUE_ROUND
     * false marks a new round.
     */
    private fun startHoleByHoleActivity(data: CheckInData){

        val intent = Intent(this, HoleByHoleActivity::class.java)
        intent.putExtra("USER", user)
        intent.putExtra("SELECTED_CLUB", selectedClub)
        intent.putExtra("CHECK_IN", data)
        intent.putExtra("SELECTED_COURSE", selectedCourse)
        intent.putExtra("SELECTED_HOLE", startingHole)
        intent.putExtra("CONTINUE_ROUND", false)
        intent.putExtra("course_id", selectedCourse.id)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_up,
            R.anim.stay
        )

    }

    companion object {
        // The static handlers the listener classes call (ClickDispatcher2, DispatchingClickListener,
        // ValueMapper, the dialog routers...); the screen's own lambdas call them too.
        @JvmStatic fun onBackClick(activity: CourseDetailsActivity, view: View) = activity.onBackPressed()
        @JvmStatic fun onCourseClicked(activity: CourseDetailsActivity, view: View) = activity.selectCourse()
        @JvmStatic fun onTeeClicked(activity: CourseDetailsActivity, view: View) = activity.selectTee()
        @JvmStatic fun onViewClicked(activity: CourseDetailsActivity, view: View) = activity.selectStartingHole()
        @JvmStatic fun checkKeyboardVisibility(activity: CourseDetailsActivity) = activity.checkKeyboardVisibility()
        @JvmStatic fun dismissDialog(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun noOpDialogClick(dialog: DialogInterface, which: Int) {}
        @JvmStatic fun noOpLocationAlertClick(dialog: DialogInterface, which: Int) {}
        @JvmStatic fun noOpOutsideAreaClick(dialog: DialogInterface, which: Int) {}

        @JvmStatic
        fun onCourseDetailsClick(activity: CourseDetailsActivity, view: View) = with(activity) {
            // Geofencing takes precedence. The attester check then happens in
            // onCourseLocationLoaded once the fetched location arrives.
            if (selectedClub.isGeofencingActive == true) {
                loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading",this)).apply { startLoadingDialog() }
                awaitingCourseLocation = true
                // The result arrives through the courseLocation observer, which calls
                // onCourseLocationLoaded only while awaitingCourseLocation is true.
                geolocationViewModel.fetchCourseLocation(selectedClub.id, selectedCourse.id)
            }else if (requiresAttester()){
                showAttesterDialog()
            }else{
                checkIn()
            }
        }

        @JvmStatic
        fun onCourseLocationLoaded(activity: CourseDetailsActivity, location: Location?) = with(activity) {
            loadingDialog.dismiss()
            // The state is computed from the view model's current values. NOT_LOADED falls into
            // the else branch, so check-in continues when either location is missing.
            when (getLocationState()) {
                LocationState.NOT_AUTHORIZED -> showNoLocationPermissionAlert()
                LocationState.OUTSIDE_AREA -> showOutsideAreaAlert(geolocationViewModel.courseLocation.value)
                else -> {
                    if (requiresAttester()) showAttesterDialog() else {
                        checkIn()
                    }
                }
            }
        }

        @JvmStatic
        fun openAppSettings(activity: CourseDetailsActivity, dialog: DialogInterface, which: Int) = with(activity) {
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }

        @JvmStatic
        fun openMapsToLocation(clubLocation: Location?, activity: CourseDetailsActivity, dialog: DialogInterface, which: Int) {
            // Nothing happens for a null location. Otherwise the intent is pinned to the Maps app,
            // with daddr as the destination; startActivity throws if that app is not installed.
            clubLocation?.let {
                val gmmIntentUri = "http://maps.google.com/maps?daddr=${it.latitude},${it.longitude}".toUri()
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                activity.startActivity(mapIntent)
            }
        }
    }
}
