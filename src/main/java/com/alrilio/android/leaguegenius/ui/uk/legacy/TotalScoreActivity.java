/*
 * Runs the screen where a player enters the score for a checked-in round. A nine-hole round takes
 * a single total; an 18-hole round takes either two half scores or one overall total, and the
 * first field filled decides which. Digits come from an on-screen keypad that writes into
 * whichever field is the current target. Text watchers keep two mode flags in step with the
 * fields, and those flags decide which fields accept input, what saveRound stores in onStop, what
 * restoreRound rebuilds when the round is continued, and which JSON keys postTotalScore sends.
 */
package com.alrilio.android.leaguegenius.ui.uk.legacy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.input.InputUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.CheckInData;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.DialogDispatchRouter;
import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

/**
 * For 18-hole rounds, totalActive and frontBackActive together encode the input mode. Both true is
 * the open state, where nothing is entered and any field may start. totalActive false with
 * frontBackActive true is half-score mode, where the total is computed and cannot take focus.
 * totalActive true with frontBackActive false is total-only mode, where both half fields are
 * disabled. Nine-hole rounds never register the watchers, so the flags keep their default false
 * there.
 */
public class TotalScoreActivity extends GeniusActivity {
    /**
     * Returned by getServiceClientTag and also used as the log tag in the post callbacks.
     */
    private static final String SERVICE_CLIENT_TAG = "total_score";
    /**
     * Read from the launching intent. When true, onCreate calls restoreRound to refill the fields
     * from the saved preferences.
     */
    private boolean continueRound;
    /**
     * Target of every keypad digit and of backspace. Focus listeners, FrontNineWatcher, updateUI
     * and restoreRound each repoint it.
     */
    private EditText currentEditText;
    private ConstraintLayout keyboard;
    /**
     * Bottom action bar container. It is hidden whenever the keypad is shown and shown again when
     * the keypad closes.
     */
    private LinearLayout llNavigation;
    private ProgressDialog progressDialog;
    private NetworkInstance serverAPI;
    /**
     * Opens the same "total_score_prefs" file that saveRound writes, so restoreRound reads the
     * values from the last onStop.
     */
    private SharedPreferences spReadTotalScore;
    /**
     * Made visible only when the server accepts the score but reports a non-ok propagation status.
     */
    private TextView tvSavedInDatabase;
    /**
     * True while the total field may still be typed into directly. See the class comment for how
     * it combines with frontBackActive.
     */
    private boolean totalActive;
    /**
     * True while the front and back fields are enabled. It starts false and is set true by
     * updateUI for 18-hole rounds.
     */
    private boolean frontBackActive = false;
    private String cancel_text;
    private String post_score_text;
    /**
     * Club from the launching intent. It supplies the colour codes and the member id used when
     * posting.
     */
    private Club selectedClub;
    /**
     * Colour applied to the post button, built from the club's RGB codes or the accent colour.
     */
    private int leagueColor;
    /**
     * Check-in from the launching intent. Its hole type drives isNineHole and isFrontNine, and its
     * supplemental score id is posted and saved.
     */
    private CheckInData checkInData;
    private ImageView ivUpButton;
    private TextView tvFrontNine;
    private EditText etFrontNine;
    private TextView tvBackNine;
    private EditText etBackNine;
    private TextView tvTotal;
    private EditText etTotal;
    private Button btnPostScore;

    /**
     * Keeps the mode flags and the computed total in step with the front-nine field. It fires on
     * every change, including changes made by the keypad, backspace and restoreRound.
     */
    class FrontNineWatcher implements TextWatcher {
        FrontNineWatcher() {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            // Points the keypad at the front-nine field whenever its text changes.
            currentEditText = etFrontNine;
            String frontNineTotalText = s.toString();
            String backNineTotalText = etBackNine.getText().toString();
            // Typing the first digit here while in the open state switches to half-score mode: the
            // total turns read-only, and its hint is removed because computeTotal will fill it.
            if (!frontNineTotalText.isEmpty() && totalActive && frontBackActive) {
                totalActive = false;
                etTotal.setFocusable(false);
                etTotal.setHint("");
            } else if (frontNineTotalText.isEmpty() && backNineTotalText.isEmpty() && !totalActive && frontBackActive) {
                totalActive = true;
                etTotal.setFocusableInTouchMode(true);
                etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", TotalScoreActivity.this));
            }
            // Runs after the flags change, so by the time computeTotal's setText reaches
            // TotalWatcher, totalActive is already false and the written total does not flip the
            // screen into total-only mode.
            computeTotal();
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Mirror of FrontNineWatcher for the back-nine field. The only difference is that it leaves
     * the keypad target unchanged.
     */
    class BackNineWatcher implements TextWatcher {
        BackNineWatcher() {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            String backNineTotalText = s.toString();
            String frontNineTotalText = etFrontNine.getText().toString();
            // The first back-nine digit entered from the open state locks the total field, the
            // same way a front-nine digit does.
            if (!backNineTotalText.isEmpty() && totalActive && frontBackActive) {
                totalActive = false;
                etTotal.setFocusable(false);
                etTotal.setHint("");
            } else if (backNineTotalText.isEmpty() && frontNineTotalText.isEmpty() && !totalActive && frontBackActive) {
                totalActive = true;
                etTotal.setFocusableInTouchMode(true);
                etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", TotalScoreActivity.this));
            }
            // Recomputes after the flag update. Example: front "42", then back goes from "" to
            // "4", and the total becomes "46".
            computeTotal();
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Handles direct typing into the total field. It does nothing in half-score mode because there
     * totalActive is false.
     */
    class TotalWatcher implements TextWatcher {
        TotalWatcher() {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            String totalText = s.toString();
            // The first digit typed into the total from the open state selects total-only mode.
            // Both half fields are disabled and lose their hints.
            if (!totalText.isEmpty() && totalActive && frontBackActive) {
                frontBackActive = false;
                etFrontNine.setEnabled(false);
                etFrontNine.setHint("");
                etBackNine.setEnabled(false);
                etBackNine.setHint("");
            } else if (totalText.isEmpty() && totalActive && !frontBackActive) {
                frontBackActive = true;
                etFrontNine.setEnabled(true);
                etFrontNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", TotalScoreActivity.this));
                etBackNine.setEnabled(true);
                etBackNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", TotalScoreActivity.this));
            }
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Writes the current entry to "total_score_prefs" so restoreRound can rebuild it. A half-score
     * value of -1 means total-only mode. A value of 0 means that field was empty.
     */
    private void saveRound() {
        SharedPreferences.Editor editor = getSharedPreferences("total_score_prefs", 0).edit();
        editor.putString("SupplementalScoreId", this.checkInData.getSupplementalScoreId());
        editor.putString("HoleType", this.checkInData.getHoleType());
        // Nine-hole rounds always store -1 for both halves, so only Total carries information.
        boolean nineHole = isNineHole();
        String totalKey = "Total";
        String backNineKey = "BackNine";
        String frontNineKey = "FrontNine";
        if (nineHole) {
            editor.putInt(frontNineKey, -1);
            editor.putInt(backNineKey, -1);
            if (!InputUtils.isTextEmpty(this.etTotal)) {
                editor.putInt(totalKey, Integer.parseInt(this.etTotal.getText().toString()));
            } else {
                editor.putInt(totalKey, 0);
            }
        } else {
            // In the open state with every field empty, all three keys become 0. restoreRound
            // reads that as the open state.
            if (InputUtils.isTextEmpty(this.etTotal) && InputUtils.isTextEmpty(this.etFrontNine) && InputUtils.isTextEmpty(this.etBackNine)) {
                editor.putInt(frontNineKey, 0);
                editor.putInt(backNineKey, 0);
                editor.putInt(totalKey, 0);
            }
            boolean totalActive = this.totalActive;
            // Total-only mode records -1 for both halves, so restoreRound re-enters this mode.
            if (totalActive && !this.frontBackActive) {
                editor.putInt(frontNineKey, -1);
                editor.putInt(backNineKey, -1);
                if (!InputUtils.isTextEmpty(this.etTotal)) {
                    editor.putInt(totalKey, Integer.parseInt(this.etTotal.getText().toString()));
                } else {
                    editor.putInt(totalKey, 0);
                }
            } else if (!totalActive && this.frontBackActive) {
                if (!InputUtils.isTextEmpty(this.etFrontNine)) {
                    if (!InputUtils.isTextEmpty(this.etBackNine)) {
                        editor.putInt(frontNineKey, Integer.parseInt(this.etFrontNine.getText().toString()));
                        editor.putInt(backNineKey, Integer.parseInt(this.etBackNine.getText().toString()));
                        editor.putInt(totalKey, Integer.parseInt(this.etTotal.getText().toString()));
                    } else {
                        editor.putInt(frontNineKey, Integer.parseInt(this.etFrontNine.getText().toString()));
                        editor.putInt(backNineKey, 0);
                        editor.putInt(totalKey, Integer.parseInt(this.etTotal.getText().toString()));
                    }
                } else {
                    editor.putInt(frontNineKey, 0);
                    editor.putInt(backNineKey, Integer.parseInt(this.etBackNine.getText().toString()));
                    editor.putInt(totalKey, Integer.parseInt(this.etTotal.getText().toString()));
                }
            }
        }
        // apply() writes to memory at once and to disk in the background, so restoreRound on the
        // next launch sees the values.
        editor.apply();
    }

    /**
     * Rebuilds fields and mode flags from the values saved by saveRound. It runs after updateUI,
     * so the flags set here replace the open state, and the watchers are already attached when
     * setText runs.
     */
    private void restoreRound() {
        if (isNineHole()) {
            Integer totalScore = Integer.valueOf(this.spReadTotalScore.getInt("Total", -1));
            // A saved 0 or -1 leaves the total empty with only its hint showing.
            if (totalScore.intValue() == -1 || totalScore.intValue() == 0) {
                this.etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
            } else {
                this.etTotal.setText(totalScore.toString());
            }
            this.currentEditText = this.etTotal;
            this.currentEditText.requestFocus();
            this.currentEditText.setBackgroundResource(R.drawable.red_underline);
            return;
        }
        Integer frontNineScore = Integer.valueOf(this.spReadTotalScore.getInt("FrontNine", -1));
        Integer backNineScore = Integer.valueOf(this.spReadTotalScore.getInt("BackNine", -1));
        Integer totalScore2 = Integer.valueOf(this.spReadTotalScore.getInt("Total", -1));
        // Both halves at -1 means total-only mode. When nothing was ever saved, every read falls
        // back to -1, so this branch is taken too.
        if (frontNineScore.intValue() == -1 && backNineScore.intValue() == -1) {
            // The flags are set before etTotal.setText, so TotalWatcher sees frontBackActive false
            // and changes nothing.
            this.frontBackActive = false;
            this.totalActive = true;
            this.etFrontNine.setEnabled(false);
            this.etBackNine.setEnabled(false);
            this.currentEditText = this.etTotal;
            this.currentEditText.requestFocus();
            this.currentEditText.setBackgroundResource(R.drawable.red_underline);
            this.etFrontNine.setHint("");
            this.etBackNine.setHint("");
            if (totalScore2.intValue() == -1 || totalScore2.intValue() == 0) {
                this.etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
            } else {
                this.etTotal.setText(totalScore2.toString());
            }
        } else if (frontNineScore.intValue() == 0 && backNineScore.intValue() == 0 && totalScore2.intValue() == 0) {
            this.frontBackActive = true;
            this.totalActive = true;
            this.etFrontNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
            this.etBackNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
            this.etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
        } else {
            this.frontBackActive = true;
            this.totalActive = false;
            this.etFrontNine.setEnabled(true);
            this.etBackNine.setEnabled(true);
            // The total is only shown in this mode, never typed, so it cannot take focus.
            this.etTotal.setFocusable(false);
            this.currentEditText = this.etFrontNine;
            this.currentEditText.requestFocus();
            this.currentEditText.setBackgroundResource(R.drawable.red_underline);
            // A zero half was stored for an empty field, so it gets the hint instead of the text
            // "0".
            if (frontNineScore.intValue() == 0) {
                this.etFrontNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
                this.etBackNine.setText(backNineScore.toString());
                this.etTotal.setText(totalScore2.toString());
            } else if (backNineScore.intValue() == 0) {
                this.etFrontNine.setText(frontNineScore.toString());
                this.etBackNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
                this.etTotal.setText(totalScore2.toString());
            } else {
                this.etFrontNine.setText(frontNineScore.toString());
                this.etBackNine.setText(backNineScore.toString());
                this.etTotal.setText(totalScore2.toString());
            }
        }
    }

    /**
     * Builds the league colour from the club's three decimal component strings and tints the post
     * button with it.
     */
    private void setLeagueColor() {
        String redCode = this.selectedClub.getRedCode();
        String greenCode = this.selectedClub.getGreenCode();
        String blueCode = this.selectedClub.getBlueCode();
        // If any one of the three codes is missing, the theme accent colour is used instead.
        if (redCode == null || greenCode == null || blueCode == null) {
            this.leagueColor = getResources().getColor(R.color.colorAccent);
        } else {
            // Example: codes "0", "128" and "255" give Color.rgb(0, 128, 255).
            this.leagueColor = Color.rgb(Integer.parseInt(redCode), Integer.parseInt(greenCode), Integer.parseInt(blueCode));
        }
        this.btnPostScore.setBackgroundTintList(ColorStateList.valueOf(this.leagueColor));
    }

    /**
     * Must run before updateUI, setLeagueColor and restoreRound, because those read checkInData
     * and selectedClub.
     */
    private void getData() {
        this.selectedClub = (Club) getIntent().getSerializableExtra("SELECTED_CLUB");
        this.checkInData = (CheckInData) getIntent().getSerializableExtra("CHECK_IN");
        this.continueRound = getIntent().getBooleanExtra("CONTINUE_ROUND", false);
    }

    /**
     * Sets up fields and listeners for the round type. Nine-hole rounds get only the total field.
     * 18-hole rounds get all three fields, their focus and touch listeners, and the three
     * watchers.
     */
    private void updateUI() {
        // Input type is cleared on all three fields, so digits arrive through the keypad handlers
        // in initKeyboard.
        this.etBackNine.setInputType(0);
        this.etFrontNine.setInputType(0);
        this.etTotal.setInputType(0);
        // Hidden with GONE, so the nine-hole layout takes no space for the half fields.
        if (isNineHole()) {
            this.tvBackNine.setVisibility(View.GONE);
            this.etBackNine.setVisibility(View.GONE);
            this.tvFrontNine.setVisibility(View.GONE);
            this.etFrontNine.setVisibility(View.GONE);
            this.currentEditText = this.etTotal;
            this.currentEditText.requestFocus();
            this.currentEditText.setBackgroundResource(R.drawable.red_underline);
            // A touch on the already-focused total reopens the keypad after it was closed with the
            // clear button.
            this.etTotal.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent event) {
                    if (TotalScoreActivity.this.etTotal.hasFocus()) {
                        TotalScoreActivity.this.etTotal.setBackgroundResource(R.drawable.red_underline);
                        TotalScoreActivity.this.showKeyboard();
                        TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
                        // Returning false lets the field handle the touch as usual.
                        return false;
                    }
                    return false;
                }
            });
            return;
        }
        // Starts 18-hole entry in the open state. restoreRound may replace this afterwards.
        this.totalActive = true;
        this.frontBackActive = true;
        this.currentEditText = this.etFrontNine;
        // Focus is requested before the focus listener below is registered, so currentEditText and
        // the underline are set directly here.
        this.currentEditText.requestFocus();
        this.currentEditText.setBackgroundResource(R.drawable.red_underline);
        this.etFrontNine.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent event) {
                if (TotalScoreActivity.this.etFrontNine.hasFocus()) {
                    TotalScoreActivity.this.etFrontNine.setBackgroundResource(R.drawable.red_underline);
                    TotalScoreActivity.this.showKeyboard();
                    TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
                    return false;
                }
                return false;
            }
        });
        // Runs on both focus gain and loss, because hasFocus is not read. It makes the front field
        // the keypad target, underlines it in red, greys the other two and opens the keypad.
        this.etFrontNine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                TotalScoreActivity totalScoreActivity = TotalScoreActivity.this;
                totalScoreActivity.currentEditText = totalScoreActivity.etFrontNine;
                TotalScoreActivity.this.currentEditText.setBackgroundResource(R.drawable.red_underline);
                TotalScoreActivity.this.etBackNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.etTotal.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.showKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
            }
        });
        // Watchers are added after the initial focus and text setup, so that setup does not
        // trigger mode switching.
        this.etFrontNine.addTextChangedListener(new FrontNineWatcher());
        this.etBackNine.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent event) {
                if (TotalScoreActivity.this.etBackNine.hasFocus()) {
                    TotalScoreActivity.this.etBackNine.setBackgroundResource(R.drawable.red_underline);
                    TotalScoreActivity.this.showKeyboard();
                    TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
                    return false;
                }
                return false;
            }
        });
        this.etBackNine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                TotalScoreActivity totalScoreActivity = TotalScoreActivity.this;
                totalScoreActivity.currentEditText = totalScoreActivity.etBackNine;
                TotalScoreActivity.this.currentEditText.setBackgroundResource(R.drawable.red_underline);
                TotalScoreActivity.this.etFrontNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.etTotal.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.showKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
            }
        });
        this.etBackNine.addTextChangedListener(new BackNineWatcher());
        this.etTotal.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent event) {
                if (TotalScoreActivity.this.etTotal.hasFocus()) {
                    TotalScoreActivity.this.etTotal.setBackgroundResource(R.drawable.red_underline);
                    TotalScoreActivity.this.showKeyboard();
                    TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
                    return false;
                }
                return false;
            }
        });
        this.etTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                TotalScoreActivity totalScoreActivity = TotalScoreActivity.this;
                totalScoreActivity.currentEditText = totalScoreActivity.etTotal;
                TotalScoreActivity.this.currentEditText.setBackgroundResource(R.drawable.red_underline);
                TotalScoreActivity.this.etFrontNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.etBackNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.showKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
            }
        });
        this.etTotal.addTextChangedListener(new TotalWatcher());
    }

    /**
     * Any hole type other than "all_18" counts as a nine-hole round.
     */
    private boolean isNineHole() {
        return !this.checkInData.getHoleType().equals("all_18");
    }

    /**
     * Builds the scores body for the post request. Which keys appear depends on the hole type and
     * the mode flags, and an empty field adds no key.
     */
    private JsonObject getScoresAsJson() {
        JsonObject jsonObject = new JsonObject();
        // A nine-hole round sends its single total under the key for the half it covers.
        if (isNineHole() && isFrontNine()) {
            if (!InputUtils.isTextEmpty(this.etTotal)) {
                Integer total = Integer.valueOf(Integer.parseInt(this.etTotal.getText().toString()));
                jsonObject.add("front_9_total", new JsonPrimitive(total));
            }
        } else if (isNineHole() && !isFrontNine()) {
            if (!InputUtils.isTextEmpty(this.etTotal)) {
                Integer total2 = Integer.valueOf(Integer.parseInt(this.etTotal.getText().toString()));
                jsonObject.add("back_9_total", new JsonPrimitive(total2));
            }
        } else if (!isNineHole() && this.totalActive && !this.frontBackActive) {
            if (!InputUtils.isTextEmpty(this.etTotal)) {
                Integer total3 = Integer.valueOf(Integer.parseInt(this.etTotal.getText().toString()));
                jsonObject.add("all_18_total", new JsonPrimitive(total3));
            }
        } else if (!isNineHole() && !this.totalActive && this.frontBackActive) {
            if (!InputUtils.isTextEmpty(this.etFrontNine)) {
                Integer frontNineTotal = Integer.valueOf(Integer.parseInt(this.etFrontNine.getText().toString()));
                jsonObject.add("front_9_total", new JsonPrimitive(frontNineTotal));
            }
            if (!InputUtils.isTextEmpty(this.etBackNine)) {
                Integer backNineTotal = Integer.valueOf(Integer.parseInt(this.etBackNine.getText().toString()));
                jsonObject.add("back_9_total", new JsonPrimitive(backNineTotal));
            }
        }
        // In the open state none of the branches match, so the object is empty.
        return jsonObject;
    }

    private boolean isFrontNine() {
        return this.checkInData.getHoleType().equals("front_9");
    }

    /**
     * Binds the custom number pad inside the keyboard layout. Each key edits currentEditText, and
     * the resulting setText fires that field's watcher.
     */
    private void initKeyboard() {
        this.keyboard = findViewById(R.id.TotalScore_keyboard);
        Button num1Button = this.keyboard.findViewById(R.id.NumPad_btn1);
        Button num2Button = this.keyboard.findViewById(R.id.NumPad_btn2);
        Button num3Button = this.keyboard.findViewById(R.id.NumPad_btn3);
        Button num4Button = this.keyboard.findViewById(R.id.NumPad_btn4);
        Button num5Button = this.keyboard.findViewById(R.id.NumPad_btn5);
        Button num6Button = this.keyboard.findViewById(R.id.NumPad_btn6);
        Button num7Button = this.keyboard.findViewById(R.id.NumPad_btn7);
        Button num8Button = this.keyboard.findViewById(R.id.NumPad_btn8);
        Button num9Button = this.keyboard.findViewById(R.id.NumPad_btn9);
        Button confirmButton = this.keyboard.findViewById(R.id.NumPad_btn_enter);
        RelativeLayout backspace = this.keyboard.findViewById(R.id.NumPad_btn_backspace);
        Button num0Button = this.keyboard.findViewById(R.id.NumPad_btn0);
        TextView clearButton = this.keyboard.findViewById(R.id.NumPad_tv_clear);
        // Enter is blanked and disabled, so the pad has no confirm action.
        confirmButton.setText("");
        confirmButton.setEnabled(false);
        // The clear label closes the pad instead of erasing text. It greys all underlines and
        // brings back the navigation bar.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                TotalScoreActivity.this.etFrontNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.etBackNine.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.etTotal.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.hideKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.VISIBLE);
            }
        });
        // A zero is never the first digit. It needs at least one digit already present and fewer
        // than three in total, so "0" and "05" cannot be typed, while "10" and "100" can.
        num0Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() > 0 && currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("0"));
                }
            }
        });
        // Digits 1 to 9 are appended while the field has fewer than three characters, capping
        // scores at 999. Example: "4" then "2" gives "42", and a fourth digit after "123" is
        // ignored.
        num1Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("1"));
                }
            }
        });
        num2Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("2"));
                }
            }
        });
        num3Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("3"));
                }
            }
        });
        num4Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("4"));
                }
            }
        });
        num5Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("5"));
                }
            }
        });
        num6Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("6"));
                }
            }
        });
        num7Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("7"));
                }
            }
        });
        num8Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("8"));
                }
            }
        });
        num9Button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() < 3) {
                    TotalScoreActivity.this.currentEditText.setText(currentScore.concat("9"));
                }
            }
        });
        // Backspace removes the last character and does nothing on an empty field. Emptying a half
        // can return the screen to the open state through its watcher.
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                String currentScore = TotalScoreActivity.this.currentEditText.getText().toString();
                if (currentScore.length() > 0) {
                    String score = currentScore.substring(0, currentScore.length() - 1);
                    TotalScoreActivity.this.currentEditText.setText(score);
                }
            }
        });
    }

    /**
     * Writes the sum of the filled halves into the total field. One filled half gives its own
     * value, both give the sum, and none gives an empty total. Parsing relies on the fields
     * holding at most three keypad digits.
     */
    private void computeTotal() {
        String frontNineTotalText = this.etFrontNine.getText().toString();
        String backNineTotalText = this.etBackNine.getText().toString();
        String totalScore = "";
        // Example: front "42" and back empty give "42".
        if (!frontNineTotalText.isEmpty() && backNineTotalText.isEmpty()) {
            Integer frontNineTotal = Integer.valueOf(Integer.parseInt(frontNineTotalText));
            totalScore = "" + frontNineTotal.intValue();
        } else if (frontNineTotalText.isEmpty() && !backNineTotalText.isEmpty()) {
            Integer backNineTotal = Integer.valueOf(Integer.parseInt(backNineTotalText));
            totalScore = "" + backNineTotal.intValue();
        } else if (!frontNineTotalText.isEmpty() || !backNineTotalText.isEmpty()) {
            Integer frontNineTotal2 = Integer.valueOf(Integer.parseInt(frontNineTotalText));
            Integer backNineTotal2 = Integer.valueOf(Integer.parseInt(backNineTotalText));
            totalScore = "" + (frontNineTotal2.intValue() + backNineTotal2.intValue());
        }
        // This setText fires TotalWatcher. The calling watchers change the flags first, so it does
        // not switch modes.
        this.etTotal.setText(totalScore);
    }

    /**
     * Slides the keypad into view by changing only its vertical anchors on a copy of the
     * container's constraints.
     */
    private void showKeyboard() {
        ConstraintLayout cl_container = findViewById(R.id.TotalScore_container);
        ConstraintSet set = new ConstraintSet();
        set.clone(cl_container);
        // Pin the keyboard's bottom (4) to the container's bottom and drop its top (3) constraint
        set.connect(R.id.TotalScore_keyboard, 4, R.id.TotalScore_container, 4, 0);
        set.clear(R.id.TotalScore_keyboard, 3);
        // Called before applyTo, so the constraint change is animated rather than jumping.
        TransitionManager.beginDelayedTransition(cl_container);
        set.applyTo(cl_container);
    }

    /**
     * Reverse of showKeyboard. The keypad is anchored below the container so it moves off screen
     * with the same animation.
     */
    private void hideKeyboard() {
        ConstraintLayout cl_container = findViewById(R.id.TotalScore_container);
        ConstraintSet set = new ConstraintSet();
        set.clone(cl_container);
        // Pin the keyboard's top (3) below the container's bottom (4) so it slides out of view
        set.connect(R.id.TotalScore_keyboard, 3, R.id.TotalScore_container, 4, 0);
        set.clear(R.id.TotalScore_keyboard, 4);
        TransitionManager.beginDelayedTransition(cl_container);
        set.applyTo(cl_container);
    }

    /**
     * Decides which alert the post button shows. True means the scorecard would be posted without
     * a complete score.
     */
    private boolean incompleteScores() {
        if (isNineHole()) {
            // A nine-hole round is complete once its single total has a value.
            return InputUtils.isTextEmpty(this.etTotal);
        }
        // Total-only mode with a value is complete.
        if (this.totalActive && !this.frontBackActive && !InputUtils.isTextEmpty(this.etTotal)) {
            return false;
        }
        // Otherwise only half-score mode with both halves filled is complete. The open state, an
        // empty total-only field, or a single half all count as incomplete. Example: front "42"
        // with back empty returns true.
        if (this.totalActive || !this.frontBackActive || InputUtils.isTextEmpty(this.etFrontNine) || InputUtils.isTextEmpty(this.etBackNine)) {
            return true;
        }
        return false;
    }

    /**
     * Confirm step for a complete score. Post hides the keypad, restores the navigation bar and
     * posts; cancel reopens the keypad.
     */
    private void showConfirmationAlert() {
        new AlertDialog.Builder(this).setMessage(TranslationsStringsProvider.INSTANCE.getString("confirmation_alert", this)).setPositiveButton(this.post_score_text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                TotalScoreActivity.this.hideKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.VISIBLE);
                TotalScoreActivity.this.currentEditText.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.postTotalScore();
            }
        }).setNegativeButton(this.cancel_text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                TotalScoreActivity.this.showKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
            }
        }).show();
    }

    /**
     * Same flow as showConfirmationAlert with a warning message. Choosing post still sends the
     * partial scores.
     */
    private void showIncompleteScorecardAlert() {
        new AlertDialog.Builder(this).setMessage(TranslationsStringsProvider.INSTANCE.getString("incomplete_scorecard_alert", this)).setPositiveButton(this.post_score_text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                TotalScoreActivity.this.hideKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.VISIBLE);
                TotalScoreActivity.this.currentEditText.setBackgroundResource(R.drawable.gray_underline);
                TotalScoreActivity.this.postTotalScore();
            }
        }).setNegativeButton(this.cancel_text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                TotalScoreActivity.this.showKeyboard();
                TotalScoreActivity.this.llNavigation.setVisibility(View.GONE);
            }
        }).show();
    }

    /**
     * Sends the entered scores and reacts to the server's status fields. The score id comes from
     * the check-in and the user id from the club's member.
     */
    private void postTotalScore() {
        // Uses the most recent session cookie as the authenticity token argument.
        String authenticityToken = GeniusApi.getRecentSessionCookie(this);
        String userId = this.selectedClub.getMember().getId();
        String supplementalScoreId = this.checkInData.getSupplementalScoreId();
        JsonObject scores = getScoresAsJson();
        // An indeterminate, non-cancelable progress dialog blocks the screen until one of the
        // callbacks dismisses it.
        this.progressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("posting_score", this), true, false);
        // The request is enqueued asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch views directly.
        this.serverAPI.getServerAPI().postTotalScore(authenticityToken, userId, supplementalScoreId, scores).enqueue(new Callback<JsonObject>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                TotalScoreActivity.this.progressDialog.dismiss();
                // A non-2xx HTTP status is only logged at the end of this method.
                if (response.raw().isSuccessful()) {
                    JsonObject json = response.body();
                    if (json == null) {
                        Log.d(TotalScoreActivity.SERVICE_CLIENT_TAG, "Post total score response is null");
                        return;
                    }
                    // Both status values are compared as strings, and propagation_status may be
                    // absent or JSON null.
                    String status = json.get("status").getAsString();
                    String propagationStatus = getStringOrNull(json, "propagation_status");
                    String propagationMessage = getStringOrNull(json, "propagation_message");
                    if (status.equals("ok")) {
                        if (propagationStatus != null) {
                            // When the score is accepted but propagation fails, the server's
                            // message is shown. Posting is then disabled and the saved-in-database
                            // label appears, so the same score is not sent again.
                            if (!propagationStatus.equals("ok")) {
                                new AlertDialog.Builder(TotalScoreActivity.this).setMessage(propagationMessage).setPositiveButton(TotalScoreActivity.this.cancel_text, (DialogInterface.OnClickListener) null).show();
                                // Clearing the tint removes the league colour, so the disabled
                                // button no longer looks active.
                                TotalScoreActivity.this.btnPostScore.setBackgroundTintList(null);
                                TotalScoreActivity.this.btnPostScore.setEnabled(false);
                                TotalScoreActivity.this.tvSavedInDatabase.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Full success shows a toast and opens the home screen.
                            Toast.makeText(TotalScoreActivity.this, TranslationsStringsProvider.INSTANCE.getString("scores_posted", TotalScoreActivity.this), Toast.LENGTH_LONG).show();
                            TotalScoreActivity.this.startHomeActivity();
                            return;
                        }
                        // When status is ok but no propagation_status is returned, the dialog is
                        // already dismissed and the screen stays as it is.
                        return;
                    }
                    Log.d(TotalScoreActivity.SERVICE_CLIENT_TAG, "Post score status error");
                    return;
                }
                Log.d(TotalScoreActivity.SERVICE_CLIENT_TAG, "Post total score request not successful");
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TotalScoreActivity.this.progressDialog.dismiss();
                Toast.makeText(TotalScoreActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads an optional string field, returning null when the key is missing or holds JSON null
     * instead of throwing.
     */
    private static String getStringOrNull(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Opens the home screen with a slide-in animation. This activity is not finished here.
     */
    private void startHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.enter_transition_from_left, R.anim.hold);
    }

    /**
     * The setup order matters. Views are bound first, intent data is read before updateUI and
     * setLeagueColor use it, and restoreRound runs last so it overrides the open state that
     * updateUI sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_score);
        getSupportActionBar().hide();
        getWindow().setSoftInputMode(3);
        setStatusBar(R.color.colorPrimaryDark, true);
        // Dialog button labels are cached for the alerts and the post callback.
        this.cancel_text = TranslationsStringsProvider.INSTANCE.getString("cancel", this);
        this.post_score_text = TranslationsStringsProvider.INSTANCE.getString("post_score", this);
        this.llNavigation = findViewById(R.id.TotalScore_llNavigation);
        this.ivUpButton = findViewById(R.id.TotalScore_ivToolbarBack);
        this.tvFrontNine = findViewById(R.id.TotalScore_tvFrontNine);
        this.etFrontNine = findViewById(R.id.TotalScore_etFrontNine);
        this.tvBackNine = findViewById(R.id.TotalScore_tvBackNine);
        this.etBackNine = findViewById(R.id.TotalScore_etBackNine);
        this.tvTotal = findViewById(R.id.TotalScore_tvTotal);
        this.etTotal = findViewById(R.id.TotalScore_etTotal);
        this.btnPostScore = findViewById(R.id.TotalScore_btnPostScore);
        this.tvSavedInDatabase = findViewById(R.id.TotalScore_tvSavedInDatabase);
        ((TextView) findViewById(R.id.TotalScore_tvAddTotalScore)).setText(TranslationsStringsProvider.INSTANCE.getString("add_total_score", this));
        this.tvFrontNine.setText(TranslationsStringsProvider.INSTANCE.getString("front_nine", this));
        this.tvBackNine.setText(TranslationsStringsProvider.INSTANCE.getString("back_nine", this));
        this.tvTotal.setText(TranslationsStringsProvider.INSTANCE.getString("total", this));
        this.btnPostScore.setText(TranslationsStringsProvider.INSTANCE.getString("post_score", this));
        this.tvSavedInDatabase.setText(TranslationsStringsProvider.INSTANCE.getString("post_score_no_connectivity", this));
        this.etFrontNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
        this.etBackNine.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
        this.etTotal.setHint(TranslationsStringsProvider.INSTANCE.getString("total_score_hint", this));
        // Network instance used later by postTotalScore.
        this.serverAPI = NetworkInstance.getNetworkInstance();
        this.spReadTotalScore = getSharedPreferences("total_score_prefs", 0);
        // Needs llNavigation, so it runs after the view lookups above.
        populateBottomActionBarButtons();
        getData();
        updateUI();
        setLeagueColor();
        initKeyboard();
        // The keypad starts open with the navigation bar hidden, matching the red-underlined field
        // that updateUI focused.
        showKeyboard();
        this.llNavigation.setVisibility(View.GONE);
        // Without the continue flag, values saved by an earlier round stay in the preferences but
        // are not shown.
        if (this.continueRound) {
            restoreRound();
        }
        // The toolbar back arrow goes through the same leave confirmation as the system back key.
        this.ivUpButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                TotalScoreActivity.this.onBackPressed();
            }
        });
        // Chooses between the incomplete-scorecard alert and the normal confirmation based on
        // incompleteScores.
        this.btnPostScore.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (TotalScoreActivity.this.incompleteScores()) {
                    TotalScoreActivity.this.showIncompleteScorecardAlert();
                } else {
                    TotalScoreActivity.this.showConfirmationAlert();
                }
            }
        });
    }

    /**
     * Saves on every stop, including after a successful post or when leaving, so the preferences
     * always hold the latest field state.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveRound();
    }

    /**
     * Replaces the default back behaviour with a leave confirmation. Cancel just dismisses the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(TranslationsStringsProvider.INSTANCE.getString("leave_confirmation_general_play_alert", this)).setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("leave", this), new DialogDispatchRouter(3, this)).setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), (DialogInterface.OnClickListener) null).show();
    }

    /**
     * Finishing goes through the overridden finish, so the exit animation is applied.
     */
    private void leaveScreen(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Static, public entry point that lets code outside this class run the private leaveScreen for
     * a given instance.
     */
    public static void onLeaveConfirmed(TotalScoreActivity activity, DialogInterface dialog, int which) {
        activity.leaveScreen(dialog, which);
    }

    /**
     * When a result with request code 2 carries data, a web page activity is opened for the
     * returned page id and this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            Intent webPageIntent = new Intent(this, WebViewActivity.class);
            webPageIntent.putExtra("comes_from_menu", false);
            webPageIntent.putExtra("comes_from_home", true);
            webPageIntent.putExtra("page_id", data.getStringExtra("page_id"));
            webPageIntent.addFlags(131072);
            startActivity(webPageIntent);
            finish();
        }
    }

    /**
     * Supplies the base activity with this screen's tag.
     */
    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Every finish path, including leaving and the web page redirect, plays the slide-to-right
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_transition_none, R.anim.leave_transition_to_right);
    }

    /**
     * Fills the bottom bar with a fresh action-bar fragment, after removing any views already in
     * the container.
     */
    private void populateBottomActionBarButtons() {
        this.llNavigation.removeAllViews();
        if (HomeActivity.isTablet) {
            // On tablets the bar height is set to a fixed 140 pixels through its layout params.
            this.llNavigation.getLayoutParams().height = 140;
        }
        BottomActionBarButtonsFragment bottomActionBarButtonsFragment = new BottomActionBarButtonsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // The fragment is added into the bar container by id. commit() is asynchronous, so the
        // buttons appear after onCreate returns.
        ft.add(this.llNavigation.getId(), bottomActionBarButtonsFragment);
        ft.commit();
    }
}
