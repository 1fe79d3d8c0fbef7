/*
 * Implements the description screen binding. Eight setters each store a value, set their own bit
 * in mDirtyFlags (0x1 to 0x80) and request a rebind. executeBindings then applies fonts, colors
 * and text only to the views whose bit is set. Bit 0x100, set by invalidateAll, is part of every
 * view mask, so the first pass writes everything and also installs three click listeners. Those
 * listeners carry ids 1 to 3 and all land in _internalCallbackOnClick, which forwards the clicked
 * view to the current DescriptionFragment.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDescriptionBindingImpl extends FragmentDescriptionBinding implements com.alrilio.android.leaguegenius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 11 are found by these ids; the rest of the twelve slots, 0 to 7, hold the
        // root and the views written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.round_date_field, 9);
        sViewsWithIds.put(R.id.course_name_field, 10);
        sViewsWithIds.put(R.id.scoring_station, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must match those used in mapBindings and sViewsWithIds, e.g. barrier
        // from 8 and btnContinue from 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.btnContinue.setTag(null);
        this.courseNameValue.setTag(null);
        this.leagueName.setTag(null);
        this.logOut.setTag(null);
        this.logOutArrow.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.roundDateValue.setTag(null);
        this.scoringStationValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 1);
        // Sets only 0x100; values set before the rebind actually runs are the ones that first pass
        // writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each accepted id to its setter, and unknown ids return false. Id 15 unboxes to int,
        // so a null or non-Integer value throws instead of being stored.
        if (20 == variableId) {
            setProximaNovaFont((android.graphics.Typeface) variable);
        }
        else if (4 == variableId) {
            setCourseName((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setLeagueColor((int) variable);
        }
        else if (8 == variableId) {
            setFragment((com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment) variable);
        }
        else if (24 == variableId) {
            setStationName((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setRoundDate((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAwesomeFont((android.graphics.Typeface) variable);
        }
        else if (7 == variableId) {
            setDrivingDistanceStation((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProximaNovaFont(@Nullable android.graphics.Typeface ProximaNovaFont) {
        // Each setter has this shape: write the field, OR in its own bit under the lock, announce
        // the change under the id setVariable uses, then request a rebind.
        this.mProximaNovaFont = ProximaNovaFont;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCourseName(@Nullable java.lang.String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLeagueColor(int LeagueColor) {
        this.mLeagueColor = LeagueColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment Fragment) {
        // Bit 0x8 is in none of the executeBindings masks: the click listeners read mFragment at
        // click time, so a new fragment needs no view update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setStationName(@Nullable java.lang.String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setRoundDate(@Nullable java.lang.String RoundDate) {
        this.mRoundDate = RoundDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAwesomeFont(@Nullable android.graphics.Typeface AwesomeFont) {
        this.mAwesomeFont = AwesomeFont;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDrivingDistanceStation(@Nullable java.lang.String DrivingDistanceStation) {
        this.mDrivingDistanceStation = DrivingDistanceStation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved no observable slots, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked step, so a setter that runs during the pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface proximaNovaFont = mProximaNovaFont;
        java.lang.String courseName = mCourseName;
        int leagueColor = mLeagueColor;
        java.lang.String stationName = mStationName;
        java.lang.String roundDate = mRoundDate;
        android.graphics.Typeface awesomeFont = mAwesomeFont;
        java.lang.String drivingDistanceStation = mDrivingDistanceStation;

        // Each mask pairs 0x100 with one setter bit; e.g. after only setLeagueColor the flags are
        // 0x4, so only the 0x104 block runs.
        if ((dirtyFlags & 0x101L) != 0) {

            this.btnContinue.setTypeface(proximaNovaFont);
            this.logOut.setTypeface(proximaNovaFont);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // A new ColorDrawable replaces the background on each pass. Before setLeagueColor
            // runs, leagueColor is 0, which ColorDrawable and setTextColor draw as fully
            // transparent.
            this.btnContinue.setBackground(new ColorDrawable(leagueColor));
            this.logOut.setTextColor(leagueColor);
            this.logOutArrow.setTextColor(leagueColor);
        }
        // Listeners are installed only on a full pass and never change afterwards.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnContinue.setOnClickListener(mCallback11);
            this.logOut.setOnClickListener(mCallback10);
            this.logOutArrow.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.courseNameValue, courseName);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // stationName goes to the leagueName view; scoringStationValue takes
            // drivingDistanceStation below.
            TextViewBindingAdapter.setText(this.leagueName, stationName);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // logOutArrow takes awesomeFont, while logOut and btnContinue take proximaNovaFont.
            this.logOutArrow.setTypeface(awesomeFont);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.roundDateValue, roundDate);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.scoringStationValue, drivingDistanceStation);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set the click is dropped; otherwise the clicked view is passed
                // on, so the fragment tells the three controls apart by that view.
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the logOut listener.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding again, for btnContinue.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
