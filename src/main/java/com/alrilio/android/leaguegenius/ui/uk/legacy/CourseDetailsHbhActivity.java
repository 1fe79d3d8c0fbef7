/*
 * Lets a member choose a course, a 9- or 18-hole round, a tee and a starting hole, then checks in
 * with the server to start hole-by-hole scoring. The user, club and course list arrive as intent
 * extras, and the first course is the initial choice. Each pick goes through SelectionPopUp: the
 * screen records which pick is pending in `type`, opens the popup, and on onResume reads the
 * stored item from the "selection_pop_up_prefs" preferences and applies it. Check-in sends the
 * member id, tee id, starting hole, UTC time and attester name through Retrofit, and a reply that
 * carries holes opens HoleByHoleActivity.
 */
package com.alrilio.android.leaguegenius.ui.uk.legacy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.CheckInData;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.Course;
import com.alrilio.android.leaguegenius.model.Tee;
import com.alrilio.android.leaguegenius.model.User;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Selection state lives in selectedCourse, selectedTee and startingHole. The two hole-count cards
 * mirror it, and their checkboxes are kept as a pair in which one stays checked.
 */
public class CourseDetailsHbhActivity extends GeniusActivity {
    /**
     * Kept to 23 characters, the length limit older Android releases enforce for log tags; it also
     * serves as the service client tag.
     */
    private static final String TAG = "CourseDetailsHbhActivit";
    private NetworkInstance serverAPI;
    /**
     * Set by the global layout listener so the scroll to the bottom happens once each time the
     * keyboard appears, not on every layout pass.
     */
    private boolean isKeyboardShowing = false;
    private User user;
    private Club selectedClub;
    private Course selectedCourse;
    private List<Course> courseList;
    private Tee selectedTee;
    /**
     * Taken from the club member. An empty value switches the handicap line to the
     * "no_handicap_index" text, and the tee story dialog is then not attached.
     */
    private String handicapIndex;

    private TextView etCourse;
    private TextView tvCourseHandicap;
    private TextView etTee;
    private TextView etStartingHole;
    private CardView cvNineHole;
    private CardView cvEighteenHole;
    private ConstraintLayout clNineHole;
    private ConstraintLayout clEighteenHole;
    private CheckBox cbNineHole;
    private CheckBox cbEighteenHole;
    private TextView tvNineHole;
    private TextView tvEighteenHole;
    private EditText etAttester;
    private Button btnCheckIn;
    private ScrollView svRoot;
    private ConstraintLayout clRoot;
    private LinearLayout llNavigation;
    private int leagueColor;

    private ImageView ivUpButton;

    // StartingHole Picker
    private Integer startingHole;

    /**
     * Holds the translated label of the popup that was opened last. no_type_text means no popup
     * result is pending, and onResume compares against these strings to decide what to update.
     */
    private String type;
    /**
     * Read in onResume for the item stored under "selection_pop_up_item". If that key is absent,
     * cancel_text is the default, which counts as no selection.
     */
    private SharedPreferences spReadSelection;

    /**
     * Shown while the check-in call runs and dismissed in both Retrofit callbacks.
     */
    private ProgressDialog progressDialog;

    // Strings
    private String cancel_text;
    private String tee_text;
    private String course_text;
    private String no_type_text;
    private String hole_text;

    @Override
    public String getServiceClientTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hole_by_hole_course_details);

        getSupportActionBar().hide();
        setStatusBar(R.color.light_grey_blue, true);

        cancel_text = TranslationsStringsProvider.INSTANCE.getString("cancel", this);
        tee_text = TranslationsStringsProvider.INSTANCE.getString("tee", this);
        course_text = TranslationsStringsProvider.INSTANCE.getString("course", this);
        no_type_text = TranslationsStringsProvider.INSTANCE.getString("no_type", this);
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        // Starting with no pending popup makes the first onResume, which runs right after
        // onCreate, skip all selection handling.
        type = no_type_text;

        clRoot = findViewById(R.id.clRoot);
        svRoot = findViewById(R.id.svRoot);
        llNavigation = findViewById(R.id.ll_navigation);

        ivUpButton = findViewById(R.id.iv_up_button);
        etCourse = findViewById(R.id.etCourse);
        etTee = findViewById(R.id.etTee);
        etStartingHole = findViewById(R.id.etStartingHole);
        cvNineHole = findViewById(R.id.mcv_nine_hole);
        cvEighteenHole = findViewById(R.id.mcv_eighteen_hole);
        clNineHole = cvNineHole.findViewById(R.id.cl_button_container_hole_selector);
        clEighteenHole = cvEighteenHole.findViewById(R.id.cl_button_container_hole_selector);
        cbNineHole = cvNineHole.findViewById(R.id.cb_toggle_hole_selector);
        cbEighteenHole = cvEighteenHole.findViewById(R.id.cb_toggle_hole_selector);
        tvNineHole = cvNineHole.findViewById(R.id.tv_label_hole_selector);
        tvEighteenHole = cvEighteenHole.findViewById(R.id.tv_label_hole_selector);
        etAttester = findViewById(R.id.etAttester);
        tvCourseHandicap = findViewById(R.id.tvCourseHandicap);
        btnCheckIn = findViewById(R.id.btnCheckIn);
        TextView tvHeaderTitle = findViewById(R.id.tv_header_title);
        TextView tvCourseLabel = findViewById(R.id.tvCourseLabel);
        TextView tvHolesLabel = findViewById(R.id.tvHolesLabel);
        TextView tvTeeLabel = findViewById(R.id.tvTeeLabel);
        TextView tvStartingHoleLabel = findViewById(R.id.tvStartingHoleLabel);
        TextView tvAttesterLabel = findViewById(R.id.tvAttesterLabel);

        tvHeaderTitle.setText(TranslationsStringsProvider.INSTANCE.getString("hole_by_hole_title", this));
        tvCourseLabel.setText(TranslationsStringsProvider.INSTANCE.getString("course", this));
        tvHolesLabel.setText(TranslationsStringsProvider.INSTANCE.getString("holes_number", this));
        tvTeeLabel.setText(TranslationsStringsProvider.INSTANCE.getString("tees", this));
        tvStartingHoleLabel.setText(TranslationsStringsProvider.INSTANCE.getString("starting_hole", this));
        tvAttesterLabel.setText(TranslationsStringsProvider.INSTANCE.getString("attester", this));
        btnCheckIn.setText(TranslationsStringsProvider.INSTANCE.getString("check_in_start_scoring", this));
        tvCourseHandicap.setText(TranslationsStringsProvider.INSTANCE.getString("no_course_handicap", this));

        // Init api services
        serverAPI = NetworkInstance.getNetworkInstance();

        // Clear preferences
        getSharedPreferences("selection_pop_up_prefs", 0).edit().clear().commit();

        // The preferences were cleared just above, so a selection left over from an earlier visit
        // cannot be applied when this screen first resumes.
        spReadSelection = getSharedPreferences("selection_pop_up_prefs", 0);

        populateBottomActionBarButtons();

        // Order matters: getData fills selectedClub and selectedCourse, which setLeagueColor and
        // refreshCourse read. refreshCourse also installs the hole card listeners through
        // cardSetup.
        getData();
        setLeagueColor();
        refreshCourse();
        setSelectionListeners();

        // Treats the keyboard as shown when the hidden part of the window exceeds 15% of the root
        // view height. Example: with a 2000 px root and a visible frame ending at 1200,
        // keypadHeight is 800, above 300, so the view scrolls once to the bottom.
        clRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            clRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = clRoot.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) { // Keyboard is shown
                if (!isKeyboardShowing) { // Only manipulate views once
                    isKeyboardShowing = true;
                    // Smooth scrolling to bottom of the ScrollView
                    svRoot.post(new Runnable() {

                        @Override
                        public void run() {
                            svRoot.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            } else if (isKeyboardShowing) {
                isKeyboardShowing = false;

            }
        });

        ivUpButton.setOnClickListener(view -> invokeOnBackPressed(this, view));
        btnCheckIn.setOnClickListener(view -> onCourseDetailsClick(this, view));

        // The click reads selectedTee when it fires, so the dialog shows the story of whichever
        // tee is current at that moment.
        if (!handicapIndex.isEmpty()) {
            tvCourseHandicap.setOnClickListener(view -> showAlertDialog(selectedTee.getStory()));
        }

    }

    /**
     * override applying a fade-out animation when closing the activity
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    /**
     * The course list must hold at least one course, because its first entry becomes the initial
     * selection.
     */
    private void getData() {
        user = (User) getIntent().getSerializableExtra("USER");
        courseList = (List<Course>) getIntent().getSerializableExtra("COURSE_LIST");
        selectedClub = (Club) getIntent().getSerializableExtra("SELECTED_CLUB");
        selectedCourse = courseList.get(0);
        handicapIndex = selectedClub.getMember().getHandicapIndex();
    }

    /**
     * Each component is parsed as a decimal integer. For example, red "0", green "102" and blue
     * "204" give Color.rgb(0, 102, 204). If any one is null, the app's light blue is used instead,
     * and the result tints the check-in button.
     */
    private void setLeagueColor() {
        String red = selectedClub.getRedCode();
        String green = selectedClub.getGreenCode();
        String blue = selectedClub.getBlueCode();

        if (red != null && green != null && blue != null) {
            leagueColor = Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
        } else {
            leagueColor = getResources().getColor(R.color.easy_blue_light);
        }

        btnCheckIn.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
    }

    /**
     * Resets the tee and starting hole to defaults for selectedCourse. An 18-hole course takes its
     * first all_18 tee and hole 1. Otherwise the first other tee is used, with hole 1 for front_9
     * and hole 10 for anything else. Example: a course with only back_9 tees gets that tee, hole
     * 10, and a disabled 18-hole card. Each course needs at least one tee for get(0).
     */
    private void refreshCourse() {
        cardSetup();

        if (hasAllEighteen(selectedCourse)) {
            selectedTee = getEighteenHoleTees(selectedCourse).get(0);
            startingHole = 1;

            // Only the 18-hole card may stay highlighted once the course has an 18-hole tee, so
            // the nine card is cleared.
            if (cbNineHole.isChecked()) {
                cbNineHole.setChecked(false);
                clNineHole.setBackgroundResource(0);
            }
        } else {
            selectedTee = getNineHoleTees(selectedCourse).get(0);

            if (selectedTee.getHoleType().equals("front_9")) {
                startingHole = 1;
            } else {
                startingHole = 10;
            }

            // When the new course lacks 18-hole tees, a checked 18 box from the previous course is
            // moved to the nine card.
            if (cbEighteenHole.isChecked()) {
                cbEighteenHole.setChecked(false);
                clEighteenHole.setBackgroundResource(0);

                cbNineHole.setChecked(true);
                clNineHole.setBackgroundResource(R.drawable.draw_zero_background);
            }
        }

        // The argument true disables the 18-hole card and false the nine-hole card. A course can
        // lose both.
        if (!hasAllEighteen(selectedCourse)) disableHoleSelector(true);
        if (!hasNineHole(selectedCourse)) disableHoleSelector(false);

        etCourse.setText(selectedCourse.getName());
        etTee.setText(selectedTee.getName());
        etStartingHole.setText(hole_text + " " + startingHole);

        // When the index is empty, the text ends without the info mark, matching the missing click
        // handler set in onCreate.
        String handicapText;
        if (!handicapIndex.isEmpty()) {
            handicapText = TranslationsStringsProvider.INSTANCE.getString("your_playing_handicap_is", this) + " "
                    + selectedTee.getCourseHandicap() + " ⓘ";
        } else {
            handicapText = TranslationsStringsProvider.INSTANCE.getString("no_handicap_index", this);
        }
        tvCourseHandicap.setText(handicapText);
    }

    /**
     * Updates only the tee name, handicap line and starting hole. It leaves the hole-count
     * checkboxes alone, so callers must set those first.
     */
    private void refreshTee() {
        etTee.setText(selectedTee.getName());
        String handicapText;
        if (!handicapIndex.isEmpty()) {
            handicapText = TranslationsStringsProvider.INSTANCE.getString("your_playing_handicap_is", CourseDetailsHbhActivity.this) + " "
                    + selectedTee.getCourseHandicap() + " ⓘ";
        } else {
            handicapText = TranslationsStringsProvider.INSTANCE.getString("no_handicap_index", CourseDetailsHbhActivity.this);
        }
        tvCourseHandicap.setText(handicapText);
        if (selectedTee.getHoleType().equals("all_18") || selectedTee.getHoleType().equals("front_9")) {
            startingHole = 1;
            etStartingHole.setText(hole_text + " 1");
        } else {
            startingHole = 10;
            etStartingHole.setText(hole_text + " 10");
        }
    }

    /**
     * Runs on every course refresh. It restores neutral colours and the normal listeners,
     * replacing the alert-only listeners a previous course may have left through
     * disableHoleSelector.
     */
    private void cardSetup() {
        clEighteenHole.setBackgroundColor(getResources().getColor(R.color.light_grey_blue));
        clNineHole.setBackgroundColor(getResources().getColor(R.color.light_grey_blue));

        cbEighteenHole.setBackgroundResource(R.drawable.cb_hole_selector);
        cbNineHole.setBackgroundResource(R.drawable.cb_hole_selector);

        tvEighteenHole.setText("18");
        tvNineHole.setText("9");

        cvEighteenHole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eighteenHoleTeeFilterSelected();
            }
        });

        cvNineHole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nineHoleTeeFilterSelected();
            }
        });

        // Unchecking this box is reverted unless the 18-hole box is checked, so the user cannot
        // leave both boxes empty. Checking it runs the nine-hole filter.
        cbNineHole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nineHoleTeeFilterSelected();
                } else {
                    if (cbEighteenHole.isChecked()) {
                        cbNineHole.setChecked(false);
                    } else {
                        cbNineHole.setChecked(true);
                    }
                }
            }
        });

        // Mirrors the nine-hole listener: unchecking sticks only if the nine-hole box is checked.
        cbEighteenHole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    eighteenHoleTeeFilterSelected();
                } else {
                    if (cbNineHole.isChecked()) {
                        cbEighteenHole.setChecked(false);
                    } else {
                        cbEighteenHole.setChecked(true);
                    }
                }
            }
        });

        // These setChecked calls fire the listeners installed just above, so the filter methods
        // run here too. Their guards keep them from acting when the other box is not checked.
        if (hasAllEighteen(selectedCourse)) {
            cbEighteenHole.setChecked(true);
            cbEighteenHole.setBackgroundResource(R.drawable.cb_hole_selector);
            clEighteenHole.setBackgroundResource(R.drawable.draw_zero_background);
        } else if (hasNineHole(selectedCourse)) {
            cbNineHole.setChecked(true);
            cbNineHole.setBackgroundResource(R.drawable.cb_hole_selector);
            clNineHole.setBackgroundResource(R.drawable.draw_zero_background);
        }
    }


    /**
     * Acts only when the course has an 18-hole tee and the nine box is currently checked, so
     * repeated clicks on an already chosen 18-hole card change nothing. The setChecked calls
     * re-enter the checkbox listeners from cardSetup.
     */
    private void eighteenHoleTeeFilterSelected() {
        if (hasAllEighteen(selectedCourse) && cbNineHole.isChecked()) {
            cbNineHole.setChecked(false);
            clNineHole.setBackgroundResource(0);

            cbEighteenHole.setChecked(true);
            clEighteenHole.setBackgroundResource(R.drawable.draw_zero_background);
            // Picks the first all_18 tee in the course's tee order, not necessarily the previously
            // chosen one.
            for (Tee t : selectedCourse.getTees()) {
                if (t.getHoleType().equals("all_18")) {
                    selectedTee = t;
                    break;
                }
            }

            refreshTee();
        }
    }

    /**
     * Switching to nine holes is offered only on courses that also have 18-hole tees. On nine-only
     * courses, refreshCourse has already checked the nine box.
     */
    private void nineHoleTeeFilterSelected() {
        if (hasAllEighteen(selectedCourse) && cbEighteenHole.isChecked()) {
            cbEighteenHole.setChecked(false);
            clEighteenHole.setBackgroundResource(0);

            cbNineHole.setChecked(true);
            clNineHole.setBackgroundResource(R.drawable.draw_zero_background);

            // Takes the first tee that is not all_18, so its hole type then sets the starting hole
            // to 1 or 10 in refreshTee.
            for (Tee t : selectedCourse.getTees()) {
                if (!t.getHoleType().equals("all_18")) {
                    selectedTee = t;
                    break;
                }
            }

            refreshTee();
        }
    }

    /**
     * Greys the chosen card and replaces its click and checkbox listeners with ones that show the
     * "tees missing" message. A check made by the user is undone at once, so the box stays off.
     */
    private void disableHoleSelector(boolean isEighteen) {
        CheckBox cb = isEighteen ? cbEighteenHole : cbNineHole;
        ConstraintLayout cl = isEighteen ? clEighteenHole : clNineHole;
        CardView cv = isEighteen ? cvEighteenHole : cvNineHole;
        cb.setChecked(false);
        cb.setBackgroundResource(R.drawable.cb_check_hole_selector);
        cl.setBackgroundColor(getResources().getColor(R.color.fade_white_blue));

        cv.setOnClickListener(view -> {
            showAlertDialog(isEighteen ?
                    TranslationsStringsProvider.INSTANCE.getString("eighteen_hole_tees_missing", CourseDetailsHbhActivity.this) :
                    TranslationsStringsProvider.INSTANCE.getString("nine_hole_tees_missing", CourseDetailsHbhActivity.this));
        });

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String message = (isEighteen) ?
                    TranslationsStringsProvider.INSTANCE.getString("eighteen_hole_tees_missing", CourseDetailsHbhActivity.this) :
                    TranslationsStringsProvider.INSTANCE.getString("nine_hole_tees_missing", CourseDetailsHbhActivity.this);
            if (isChecked) {
                cb.setChecked(false);
            }
            showAlertDialog(message);
        });
    }


    /**
     * Tees are compared by their hole type string, and course order is kept, so get(0) is the
     * first listed 18-hole tee.
     */
    private List<Tee> getEighteenHoleTees(Course course) {
        List<Tee> tees = new ArrayList<>();

        for (Tee t : course.getTees()) {
            if (t.getHoleType().equals("all_18")) tees.add(t);
        }
        return tees;
    }

    /**
     * Counts every tee that is not all_18 as a nine-hole tee, including any type other than
     * front_9 or back_9.
     */
    private List<Tee> getNineHoleTees(Course course) {
        List<Tee> tees = new ArrayList<>();

        for (Tee t : course.getTees()) {
            if (!t.getHoleType().equals("all_18")) tees.add(t);
        }

        return tees;
    }

    /**
     * Returns as soon as one all_18 tee is found. A course with no tees gives false.
     */
    private boolean hasAllEighteen(Course course) {

        for (Tee t : course.getTees()) {
            if (t.getHoleType().equals("all_18")) return true;
        }
        return false;
    }

    /**
     * Unlike getNineHoleTees, this checks front_9 and back_9 explicitly, so a tee of any other
     * type does not count here.
     */
    private boolean hasNineHole(Course course) {

        for (Tee t : course.getTees()) {
            if (t.getHoleType().equals("front_9")) return true;
            if (t.getHoleType().equals("back_9")) return true;
        }
        return false;
    }

    /**
     * Open Selection popup using the parameter
     *
     * @param items ArrayList<String> list of items to display on the pop up
     */
    private void openPopUp(ArrayList<String> items) {

        Intent intent = new Intent(CourseDetailsHbhActivity.this,
                SelectionPopUp.class);

        intent.putStringArrayListExtra("items", items);

        startActivity(intent);

        overridePendingTransition(R.anim.anim_slide_in_right, 0);

    }

    /**
     * Only tees that match the checked hole count are offered. Names are the keys, and onResume
     * selects the first tee in the course with the chosen name.
     */
    private void selectTee() {

        // deliver the tee list
        ArrayList<String> teesStrings = new ArrayList<>();

        // fill with the tees matching the selected hole count
        for (Tee t : selectedCourse.getTees()) {

            if (cbEighteenHole.isChecked() && t.getHoleType().equals("all_18")) teesStrings.add(t.getName());
            else if (cbNineHole.isChecked() && !t.getHoleType().equals("all_18")) teesStrings.add(t.getName());
        }

        type = tee_text;
        openPopUp(teesStrings);
    }

    /**
     * onResume matches the picked name against courseList and takes the first match, so courses
     * with the same name resolve to the earlier one.
     */
    private void selectCourse() {

        ArrayList<String> courseStrings = new ArrayList<>();

        for (Course c : courseList) {
            courseStrings.add(c.getName());
        }

        type = course_text;
        openPopUp(courseStrings);

    }

    /**
     * Reads all request values at tap time, including the current attester text, which may be
     * empty.
     */
    private void checkIn() {

        String sessionCookie = GeniusApi.getRecentSessionCookie(this);
        String memberId = selectedClub.getMember().getId();
        String teeSetId = selectedTee.getId();
        String currentDateAndTime = getUtcDateAndTime();
        String attesterName = etAttester.getText().toString();

        // Indeterminate and not cancelable, so the user waits for one of the two callbacks to
        // dismiss it.
        progressDialog = ProgressDialog.show(CourseDetailsHbhActivity.this, null,
                TranslationsStringsProvider.INSTANCE.getString("checking_you_in", CourseDetailsHbhActivity.this),
                true, false);

        Call<CheckInData> responseCall = serverAPI.getServerAPI().checkIn(
                sessionCookie,
                memberId,
                teeSetId,
                startingHole,
                currentDateAndTime,
                attesterName);

        // Retrofit on Android delivers these callbacks on the main thread, so the dialog, toasts
        // and activity start can run here directly.
        responseCall.enqueue(new Callback<CheckInData>() {
            @Override
            public void onResponse(Call<CheckInData> call, Response<CheckInData> response) {
                progressDialog.dismiss();
                // An HTTP failure is logged and shown to the user. The progress dialog is still
                // dismissed on every path.
                if (!response.raw().isSuccessful()) {
                    Log.d(TAG, "Check-In request not successful");
                    Toast.makeText(CourseDetailsHbhActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();
                } else {
                    CheckInData checkInData = response.body();
                    // A successful reply without a body or without holes shows the
                    // "general_play_in_progress" message instead of opening scoring.
                    if (checkInData != null && checkInData.getHoles() != null) {
                        Log.d(TAG, "Check in request successful");
                        startHoleByHoleActivity(checkInData,false);
                    } else {
                        Toast.makeText(CourseDetailsHbhActivity.this, TranslationsStringsProvider.INSTANCE.getString("general_play_in_progress", CourseDetailsHbhActivity.this), Toast.LENGTH_LONG).show();
                        Log.d(TAG, TranslationsStringsProvider.INSTANCE.getString("general_play_in_progress", CourseDetailsHbhActivity.this));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckInData> call, Throwable t) {
                progressDialog.dismiss();
                Log.d(TAG, String.valueOf(t.getMessage()));
                Toast.makeText(CourseDetailsHbhActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Passes the whole current selection forward. This screen always calls it with isResuming
     * false, so CONTINUE_ROUND is false for rounds started here.
     */
    private void startHoleByHoleActivity(CheckInData checkInData,Boolean isResuming) {
        Intent intent = new Intent(this, HoleByHoleActivity.class);
        intent.putExtra("USER", user);
        intent.putExtra("SELECTED_CLUB", selectedClub);
        intent.putExtra("CHECK_IN", checkInData);
        intent.putExtra("SELECTED_COURSE", selectedCourse);
        intent.putExtra("SELECTED_HOLE", startingHole);
        intent.putExtra("CONTINUE_ROUND", isResuming);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, 0);
    }

    /**
     * Applies the popup result for the pending `type`, then clears it. Course and tee picks call a
     * refresh even on cancel, and for a course this resets the tee and starting hole to that
     * course's defaults.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!type.equals(no_type_text)) {
            if (type.equals(course_text)) {
                // for course type

                // reading sp
                String selection = spReadSelection.getString(
                        "selection_pop_up_item", cancel_text);

                // check if a selection has been made
                if (!selection.equals(cancel_text)) {

                    for (Course c : courseList) {
                        if (c.getName().equals(selection)) {
                            selectedCourse = c;
                            break;
                        }
                    }
                }
                refreshCourse();
            }

            if (type.equals(tee_text)) {
                // for tee type

                // read the sp
                String selection = spReadSelection.getString(
                        "selection_pop_up_item", cancel_text);

                // check if a selection has been made
                if (!selection.equals(cancel_text)) {
                    for (Tee t : selectedCourse.getTees()) {
                        if (t.getName().equals(selection)) {
                            selectedTee = t;
                            break;
                        }
                    }
                }
                refreshTee();
            }

            // The label is fetched again and compared with the value selectStartingHole stored,
            // since both come from the same "hole" string.
            if (type.equals(TranslationsStringsProvider.INSTANCE.getString("hole", this))) {
                // for hole type

                // read the sp
                String selection = spReadSelection.getString(
                        "selection_pop_up_item", cancel_text);

                // check if a selection has been made

                if (!selection.equals(cancel_text)) {

                    // parse the hole number that follows the label
                    startingHole = Integer.parseInt(selection.substring(hole_text.length() + 1));
                    etStartingHole.setText(selection);
                }
            }
            // Reset so that returning from any other activity does not apply the same stored
            // selection again.
            type = no_type_text;
        }
    }

    /**
     * Clears the container before adding the fragment so only one action bar sits in it. On
     * tablets the height is set to 140 pixels, since layout params are in pixels.
     */
    private void populateBottomActionBarButtons() {
        llNavigation.removeAllViews();

        if(HomeActivity.isTablet) {
            llNavigation.getLayoutParams().height = 140;
        }
        BottomActionBarButtonsFragment fragment = new BottomActionBarButtonsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(llNavigation.getId(), fragment, null);
        fragmentTransaction.commit();
    }

    /**
     * Formats the current instant as yyyy-MM-dd HH:mm:ss in UTC, whatever the device time zone,
     * and sends it as the check-in time.
     */
    private String getUtcDateAndTime() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * Offers holes 1–18 for an 18-hole round, 1–9 for a front_9 tee and 10–18 for a back_9 tee.
     * Any other nine-hole type gives an empty list. The labels use the same format that onResume
     * parses.
     */
    private void selectStartingHole() {
        ArrayList<String> starHole = new ArrayList<>();

        if (cbEighteenHole.isChecked()) {
            for (int i = 1; i <= 18; i++) {
                starHole.add(hole_text + " " + i);
            }
        } else if (cbNineHole.isChecked() && selectedTee.getHoleType().equals("front_9")) {
            for (int i = 1; i <= 9; i++) {
                starHole.add(hole_text + " " + i);
            }
        } else if (cbNineHole.isChecked() && selectedTee.getHoleType().equals("back_9")) {
            for (int i = 10; i <= 18; i++) {
                starHole.add(hole_text + " " + i);
            }
        }
        type = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        openPopUp(starHole);
    }

    /**
     * Course and starting-hole clicks go through the static entry points below. The tee click
     * calls selectTee directly.
     */
    private void setSelectionListeners(){
        etCourse.setOnClickListener(view -> onViewClicked(this, view));
        etTee.setOnClickListener(view -> selectTee());
        etStartingHole.setOnClickListener(view -> invokeSelectStartingHole(this, view));

    }
    /**
     * The single button carries the cancel text. Its handler does nothing, and the dialog closes
     * because AlertDialog buttons dismiss by default.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        String okText = this.cancel_text;
        builder.setPositiveButton(okText, (dialogInterface, which) -> ignoreDialogClick(dialogInterface, which));
        builder.show();
    }

    // Entry points for the listener classes (ClickDispatcher2, DispatchingClickListener,
    // ViewClickDispatcher, ViewClickDispatcher2, ActivityClickListener, DialogDispatchListener)
    public static void invokeOnBackPressed(CourseDetailsHbhActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Same effect as invokeOnBackPressed: it calls onBackPressed, which finishes with the
     * fade-out.
     */
    public static void onBackClick(CourseDetailsHbhActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Starts the network check-in. Nothing here blocks a second tap, apart from the progress
     * dialog covering the screen.
     */
    public static void onCourseDetailsClick(CourseDetailsHbhActivity activity, View view) {
        activity.checkIn();
    }

    /**
     * Opens the course popup for this activity.
     */
    public static void onViewClicked(CourseDetailsHbhActivity activity, View view) {
        activity.selectCourse();
    }

    /**
     * Opens the starting-hole popup, built from the current checkbox state and tee.
     */
    public static void invokeSelectStartingHole(CourseDetailsHbhActivity activity, View view) {
        activity.selectStartingHole();
    }

    /**
     * Used as the dialog's button handler. The click needs no action beyond the default dismissal.
     */
    public static void ignoreDialogClick(android.content.DialogInterface dialog, int which) {
    }

    /**
     * Finishing directly gives the same fade-out transition as the up button, through the finish
     * override.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * For request code 2 with result data, forwards the returned page_id to WebViewActivity.
     * REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one, and this
     * screen then finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("comes_from_menu", false);
            intent.putExtra("comes_from_home", true);

            intent.putExtra("page_id", data.getStringExtra("page_id"));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }
    }
}
