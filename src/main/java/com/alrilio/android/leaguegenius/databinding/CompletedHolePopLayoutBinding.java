/*
 * Binds the completed_hole_pop_layout tree, a LinearLayout root holding twenty-four required
 * views, to public fields so the pop-up can be filled and read without repeated findViewById
 * calls. Callers either call inflate, which inflates the layout and forwards the root to bind, or
 * call bind on an existing tree. bind resolves the ids one by one in alphabetical field order and
 * stops at the first one that is absent. Only when all are found does it call the private
 * constructor with every view in declaration order. A returned binding therefore has all
 * twenty-four fields non-null, and none of them is the root itself.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class CompletedHolePopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each LinearLayout field here, like this one, is a container found by id somewhere below the
     * root, not the root itself, which is reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout bottomButtons;

    @NonNull
    public final ConstraintLayout bottomNextGroup;

    @NonNull
    public final TextView edit;

    /**
     * Paired by name with expectedTimeCompleted and expectedTitleTv below, but they are separate
     * views with separate ids, each looked up and checked on its own.
     */
    @NonNull
    public final LinearLayout expectedTimeBlockCompleted;

    @NonNull
    public final TextView expectedTimeCompleted;

    @NonNull
    public final TextView expectedTitleTv;

    @NonNull
    public final TextView holeCompleted;

    /**
     * intervalTime and intervalTimeCompleted are distinct TextViews; both are required, so
     * removing either id from the layout makes bind throw.
     */
    @NonNull
    public final TextView intervalTime;

    @NonNull
    public final LinearLayout intervalTimeBlockCompleted;

    @NonNull
    public final TextView intervalTimeCompleted;

    @NonNull
    public final TextView intervalTitleTv;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout messageBlock;

    @NonNull
    public final TextView messageLine;

    @NonNull
    public final TextView missCount;

    @NonNull
    public final LinearLayout missedCheckpointsList;

    @NonNull
    public final ImageView nextGroupArrow;

    @NonNull
    public final LinearLayout observationBlock;

    @NonNull
    public final TextView observationTitleTv;

    /**
     * recordedTime and recordedTimeTV likewise resolve to two different views, told apart only by
     * the TV suffix of the second.
     */
    @NonNull
    public final TextView recordedTime;

    @NonNull
    public final TextView recordedTimeTV;

    @NonNull
    public final TextView status;

    /**
     * The only picker widget in the binding; it is typed as android.widget.TimePicker, so its hour
     * and minute are read through that class rather than as text.
     */
    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView updateButton;

    /**
     * The constructor takes 25 positional parameters, and 22 of them are TextView or LinearLayout.
     * An argument passed out of order can still compile but wire a field to the wrong view, so the
     * call in bind must keep exactly the order of this list.
     */
    private CompletedHolePopLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomButtons, @NonNull ConstraintLayout bottomNextGroup,
            @NonNull TextView edit, @NonNull LinearLayout expectedTimeBlockCompleted,
            @NonNull TextView expectedTimeCompleted, @NonNull TextView expectedTitleTv,
            @NonNull TextView holeCompleted, @NonNull TextView intervalTime,
            @NonNull LinearLayout intervalTimeBlockCompleted,
            @NonNull TextView intervalTimeCompleted, @NonNull TextView intervalTitleTv,
            @NonNull TextView message, @NonNull LinearLayout messageBlock,
            @NonNull TextView messageLine, @NonNull TextView missCount,
            @NonNull LinearLayout missedCheckpointsList, @NonNull ImageView nextGroupArrow,
            @NonNull LinearLayout observationBlock, @NonNull TextView observationTitleTv,
            @NonNull TextView recordedTime, @NonNull TextView recordedTimeTV,
            @NonNull TextView status, @NonNull TimePicker timePicker,
            @NonNull TextView updateButton) {
        this.rootView = rootView;
        this.bottomButtons = bottomButtons;
        this.bottomNextGroup = bottomNextGroup;
        this.edit = edit;
        this.expectedTimeBlockCompleted = expectedTimeBlockCompleted;
        this.expectedTimeCompleted = expectedTimeCompleted;
        this.expectedTitleTv = expectedTitleTv;
        this.holeCompleted = holeCompleted;
        this.intervalTime = intervalTime;
        this.intervalTimeBlockCompleted = intervalTimeBlockCompleted;
        this.intervalTimeCompleted = intervalTimeCompleted;
        this.intervalTitleTv = intervalTitleTv;
        this.message = message;
        this.messageBlock = messageBlock;
        this.messageLine = messageLine;
        this.missCount = missCount;
        this.missedCheckpointsList = missedCheckpointsList;
        this.nextGroupArrow = nextGroupArrow;
        this.observationBlock = observationBlock;
        this.observationTitleTv = observationTitleTv;
        this.recordedTime = recordedTime;
        this.recordedTimeTV = recordedTimeTV;
        this.status = status;
        this.timePicker = timePicker;
        this.updateButton = updateButton;
    }

    /**
     * Returns the LinearLayout passed as rootView, which bind obtains by casting the view it was
     * given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletedHolePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes in the XML; use the
        // three-argument form when those sizes matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompletedHolePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the addView below does it instead, so bind sees the same tree
        // either way, and a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.completed_hole_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletedHolePopLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for twenty-four nested ifs: every null result breaks out to
        // the code after the block, where id still holds the id that failed.
        missingId: {
            // Lookups follow field names alphabetically, so when several ids are missing the
            // message names the earliest. With both status and updateButton absent, the break
            // after status fires first and status is reported.
            id = R.id.bottomButtons;
            LinearLayout bottomButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            id = R.id.bottomNextGroup;
            ConstraintLayout bottomNextGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomNextGroup == null) {
                break missingId;
            }

            id = R.id.edit;
            TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.expectedTimeBlockCompleted;
            // Each cast checks the found view's class. A Button under a TextView id passes, since
            // Button extends TextView, but a TextView under a LinearLayout id throws
            // ClassCastException rather than the missing-view error.
            LinearLayout expectedTimeBlockCompleted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expectedTimeBlockCompleted == null) {
                break missingId;
            }

            id = R.id.expectedTimeCompleted;
            TextView expectedTimeCompleted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expectedTimeCompleted == null) {
                break missingId;
            }

            id = R.id.expectedTitleTv;
            TextView expectedTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expectedTitleTv == null) {
                break missingId;
            }

            id = R.id.holeCompleted;
            TextView holeCompleted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (holeCompleted == null) {
                break missingId;
            }

            id = R.id.intervalTime;
            TextView intervalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalTime == null) {
                break missingId;
            }

            id = R.id.intervalTimeBlockCompleted;
            LinearLayout intervalTimeBlockCompleted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (intervalTimeBlockCompleted == null) {
                break missingId;
            }

            id = R.id.intervalTimeCompleted;
            TextView intervalTimeCompleted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalTimeCompleted == null) {
                break missingId;
            }

            id = R.id.intervalTitleTv;
            TextView intervalTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalTitleTv == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.messageBlock;
            LinearLayout messageBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageBlock == null) {
                break missingId;
            }

            id = R.id.messageLine;
            TextView messageLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageLine == null) {
                break missingId;
            }

            id = R.id.missCount;
            TextView missCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (missCount == null) {
                break missingId;
            }

            // missedCheckpointsList is only checked for presence; bind does not look at its
            // children.
            id = R.id.missedCheckpointsList;
            LinearLayout missedCheckpointsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (missedCheckpointsList == null) {
                break missingId;
            }

            id = R.id.nextGroupArrow;
            ImageView nextGroupArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextGroupArrow == null) {
                break missingId;
            }

            id = R.id.observationBlock;
            LinearLayout observationBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (observationBlock == null) {
                break missingId;
            }

            id = R.id.observationTitleTv;
            TextView observationTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (observationTitleTv == null) {
                break missingId;
            }

            id = R.id.recordedTime;
            TextView recordedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordedTime == null) {
                break missingId;
            }

            id = R.id.recordedTimeTV;
            TextView recordedTimeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordedTimeTV == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The id constant is R.id.time_picker, not R.id.timePicker, so searching the layout
            // for the field name alone will not find this view.
            id = R.id.time_picker;
            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.updateButton;
            TextView updateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups, so a root that is not a
            // LinearLayout surfaces as a ClassCastException even though every child was found.
            return new CompletedHolePopLayoutBinding((LinearLayout) rootView, bottomButtons,
                    bottomNextGroup, edit, expectedTimeBlockCompleted, expectedTimeCompleted,
                    expectedTitleTv, holeCompleted, intervalTime, intervalTimeBlockCompleted,
                    intervalTimeCompleted, intervalTitleTv, message, messageBlock, messageLine,
                    missCount, missedCheckpointsList, nextGroupArrow, observationBlock,
                    observationTitleTv, recordedTime, recordedTimeTV, status, timePicker,
                    updateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, for example "Missing
        // required view with ID: com.alrilio.android.leaguegenius:id/status".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
