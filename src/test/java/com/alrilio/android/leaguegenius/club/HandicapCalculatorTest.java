/*
 * Drives the handicap calculator through its own keypad: a touch aims the keypad at a field, and
 * the digit and backspace buttons edit it. The test checks that the member's index is prefilled
 * and that a slope of 200 is refused by a dialog with no request. It then checks that a slope of
 * 128 sends the calculator request and shows 14, and that emptying the index disables calculate.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


/** F3: the handicap calculator computes the course and playing handicap; a slope out of range is refused first, an empty index not taken. */
public class HandicapCalculatorTest extends ClubTestSupport {

    /**
     * A single down event at (1, 1) on the field, with no up event after it, so that the keypad
     * presses that follow go to this field.
     */
    private static void touch(View field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /**
     * Presses the keypad buttons in the given order, one click each.
     */
    private static void keys(Activity calculator, int... ids) {
        for (int id : ids) {
            calculator.findViewById(id).performClick();
        }
    }

    @Test
    public void computesThePlayingHandicapFromTheIndexAndSlope() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        home.findViewById(R.id.btn_handicap_calculator).performClick();
        Activity calculator = ClubTestSupport.follow(home);
        assertEquals(HandicapCalculatorActivity.class, calculator.getClass());
        // The member's index (12.4) is filled in.
        assertEquals("12.4", ((EditText) calculator.findViewById(R.id.hcc_et_18h_hi)).getText().toString());

        touch(calculator.findViewById(R.id.hcc_et_slope_rating));
        keys(calculator, R.id.hcc_btn_2, R.id.hcc_btn_0, R.id.hcc_btn_0);
        calculator.findViewById(R.id.hcc_btn_calculate).performClick();
        ClubTestSupport.settle();
        // A slope above 155 is refused on the screen, before any request.
        assertEquals(com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider.INSTANCE.getString("slope_rating_range_alert", calculator),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(ClubTestSupport.received(server, "GET /api/course_handicap_calculator"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Three backspaces clear 200, then 1, 2 and 8 type 128, which the screen accepts and
        // sends.
        keys(calculator, R.id.hcc_btn_backspace, R.id.hcc_btn_backspace, R.id.hcc_btn_backspace, R.id.hcc_btn_1, R.id.hcc_btn_2, R.id.hcc_btn_8);
        calculator.findViewById(R.id.hcc_btn_calculate).performClick();
        ClubTestSupport.settle();
        // 100% is sent as the fraction 1.0.
        assertTrue(server.requests().toString(), server.requests().contains(
                "GET /api/course_handicap_calculator?handicap_index=12.4&slope_rating=128&handicap_allowance=1.0&customer_id=501"));
        TextView value = calculator.findViewById(R.id.hcc_tv_playing_handicap_value);
        ClubTestSupport.await(() -> value.getVisibility() == View.VISIBLE);
        // 12.4 x 128 / 113 = 14.05: course handicap 14, and 100% of it.
        assertEquals("14", value.getText().toString());
        // See calculation shows the server's working: 12.4 x 128 / 113.
        calculator.findViewById(R.id.hcc_tv_see_calculation).performClick();
        String working = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(working, working.contains("12.4 x 128 / 113"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // An emptied handicap index cannot be calculated.
        touch(calculator.findViewById(R.id.hcc_et_18h_hi));
        // Four backspaces clear the four characters of 12.4.
        keys(calculator, R.id.hcc_btn_backspace, R.id.hcc_btn_backspace, R.id.hcc_btn_backspace, R.id.hcc_btn_backspace);
        assertEquals("", ((EditText) calculator.findViewById(R.id.hcc_et_18h_hi)).getText().toString());
        // With an empty index the button is disabled, so no request can start.
        assertFalse(calculator.findViewById(R.id.hcc_btn_calculate).isEnabled());
    }
}
