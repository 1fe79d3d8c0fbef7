/*
 * Binds the pace_of_play_layout view tree to twenty-one typed final fields, including two
 * Chronometer widgets and a SlideToActView from the com.ncorti.slidetoact library. inflate always
 * builds the tree unattached, optionally adds it to the given parent, then calls bind. bind looks
 * up each required id in a fixed order and casts the result. The first id with no matching view
 * ends binding with a NullPointerException carrying that id's resource name. Otherwise the private
 * constructor stores every view and the LinearLayout root, which callers reach through getRoot.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * and none can be null because bind checks each one before construction.
 */
public final class PaceOfPlayLayoutBinding {
    public final LinearLayout atomicClockBlock;

    /**
     * atomicClockView and deadlineChronometer are Chronometer widgets, not plain TextViews, so
     * their layout ids must stay on Chronometer views or bind throws ClassCastException.
     */
    public final Chronometer atomicClockView;

    public final TextView clockTv;

    public final ImageView cloudInternetConnectionImage;

    public final Chronometer deadlineChronometer;

    public final TextView deadlineTv;

    public final LinearLayout deadlineView;

    public final TextView expectedTime;

    public final LinearLayout expectedTimeBlock;

    public final TextView expectedTv;

    /**
     * Its layout id is hole_completed_slide_button, the underscore form that bind looks up, while
     * the field name is camel case.
     */
    public final SlideToActView holeCompletedSlideButton;

    public final TextView hoursTv;

    public final TextView intervalTime;

    public final LinearLayout intervalTimeBlock;

    public final TextView intervalTv;

    public final TextView minutesTv;

    public final LinearLayout previousObservation;

    public final TextView secondsTv;

    public final TextView timerHours;

    public final TextView timerMinutes;

    public final TextView timerSeconds;

    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Private so only bind can create instances, after it has checked all twenty-one views. The
     * argument order must match the call at the end of bind exactly: many parameters share a type,
     * so swapping two would still compile and would silently bind the wrong view.
     */
    private PaceOfPlayLayoutBinding(LinearLayout rootView, LinearLayout atomicClockBlock,
            Chronometer atomicClockView, TextView clockTv, ImageView cloudInternetConnectionImage,
            Chronometer deadlineChronometer, TextView deadlineTv, LinearLayout deadlineView,
            TextView expectedTime, LinearLayout expectedTimeBlock, TextView expectedTv,
            SlideToActView holeCompletedSlideButton, TextView hoursTv, TextView intervalTime,
            LinearLayout intervalTimeBlock, TextView intervalTv, TextView minutesTv,
            LinearLayout previousObservation, TextView secondsTv, TextView timerHours,
            TextView timerMinutes, TextView timerSeconds) {
        this.rootView = rootView;
        this.atomicClockBlock = atomicClockBlock;
        this.atomicClockView = atomicClockView;
        this.clockTv = clockTv;
        this.cloudInternetConnectionImage = cloudInternetConnectionImage;
        this.deadlineChronometer = deadlineChronometer;
        this.deadlineTv = deadlineTv;
        this.deadlineView = deadlineView;
        this.expectedTime = expectedTime;
        this.expectedTimeBlock = expectedTimeBlock;
        this.expectedTv = expectedTv;
        this.holeCompletedSlideButton = holeCompletedSlideButton;
        this.hoursTv = hoursTv;
        this.intervalTime = intervalTime;
        this.intervalTimeBlock = intervalTimeBlock;
        this.intervalTv = intervalTv;
        this.minutesTv = minutesTv;
        this.previousObservation = previousObservation;
        this.secondsTv = secondsTv;
        this.timerHours = timerHours;
        this.timerMinutes = timerMinutes;
        this.timerSeconds = timerSeconds;
    }

    /**
     * Returns the top-level view, whether or not inflate attached it to a parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static PaceOfPlayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaceOfPlayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent is passed only so layout params can
        // be taken from it, and attaching is done below with addView.
        View root = inflater.inflate(R.layout.pace_of_play_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view may already have been added to parent, so a missing id throws
        // with the view left attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all required ids, such as a root inflated
     * elsewhere; the root itself must be a LinearLayout because the constructor call casts it.
     */
    public static PaceOfPlayLayoutBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // absent; only the first missing id in this order is reported.
        int id;
        // Each failed null check breaks out of this labelled block, skipping the return and
        // landing on the error-reporting code below.
        missingId: {
            id = R.id.atomicClockBlock;
            LinearLayout atomicClockBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (atomicClockBlock == null) {
                break missingId;
            }
            id = R.id.atomicClockView;
            Chronometer atomicClockView = (Chronometer) ViewBindings.findChildViewById(rootView, id);
            if (atomicClockView == null) {
                break missingId;
            }
            id = R.id.clockTv;
            TextView clockTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clockTv == null) {
                break missingId;
            }
            id = R.id.cloudInternetConnectionImage;
            ImageView cloudInternetConnectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cloudInternetConnectionImage == null) {
                break missingId;
            }
            id = R.id.deadlineChronometer;
            Chronometer deadlineChronometer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
            if (deadlineChronometer == null) {
                break missingId;
            }
            id = R.id.deadlineTv;
            TextView deadlineTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deadlineTv == null) {
                break missingId;
            }
            id = R.id.deadlineView;
            LinearLayout deadlineView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (deadlineView == null) {
                break missingId;
            }
            id = R.id.expectedTime;
            TextView expectedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expectedTime == null) {
                break missingId;
            }
            id = R.id.expectedTimeBlock;
            LinearLayout expectedTimeBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expectedTimeBlock == null) {
                break missingId;
            }
            id = R.id.expectedTv;
            TextView expectedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expectedTv == null) {
                break missingId;
            }
            // This is the only id in this layout written with underscores; renaming it in the
            // layout means changing this constant too.
            id = R.id.hole_completed_slide_button;
            SlideToActView holeCompletedSlideButton = (SlideToActView) ViewBindings.findChildViewById(rootView, id);
            if (holeCompletedSlideButton == null) {
                break missingId;
            }
            id = R.id.hoursTv;
            TextView hoursTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hoursTv == null) {
                break missingId;
            }
            id = R.id.intervalTime;
            TextView intervalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalTime == null) {
                break missingId;
            }
            id = R.id.intervalTimeBlock;
            LinearLayout intervalTimeBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (intervalTimeBlock == null) {
                break missingId;
            }
            id = R.id.intervalTv;
            TextView intervalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalTv == null) {
                break missingId;
            }
            id = R.id.minutesTv;
            TextView minutesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minutesTv == null) {
                break missingId;
            }
            id = R.id.previousObservation;
            LinearLayout previousObservation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (previousObservation == null) {
                break missingId;
            }
            id = R.id.secondsTv;
            TextView secondsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondsTv == null) {
                break missingId;
            }
            id = R.id.timerHours;
            TextView timerHours = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerHours == null) {
                break missingId;
            }
            id = R.id.timerMinutes;
            TextView timerMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerMinutes == null) {
                break missingId;
            }
            id = R.id.timerSeconds;
            TextView timerSeconds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerSeconds == null) {
                break missingId;
            }
            // Reached only when all twenty-one lookups succeeded; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new PaceOfPlayLayoutBinding((LinearLayout) rootView, atomicClockBlock, atomicClockView, clockTv, cloudInternetConnectionImage, deadlineChronometer, deadlineTv, deadlineView, expectedTime, expectedTimeBlock, expectedTv, holeCompletedSlideButton, hoursTv, intervalTime, intervalTimeBlock, intervalTv, minutesTv, previousObservation, secondsTv, timerHours, timerMinutes, timerSeconds);
        }
        // Reached only through a break, with id still holding the id whose lookup returned null;
        // getResourceName turns it into a readable package:type/entry name instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or throws this unchecked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
