/*
 * Lets a player choose a course, a nine- or eighteen-hole filter and a tee, then check in to start
 * a total-score round. onCreate reads the course list and club from the launching intent, starts
 * on the first course and fills the views. Course and tee choices go through the SelectionPopUp
 * activity: the chosen name comes back through shared preferences and is read in onResume, with
 * the field type recording which list was opened. The two hole checkboxes are kept to one checked
 * box by their listeners and the filter methods, and each change of course or filter resets
 * selectedTee to the first tee of the matching group. Check-in sends the member, tee, UTC time and
 * attester to the server and, when the reply has status "ok" and holes, opens TotalScoreActivity.
 */
package com.alrilio.android.leaguegenius.ui.uk.legacy;


import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.ClickDispatcher2;
import com.alrilio.android.leaguegenius.ui.ViewClickDispatcher2;
import com.alrilio.android.leaguegenius.ui.NavigationClickRouter;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ActivityClickListener;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.NavigationClickListener;
import com.alrilio.android.leaguegenius.ui.dcp_station.DispatchingClickListener;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ViewClickDispatcher;
import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsDialogClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsTotalScoreActivity extends GeniusActivity {

    /**
     * Returned from getServiceClientTag; nothing in this class reads the value otherwise.
     */
    private static final String SERVICE_CLIENT_TAG = "course_detail_total_score";

    /**
     * These translated strings are also the values stored in type, so the branches in onResume
     * rely on no_type_text, course_text and tee_text being different from each other.
     */
    private String no_type_text;
    private String course_text;
    private String tee_text;
    /**
     * Also the default for a missing pop-up key; a stored name equal to this text is treated as a
     * cancel.
     */
    private String cancel_text;

    /**
     * Shown while check-in runs and dismissed in both Retrofit callbacks; stays null until the
     * first check-in.
     */
    private ProgressDialog progressDialog;
    private Club selectedClub;
    /**
     * Read from the COURSE_LIST intent extra, and is the list the course pop-up is built from, in
     * the same order.
     */
    private List<Course> courseList;
    /**
     * Starts as the first course in courseList; each tee lookup and refresh reads it.
     */
    private Course selectedCourse;
    /**
     * Set by refreshCourse, by the filter methods and by the tee pop-up result; checkIn and
     * storyClicked read it.
     */
    private Tee selectedTee;
    private LinearLayout llNavigation;
    private ImageView ivUpButton;
    private TextView etCourse;
    private TextView etTee;
    private CardView cvNineHoles;
    private CardView cvEighteenHoles;
    private TextView tvCourseHandicap;
    private EditText etAttester;
    private Button btnCheckIn;

    /**
     * Reads the same preference file that onCreate clears, so an item from an earlier visit is
     * gone before the first pop-up opens.
     */
    private SharedPreferences spReadSelection;

    /**
     * Holds no_type_text, course_text or tee_text, and tells onResume whether a pop-up result is
     * pending and which list it came from.
     */
    private String type;

    /**
     * Either the club's own RGB colour or the app's primary colour, chosen in setLeagueColor.
     */
    private int leagueColor;

    private NetworkInstance serverAPI;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_course_detail_total_score);
        getSupportActionBar().hide();

        setStatusBar(R.color.steelblue, true);

        no_type_text = TranslationsStringsProvider.INSTANCE.getString("no_type", this);
        course_text = TranslationsStringsProvider.INSTANCE.getString("course", this);
        tee_text = TranslationsStringsProvider.INSTANCE.getString("tee", this);
        cancel_text = TranslationsStringsProvider.INSTANCE.getString("cancel", this);

        // Starts as no_type_text so the onResume that follows onCreate reads no pop-up result.
        type = no_type_text;

        llNavigation = findViewById(R.id.llNavigation);
        ivUpButton = findViewById(R.id.ivUpButton);
        etCourse = findViewById(R.id.etCourse);
        etTee = findViewById(R.id.etTee);
        cvNineHoles = findViewById(R.id.cvNineHoles);
        cvEighteenHoles = findViewById(R.id.cvEighteenHoles);
        tvCourseHandicap = findViewById(R.id.tvCourseHandicap);
        etAttester = findViewById(R.id.etAttester);
        btnCheckIn = findViewById(R.id.btnCheckIn);

        TextView tvTotalScoreTitle = findViewById(R.id.tvTotalScoreTitle);
        TextView tvCourseTitle = findViewById(R.id.tvCourseTitle);
        TextView tvHolesTitle = findViewById(R.id.tvHolesTitle);
        TextView tvTeeTitle = findViewById(R.id.tvTeeTitle);
        TextView tvAttesterTitle = findViewById(R.id.tvAttesterTitle);

        tvTotalScoreTitle.setText(TranslationsStringsProvider.INSTANCE.getString("add_total_score", this));
        tvCourseTitle.setText(TranslationsStringsProvider.INSTANCE.getString("course", this));
        tvHolesTitle.setText(TranslationsStringsProvider.INSTANCE.getString("holes_number", this));
        tvTeeTitle.setText(TranslationsStringsProvider.INSTANCE.getString("tees", this));
        tvAttesterTitle.setText(TranslationsStringsProvider.INSTANCE.getString("attester", this));
        btnCheckIn.setText(TranslationsStringsProvider.INSTANCE.getString("check_in_start_scoring", this));

        // Shared network holder; checkIn takes the Retrofit service from it.
        serverAPI = NetworkInstance.getNetworkInstance();

        // Clear the stored selection from the selection pop up
        SharedPreferences.Editor spEditSelection =
                getSharedPreferences("selection_pop_up_prefs", MODE_PRIVATE).edit();
        // commit writes the change at once, so the cleared state is in place before the first
        // pop-up can store an item.
        spEditSelection.clear().commit();
        spReadSelection = getSharedPreferences("selection_pop_up_prefs", MODE_PRIVATE);

        // Order matters: getData must run before setLeagueColor, cardSetup and refreshCourse,
        // because they read selectedClub and selectedCourse. cardSetup sets the first checkbox
        // state before it attaches the checkbox listeners, so that first setChecked does not run
        // the filter methods.
        populateBottomActionBarButtons();
        getData();
        setLeagueColor();
        cardSetup();
        refreshCourse();
        setSelectionListeners();

        ivUpButton.setOnClickListener(new DispatchingClickListener(7, this));

        btnCheckIn.setOnClickListener(new ActivityClickListener(6, this));

        tvCourseHandicap.setOnClickListener(new ViewClickDispatcher(6, this));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out animation applies to every exit: the back
        // button, the up button and the hand-off to WebViewActivity.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onResume() {

        super.onResume();
        // selectCourse and selectTee set type just before opening the pop-up, so type tells which
        // list the stored item belongs to. type is reset after the lookup, so only the resume that
        // follows the pop-up reads the stored item. Items are matched by name, and the first equal
        // name wins. A missing key counts as cancel and keeps the current selection.
        if (!type.equals(no_type_text)) {
            // refreshCourse runs even after a cancel, so selectedTee is reset to the first tee of
            // the shown hole group, not kept.
            if (type.equals(course_text)) {
                String selectedItem = spReadSelection.getString("selection_pop_up_item", cancel_text);
                if (!selectedItem.equals(cancel_text)) {
                    for (Course course : courseList) {
                        if (course.getName().equals(selectedItem)) {
                            selectedCourse = course;
                            break;
                        }
                    }
                }
                refreshCourse();
            }
            if (type.equals(tee_text)) {
                String selectedItem = spReadSelection.getString("selection_pop_up_item", cancel_text);
                if (!selectedItem.equals(cancel_text)) {
                    // Tees are matched by name and by hole group. For example, a nine-hole tee and
                    // an eighteen-hole tee that are both named "Yellow" resolve to the one in the
                    // group whose box is checked, which is the group the pop-up list was built
                    // from.
                    CheckBox cbEighteenHole = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
                    for (Tee tee : selectedCourse.getTees()) {
                        if (tee.getName().equals(selectedItem)
                                && tee.getHoleType().equals("all_18") == cbEighteenHole.isChecked()) {
                            selectedTee = tee;
                            break;
                        }
                    }
                }
                refreshTee();
            }
            // Reset after each lookup, so later resumes without a pop-up leave the selection
            // alone.
            type = no_type_text;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with non-null data is handled. Its page_id is passed to
        // WebViewActivity; REORDER_TO_FRONT brings an existing instance of that activity forward
        // instead of stacking a new one, and this screen then closes.
        if (requestCode == 2) {
            if (data != null) {
                Intent intent = new Intent(CourseDetailsTotalScoreActivity.this, WebViewActivity.class);
                intent.putExtra("comes_from_menu", false);
                intent.putExtra("comes_from_home", true);
                intent.putExtra("page_id", data.getStringExtra("page_id"));
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so the override's slide-out animation is used.
        finish();
    }

    /* Sets up the bottom action bar buttons */
    private void populateBottomActionBarButtons() {
        // Clearing first leaves the container with a single action bar fragment.
        llNavigation.removeAllViews();
        if(HomeActivity.isTablet) {
            // LayoutParams height is in pixels, and it is set before the first layout pass of this
            // screen.
            llNavigation.getLayoutParams().height = 140;
        }
        BottomActionBarButtonsFragment bottomActionBarButtonsFragment = new BottomActionBarButtonsFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(llNavigation.getId(), bottomActionBarButtonsFragment);
        fragmentTransaction.commit();
    }

    /* Sets up the course nine/eighteen hole cardviews */
    private void cardSetup() {
        final TextView tvEighteenHoleTitle = cvEighteenHoles.findViewById(R.id.tvContentTitle);
        final CheckBox cbEighteenHole = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
        final ConstraintLayout clContentCourseEighteenholes = cvEighteenHoles.findViewById(R.id.clContentCourse);

        tvEighteenHoleTitle.setText("18");

        final TextView tvNineHoleTitle = cvNineHoles.findViewById(R.id.tvContentTitle);
        final CheckBox cbNineHole = cvNineHoles.findViewById(R.id.cbSelectCourse);
        final ConstraintLayout clContentCourseNineholes = cvNineHoles.findViewById(R.id.clContentCourse);

        tvNineHoleTitle.setText("9");

        // Check which tees are available, 9 holes, or 18 holes
        if (hasAllEighteen(selectedCourse)) { // Check if the course is a 18 hole one
            cbEighteenHole.setChecked(true);
            clContentCourseEighteenholes.setBackgroundResource(R.drawable.card_view_border_black);
        } else {
            cbNineHole.setChecked(true);
            clContentCourseNineholes.setBackgroundResource(R.drawable.card_view_border_black);
            cvEighteenHoles.setVisibility(View.GONE);
        }

        cvEighteenHoles.setOnClickListener(new NavigationClickListener(this, 7));
        cvNineHoles.setOnClickListener(new NavigationClickRouter(8, this));


        // Select/Deselect the checkboxes
        cbNineHole.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nineHoleTeeClicked(cvNineHoles);
                return;
            } else {
                if (cbEighteenHole.isChecked()) {
                    cbNineHole.setChecked(false);
                    return;
                } else {
                    // Unchecking the only checked box puts the check back; this re-enters the
                    // listener with isChecked true, and the filter method then returns early.
                    cbNineHole.setChecked(true);
                }
            }
        });
        cbEighteenHole.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                eighteenHoleTeeClicked(cvEighteenHoles);
                return;
            } else {
                if (cbNineHole.isChecked()) {
                    cbEighteenHole.setChecked(false);
                    return;
                } else {
                    cbEighteenHole.setChecked(true);
                }
            }
        });
    }

    /**
     * Keeps the course's tee order and returns an empty list when no tee has hole type "all_18".
     */
    private List<Tee> getEighteenHoleTees(Course classCourse) {
        List<Tee> tees = new ArrayList<>();
        for (Tee tee : classCourse.getTees()) {
            if (tee.getHoleType().equals("all_18")) {
                tees.add(tee);
            }
        }
        return tees;
    }


    /**
     * Every tee whose hole type is not exactly "all_18" counts as nine-hole, including any other
     * value.
     */
    private List<Tee> getNineHoleTees(Course classCourse) {
        List<Tee> tees = new ArrayList<>();
        for (Tee tee : classCourse.getTees()) {
            if (!tee.getHoleType().equals("all_18")) {
                tees.add(tee);
            }
        }
        return tees;
    }

    /* Returns true if some tees for this course have all 18 holes, false otherwise */
    private boolean hasAllEighteen(Course classCourse) {
        for (Tee tee : classCourse.getTees()) {
            if (tee.getHoleType().equals("all_18")) {
                return true;
            }
        }
        return false;
    }

    /* Sets up what happens when the eighteen hole type is clicked */
    private void eighteenHoleTeeClicked(View v) {
        // Reached from the eighteen-hole checkbox listener and from the onEighteenHolesClick entry
        // point.
        eighteenHoleTeeFilterSelected();
    }

    /* Sets up what happens when the nine hole type is clicked */
    private void nineHoleTeeClicked(View v) {
        // Reached from the nine-hole checkbox listener and from the onNineHolesClick entry point.
        nineHoleTeeFilterSelected();
    }

    /* Goes back to the previous activity */
    private void backClicked(View v) {
        onBackPressed();
    }

    /* Checks the user in */
    private void checkInClicked(View v) {
        checkIn();
    }

    /* Launches the pop up selection menu for the courses */
    private void courseClicked(View v) {
        selectCourse();
    }

    /* Launches the pop up selection menu for the tees */
    private void teeClicked(View v) {
        selectTee();
    }

    /* Shows the story of the tee*/
    private void storyClicked(View v) {
        // Shows the current tee's story with a single button labelled with the cancel text;
        // AlertDialog closes itself when the button is pressed.
        new AlertDialog.Builder(this)
                .setMessage(selectedTee.getStory())
                .setPositiveButton(cancel_text, new CourseDetailsDialogClickListener(1))
                .show();
    }

    /* Eighteen hole option has been selected - whether it was clicked on or it was done by default */
    private void eighteenHoleTeeFilterSelected() {
        CheckBox cbEighteenHole = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
        CheckBox cbNineHole = cvNineHoles.findViewById(R.id.cbSelectCourse);
        ConstraintLayout clContentCourseEighteenholes = cvEighteenHoles.findViewById(R.id.clContentCourse);
        ConstraintLayout clContentCourseNineholes = cvNineHoles.findViewById(R.id.clContentCourse);
        // Check if the course has eighteen hole type of tees
        if (hasAllEighteen(selectedCourse)) {
            // 18 holes has been clicked, uncheck 9 holes
            if (!cbNineHole.isChecked())
                return;
            cbNineHole.setChecked(false);
            clContentCourseNineholes.setBackgroundResource(0);
            cbEighteenHole.setChecked(true);
            clContentCourseEighteenholes.setBackgroundResource(R.drawable.card_view_border_black);
            // Set the selected Tee
            for (Tee tee : selectedCourse.getTees()) {
                if (tee.getHoleType().equals("all_18")) {
                    selectedTee = tee;
                    break;
                }
            }
            refreshTee();
        }
    }

    /* Nine hole option has been selected - whether it was clicked on or it was done by default */
    private void nineHoleTeeFilterSelected() {
        CheckBox cbEighteenHole = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
        CheckBox cbNineHole = cvNineHoles.findViewById(R.id.cbSelectCourse);
        ConstraintLayout clContentCourseEighteenholes = cvEighteenHoles.findViewById(R.id.clContentCourse);
        ConstraintLayout clContentCourseNineholes = cvNineHoles.findViewById(R.id.clContentCourse);
        // Check if the course has eighteen hole type of tees
        if (hasAllEighteen(selectedCourse)) {
            // 9 holes has been clicked, uncheck 18 holes
            if (!cbEighteenHole.isChecked())
                return;
            cbEighteenHole.setChecked(false);
            clContentCourseEighteenholes.setBackgroundResource(0);
            cbNineHole.setChecked(true);
            clContentCourseNineholes.setBackgroundResource(R.drawable.card_view_border_black);

            // Set the selected Tee
            for (Tee tee : selectedCourse.getTees()) {
                if (!tee.getHoleType().equals("all_18")) {
                    selectedTee = tee;
                    break;
                }
            }
            refreshTee();
        }
    }

    private void selectCourse() {
        ArrayList<String> courseNames = new ArrayList<>();
        // Names are listed in courseList order; onResume maps the chosen name back by taking the
        // first course with an equal name.
        for (Course course : courseList) {
            courseNames.add(course.getName());
        }
        // type is set before the pop-up opens, so the onResume that follows knows which list the
        // stored item belongs to.
        type = course_text;
        openPopUp(courseNames);
    }

    private void selectTee() {
        ArrayList<String> teeNames = new ArrayList<>();
        CheckBox cbEighteenHole = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
        CheckBox cbNineHole = cvNineHoles.findViewById(R.id.cbSelectCourse);
        // Only tees of the checked hole group are listed, which matches the group check that
        // onResume applies to the result.
        for (Tee tee : selectedCourse.getTees()) {
            if (cbEighteenHole.isChecked() && tee.getHoleType().equals("all_18")) {
                teeNames.add(tee.getName());
            } else if (cbNineHole.isChecked() && !tee.getHoleType().equals("all_18")) {
                teeNames.add(tee.getName());
            }
        }
        type = tee_text;
        openPopUp(teeNames);
    }

    private void checkIn() {
        // Get the session cookie of the current user
        String sessionCookie = GeniusApi.getRecentSessionCookie(this);

        // The member id comes from the selected club and the tee id from the current selection;
        // both must be set before the request.
        String memberId = selectedClub.getMember().getId();
        String teeId = selectedTee.getId();
        // Get the current time in UTC
        String dateAndTime = getUtcDateAndTime();

        String attester = etAttester.getText().toString();
        // The progress dialog is indeterminate and cannot be cancelled, so it stays until a
        // callback dismisses it.
        progressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("checking_you_in", this), true, false);

        /* Request the check in */
        serverAPI.getServerAPI().checkIn(sessionCookie, memberId, teeId, null, dateAndTime, attester).enqueue(new Callback<CheckInData>() {
            @Override
            public void onFailure(Call<CheckInData> call, Throwable t) {
                progressDialog.dismiss();
                // Server connection problem
                Toast.makeText(CourseDetailsTotalScoreActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<CheckInData> call, final Response<CheckInData> response) {
                progressDialog.dismiss();
                // A non-2xx HTTP status stops here, before the body is read.
                if (!response.raw().isSuccessful()) {
                    Log.d("CourseDetailsTotalScore", "Check-In request not successful");
                    Toast.makeText(CourseDetailsTotalScoreActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();
                    return;
                }
                CheckInData checkInData = response.body();
                // A missing body or a missing holes list shows the translated
                // "general_play_in_progress" text. A body with holes but a status other than "ok"
                // shows the generic failure toast.
                if (checkInData != null && checkInData.getHoles() != null) {
                    if (checkInData.getStatus().equals("ok")) {
                        startTotalScoreActivity(checkInData);
                    } else {
                        Toast.makeText(CourseDetailsTotalScoreActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(CourseDetailsTotalScoreActivity.this, TranslationsStringsProvider.INSTANCE.getString("general_play_in_progress", CourseDetailsTotalScoreActivity.this), Toast.LENGTH_LONG).show();
                    Log.d("CourseDetailsTotalScore", TranslationsStringsProvider.INSTANCE.getString("general_play_in_progress", CourseDetailsTotalScoreActivity.this));
                }
            }
        });
    }

    /**
     * Formats the current instant in UTC as "yyyy-MM-dd HH:mm:ss". For example, a local time of
     * 14:05:09 in a zone one hour ahead of UTC is sent as 13:05:09 on that date.
     */
    private String getUtcDateAndTime() {
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(currentTime);
    }

    private void startTotalScoreActivity(CheckInData checkInData) {
        // The club and check-in data travel as extras, with CONTINUE_ROUND false for a new round.
        // This screen is not finished, so it stays behind the new one.
        Intent i = new Intent(CourseDetailsTotalScoreActivity.this, TotalScoreActivity.class);
        i.putExtra("SELECTED_CLUB", selectedClub);
        i.putExtra("CHECK_IN", checkInData);
        i.putExtra("CONTINUE_ROUND", false);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    private void refreshCourse() {
        CheckBox checkBoxEighteenHoles = cvEighteenHoles.findViewById(R.id.cbSelectCourse);
        ConstraintLayout clContentCourseEighteenholes = cvEighteenHoles.findViewById(R.id.clContentCourse);
        CheckBox cbNineHole = cvNineHoles.findViewById(R.id.cbSelectCourse);
        ConstraintLayout clContentCourseNineholes = cvNineHoles.findViewById(R.id.clContentCourse);
        // get(0) needs at least one tee in the chosen group. The boxes are switched only when the
        // wrong one is checked, so they already match after cardSetup.
        if (hasAllEighteen(selectedCourse)) {
            cvEighteenHoles.setVisibility(View.VISIBLE);
            selectedTee = getEighteenHoleTees(selectedCourse).get(0);
            if (cbNineHole.isChecked()) {
                cbNineHole.setChecked(false);
                clContentCourseNineholes.setBackgroundResource(0);
                checkBoxEighteenHoles.setChecked(true);
                clContentCourseEighteenholes.setBackgroundResource(R.drawable.card_view_border_black);
            }
        } else {
            cvEighteenHoles.setVisibility(View.GONE);
            selectedTee = getNineHoleTees(selectedCourse).get(0);
            if (checkBoxEighteenHoles.isChecked()) {
                checkBoxEighteenHoles.setChecked(false);
                clContentCourseEighteenholes.setBackgroundResource(0);
                cbNineHole.setChecked(true);
                clContentCourseNineholes.setBackgroundResource(R.drawable.card_view_border_black);
            }
        }
        etCourse.setText(selectedCourse.getName());
        etTee.setText(selectedTee.getName());
        // Builds the translated prefix, a space, the tee's handicap, a space and the circled
        // letter i (U+24D8). For a prefix P and a handicap of 12 the text is "P 12 ⓘ";
        // tvCourseHandicap has its own click listener.
        String courseHcp = TranslationsStringsProvider.INSTANCE.getString("your_playing_handicap_is", this)
                + " " + selectedTee.getCourseHandicap() + " \u24d8";
        tvCourseHandicap.setText(courseHcp);
    }

    private void refreshTee() {
        // Updates only the tee name and handicap; the course text and the checkboxes stay as they
        // are.
        etTee.setText(selectedTee.getName());
        String courseHcp = TranslationsStringsProvider.INSTANCE.getString("your_playing_handicap_is", this)
                + " " + selectedTee.getCourseHandicap() + " \u24d8";
        tvCourseHandicap.setText(courseHcp);
    }

    // Extracts necessary data from the intent
    private void getData() {
        Intent data = getIntent();
        // The cast is unchecked. COURSE_LIST must hold at least one course, or get(0) below
        // throws.
        courseList = (List<Course>) data.getSerializableExtra("COURSE_LIST");
        selectedClub = (Club) data.getSerializableExtra("SELECTED_CLUB");
        selectedCourse = courseList.get(0);
    }

    private void setLeagueColor() {
        String redCode = selectedClub.getRedCode();
        String greenCode = selectedClub.getGreenCode();
        String blueCode = selectedClub.getBlueCode();

        // Any missing component falls back to the app's primary colour.
        if (redCode == null || greenCode == null || blueCode == null) {
            leagueColor = getResources().getColor(R.color.golfgenius_primary_color);
        } else {
            // Each code is parsed as a decimal int, and a non-numeric code throws
            // NumberFormatException. For example, "30", "144" and "255" give 0xFF1E90FF.
            int r = Integer.parseInt(redCode);
            int g = Integer.parseInt(greenCode);
            int b = Integer.parseInt(blueCode);
            leagueColor = Color.rgb(r, g, b);
        }

        btnCheckIn.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
    }

    // Opens the pop up with the requested info
    private void openPopUp(ArrayList<String> popInfo) {
        Intent intent = new Intent(CourseDetailsTotalScoreActivity.this, SelectionPopUp.class);
        intent.putStringArrayListExtra("items", popInfo);
        // Started with startActivity, not for a result; the choice comes back through the shared
        // preferences that onResume reads.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * Empty body, so a dialog button press does nothing beyond the dialog closing itself.
     */
    private static void dialogDismissed(DialogInterface dialogInterface, int i) {
    }

    private void setSelectionListeners() {
        // The course and tee text views open the course and tee pop-ups through the numbered
        // dispatcher classes.
        etCourse.setOnClickListener(new ClickDispatcher2(13, this));

        etTee.setOnClickListener(new ViewClickDispatcher2(16, this));
    }

    // Entry points used by the shared click listener classes
    public static void onCheckInClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        // Static forwarders like this one let code outside the class call the private handlers on
        // a given instance.
        courseDetailsTotalScoreActivity.checkInClicked(view);
    }

    public static void onNineHolesClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.nineHoleTeeClicked(view);
    }

    public static void onEighteenHolesClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.eighteenHoleTeeClicked(view);
    }

    public static void onBackClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.backClicked(view);
    }

    public static void onTeeClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.teeClicked(view);
    }

    public static void onViewClicked(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.courseClicked(view);
    }

    public static void onDialogClick(DialogInterface dialogInterface, int i) {
        // Ignores both arguments, because dialogDismissed has an empty body.
        dialogDismissed(dialogInterface, i);
    }

    public static ProgressDialog getProgressDialog(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity) {
        // Returns null until checkIn has shown a dialog at least once.
        return courseDetailsTotalScoreActivity.progressDialog;
    }

    public static void launchTotalScore(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, CheckInData checkInData) {
        // Opens TotalScoreActivity with the given check-in data, like a successful check-in reply
        // does.
        courseDetailsTotalScoreActivity.startTotalScoreActivity(checkInData);
    }

    public static void handleStoryClick(CourseDetailsTotalScoreActivity courseDetailsTotalScoreActivity, View view) {
        courseDetailsTotalScoreActivity.storyClicked(view);
    }
}
