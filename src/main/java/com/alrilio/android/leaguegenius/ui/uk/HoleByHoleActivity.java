/*
 * Shows one round's hole-by-hole golf scorecard, built from club and check-in data in the
 * launching intent, and takes each hole's score from one of two on-screen keypads. Hole, yardage,
 * par, stroke-index and score values are parallel String arrays. createRow turns each array into a
 * TableRow, and the score row's EditTexts, flattened into scores, share column indexes with those
 * arrays. Each keyed score goes into scoreRow, updates the subtotals and the header, and is sent
 * to the server at once. Post Score sends the whole card after optional location and completeness
 * checks, and onStop saves the card to shared preferences.
 */
package com.alrilio.android.leaguegenius.ui.uk;


import util.TextFieldChecks;





import app.input.InputUtils;






import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.CheckInData;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.LocationState;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.utils.LoadingDialog;
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager;
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Private handlers are reached in two ways. Some use method references. The rest go through the
 * public static entry points at the end, which the listener objects built here receive along with
 * this activity and a selector number.
 */
public class HoleByHoleActivity extends GeniusActivity {

    /**
     * Returned from getServiceClientTag at the end of the class.
     */
    private static final String SERVICE_CLIENT_TAG = "hole_by_hole";
    private static final String TAG = "HoleByHoleActivity UK";
    /**
     * Parallel rows indexed by table column. A nine-hole card has 10 entries: holes in 0-8 and the
     * total in 9. An eighteen-hole card has 21: front holes 0-8, out subtotal 9, back holes 10-18,
     * in subtotal 19 and total 20. fixedColumn holds the five row labels of the frozen left
     * column.
     */
    private String[] holeRow, yardageRow, parRow, strokeIndexRow, scoreRow, fixedColumn;
    private HorizontalScrollView svTable;

    private TableLayout holeByHoleTable;
    private LinearLayout llFixedColumn, llNavigation;
    /**
     * Assigned by createRow from its rowNumber. Row 3 also writes scoreTableRow, so the score row
     * must be created after row 3 for scoreTableRow to end up holding it.
     */
    private TableRow holeTableRow, yardageTableRow, parTableRow, strokeIndexTableRow, scoreTableRow;
    /**
     * Leaf views of the score row in column order, collected again after every table rebuild.
     * Entries are cast to EditText and indexes 9, 19 and 20 are read as subtotal cells, so each
     * cell must yield exactly one leaf, its EditText.
     */
    private List<View> scores;
    private ConstraintLayout keyboard, numericalKeyboard;
    /**
     * The focused score cell. Keypad handlers edit it, and its text watcher writes into
     * scoreRow[currentIndex], so both must refer to the same column before a key is pressed.
     */
    private EditText currentEditText;
    /**
     * currentIndex is the focused column. currentHole is the hole chosen on the launching screen,
     * read from SELECTED_HOLE with a default of -1.
     */
    private Integer currentIndex = 0, currentHole;
    private Club selectedClub;
    private CheckInData checkInData;
    private NetworkInstance serverAPI;
    private int leagueColor;
    /**
     * Packed color int split with Color.red, green and blue to tint the yardage and par rows at
     * alpha 15 and 40.
     */
    private static int brandColor = 90;
    /**
     * Translated labels, loaded in onCreate before the table is built because the row builders and
     * dialogs read them.
     */
    private String cancel_text, hole_text, post_score_text, total_text;
    private ImageView ivUpButton;
    private Button btnPostScore;
    private TextView tvSavedInDatabase;
    private TextView tvHeaderTotalScoreValue,  tvHeaderTotalScore, tvHeaderToParValue;
    private ProgressDialog progressDialog;
    /**
     * isFreshActivity lets the first onResume skip a rebuild that onCreate just did.
     * postScoreDisabled is set after a rejected propagation; it keeps the post button off and
     * stops per-hole uploads. continueRound makes the row builders take saved scores from the
     * SCORES extra.
     */
    private Boolean isFreshActivity, postScoreDisabled, continueRound;
    private ConstraintLayout clRoot;

    private GeolocationViewModel geolocationViewModel;
    private LoadingDialog loadingDialog;
    /**
     * Radius allowed for posting: 2000 * 1.61 = 3220.0. It is compared with Location.distanceTo,
     * which returns meters.
     */
    private double maxDistanceInMeters = 2000 * 1.61d;
    private String courseId;



    /**
     * Adds the slide transition to every finish, including the one after a confirmed leave and the
     * one after opening a web page from onActivityResult.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_to_right_enter, R.anim.right_to_left_exit);
    }

    /**
     * Back press never leaves directly; it only asks for confirmation. The positive button's
     * listener receives this activity and the selector 3.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        alert.setMessage(translationsStringsProvider.getString("leave_confirmation_general_play_alert", this))
                .setPositiveButton(translationsStringsProvider.getString("leave", this), new com.alrilio.android.leaguegenius.ui.ScoreDialogClickListener(3, this))
                .setNegativeButton(cancel_text, null)
                .show();
    }

    /**
     * Only request code 2 with a non-null result is handled. The returned page_id opens in
     * WebViewActivity and this screen finishes; any other request code, or null data, leaves the
     * scorecard open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (data != null) {
                Intent webViewIntent = new Intent(this, WebViewActivity.class);
                webViewIntent.putExtra("comes_from_menu", false);
                webViewIntent.putExtra("comes_from_home", true);
                webViewIntent.putExtra("page_id", data.getStringExtra("page_id"));
                webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(webViewIntent);
                finish();

            }
        }
    }

    /**
     * Rebuilds the table for the new orientation. The root is hidden and a non-cancelable progress
     * dialog is shown, then applyConfiguration is posted 100 ms later to dismiss the dialog and
     * reveal the root. Both keypads are hidden here because applyConfiguration shows only the one
     * for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        clRoot.setVisibility(View.INVISIBLE);
        keyboard.setVisibility(View.GONE);
        numericalKeyboard.setVisibility(View.GONE);
        progressDialog = ProgressDialog.show(
                this,
                null,
                TranslationsStringsProvider.INSTANCE.getString("loading", this),
                true,
                false
        );
        final Handler handler = new Handler();
        handler.postDelayed(() -> applyConfiguration(newConfig), 100);
    }

    /**
     * Call order matters here. Translated labels come first because the row builders use them.
     * getData must run before initObservables, setLeagueColor and tableSetup, which read the view
     * model, club and check-in data it loads. setupHbhHeader must precede tableSetup, because a
     * continued round writes totals into the header views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hole_by_hole);
        getSupportActionBar().hide();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setStatusBar(R.color.status_bar, true);


        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        cancel_text = translationsStringsProvider.getString("cancel", this);
        hole_text = translationsStringsProvider.getString("hole", this);
        post_score_text = translationsStringsProvider.getString("post_score", this);
        total_text = translationsStringsProvider.getString("total", this);

        clRoot = findViewById(R.id.cl_hole_by_hole_root);
        svTable = findViewById(R.id.sv_table);
        holeByHoleTable = findViewById(R.id.table_hole_by_hole);
        llFixedColumn = findViewById(R.id.ll_fixed_column);
        llNavigation = findViewById(R.id.ll_navigation_buttons);
        ivUpButton = findViewById(R.id.iv_up_button);
        btnPostScore = findViewById(R.id.btn_post);
        tvSavedInDatabase = findViewById(R.id.tv_saved_in_database);

        serverAPI = NetworkInstance.getNetworkInstance();
        isFreshActivity = true;
        postScoreDisabled = false;

        btnPostScore.setText(translationsStringsProvider.getString("post_score", this));
        tvSavedInDatabase.setText(translationsStringsProvider.getString("post_score_no_connectivity", this));


        populateBottomActionBarButtons();

        getData();
        initObservables();

        setLeagueColor();
        setupHbhHeader();


        tableSetup();

        initKeyboard();

        initNumericalKeyboard();

        // The navigation bar stays hidden while a keypad is up. The keypad dismiss handlers and
        // postSupplementalScore show it again.
        llNavigation.setVisibility(View.GONE);

        // A continued round may already have scores, so the button state comes from scoreRow.
        // postScoreDisabled is still false at this point, so any filled hole enables the button in
        // the league color.
        if (allScoreCellsAreEmpty()){
            btnPostScore.setEnabled(false);
            btnPostScore.setBackgroundTintList(null);
        } else if(!allScoreCellsAreEmpty() && !postScoreDisabled){
            btnPostScore.setEnabled(true);
            btnPostScore.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
        }

        ivUpButton.setOnClickListener(new HoleByHoleSecondClickListener(this, 1));
        btnPostScore.setOnClickListener(new HoleByHoleThirdClickListener(this, 1));
    }

    /**
     * The first resume after onCreate keeps the table just built; later resumes rebuild it for the
     * current orientation and refocus the first empty hole. With geofencing on and location
     * permission granted, a loading dialog is shown and location updates start. onLocationUpdated
     * closes the dialog when a location arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFreshActivity) {
            isFreshActivity = false;
        } else {
            recomputeTable(getResources().getConfiguration());
        }
        // Needs selectedClub, which getData sets in onCreate.
        if (LocationPermissionManager.isAllowed(this) && selectedClub.isGeofencingActive()) {
            loadingDialog.startLoadingDialog();
            geolocationViewModel.startUserLocationUpdates();
        }
    }

    /**
     * Saves the card every time the screen stops, including after posting or when another activity
     * opens. saveRound therefore stores whatever scoreRow and currentIndex hold at that moment.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveRound();
    }

    /* Keyboard methods */
    private void initKeyboard() {
        // Wires the portrait keypad, with one regular font on all keys. Key 1 uses a method
        // reference. The other digit keys, X, backspace and done each get a listener object
        // carrying this activity and a selector.
        keyboard = findViewById(R.id.analog_keyboard);
        Button key1Btn, key2Btn, key3Btn, key4Btn, key5Btn, key6Btn, key7Btn, key8Btn, key9Btn, keyXBtn, key0Btn;
        RelativeLayout backspaceArea;
        TextView dismissKeyboardBtn;

        key1Btn = keyboard.findViewById(R.id.key_1);
        key2Btn = keyboard.findViewById(R.id.key_2);
        key3Btn = keyboard.findViewById(R.id.key_3);
        key4Btn = keyboard.findViewById(R.id.key_4);
        key5Btn = keyboard.findViewById(R.id.key_5);
        key6Btn = keyboard.findViewById(R.id.key_6);
        key7Btn = keyboard.findViewById(R.id.key_7);
        key8Btn = keyboard.findViewById(R.id.key_8);
        key9Btn = keyboard.findViewById(R.id.key_9);
        keyXBtn = keyboard.findViewById(R.id.key_x);
        backspaceArea = keyboard.findViewById(R.id.key_backspace);
        key0Btn = keyboard.findViewById(R.id.key_0);
        dismissKeyboardBtn = keyboard.findViewById(R.id.tv_toolbar_done);

        Typeface fontFaceRegular = ResourcesCompat.getFont(this, R.font.din_next_w1g_regular);

        key1Btn.setTypeface(fontFaceRegular);
        key2Btn.setTypeface(fontFaceRegular);
        key3Btn.setTypeface(fontFaceRegular);
        key4Btn.setTypeface(fontFaceRegular);
        key5Btn.setTypeface(fontFaceRegular);
        key6Btn.setTypeface(fontFaceRegular);
        key7Btn.setTypeface(fontFaceRegular);
        key8Btn.setTypeface(fontFaceRegular);
        key9Btn.setTypeface(fontFaceRegular);
        key0Btn.setTypeface(fontFaceRegular);
        keyXBtn.setTypeface(fontFaceRegular);

        dismissKeyboardBtn.setOnClickListener(new HoleByHoleFourthClickListener(this, 1));
        key0Btn.setOnClickListener(new HoleByHoleDispatchClickListener(this, 1));
        key1Btn.setOnClickListener(this::onKeyboardKey1Clicked);
        key2Btn.setOnClickListener(new HoleByHoleSecondaryClickListener2(this, 1));
        key3Btn.setOnClickListener(new HoleByHoleNavClickListener(this, 1));
        key4Btn.setOnClickListener(new HoleByHoleFooterClickListener(this, 1));
        key5Btn.setOnClickListener(new HoleByHoleFirstClickListener(this, 2));
        key6Btn.setOnClickListener(new HoleByHoleSecondClickListener(this, 2));
        key7Btn.setOnClickListener(new HoleByHoleThirdClickListener(this, 2));
        key8Btn.setOnClickListener(new HoleByHoleFourthClickListener(this, 2));
        key9Btn.setOnClickListener(new HoleByHoleFifthClickListener(this, 1));
        backspaceArea.setOnClickListener(new HoleByHoleSecondaryClickListener(this, 1));
        keyXBtn.setOnClickListener(new HoleByHoleSecondaryClickListener(this, 0));
    }

    /**
     * Zero only completes a ten. It is accepted only when the cell holds "1", turning it into
     * "10"; any other text, empty included, is left alone.
     */
    private void onKeyboardKey0Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.equals("1")){
            currentEditText.setText(currStr + "0");
        }
    }

    /**
     * Digit keys accept input only into an empty cell or after a lone "1", so scores run 1-9 and
     * 11-19, with 10 coming from the zero key. For example, "1" then 9 gives "19", while "4" then
     * 9 is ignored. Setting the text fires the focused cell's watcher, which records and uploads
     * the score.
     */
    private void onKeyboardKey9Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "9");
        }
    }

    /**
     * X marks a hole with no numeric score and is accepted only into an empty cell.
     * getScoresAsJson later sends it as -2 and recomputeScores leaves it out of totals.
     */
    private void onKeyboardKeyXClicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.isEmpty() || currStr == ""){
            currentEditText.setText("X");
        }
    }

    private void onKeyboardKey8Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "8");
        }
    }

    private void onKeyboardKey7Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "7");
        }
    }

    private void onKeyboardKey6Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "6");
        }
    }

    private void onKeyboardKey5Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "5");
        }
    }

    private void onKeyboardKey4Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "4");
        }
    }

    private void onKeyboardKey3Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "3");
        }
    }

    private void onKeyboardKey2Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "2");
        }
    }

    /**
     * A single 1 stays as "1" without moving focus, because afterTextChanged waits for a possible
     * second digit. Pressing 1 again gives "11".
     */
    private void onKeyboardKey1Clicked(View view) {
        //1 or 10
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "1");
        }
    }

    /**
     * Removes the last character: "15" becomes "1", and an empty cell is left as is. Clearing a
     * cell makes its watcher blank the scoreRow entry and upload a null value.
     */
    private void onKeyboardBackspaceClicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() > 0){
            String outputStr = currStr.substring(0, currStr.length() - 1);
            currentEditText.setText(outputStr);
        }
    }

    /**
     * Slides the portrait keypad up by pinning its bottom to the root's bottom and dropping its
     * top constraint. beginDelayedTransition must come before applyTo for the constraint change to
     * animate.
     */
    private void showKeyboard() {
        ConstraintLayout cLayout = findViewById(R.id.cl_hole_by_hole_root);
        ConstraintSet cSet = new ConstraintSet();

        cSet.clone(cLayout);
        cSet.connect(R.id.analog_keyboard, ConstraintSet.BOTTOM, R.id.cl_hole_by_hole_root, ConstraintSet.BOTTOM, 0);
        cSet.clear(R.id.analog_keyboard, ConstraintSet.TOP);

        TransitionManager.beginDelayedTransition(cLayout);

        cSet.applyTo(cLayout);
    }

    /**
     * Moves the keypad below the screen by tying its top to the root's bottom, the reverse of
     * showKeyboard, with the same animation.
     */
    private void hideKeyboard() {
        ConstraintLayout cLayout = findViewById(R.id.cl_hole_by_hole_root);
        ConstraintSet cSet = new ConstraintSet();

        cSet.clone(cLayout);
        cSet.connect(R.id.analog_keyboard, ConstraintSet.TOP, R.id.cl_hole_by_hole_root, ConstraintSet.BOTTOM, 0);
        cSet.clear(R.id.analog_keyboard, ConstraintSet.BOTTOM);

        TransitionManager.beginDelayedTransition(cLayout);

        cSet.applyTo(cLayout);
    }

    /**
     * Hiding the keypad brings back the navigation bar kept hidden while typing.
     */
    private void onKeyboardDismissClicked(View view) {
        hideKeyboard();
        llNavigation.setVisibility(View.VISIBLE);

    }

    /**
     * Wires the landscape keypad. Keys are looked up inside numericalKeyboard because both keypads
     * reuse the same key ids. Only this keypad gets translated X and done labels. Key 4 uses a
     * method reference; the other keys get listener objects with this activity and a selector.
     */
    private void initNumericalKeyboard() {
        numericalKeyboard = findViewById(R.id.analog_numerical_keyboard);
        Button number0Btn, number1Btn, number2Btn, number3Btn, number4Btn, number5Btn,
                number6Btn, number7Btn, number8Btn, number9Btn, numberKeyXBtn;
        RelativeLayout numbersBackspaceArea;
        TextView dismissKeyboardBtn;

        number0Btn = numericalKeyboard.findViewById(R.id.key_0);
        number1Btn = numericalKeyboard.findViewById(R.id.key_1);
        number2Btn = numericalKeyboard.findViewById(R.id.key_2);
        number3Btn = numericalKeyboard.findViewById(R.id.key_3);
        number4Btn = numericalKeyboard.findViewById(R.id.key_4);
        number5Btn = numericalKeyboard.findViewById(R.id.key_5);
        number6Btn = numericalKeyboard.findViewById(R.id.key_6);
        number7Btn = numericalKeyboard.findViewById(R.id.key_7);
        number8Btn = numericalKeyboard.findViewById(R.id.key_8);
        number9Btn = numericalKeyboard.findViewById(R.id.key_9);
        numberKeyXBtn = numericalKeyboard.findViewById(R.id.key_x);
        numbersBackspaceArea = numericalKeyboard.findViewById(R.id.key_backspace);
        dismissKeyboardBtn = numericalKeyboard.findViewById(R.id.tv_toolbar_done);

        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        numberKeyXBtn.setText(translationsStringsProvider.getString("x_text", this));
        dismissKeyboardBtn.setText(translationsStringsProvider.getString("done", this));

        dismissKeyboardBtn.setOnClickListener(new HoleByHoleFirstClickListener(this, 0));
        number0Btn.setOnClickListener(new HoleByHoleFifthClickListener(this, 0));
        number1Btn.setOnClickListener(new HoleByHoleClickListener(this, 0));
        number2Btn.setOnClickListener(new HoleByHoleClickListener(this, 1));
        number3Btn.setOnClickListener(new HoleByHoleDispatchClickListener(this, 0));
        number4Btn.setOnClickListener(this::onNumericalKey4Clicked);
        number5Btn.setOnClickListener(new HoleByHoleSecondaryClickListener2(this, 0));
        number6Btn.setOnClickListener(new HoleByHoleNavClickListener(this, 0));
        number7Btn.setOnClickListener(new HoleByHoleFooterClickListener(this, 0));
        number8Btn.setOnClickListener(new HoleByHoleFirstClickListener(this, 1));
        number9Btn.setOnClickListener(new HoleByHoleSecondClickListener(this, 0));
        numbersBackspaceArea.setOnClickListener(new HoleByHoleThirdClickListener(this, 0));
        numberKeyXBtn.setOnClickListener(new HoleByHoleFourthClickListener(this, 0));

    }

    private void onNumericalKeyboardDismissClicked(View view) {
        hideNumericalKeyboard();
        llNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same input rules as the portrait keypad: zero only turns "1" into "10".
     */
    private void onNumericalKey0Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.equals("1")){
            currentEditText.setText(currStr + "0");
        }
    }

    private void onNumericalKey9Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "9");
        }
    }

    /**
     * Unlike the portrait X key, emptiness is checked on the cell itself through
     * InputUtils.isTextEmpty.
     */
    private void onNumericalKeyXClicked(View view) {
        if (InputUtils.isTextEmpty(currentEditText)) {
            currentEditText.setText("X");
        }
    }

    private void onNumericalKey8Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "8");
        }
    }

    private void onNumericalKey7Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "7");
        }
    }

    private void onNumericalKey6Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "6");
        }
    }

    private void onNumericalKey5Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "5");
        }
    }

    private void onNumericalKey4Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "4");
        }
    }

    private void onNumericalKey3Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "3");
        }
    }

    private void onNumericalKey2Clicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "2");
        }
    }

    private void onNumericalKey1Clicked(View view) {
        //1 or 10
        String currStr = currentEditText.getText().toString();

        if(currStr.length() == 0 || currStr.equals("1")) {
            currentEditText.setText(currStr + "1");
        }
    }

    /**
     * Removes one character, like the portrait backspace.
     */
    private void onNumericalBackspaceClicked(View view) {
        String currStr = currentEditText.getText().toString();

        if(currStr.length() > 0) {
            String outputStr = currStr.substring(0, currStr.length() - 1);
            currentEditText.setText(outputStr);
        }
    }

    /**
     * Same constraint swap as showKeyboard, applied to the landscape keypad.
     */
    private void showNumericalKeyboard() {
        ConstraintLayout cLayout = findViewById(R.id.cl_hole_by_hole_root);
        ConstraintSet cSet = new ConstraintSet();

        cSet.clone(cLayout);
        cSet.connect(R.id.analog_numerical_keyboard, ConstraintSet.BOTTOM, R.id.cl_hole_by_hole_root, ConstraintSet.BOTTOM, 0);
        cSet.clear(R.id.analog_numerical_keyboard, ConstraintSet.TOP);

        TransitionManager.beginDelayedTransition(cLayout);

        cSet.applyTo(cLayout);
    }

    /**
     * Reverse of showNumericalKeyboard, moving the landscape keypad below the root.
     */
    private void hideNumericalKeyboard() {
        ConstraintLayout cLayout = findViewById(R.id.cl_hole_by_hole_root);
        ConstraintSet cSet = new ConstraintSet();

        cSet.clone(cLayout);
        cSet.connect(R.id.analog_numerical_keyboard, ConstraintSet.TOP, R.id.cl_hole_by_hole_root, ConstraintSet.BOTTOM, 0);
        cSet.clear(R.id.analog_numerical_keyboard, ConstraintSet.BOTTOM);

        TransitionManager.beginDelayedTransition(cLayout);

        cSet.applyTo(cLayout);
    }

    /**
     * Needs geolocationViewModel from getData. Observing with the activity as lifecycle owner
     * stops delivery once the activity is destroyed.
     */
    private void initObservables(){
        geolocationViewModel.getUserLocation().observe(this, this::onLocationUpdated);
    }

    /* Score methods */
    private void updateSupplementalScore(Integer holeNumber, Integer value) {
        // Sends one hole's value as soon as it changes. holeNumber is zero-based across all 18
        // holes, so hole 10 is sent as 9. value is the score, -2 for X, or null for a cleared
        // cell. The Retrofit call is queued and its outcome is only logged, so a failed update
        // leaves the screen as it is; postSupplementalScore still sends the full card later.
        String sessionCookie = GeniusApi.getRecentSessionCookie(this);
        String memberId = selectedClub.getMember().getId();
        String supplementalScoreId = checkInData.getSupplementalScoreId();

        serverAPI.getServerAPI().updateSupplementalScore(sessionCookie, memberId, supplementalScoreId, holeNumber, value)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.raw().isSuccessful()) {
                            Log.d(TAG, "Update supplemental score request not successful");

                            // Crashlytics breadcrumbs are written only when the running package
                            // name equals one fixed id. Any other build logs to Logcat alone.
                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Update supplemental score request not successful");
                            }
                            return;
                        }

                        JsonObject responseObject = response.body();

                        if (responseObject == null) {
                            Log.d(TAG, "Update Supplemental score response is null");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Update Supplemental score response is null");
                            }

                            return;
                        }

                        // The body must carry a status string. "ok" counts as success and any
                        // other value as a status error.
                        String status = responseObject.get("status").getAsString();

                        if (status.equals("ok")) {
                            Log.d(TAG, "Update supplemental score request successful");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Update supplemental score request successful");
                            }
                        } else {
                            Log.d(TAG, "Update Supplemental score status error");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Update Supplemental score status error");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d(TAG, "Update supplemental score request failed");

                        if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                            FirebaseCrashlytics.getInstance().log("Update supplemental score request failed");
                        }
                    }
                });
    }

    /**
     * Returns true when no hole column has text; whitespace-only text counts as empty. Nine-hole
     * cards check columns 0-8, stopping before the total at 9. Eighteen-hole cards loop over 0-19
     * but skip 9 directly and 19 through the i < 19 test, so only holes in 0-8 and 10-18 are
     * checked.
     */
    private boolean allScoreCellsAreEmpty() {
        if (isNineHole()){
            for (int i = 0; i < scoreRow.length - 1 ; i++) {
                if (scoreRow[i].trim().isEmpty()) {
                    continue;
                } else {
                    return false;
                }
            }
        } else{
            for (int i = 0; i < scoreRow.length - 1 ; i++) {
                if (i == 9){
                    continue;
                }
                if (i < 19) {
                    if (scoreRow[i].trim().isEmpty()) {
                        continue;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any hole column is blank, over the same column ranges as
     * allScoreCellsAreEmpty. The result decides whether posting shows the incomplete-card warning.
     */
    private boolean emptyScoreCells() {
        if (isNineHole()){
            for (int i = 0; i < scoreRow.length - 1 ; i++) {
                if (scoreRow[i].trim().isEmpty()) {
                    return true;
                } else {
                    continue;
                }
            }
        } else{
            for (int i = 0; i < scoreRow.length - 1 ; i++) {
                if (i == 9){
                    continue;
                }
                if (i < 19) {
                    if (scoreRow[i].trim().isEmpty()) {
                        return true;
                    } else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends the whole card from getScoresAsJson. A non-cancelable dialog covers the screen until
     * either callback closes it. Both keypads are hidden first so the navigation bar shows. If
     * status and propagation are both ok, a toast confirms and HomeActivity opens. If status is ok
     * but propagation is not, the propagation message is shown and posting stays disabled for the
     * rest of this screen's life.
     */
    private void postSupplementalScore() {
        String sessionCookie = GeniusApi.getRecentSessionCookie(this);
        String memberId = selectedClub.getMember().getId();
        String supplementalScoreId = checkInData.getSupplementalScoreId();
        JsonObject jsonObject = getScoresAsJson();

        final ProgressDialog postingDialog = ProgressDialog.show(
                this,
                null,
                TranslationsStringsProvider.INSTANCE.getString("posting_score", this),
                true,
                false
        );
        // Also stored in progressDialog, the field applyConfiguration dismisses after a rotation.
        progressDialog = postingDialog;

        hideKeyboard();
        hideNumericalKeyboard();
        llNavigation.setVisibility(View.VISIBLE);

        serverAPI.getServerAPI().postSupplementalScore(sessionCookie, memberId, supplementalScoreId, jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        postingDialog.dismiss();

                        if (!response.raw().isSuccessful()) {
                            Log.d(TAG, "Post score request not successful");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Post score request not successful");
                            }

                            // Only a 400 gets a user-facing error: the error body is parsed as
                            // JSON and its message field shown. If reading or parsing fails, the
                            // error is dropped without any message.
                            if (response.raw().code() == 400) {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String messageError = jObjError.getString("message");
                                    showAlertDialog(messageError);
                                } catch (Exception ignored) {
                                }
                            }
                            return;
                        }

                        JsonObject responseObject = response.body();

                        if (responseObject == null) {
                            Log.d(TAG, "Post score response is null");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Post score response is null");
                            }
                            return;
                        }

                        // All three fields are read before status is tested, so a successful body
                        // must include propagation_status and propagation_message.
                        String status = responseObject.get("status").getAsString();
                        String propagationStatus = responseObject.get("propagation_status").getAsString();
                        String propagationMessage = responseObject.get("propagation_message").getAsString();

                        if (status.equals("ok")) {
                            if (propagationStatus != null) {
                                if (propagationStatus.equals("ok")) {
                                    Log.d(TAG, "Post scores request successful");

                                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                        FirebaseCrashlytics.getInstance().log("Post scores request successful");
                                    }
                                    Toast.makeText(
                                            HoleByHoleActivity.this,
                                            TranslationsStringsProvider.INSTANCE.getString("scores_posted", HoleByHoleActivity.this),
                                            Toast.LENGTH_LONG
                                    ).show();
                                    startHomeActivity();

                                } else {
                                    new AlertDialog.Builder(HoleByHoleActivity.this)
                                            .setMessage(propagationMessage)
                                            .setPositiveButton(cancel_text, null)
                                            .show();

                                    // From here the button stays off. postScoreDisabled blocks the
                                    // re-enable in afterTextChanged and every per-hole
                                    // updateSupplementalScore call, and the saved-in-database
                                    // notice appears.
                                    btnPostScore.setBackgroundTintList(null);
                                    btnPostScore.setEnabled(false);
                                    tvSavedInDatabase.setVisibility(View.VISIBLE);
                                    postScoreDisabled = true;
                                }
                            }

                        } else {
                            Log.d(TAG, "Post score status error");

                            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                                FirebaseCrashlytics.getInstance().log("Post score status error");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        postingDialog.dismiss();

                        Log.d(TAG, "Post scores request failed");

                        if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                            FirebaseCrashlytics.getInstance().log("Post scores request failed");
                        }
                    }
                });
    }

    /**
     * Always builds an 18-entry scores array, whatever the round type: 0 for an empty cell, -2 for
     * X, otherwise the parsed number. Eighteen-hole cards skip the out column at 9 so holes stay
     * in order. A front nine pads holes 10-18 with zeros, and a back nine puts nine zeros first.
     * Example: back-nine cells "5", "X", "" become entries 10, 11 and 12 as 5, -2, 0.
     */
    private JsonObject getScoresAsJson() {
        JsonObject object = new JsonObject();
        JsonArray scores = new JsonArray();

        if (!isNineHole()){
            for (int i = 0; i < 9; i += 1) {
                if (scoreRow[i].isEmpty()){
                    scores.add(new JsonPrimitive(0));
                } else if (scoreRow[i].equals("X")){
                    scores.add(new JsonPrimitive(-2));
                } else{
                    scores.add(new JsonPrimitive(Integer.parseInt(scoreRow[i])));
                }
            }
            for (int i = 10; i < 19; i += 1) {
                if (scoreRow[i].isEmpty()){
                    scores.add(new JsonPrimitive(0));
                } else if (scoreRow[i].equals("X")){
                    scores.add(new JsonPrimitive(-2));
                } else{
                    scores.add(new JsonPrimitive(Integer.parseInt(scoreRow[i])));
                }
            }
        } else{
            if(isNineHole() && isFrontNine()){
                for (int i = 0; i < 9; i += 1) {
                    if (scoreRow[i].isEmpty()){
                        scores.add(new JsonPrimitive(0));
                    } else if (scoreRow[i].equals("X")){
                        scores.add(new JsonPrimitive(-2));
                    } else{
                        scores.add(new JsonPrimitive(Integer.parseInt(scoreRow[i])));
                    }
                }
                for (int i = 10; i < 19; i += 1) {
                    scores.add(new JsonPrimitive(0));
                }
            } else if (isNineHole() && !isFrontNine()){
                for (int i = 0; i < 9; i += 1) {
                    scores.add(new JsonPrimitive(0));
                }
                for (int i = 0; i < 9; i += 1) {
                    if (scoreRow[i].isEmpty()) {
                        scores.add(new JsonPrimitive(0));
                    } else if (scoreRow[i].equals("X")) {
                        scores.add(new JsonPrimitive(-2));
                    } else {
                        scores.add(new JsonPrimitive(Integer.parseInt(scoreRow[i])));
                    }
                }
            }
        }
        object.add("scores", scores);
        return object;
    }

    /* Table methods */
    private void setLeagueColor() {
        // Builds the league color, which tints the enabled post button, from the club's three
        // decimal channel strings. Example: "0", "128", "255" give Color.rgb(0, 128, 255). If any
        // channel is null, the highlight color resource is used; a non-numeric channel makes
        // Integer.parseInt throw.
        String rc = selectedClub.getRedCode();
        String gc = selectedClub.getGreenCode();
        String bc = selectedClub.getBlueCode();
        if (rc != null && gc != null && bc != null) {
            int red = Integer.parseInt(rc);
            int green = Integer.parseInt(gc);
            int blue = Integer.parseInt(bc);
            leagueColor = Color.rgb(red, green, blue);
        } else{
            leagueColor = getResources().getColor(R.color.highlightColor);
        }
    }

    /**
     * Prepares the black header showing total strokes and score to par. The dashes stay until
     * recomputeScores first runs, and since that method writes these views this must run before
     * tableSetup.
     */
    private void setupHbhHeader(){
        ConstraintLayout clHbhHeader = findViewById(R.id.cl_hbh);
        clHbhHeader.setBackgroundColor(getResources().getColor(R.color.black));

        tvHeaderTotalScoreValue = clHbhHeader.findViewById(R.id.tv_hbh_header_score);
        tvHeaderTotalScore = clHbhHeader.findViewById(R.id.tv_hbh_header_total_score);
        tvHeaderToParValue = clHbhHeader.findViewById(R.id.tv_hbh_header_to_par);

        tvHeaderTotalScore.setText(TranslationsStringsProvider.INSTANCE.getString("total_score", this) + ":");
        tvHeaderTotalScoreValue.setText("-");
        tvHeaderToParValue.setText(": -");
    }

    /**
     * Fills a ten-column card for holes 10-18, reading the check-in lists from index 9 on, so
     * those lists need at least 18 entries. Column 9 holds the total label with the yardage and
     * par sums. A continued round replaces scoreRow with the SCORES extra, which must also have 10
     * entries because later code indexes it by these columns.
     */
    private void setBackNineRows() {
        holeRow = new String[10];
        yardageRow = new String[10];
        parRow = new String[10];
        strokeIndexRow = new String[10];
        scoreRow = new String[10];
        for (int i = 0; i < 9; i++){
            holeRow[i] = "" + (i+10);
            yardageRow[i] = checkInData.getHoles().getYardage().get(i+9).toString();
            parRow[i] = checkInData.getHoles().getPar().get(i+9).toString();
            strokeIndexRow[i] = checkInData.getHoles().getHandicap().get(i+9).toString();
            scoreRow[i] = "";
        }
        holeRow[9] = total_text;
        yardageRow[9] = computeSum(yardageRow, 0, 8);
        parRow[9] = computeSum(parRow, 0, 8);
        strokeIndexRow[9] = "";
        scoreRow[9] = "";

        if (continueRound) {
            scoreRow = getIntent().getStringArrayExtra("SCORES");
        }
    }

    /**
     * Lays out 21 columns. Holes 1-9 read list indexes 0-8, and column 9 is the out subtotal.
     * Holes 10-18 sit in columns 10-18 and read list index i - 1. Column 19 is the in subtotal and
     * column 20 the total. Example: column 12 shows hole 12 from list index 11. A SCORES extra for
     * a continued round must have 21 entries.
     */
    private void setEighteenHoleRows() {
        holeRow = new String[21];
        yardageRow = new String[21];
        parRow = new String[21];
        strokeIndexRow = new String[21];
        scoreRow = new String[21];
        for (int i = 0; i < 9; i++){
            holeRow[i] = "" + (i+1);
            yardageRow[i] = checkInData.getHoles().getYardage().get(i).toString();
            parRow[i] = checkInData.getHoles().getPar().get(i).toString();
            strokeIndexRow[i] = checkInData.getHoles().getHandicap().get(i).toString();
            scoreRow[i] = "";
        }
        holeRow[9] = TranslationsStringsProvider.INSTANCE.getString("out", this);
        yardageRow[9] = computeSum(yardageRow, 0, 8);
        parRow[9] = computeSum(parRow, 0, 8);
        strokeIndexRow[9] = "";
        scoreRow[9] = "";

        for (int i = 10; i < 19; i++){
            holeRow[i] = "" + i;
            yardageRow[i] = checkInData.getHoles().getYardage().get(i-1).toString();
            parRow[i] = checkInData.getHoles().getPar().get(i-1).toString();
            strokeIndexRow[i] = checkInData.getHoles().getHandicap().get(i-1).toString();
            scoreRow[i] = "";
        }
        holeRow[19] = TranslationsStringsProvider.INSTANCE.getString("in", this);
        yardageRow[19] = computeSum(yardageRow, 10, 18);
        parRow[19] = computeSum(parRow, 10, 18);
        strokeIndexRow[19] = "";
        scoreRow[19] = "";
        // The total is parsed back from the two subtotal strings. computeSum returns an empty
        // string for a zero sum, so both halves need non-zero yardage and par or Integer.parseInt
        // throws.
        String tempYard = yardageRow[9];
        String tempBackYard = yardageRow[19];
        int tempTotalYard = Integer.parseInt(tempYard) + Integer.parseInt(tempBackYard);
        String tempPar = parRow[9];
        String tempBackPar = parRow[19];
        int tempTotalPar = Integer.parseInt(tempPar) + Integer.parseInt(tempBackPar);
        holeRow[20] = total_text;
        yardageRow[20] = tempTotalYard+"";
        parRow[20] = tempTotalPar+"";
        strokeIndexRow[20] = "";
        scoreRow[20] = "";

        if (continueRound) {
            scoreRow = getIntent().getStringArrayExtra("SCORES");
        }
    }

    /**
     * Same ten-column layout as the back nine, for holes 1-9 read from list indexes 0-8.
     */
    private void setFrontNineRows(){
        holeRow = new String[10];
        yardageRow = new String[10];
        parRow = new String[10];
        strokeIndexRow = new String[10];
        scoreRow = new String[10];
        for (int i = 0; i < 9; i++){
            holeRow[i] = "" + (i+1);
            yardageRow[i] = checkInData.getHoles().getYardage().get(i).toString();
            parRow[i] = checkInData.getHoles().getPar().get(i).toString();
            strokeIndexRow[i] = checkInData.getHoles().getHandicap().get(i).toString();
            scoreRow[i] = "";
        }
        holeRow[9] = total_text;
        yardageRow[9] = computeSum(yardageRow, 0, 8);
        parRow[9] = computeSum(parRow, 0, 8);
        strokeIndexRow[9] = "";
        scoreRow[9] = "";

        if (continueRound) {
            scoreRow = getIntent().getStringArrayExtra("SCORES");
        }
    }

    /**
     * Builds the frozen label column and the five data rows with orientation 1, which picks the
     * common cell layout whatever the real orientation. Rows must be created in order 0-4 so
     * scoreTableRow holds the score row before scores is collected. Focusing the selected hole is
     * posted 100 ms later, after the table is laid out and can scroll.
     */
    private void tableSetup(){
        // Five labels, one per data row; the yardage label is the distance unit from
        // LoginActivity.
        fixedColumn = new String[]{ hole_text, LoginActivity.getDistanceUnits(this, false), TranslationsStringsProvider.INSTANCE.getString("par", this), TranslationsStringsProvider.INSTANCE.getString("stroke_index", this), TranslationsStringsProvider.INSTANCE.getString("score", this)};

        if (isNineHole()) {
            if (isFrontNine()) {
                setFrontNineRows();
            } else {
                setBackNineRows();
            }
        } else {
            setEighteenHoleRows();
        }
        createFixedColumn(1);

        createRow(0, holeRow, 1);
        createRow(1, yardageRow, 1);
        createRow(2, parRow, 1);
        createRow(3, strokeIndexRow, 1);
        createRow(4, scoreRow, 1);

        // Collected only once the score row exists. A continued round then fills subtotals and the
        // header from the saved scores.
        scores = getAllChildren(scoreTableRow);
        if (continueRound) {
            recomputeScores();
        }

        svTable.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToCurrentHole();
            }
        }, 100);
    }

    /**
     * Scales by densityDpi / 160 using the system display metrics; 10 dp at 480 dpi gives 30 px.
     */
    private int convertDpToPixel(float dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * (metrics.densityDpi / 160f));
    }

    /**
     * Rebuilds every table view from the arrays, which keep the entered scores, using the cell
     * layout for the given orientation. The old EditTexts are removed, so scores is collected
     * again. Subtotals and the header are then redrawn and the first empty hole gets focus.
     */
    private void recomputeTable(Configuration newConfig){

        //on Orientation Change
        holeByHoleTable.removeAllViews();
        llFixedColumn.removeAllViews();
        createFixedColumn(newConfig.orientation);
        createRow(0, holeRow, newConfig.orientation);
        createRow(1, yardageRow, newConfig.orientation);
        createRow(2, parRow, newConfig.orientation);
        createRow(3, strokeIndexRow, newConfig.orientation);
        createRow(4, scoreRow, newConfig.orientation);
        scores = getAllChildren(scoreTableRow);
        recomputeScores();
        focusOnFirstEmptyEditText(true, null);
    }

    /**
     * Inflates one disabled label cell per fixedColumn entry, using the same horizontal or common
     * cell layout as the data rows. Label 0 is black with white text. Labels 1 and 2 get
     * translucent brand tints, 3 and 4 are white, and all of them have a one-pixel border.
     */
    private void createFixedColumn(int orientation){
        for (int i = 0; i < fixedColumn.length; i++) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View cell;

            if (orientation == 2) {
                cell = layoutInflater.inflate(R.layout.cell_hole_by_hole_horizontal, llFixedColumn, false);
            } else {
                cell = layoutInflater.inflate(R.layout.cell_hole_by_hole_common, llFixedColumn, false);
            }

            EditText cellEditText = cell.findViewById(R.id.et_cell);
            RelativeLayout cellLayout = cell.findViewById(R.id.cl_cell_hole_by_hole);

            cellEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

            cellEditText.setPadding(20, 0, 0, 0);
            GradientDrawable gd = new GradientDrawable();
            if (i == 1){
                gd.setColor(Color.argb(15, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)));
            } else if (i == 2){
                gd.setColor(Color.argb(40, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)));
            } else if (i == 3){
                gd.setColor(Color.WHITE);
            } else if (i == 4){
                gd.setColor(Color.WHITE);
            } else if (i == 5){
                gd.setColor(Color.argb(15, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)));
            }
            gd.setStroke(1, getResources().getColor(R.color.cell_border));

            if (i != 0){
                cellLayout.setBackground(gd);
                cellEditText.setBackgroundColor(Color.TRANSPARENT);
            } else{
                cellLayout.setBackgroundColor(getResources().getColor(R.color.black));
                cellEditText.setBackgroundColor(getResources().getColor(R.color.black));
            }

            cellEditText.setEnabled(false);
            cellEditText.setText(fixedColumn[i]);
            cellEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if(i == 0) {
                cellEditText.setTextColor(Color.WHITE);
            } else {
                cellEditText.setTextColor(Color.BLACK);
            }
            llFixedColumn.addView(cell);
        }
    }

    /**
     * Builds one TableRow and stores it in the field for rowNumber. The loop runs row.length + 1
     * times; the extra pass adds an empty LinearLayout as trailing space. In row 4, each hole
     * column becomes an editable score cell with focus handling, and every other cell is disabled.
     * Row 0 is black with white text, and rows 1 and 2 use brand tints at alpha 15 and 40.
     */
    private void createRow(int rowNumber, String[] row, int orientation) {
        TableRow tableRow = new TableRow(this);
        LayoutInflater layoutInflater = getLayoutInflater();

        for (int i = 0; i < row.length + 1; i++) {

            View cell;

            if (orientation == 2) {
                cell = layoutInflater.inflate(R.layout.cell_hole_by_hole_horizontal, tableRow, false);
            } else {
                cell = layoutInflater.inflate(R.layout.cell_hole_by_hole_common, tableRow, false);
            }

            if (i == row.length) {
                LinearLayout linearLayoutEmptyFill = new LinearLayout(getApplicationContext());
                ViewGroup.LayoutParams params = cell.getLayoutParams();
                // The inflated cell's layout params are used only for their size. For a 100 px
                // cell, the filler is 20 px wide.
                params.width = params.width/5;
                linearLayoutEmptyFill.setLayoutParams(params);

                tableRow.addView(linearLayoutEmptyFill);
                continue;
            }

            EditText cellEditText = cell.findViewById(R.id.et_cell);
            LinearLayout cellBorder = cell.findViewById(R.id.ll_cell_border);
            LinearLayout innerRect2 = cell.findViewById(R.id.ll_eight);
            RelativeLayout cellLayout = cell.findViewById(R.id.cl_cell_hole_by_hole);

            cellEditText.setGravity(Gravity.CENTER);

            cellEditText.setPadding(0, 0, 0, 0);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            if (rowNumber == 1){
                gd.setColor(Color.argb(15, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)));
            } else if (rowNumber == 2){
                gd.setColor(Color.argb(40, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)));
            } else if (rowNumber == 3){
                gd.setColor(Color.WHITE);
            } else if (rowNumber == 4){
                gd.setColor(Color.WHITE);
            }
            gd.setStroke(1, getResources().getColor(R.color.cell_border));

            cellEditText.setBackgroundColor(Color.TRANSPARENT);

            if (rowNumber != 0) {
                cellEditText.setTextColor(Color.BLACK);
                cellLayout.setBackground(gd);
            } else {
                cellLayout.setBackgroundColor(getResources().getColor(R.color.black));
                cellEditText.setBackgroundColor(getResources().getColor(R.color.black));
                cellEditText.setTextColor(Color.WHITE);
            }

            // Columns 9, 19 and 20 hold subtotals and stay read-only. A nine-hole row ends at
            // column 9, so all its other columns are editable.
            if( rowNumber == 4 && i != 9 && i < 19) {
                cellEditText.setEnabled(true);
                // TYPE_NULL keeps the system soft keyboard from opening, so input comes only from
                // the on-screen keypads.
                cellEditText.setInputType(InputType.TYPE_NULL);
                final int holeNumber = i;
                // A one-element array lets the anonymous focus listener replace its own watcher.
                // Each time focus arrives, the previous watcher is removed before a new one is
                // added, so one change is never handled twice.
                final TextWatcher[] scoreWatcher = new TextWatcher[1];
                cellEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On focus, the cell gets a thick black outline and the keypad for the
                        // current orientation slides up. currentIndex is found by identity in
                        // scores, so it stays valid only while scores matches the current row.
                        if (hasFocus) {
                            GradientDrawable gd = new GradientDrawable();
                            gd.setShape(GradientDrawable.RECTANGLE);
                            gd.setColor(Color.WHITE);
                            gd.setStroke(3, getResources().getColor(R.color.black));

                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                showNumericalKeyboard();
                            } else {
                                showKeyboard();
                            }

                            llNavigation.setVisibility(View.GONE);

                            for (int j =0; j< scores.size(); j++){
                                if (scores.get(j) == cellEditText){
                                    currentIndex = j;
                                    break;
                                }
                            }

                            cellLayout.setBackground(gd);
                            currentEditText = cellEditText;

                            if (scoreWatcher[0] != null) {
                                cellEditText.removeTextChangedListener(scoreWatcher[0]);
                            }
                            scoreWatcher[0] = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
                                    String scoreString = charSequence.toString();
                                    // This branch runs only for empty text. Clearing the cell
                                    // blanks the scoreRow entry, hides both markers and updates
                                    // the totals.
                                    if (scoreString.length() != 2 && scoreString.equals("")) {
                                        if (scoreString.equals("")) {
                                            scoreRow[currentIndex] = "";
                                            cellBorder.setVisibility(View.GONE);
                                            innerRect2.setVisibility(View.GONE);

                                            recomputeScores();
                                        }
                                    } else {
                                        // Any other text is stored, including a lone "1" that may
                                        // get a second digit. A numeric value redraws the marker
                                        // against parRow at the same column.
                                        scoreRow[currentIndex] = charSequence.toString();

                                        if (!scoreRow[currentIndex].equals("X")) {
                                            computeSymbol(Integer.parseInt(parRow[currentIndex]), Integer.parseInt(charSequence.toString()), orientation, cellBorder, innerRect2);
                                        }
                                        recomputeScores();
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // The post button follows the card: off when no hole has a
                                    // score. Otherwise it is on in the league color, unless a
                                    // rejected propagation has disabled posting.
                                    if (allScoreCellsAreEmpty()){
                                        btnPostScore.setEnabled(false);
                                        btnPostScore.setBackgroundTintList(null);
                                    } else if(!allScoreCellsAreEmpty() && !postScoreDisabled){
                                        btnPostScore.setEnabled(true);
                                        btnPostScore.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
                                    }

                                    String str = editable.toString();

                                    // A complete entry, meaning neither empty nor "1", is uploaded
                                    // and moves focus on. Server hole numbers are zero-based over
                                    // 18: back-nine columns add 9, front-nine columns stay as they
                                    // are, and eighteen-hole columns past the out column subtract
                                    // 1. Example: eighteen-hole column 12 and back-nine column 2
                                    // are both sent as 11. X is sent as -2.
                                    if (!str.equals("1") && !str.isEmpty()){
                                        if (str.equals("X")) {
                                            if (isNineHole() && !isFrontNine() && !postScoreDisabled) {
                                                updateSupplementalScore(currentIndex + 9, -2);
                                            } else if (isNineHole() && isFrontNine() && !postScoreDisabled) {
                                                updateSupplementalScore(currentIndex, -2);
                                            } else if (!isNineHole() && !postScoreDisabled) {
                                                if (currentIndex < 9) {
                                                    updateSupplementalScore(currentIndex, -2);
                                                } else {
                                                    updateSupplementalScore(currentIndex - 1, -2);
                                                }
                                            }
                                        } else{
                                            if (isNineHole() && !isFrontNine() && !postScoreDisabled) {
                                                updateSupplementalScore(currentIndex + 9, Integer.parseInt(str));
                                            } else if (isNineHole() && isFrontNine() && !postScoreDisabled) {
                                                updateSupplementalScore(currentIndex, Integer.parseInt(str));
                                            } else if (!isNineHole() && !postScoreDisabled) {
                                                if (currentIndex < 9) {
                                                    updateSupplementalScore(currentIndex, Integer.parseInt(str));
                                                } else {
                                                    updateSupplementalScore(currentIndex - 1, Integer.parseInt(str));
                                                }
                                            }
                                        }
                                        // After the last hole column, 18 or 8 on a nine-hole card,
                                        // the search for an empty cell starts again at the first
                                        // column. Otherwise it continues forward from this cell.
                                        if (holeNumber == 18 || (isNineHole() && holeNumber == 8)){
                                            focusOnFirstEmptyEditText(true, cellEditText);
                                        } else {
                                            focusOnFirstEmptyEditText(false, cellEditText);
                                        }
                                    } else if (str.equals("1")){
                                        if (isNineHole() && !isFrontNine() && !postScoreDisabled) {
                                            updateSupplementalScore(currentIndex + 9, 1);
                                        } else if (isNineHole() && isFrontNine() && !postScoreDisabled) {
                                            updateSupplementalScore(currentIndex, 1);
                                        } else if (!isNineHole() && !postScoreDisabled) {
                                            if (currentIndex < 9) {
                                                updateSupplementalScore(currentIndex, 1);
                                            } else {
                                                updateSupplementalScore(currentIndex - 1, 1);
                                            }
                                        }
                                    } else if (str.isEmpty()) {
                                        if (isNineHole() && !isFrontNine() && !postScoreDisabled) {
                                            updateSupplementalScore(currentIndex + 9, null);
                                        } else if (isNineHole() && isFrontNine() && !postScoreDisabled) {
                                            updateSupplementalScore(currentIndex, null);
                                        } else if (!isNineHole() && !postScoreDisabled) {
                                            if (currentIndex < 9) {
                                                updateSupplementalScore(currentIndex, null);
                                            } else {
                                                updateSupplementalScore(currentIndex - 1, null);
                                            }
                                        }
                                    }

                                }
                            };
                            cellEditText.addTextChangedListener(scoreWatcher[0]);
                        } else {
                            // When focus leaves, the bold outline is replaced by a light grey
                            // two-pixel border.
                            GradientDrawable gd = new GradientDrawable();
                            gd.setShape(GradientDrawable.RECTANGLE);
                            gd.setColor(Color.TRANSPARENT);
                            gd.setStroke(2, Color.parseColor("#DCDCDC"));
                            cellLayout.setBackground(gd);
                        }
                    }
                });

                // Saved scores, from a continued round or a rebuild, get their marker drawn at
                // creation. X and empty cells get none.
                if(!row[i].equals("") && !row[i].equals("X")) {
                    computeSymbol(Integer.parseInt(parRow[i]), Integer.parseInt(row[i]), orientation, cellBorder, innerRect2);
                }

            } else {
                cellEditText.setEnabled(false);
            }

            // Every cell's text is set here. Score cells have no text watcher until first focused,
            // so filling them uploads nothing.
            cellEditText.setText(row[i]);

            tableRow.addView(cell);

        }

        // Case 3 also sets scoreTableRow; creating row 4 afterwards replaces it with the real
        // score row.
        switch(rowNumber) {
            case 0:
                holeTableRow = tableRow;
                break;
            case 1:
                yardageTableRow = tableRow;
                break;
            case 2:
                parTableRow = tableRow;
                break;
            case 3:
                strokeIndexTableRow = tableRow;
                scoreTableRow = tableRow;
                break;
            case 4:
                scoreTableRow = tableRow;
                break;
        }
        holeByHoleTable.addView(tableRow);
    }

    /**
     * Only the hole type "front_9" counts as a front nine; a null hole type throws here.
     */
    private boolean isFrontNine() {
        return checkInData.getHoleType().equals("front_9");
    }

    /**
     * "front_9" and "back_9" mean nine-hole cards; any other hole type lays out eighteen holes.
     */
    private boolean isNineHole(){
        return checkInData.getHoleType().equals("front_9") || checkInData.getHoleType().equals("back_9");
    }

    /**
     * Searches without a target column.
     */
    private void focusOnFirstEmptyEditText(boolean forceFirst, EditText newCurrentEditText) {
        focusOnFirstEmptyEditText(-1, forceFirst, newCurrentEditText);
    }

    /**
     * Focuses the first empty hole cell and scrolls to it. id is a zero-based hole offset; values
     * above 8 skip the out column, so id 11 becomes column 12, and -1 accepts any column. Without
     * forceFirst, the search starts at newCurrentEditText and skips earlier cells. If no cell
     * matches, the table scrolls to its right end. A target hole that already has a score also
     * ends up at the right end.
     */
    private void focusOnFirstEmptyEditText(int id, boolean forceFirst, EditText newCurrentEditText) {
        if(id > 8){
            id = id + 1;
        }
        for (int i = 0; i < scores.size(); i++) {
            EditText cellToFocus = (EditText) scores.get(i);

            if (!forceFirst && cellToFocus == newCurrentEditText){
                forceFirst = true;
            }

            if(forceFirst && InputUtils.isTextEmpty(cellToFocus) && i != 9 && i < 19 && (id == -1 || i == id)) {
                cellToFocus.requestFocus();
                currentIndex = i;
                // The scroll offset is the cell's right edge within its parent times (i - 2). For
                // column 5 with a right edge of 100 px, it scrolls to x = 300.
                svTable.smoothScrollTo(cellToFocus.getRight() * (i - 2), 0);
                break;
            } else if (i == scores.size() - 1){
                svTable.fullScroll(View.FOCUS_RIGHT);
            }
        }
    }

    /**
     * Adds the numeric entries in the inclusive range, skipping X and empty cells: "4", "X", "",
     * "5" over 0-3 gives "9". A zero sum returns an empty string, so an unscored half shows a
     * blank subtotal.
     */
    private String computeSum(String[] row, int firstIndex, int lastIndex) {
        int sum = 0;
        for (int i = firstIndex; i <= lastIndex; i++) {
            String item = row[i];
            if (!item.equals("X") && !item.isEmpty()){
                sum += Integer.parseInt(item);
            }
        }
        if (sum ==0){
            return "";
        } else{
            return String.valueOf(sum);
        }
    }

    /**
     * Recursive by default, so nested layouts are flattened into their leaf views.
     */
    private List<View> getAllChildren(View v) {
        return getAllChildren(v, true);
    }

    /**
     * Draws the marker from par and the score passed as index. For par 4: a 4 hides both markers,
     * a 3 shows one circle, a 2 or 1 shows two circles, a 5 shows one square, and a 6 or more
     * shows two squares. Squares share one ShapeDrawable with a stroke of 5 in landscape and 10
     * otherwise. A score of 0 matches no branch and leaves the markers as they were.
     */
    private void computeSymbol(int par, int index, int orientation, LinearLayout lineBorder, LinearLayout innerRect2){
        int color = getResources().getColor(R.color.black);
        ShapeDrawable bRectangleDrawable = new ShapeDrawable();
        bRectangleDrawable.setShape(new RectShape());
        bRectangleDrawable.getPaint().setColor(color);
        bRectangleDrawable.getPaint().setStrokeWidth(orientation == 2 ? 5 : 10);
        bRectangleDrawable.getPaint().setStyle(Paint.Style.STROKE);

        if (par == index){
            lineBorder.setVisibility(View.INVISIBLE);
            innerRect2.setVisibility(View.INVISIBLE);
        } else if(index == par-1){
            lineBorder.setVisibility(View.VISIBLE);
            lineBorder.setBackgroundResource(R.drawable.circle_stroke);

            GradientDrawable gvb = (GradientDrawable) lineBorder.getBackground();
            gvb.setColor(Color.TRANSPARENT);
            gvb.setStroke(2, color);
        }else if(index > 0 && index < par-1){
            lineBorder.setVisibility(View.VISIBLE);
            lineBorder.setBackgroundResource(R.drawable.circle_stroke);

            GradientDrawable gvb = (GradientDrawable) lineBorder.getBackground();
            gvb.setColor(Color.TRANSPARENT);
            gvb.setStroke(2, color);

            innerRect2.setVisibility(View.VISIBLE);
            innerRect2.setBackgroundResource(R.drawable.circle_stroke);

            GradientDrawable gvb2 = (GradientDrawable) innerRect2.getBackground();
            gvb2.setColor(Color.TRANSPARENT);
            gvb2.setStroke(2, color);
        } else if(par + 1 == index){
            lineBorder.setVisibility(View.VISIBLE);
            lineBorder.setBackground(bRectangleDrawable);
        } else if(index > par + 1){
            lineBorder.setVisibility(View.VISIBLE);
            innerRect2.setVisibility(View.VISIBLE);
            lineBorder.setBackground(bRectangleDrawable);
            innerRect2.setBackground(bRectangleDrawable);
        }
    }

    /**
     * Non-recursive mode returns a ViewGroup's direct children except the last one. Recursive mode
     * returns a non-group view as a one-item list and otherwise joins the leaves of each child in
     * order. An empty group, such as the row's trailing filler, adds nothing.
     */
    private List<View> getAllChildren(View v, boolean isRecursive) {
        ArrayList<View> viewArrayList = new ArrayList<>();
        if(!isRecursive) {
            ViewGroup vg = (ViewGroup) v;
            for(int i = 0; i < vg.getChildCount() - 1; i++) {
                View child = vg.getChildAt(i);
                viewArrayList.add(child);
            }
            return viewArrayList;
        }
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList2 = new ArrayList<>();
            viewArrayList2.add(v);
            return viewArrayList2;
        }
        ViewGroup vg = (ViewGroup) v;
        for(int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            viewArrayList.addAll(getAllChildren(child));
        }
        return viewArrayList;
    }

    /* Observer callbacks */
    private void onLocationUpdated (Location location){
        // Closes the loading dialog opened in onResume. getLocationState later reads the location
        // itself from the view model.
        loadingDialog.dismiss();
    }

    /* Alert Dialog methods */
    private void showConfirmationAlert(){
        // Posting goes ahead only through the positive button. The negative listener receives this
        // activity and selector 1.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(TranslationsStringsProvider.INSTANCE.getString("confirmation_alert", this))
                .setPositiveButton(post_score_text, this::onConfirmationPostConfirmed)
                .setNegativeButton(cancel_text, new GeniusActivityDialogClickListener(this, 1))
                .show();
    }

    /**
     * Shows a server error message with an uppercase OK button that only closes the dialog.
     */
    private void showAlertDialog(String message) {
        String okString = TranslationsStringsProvider.INSTANCE.getString("ok", this).toUpperCase();
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(
                        okString,
                        HoleByHoleActivity::onAlertDismissed
                )
                .show();
    }

    /**
     * Warns that some holes are blank but still allows posting from the positive button.
     */
    private void showIncompleteScorecardAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(TranslationsStringsProvider.INSTANCE.getString("incomplete_scorecard_alert", this))
                .setPositiveButton(post_score_text, this::onIncompleteScorecardPostConfirmed)
                .setNegativeButton(cancel_text, new com.alrilio.android.leaguegenius.ui.GeniusDialogClickListener(this, 2))
                .show();
    }

    /**
     * The positive listener receives this activity, a selector and the course location.
     */
    private void showOutsideAreaAlert(Location courseLocation) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        alert.setTitle(translationsStringsProvider.getString("user_too_far", this))
                .setMessage(translationsStringsProvider.getString("user_too_far_expanded", this))
                .setPositiveButton(translationsStringsProvider.getString("see_location", this), new com.alrilio.android.leaguegenius.ui.FieldDialogClickListener(this, 2, courseLocation))
                .setNeutralButton(translationsStringsProvider.getString("cancel", this), new com.alrilio.android.leaguegenius.ui.IndexedDialogClickListener(6))
                .show();
    }

    /**
     * The positive listener receives this activity and selector 0; the neutral one receives
     * selector 3.
     */
    private void showNoLocationPermissionAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;

        alert.setTitle(translationsStringsProvider.getString("allow_location_permissions", this))
                .setMessage(translationsStringsProvider.getString("allow_location_permissions_expanded", this))
                .setPositiveButton(translationsStringsProvider.getString("open_settings", this), new GeniusActivityDialogClickListener(this, 0))
                .setNeutralButton(translationsStringsProvider.getString("cancel", this), new com.alrilio.android.leaguegenius.ui.StaticDialogClickListener(3))
                .show();
    }

    // Focuses the first empty score cell of the selected hole
    private void scrollToCurrentHole() {
        // Turns currentHole into the zero-based offset focusOnFirstEmptyEditText expects. Hole 12
        // becomes 2 on a back nine and 11 on an eighteen-hole card. With the default -1, the
        // offset is negative but not -1, so no cell matches and the table scrolls to its right
        // end.
        svTable.setSmoothScrollingEnabled(true);

        if (isNineHole() && !isFrontNine()) {
            focusOnFirstEmptyEditText(currentHole - 10, true, null);
        } else{
            focusOnFirstEmptyEditText(currentHole - 1, true, null);
        }
    }

    /**
     * Reads the launch extras. SELECTED_CLUB and CHECK_IN are dereferenced without checks by later
     * methods, so both must be present. When the club uses geofencing, the course location fetch
     * starts here so the result can be ready by the time Post Score is pressed.
     */
    private void getData(){
        selectedClub = (Club) this.getIntent().getSerializableExtra("SELECTED_CLUB");
        checkInData = (CheckInData) this.getIntent().getSerializableExtra("CHECK_IN");
        currentHole = this.getIntent().getIntExtra("SELECTED_HOLE", -1);
        continueRound = this.getIntent().getBooleanExtra("CONTINUE_ROUND", false);
        courseId = this.getIntent().getStringExtra("course_id");

        loadingDialog = new LoadingDialog(this, TranslationsStringsProvider.INSTANCE.getString("loading", this));

        geolocationViewModel = new ViewModelProvider(this).get(GeolocationViewModel.class);

        if (selectedClub.isGeofencingActive()){
            geolocationViewModel.fetchCourseLocation(selectedClub.getId(), courseId);
        }
    }

    /**
     * Used after a rotation: scrolls back to the start, then focuses the first empty hole from the
     * first column.
     */
    private void scrollTableToStart() {
        svTable.setSmoothScrollingEnabled(true);
        svTable.smoothScrollTo(0, 0);
        focusOnFirstEmptyEditText(true, null);
    }

    /**
     * Finishes a rotation begun in onConfigurationChanged. The keypad for the new orientation is
     * made visible before the rebuild. The post button's width percentage becomes 0.6 in landscape
     * on nine-hole cards and 0.9 in portrait. The progress dialog is closed inside a try block,
     * and the scroll is posted so it runs after the new table's layout.
     */
    private void applyConfiguration(Configuration newConfig){
        if (newConfig.orientation == 2){
            numericalKeyboard.setVisibility(View.VISIBLE);
            recomputeTable(newConfig);
            if (isNineHole()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnPostScore.getLayoutParams();
                params.matchConstraintPercentWidth = 0.6f;
                btnPostScore.setLayoutParams(params);
            }
        } else {
            keyboard.setVisibility(View.VISIBLE);
            recomputeTable(newConfig);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnPostScore.getLayoutParams();
            params.matchConstraintPercentWidth = 0.9f;
            btnPostScore.setLayoutParams(params);
        }

        llNavigation.setVisibility(View.GONE);

        try {
            progressDialog.dismiss();
        } catch (Exception exception){
            exception.printStackTrace();
        }

        svTable.post(this::scrollTableToStart);

        clRoot.setVisibility(View.VISIBLE);
    }

    /* Listener methods */
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Without geofencing, only a confirmation is shown, with no incomplete-card warning. With
     * geofencing, missing permission or being outside the radius blocks posting with an alert.
     * NOT_LOADED and VALID_LOCATION both go on to the incomplete-card check and then the
     * confirmation.
     */
    private void onPostScoreClicked(View view) {
        LocationState locationState = getLocationState();

        if (!selectedClub.isGeofencingActive()){
            showConfirmationAlert();
        } else {
            if (locationState == LocationState.NOT_AUTHORIZED) {
                showNoLocationPermissionAlert();
            } else if (locationState == LocationState.OUTSIDE_AREA) {
                showOutsideAreaAlert(geolocationViewModel.getCourseLocation().getValue());
            } else if (emptyScoreCells()) {
                showIncompleteScorecardAlert();
            } else {
                showConfirmationAlert();
            }
        }
    }

    /**
     * Checks permission first, then whether both the user and course locations have arrived, then
     * the distance against maxDistanceInMeters. A distance of exactly 3220 m counts as valid.
     */
    private LocationState getLocationState(){
        Location userLocation = geolocationViewModel.getUserLocation().getValue();
        Location courseLocation = geolocationViewModel.getCourseLocation().getValue();

        if (!LocationPermissionManager.isAllowed(this)) {
            return LocationState.NOT_AUTHORIZED;
        } else if (userLocation == null || courseLocation == null) {
            return LocationState.NOT_LOADED;
        } else if (userLocation.distanceTo(courseLocation) > maxDistanceInMeters) {
            return LocationState.OUTSIDE_AREA;
        } else if (userLocation.distanceTo(courseLocation) <= maxDistanceInMeters) {
            return LocationState.VALID_LOCATION;
        } else{
            return LocationState.NOT_LOADED;
        }
    }

    /**
     * Does nothing; the alert dialog closes by itself when its button is pressed.
     */
    public static void onLocationAlertDismissed(DialogInterface dialog, int which) {
    }

    public static void onOutsideAreaAlertDismissed(DialogInterface unused, int unused2) {
    }

    /**
     * Opens directions to the course coordinates in a set maps package. With a null location,
     * nothing happens.
     */
    private void onOpenMapsClicked(Location courseLocation, DialogInterface unused, int unused2) {
        if (courseLocation != null){
            Uri mapUri = Uri.parse("http://maps.google.com/maps?daddr=" + courseLocation.getLatitude() + "," + courseLocation.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                    mapUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
    }

    /**
     * Cancelling the confirmation returns to entry mode. It brings back the keypad for the current
     * orientation and hides the navigation bar again.
     */
    private void onConfirmationCancelled(DialogInterface dialog, int which) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showNumericalKeyboard();
        } else {
            showKeyboard();
        }
        llNavigation.setVisibility(View.GONE);
    }

    private void onConfirmationPostConfirmed (DialogInterface dialog, int which) {
        postSupplementalScore();
    }

    /**
     * Same as onConfirmationCancelled, for the incomplete-card warning.
     */
    private void onIncompleteScorecardCancelled(DialogInterface dialog, int which) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showNumericalKeyboard();
        } else {
            showKeyboard();
        }
        llNavigation.setVisibility(View.GONE);
    }

    private void onIncompleteScorecardPostConfirmed (DialogInterface dialog, int which){
        postSupplementalScore();
    }

    private static void onAlertDismissed(DialogInterface dialog, int which) {
    }

    /**
     * Opens this app's system details page, where location permission can be granted.
     */
    private void onOpenSettingsClicked(DialogInterface unused, int unused2) {
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        settingsIntent.setData(uri);
        startActivity(settingsIntent);
    }

    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Opens HomeActivity after a successful post without finishing this screen, so onStop still
     * saves the card.
     */
    private void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_exit, R.anim.right_to_left_enter);
    }

    /**
     * Writes the card to the hbh_prefs preferences under "Hole N" keys with real hole numbers. It
     * also stores the focused hole as StartingHole, the supplemental score id and the hole type.
     * StartingHole examples: back-nine column 3 saves 13, eighteen-hole column 3 saves 4, and
     * column 12 saves 12. apply writes asynchronously.
     */
    private void saveRound() {
        final SharedPreferences.Editor editor = getSharedPreferences("hbh_prefs", Context.MODE_PRIVATE).edit();
        String tempVal = null;

        if (isNineHole() && !isFrontNine()) {
            editor.putInt("StartingHole", currentIndex + 10);
        } else if (currentIndex < 9 && (isFrontNine() || !isNineHole())){
            editor.putInt("StartingHole", currentIndex + 1);
        } else if (currentIndex > 8 && !isNineHole()) {
            editor.putInt("StartingHole", currentIndex);
        }
        editor.putString("SupplementalScoreId", checkInData.getSupplementalScoreId());
        editor.putString("HoleType", checkInData.getHoleType());

        if (!isNineHole()) {
            for (int i = 0; i < 9; i++) {
                tempVal = scoreRow[i];
                editor.putString("Hole " + (i + 1), tempVal);
            }
            for (int i = 10; i < 19; i++) {
                tempVal = scoreRow[i];
                editor.putString("Hole " + (i), tempVal);
            }
        } else{
            if(isNineHole() && isFrontNine()){
                for (int i = 0; i < 9; i++) {
                    tempVal = scoreRow[i];
                    editor.putString("Hole " + (i + 1), tempVal);
                }
            } else if (isNineHole() && !isFrontNine()){
                for (int i = 0; i < 9; i++) {
                    tempVal = scoreRow[i];
                    editor.putString("Hole " + (i + 10), tempVal);
                }
            }
        }
        editor.apply();
    }

    /**
     * Updates subtotal cells and the header. Totals come from scoreRow; to-par comes from the
     * cells' current text. To-par subtracts the par of each hole column holding a number. Example:
     * holes 1 and 2 scored 5 and 3 on par 4s total 8 against par 8, shown as ": E". A 6 on a
     * single par 4 shows ": +2". X cells add neither strokes nor par.
     */
    private void recomputeScores() {
        String sum, sumBack, sumTotal;

        if (!isNineHole()) {
            EditText cell = (EditText) scores.get(9);
            EditText cellBack = (EditText) scores.get(19);
            EditText cellTotal = (EditText) scores.get(20);

            sum = computeSum(scoreRow, 0, 8);
            sumBack = computeSum(scoreRow, 10, 18);
            cell.setText(sum.equals("0") ? "" : sum);
            cellBack.setText(sumBack.equals("0") ? "" : sumBack);
            // The total is read back from the two subtotal cells' text, with a blank one counted
            // as 0. A card with only back-nine scores therefore totals its in subtotal.
            sumTotal = (cell.getText().toString().equals("") ? 0 : Integer.parseInt(cell.getText().toString())) + (TextFieldChecks.textEquals(cellBack, "") ? 0 : Integer.parseInt(cellBack.getText().toString())) + "";
            cellTotal.setText(sumTotal.equals("0") ? "" : sumTotal);

            int sumParCompleted = 0;


            for (int i = 0; i < scores.size(); i++) {
                EditText editText = (EditText) scores.get(i);
                if (!TextFieldChecks.textEquals(editText, "") && (!TextFieldChecks.textEquals(editText, "X"))){
                    if(i != 9 && i < 19) {
                        sumParCompleted = sumParCompleted + Integer.parseInt(parRow[i]);
                    }
                }
            }

            int sumParCompletedRes;
            if (!sumTotal.equals("") && !sumTotal.isEmpty()){
                sumParCompletedRes = Integer.parseInt(sumTotal) - sumParCompleted;
            }else{
                sumParCompletedRes =  -sumParCompleted;
            }
            tvHeaderTotalScoreValue.setText(!sumTotal.isEmpty() ? sumTotal : "0");
            tvHeaderToParValue.setText(sumParCompletedRes == 0 ? ": E" : (sumParCompletedRes > 0 ? ": +" + sumParCompletedRes : ": " + sumParCompletedRes));

        } else {
            EditText cell = (EditText) scores.get(9);
            sum = computeSum(scoreRow, 0, 8);
            cell.setText(sum);

            int sumParCompleted = 0;

            for (int i = 0; i < scores.size(); i++) {
                EditText editText = (EditText) scores.get(i);
                if (!TextFieldChecks.textEquals(editText, "") && (!TextFieldChecks.textEquals(editText, "X"))){
                    if(i != 9) {
                        sumParCompleted = sumParCompleted + Integer.parseInt(parRow[i]);
                    }
                }
            }

            int sumParCompletedRes;
            // A blank total counts as zero strokes against the par of the numeric holes.
            if (TextFieldChecks.textEquals(cell, "")){
                sumParCompletedRes = -sumParCompleted;
            }else {
                sumParCompletedRes = Integer.parseInt(cell.getText().toString()) - sumParCompleted;
            }

            tvHeaderTotalScoreValue.setText(!sum.isEmpty() ? sum : "0");
            tvHeaderToParValue.setText(sumParCompletedRes == 0 ? ": E" : (sumParCompletedRes > 0 ? ": +" + sumParCompletedRes : ": " + sumParCompletedRes));
        }
    }

    /**
     * Clears the navigation container and adds BottomActionBarButtonsFragment into it by the
     * container's id. On tablets, the container's layout params height is set to 140 first.
     */
    private void populateBottomActionBarButtons() {
        llNavigation.removeAllViews();

        if (HomeActivity.isTablet){
            ViewGroup.LayoutParams params = llNavigation.getLayoutParams();
            int height = 140;
            params.height = height;

        }

        BottomActionBarButtonsFragment buttonsFragment = new BottomActionBarButtonsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(llNavigation.getId(), buttonsFragment);
        ft.commit();

    }

    // Entry points for the listener classes (HoleByHole*ClickListener, ClickDispatcher2, DispatchingClickListener,
    // ViewClickDispatcher2, the dialog listeners and ActivityObserver), each forwarding to the screen's own handler
    public static void onBackButtonClicked(HoleByHoleActivity activity, View view) {
        // Forwards to the private handler, which shows the leave confirmation.
        activity.onBackButtonClicked(view);
    }

    public static void onConfirmationCancelled(HoleByHoleActivity activity, DialogInterface dialog, int which) {
        activity.onConfirmationCancelled(dialog, which);
    }

    public static void onConfirmationPostConfirmed(HoleByHoleActivity activity, DialogInterface dialog, int which) {
        activity.onConfirmationPostConfirmed(dialog, which);
    }

    /**
     * Ignores the click, since onAlertDismissed is empty.
     */
    public static void onDialogClick(DialogInterface dialog, int which) {
        onAlertDismissed(dialog, which);
    }

    /**
     * Forwards to the portrait keypad's backspace.
     */
    public static void onEditClick(HoleByHoleActivity activity, View view) {
        activity.onKeyboardBackspaceClicked(view);
    }

    /**
     * Forwards to the landscape keypad's 4 key, the same handler initNumericalKeyboard wires
     * directly.
     */
    public static void onHoleByHoleClick(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey4Clicked(view);
    }

    /**
     * Forwards to the landscape keypad's 3 key.
     */
    public static void onHoleViewClicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey3Clicked(view);
    }

    public static void onIncompleteScorecardCancelled(HoleByHoleActivity activity, DialogInterface dialog, int which) {
        activity.onIncompleteScorecardCancelled(dialog, which);
    }

    public static void onIncompleteScorecardPostConfirmed(HoleByHoleActivity activity, DialogInterface dialog, int which) {
        activity.onIncompleteScorecardPostConfirmed(dialog, which);
    }

    public static void onKeyboardDismissClicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardDismissClicked(view);
    }

    public static void onKeyboardKey0Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey0Clicked(view);
    }

    public static void onKeyboardKey1Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey1Clicked(view);
    }

    public static void onKeyboardKey2Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey2Clicked(view);
    }

    public static void onKeyboardKey3Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey3Clicked(view);
    }

    public static void onKeyboardKey4Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey4Clicked(view);
    }

    public static void onKeyboardKey5Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey5Clicked(view);
    }

    public static void onKeyboardKey6Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey6Clicked(view);
    }

    public static void onKeyboardKey7Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey7Clicked(view);
    }

    public static void onKeyboardKey8Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey8Clicked(view);
    }

    public static void onKeyboardKey9Clicked(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKey9Clicked(view);
    }

    public static void onLeaveConfirmed(HoleByHoleActivity activity, DialogInterface dialog, int which) {
        activity.onLeaveConfirmed(dialog, which);
    }

    /**
     * Forwards a location update to onLocationUpdated, the same handler initObservables registers.
     */
    public static void onLocationChanged(HoleByHoleActivity activity, Location location) {
        activity.onLocationUpdated(location);
    }

    /**
     * Forwards to the landscape keypad's 2 key.
     */
    public static void onNextHoleClick(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey2Clicked(view);
    }

    public static void onNumericalBackspaceClicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalBackspaceClicked(view);
    }

    public static void onNumericalKey0Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey0Clicked(view);
    }

    public static void onNumericalKey5Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey5Clicked(view);
    }

    public static void onNumericalKey6Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey6Clicked(view);
    }

    public static void onNumericalKey7Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey7Clicked(view);
    }

    public static void onNumericalKey8Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey8Clicked(view);
    }

    public static void onNumericalKey9Clicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey9Clicked(view);
    }

    public static void onNumericalKeyXClicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKeyXClicked(view);
    }

    public static void onNumericalKeyboardDismissClicked(HoleByHoleActivity activity, View view) {
        activity.onNumericalKeyboardDismissClicked(view);
    }

    public static void onOpenMapsClicked(HoleByHoleActivity activity, Location courseLocation, DialogInterface unused, int unused2) {
        activity.onOpenMapsClicked(courseLocation, unused, unused2);
    }

    public static void onOpenSettingsClicked(HoleByHoleActivity activity, DialogInterface unused, int unused2) {
        activity.onOpenSettingsClicked(unused, unused2);
    }

    public static void onPostScoreClicked(HoleByHoleActivity activity, View view) {
        activity.onPostScoreClicked(view);
    }

    /**
     * Forwards to the landscape keypad's 1 key.
     */
    public static void onPreviousHoleClick(HoleByHoleActivity activity, View view) {
        activity.onNumericalKey1Clicked(view);
    }

    /**
     * Forwards to the portrait keypad's X key.
     */
    public static void onSaveClick(HoleByHoleActivity activity, View view) {
        activity.onKeyboardKeyXClicked(view);
    }

    /**
     * Gives the base activity the SERVICE_CLIENT_TAG constant.
     */
    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }
}
