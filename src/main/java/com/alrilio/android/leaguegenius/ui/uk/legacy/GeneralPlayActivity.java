/*
 * Offers a choice between hole-by-hole and total-score entry for the club passed in by the
 * launching intent. Either button fetches that club's courses from the server and, on success,
 * opens the matching course-details screen with the user, the club and the course list as extras.
 * The chosen mode is passed as the translated button label and matched against the same
 * translation in the response callback. The progress dialog field is shared by the request and
 * onDestroy. getData must have run before a click reads the cookie and the club.
 */
package com.alrilio.android.leaguegenius.ui.uk.legacy;


import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.Course;
import com.alrilio.android.leaguegenius.model.CourseResponse;
import com.alrilio.android.leaguegenius.model.User;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

import java.io.Serializable;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralPlayActivity extends GeniusActivity {

    /**
     * Returned by getServiceClientTag and also used as the log tag when the course body is empty.
     */
    private static final String SERVICE_CLIENT_TAG = "general_play";

    /**
     * Replaced on every getCourses call. onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    private Button btnHoleByHole;
    private Button btnTotalScore;
    /**
     * Set only by a successful course response, then forwarded as an extra. Stays null until a
     * request succeeds.
     */
    private List<Course> courseList;

    private LinearLayout llNavigationGeneralPlay;
    private ImageView ivUpButtonGeneralPlay;
    private String cookie;
    private User user;
    private Club selectedClub;

    private NetworkInstance serverAPI;
    private BottomActionBarButtonsFragment mBottomActionBar;


    /**
     * Shows a blocking dialog, then sends the request asynchronously with the session cookie and
     * the club id. The empty string and false are passed unchanged. goTo must equal one of the two
     * translated labels. Any other value stores the list but opens no screen. club must be
     * non-null, because getId is called on it at once.
     */
    private void getCourses(Club club, final String goTo) {
        String clubId = club.getId();
        // The arguments are null title, indeterminate true and cancelable false. The user cannot
        // dismiss the dialog; only the callbacks or onDestroy do.
        progressDialog = ProgressDialog.show(GeneralPlayActivity.this, null, TranslationsStringsProvider.INSTANCE.getString("loading_courses", GeneralPlayActivity.this), true, false);
        Call<CourseResponse> call = serverAPI.getServerAPI().getCourses(cookie, clubId, "", false);
        call.enqueue(new Callback<CourseResponse>() {
            @Override
            public void onFailure(Call<CourseResponse> call, Throwable t) {
                // Both callbacks dismiss the dialog first, so it never stays up after the call
                // ends.
                progressDialog.dismiss();
                Toast.makeText(GeneralPlayActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                progressDialog.dismiss();
                // Any non-2xx status stops here. A 500 is shown to the user as the "no courses"
                // message; other codes are only logged.
                if (!response.raw().isSuccessful()){
                    if(response.raw().code() == 500) Toast.makeText(GeneralPlayActivity.this, TranslationsStringsProvider.INSTANCE.getString("no_courses", GeneralPlayActivity.this), Toast.LENGTH_LONG).show();
                    else Log.d("GeneralPlayActivity", "Courses request not successful");
                    return;
                }

                // A successful status can still carry a null body. In that case only a log is
                // written and no screen opens.
                CourseResponse courseData = response.body();
                if (courseData == null) {
                    Log.d(SERVICE_CLIENT_TAG, "Course data is null");
                } else {
                    courseList = courseData.getCourses();
                    // Matching works only because the click handlers build goTo from the same
                    // translation keys, "hole_by_hole" and "total_score".
                    if(goTo.equals(TranslationsStringsProvider.INSTANCE.getString("hole_by_hole", GeneralPlayActivity.this)))
                        startSelectCourseActivityHoleByHole();
                    else if(goTo.equals(TranslationsStringsProvider.INSTANCE.getString("total_score", GeneralPlayActivity.this)))
                        startSelectCourseActivityTotalScore();
                }
            }
        });
    }

    /**
     * Reads the most recent session cookie and the Serializable "USER" and "SELECTED_CLUB" extras.
     * Missing extras leave the fields null.
     */
    private void getData() {
        cookie = GeniusApi.getRecentSessionCookie(this);
        user = (User) getIntent().getSerializableExtra("USER");
        selectedClub = (Club) getIntent().getSerializableExtra("SELECTED_CLUB");
    }

    private void populateBottomActionBarButtons() {
        // Clears any views already in the container, so the bar fragment added below is its only
        // content.
        llNavigationGeneralPlay.removeAllViews();
        // Layout params height is in pixels, so on tablets the bar is a fixed 140 px tall.
        if (HomeActivity.isTablet) llNavigationGeneralPlay.getLayoutParams().height = 140;

        // Add the bottom action bar buttons
        mBottomActionBar = new BottomActionBarButtonsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment goes into the container by its view id. commit is asynchronous, so the bar
        // appears once the transaction runs.
        ft.add(llNavigationGeneralPlay.getId(), mBottomActionBar);
        ft.commit();
    }

    private void startSelectCourseActivityHoleByHole() {

        // Differs from the total-score method only in the target class. Both pass the same three
        // extras.
        Intent courseDetailsHbhActivity = new Intent(this, CourseDetailsHbhActivity.class);
        courseDetailsHbhActivity.putExtra("USER", user);
        courseDetailsHbhActivity.putExtra("SELECTED_CLUB", selectedClub);
        // putExtra needs a Serializable. The cast throws ClassCastException if the List returned
        // by getCourses is not one.
        courseDetailsHbhActivity.putExtra("COURSE_LIST", (Serializable) courseList);
        startActivity(courseDetailsHbhActivity);
        // The new screen slides up, and this screen gets no exit animation.
        overridePendingTransition(R.anim.slide_up, 0);
    }

    private void startSelectCourseActivityTotalScore() {

        Intent courseDetailsTotalScoreActivity = new Intent(this, CourseDetailsTotalScoreActivity.class);
        courseDetailsTotalScoreActivity.putExtra("USER", user);
        courseDetailsTotalScoreActivity.putExtra("SELECTED_CLUB", selectedClub);
        courseDetailsTotalScoreActivity.putExtra("COURSE_LIST", (Serializable) courseList);
        startActivity(courseDetailsTotalScoreActivity);
        overridePendingTransition(R.anim.slide_up, 0);
    }

    @Override
    public void finish() {
        // Overriding finish gives every exit the fade-in/slide-down transition, including back,
        // the up arrow and the result handler.
        super.finish();
        overridePendingTransition(R.anim.fadein, R.anim.slide_down);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with non-null data is handled. It opens the web page named by the
        // returned page_id, brings an existing instance to the front if there is one, and closes
        // this screen.
        if (requestCode == 2) {
            if (data != null) {
                Intent newIntent = new Intent(this, WebViewActivity.class);
                newIntent.putExtra("comes_from_menu", false);
                newIntent.putExtra("comes_from_home", true);
                newIntent.putExtra("page_id", data.getStringExtra("page_id"));
                newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(newIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling and calls finish directly, so the custom exit animation
        // applies.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_play);
        getSupportActionBar().hide();
        setStatusBar(R.color.blue_dark, true);
        llNavigationGeneralPlay = (LinearLayout) findViewById(R.id.llNavigationGeneralPlay);
        ivUpButtonGeneralPlay = (ImageView) findViewById(R.id.ivUpButtonGeneralPlay);
        btnHoleByHole = (Button) findViewById(R.id.btnHoleByHole);
        btnTotalScore = (Button) findViewById(R.id.btnTotalScore);

        final TextView tvHoleByHoleTitle = (TextView) findViewById(R.id.tvHoleByHoleTitle);
        final TextView tvTotalScoreTitle = (TextView) findViewById(R.id.tvTotalScoreTitle);
        final TextView tvPost = (TextView) findViewById(R.id.tvPost);

        final TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        btnHoleByHole.setText(translationsStringsProvider.getString("hole_by_hole", GeneralPlayActivity.this));
        btnTotalScore.setText(translationsStringsProvider.getString("total_score", GeneralPlayActivity.this));
        tvHoleByHoleTitle.setText(translationsStringsProvider.getString("hole_by_hole_description", GeneralPlayActivity.this));
        tvTotalScoreTitle.setText(translationsStringsProvider.getString("total_score_description", GeneralPlayActivity.this));
        tvPost.setText(translationsStringsProvider.getString("post_score_general_play", GeneralPlayActivity.this));

        serverAPI = NetworkInstance.getNetworkInstance();

        // Must run before any click, because the listeners pass selectedClub and getCourses uses
        // cookie.
        getData();
        populateBottomActionBarButtons();

        ivUpButtonGeneralPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnHoleByHole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The translated label passed here is what the response callback compares to
                // choose the target screen.
                getCourses(selectedClub, TranslationsStringsProvider.INSTANCE.getString("hole_by_hole", GeneralPlayActivity.this));
            }
        });

        btnTotalScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCourses(selectedClub, TranslationsStringsProvider.INSTANCE.getString("total_score", GeneralPlayActivity.this));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog left open by a request that has not finished when the activity is
        // destroyed.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }
}
