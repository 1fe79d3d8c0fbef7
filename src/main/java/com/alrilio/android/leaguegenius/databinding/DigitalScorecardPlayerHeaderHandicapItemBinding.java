/*
 * Binds the digital_scorecard_player_header_handicap_item layout to typed view references. inflate
 * builds the tree and calls bind, which resolves thirty-three descendants by ID and reuses the
 * ConstraintLayout root as handicapItemRoot. bind then passes these thirty-four views, plus the
 * root, to a private constructor that stores them in final fields. Most names come in sets of
 * three suffixed 0, 1 and 2, each with its own ID and lookup, alongside three Barrier views.
 * Nothing in the code links the members of a set, so callers address each suffix separately. A
 * single absent ID makes bind throw instead of returning a partial object.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class DigitalScorecardPlayerHeaderHandicapItemBinding {
    /**
     * The inflated or supplied root. getRoot and getRootLayout both return it, and
     * handicapItemRoot holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The chPhSeparator views are the first three lookups in bind, so a missing one is reported
     * before any other view is even searched.
     */
    @NonNull
    public final TextView chPhSeparator0;

    @NonNull
    public final TextView chPhSeparator1;

    @NonNull
    public final TextView chPhSeparator2;

    /**
     * handicapItemCourseHandicap0, 1 and 2 are three independent TextViews, each found under its
     * own ID. Setting text on one leaves the other two, and the separate
     * handicapItemCourseHandicapValue fields, untouched.
     */
    @NonNull
    public final TextView handicapItemCourseHandicap0;

    @NonNull
    public final TextView handicapItemCourseHandicap1;

    @NonNull
    public final TextView handicapItemCourseHandicap2;

    /**
     * A ConstraintLayout Barrier, a helper that draws nothing and takes its position from the
     * views it references in the layout. bind casts the found view to Barrier, so this ID must be
     * declared on a Barrier element.
     */
    @NonNull
    public final Barrier handicapItemCourseHandicapBarrier;

    /**
     * These Value fields are views distinct from handicapItemCourseHandicap0 to 2. bind finds each
     * through its own ID, such as handicap_item_course_handicap_value0 for this one.
     */
    @NonNull
    public final TextView handicapItemCourseHandicapValue0;

    @NonNull
    public final TextView handicapItemCourseHandicapValue1;

    @NonNull
    public final TextView handicapItemCourseHandicapValue2;

    @NonNull
    public final TextView handicapItemHandicapIndex0;

    @NonNull
    public final TextView handicapItemHandicapIndex1;

    @NonNull
    public final TextView handicapItemHandicapIndex2;

    /**
     * The second of the three Barrier fields. bind checks it after the three
     * handicapItemHandicapIndex views and before their Value counterparts.
     */
    @NonNull
    public final Barrier handicapItemHandicapIndexBarrier;

    @NonNull
    public final TextView handicapItemHandicapIndexValue0;

    @NonNull
    public final TextView handicapItemHandicapIndexValue1;

    @NonNull
    public final TextView handicapItemHandicapIndexValue2;

    /**
     * The third Barrier. It is checked just before the handicapItemPlayersInitials trio, so if it
     * is missing, none of the views after it in the order are searched.
     */
    @NonNull
    public final Barrier handicapItemInitialsBarrier;

    @NonNull
    public final TextView handicapItemPlayersInitials0;

    @NonNull
    public final TextView handicapItemPlayersInitials1;

    @NonNull
    public final TextView handicapItemPlayersInitials2;

    @NonNull
    public final TextView handicapItemPlayingHandicap0;

    @NonNull
    public final TextView handicapItemPlayingHandicap1;

    @NonNull
    public final TextView handicapItemPlayingHandicap2;

    @NonNull
    public final TextView handicapItemPlayingHandicapValue0;

    @NonNull
    public final TextView handicapItemPlayingHandicapValue1;

    @NonNull
    public final TextView handicapItemPlayingHandicapValue2;

    /**
     * Never looked up: bind assigns the root itself here, so this is the same object as rootView
     * and getRootLayout(). It can never be the cause of the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout handicapItemRoot;

    /**
     * The hiChSeparator trio is resolved after the root assignment in bind. The chPhSeparator
     * trio, by contrast, is resolved first of all.
     */
    @NonNull
    public final TextView hiChSeparator0;

    @NonNull
    public final TextView hiChSeparator1;

    @NonNull
    public final TextView hiChSeparator2;

    /**
     * The scoreReviewHeaderHandicapInfo views are the last three lookups. They are reported
     * missing only when every earlier ID was found.
     */
    @NonNull
    public final TextView scoreReviewHeaderHandicapInfo0;

    @NonNull
    public final TextView scoreReviewHeaderHandicapInfo1;

    @NonNull
    public final TextView scoreReviewHeaderHandicapInfo2;

    /**
     * Takes the root plus thirty-four views in field declaration order. bind passes the root
     * twice, once as rootView and once as handicapItemRoot, so both fields refer to the same
     * ConstraintLayout.
     */
    private DigitalScorecardPlayerHeaderHandicapItemBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull TextView chPhSeparator0,
                                                            @NonNull TextView chPhSeparator1,
                                                            @NonNull TextView chPhSeparator2,
                                                            @NonNull TextView handicapItemCourseHandicap0,
                                                            @NonNull TextView handicapItemCourseHandicap1,
                                                            @NonNull TextView handicapItemCourseHandicap2,
                                                            @NonNull Barrier handicapItemCourseHandicapBarrier,
                                                            @NonNull TextView handicapItemCourseHandicapValue0,
                                                            @NonNull TextView handicapItemCourseHandicapValue1,
                                                            @NonNull TextView handicapItemCourseHandicapValue2,
                                                            @NonNull TextView handicapItemHandicapIndex0,
                                                            @NonNull TextView handicapItemHandicapIndex1,
                                                            @NonNull TextView handicapItemHandicapIndex2,
                                                            @NonNull Barrier handicapItemHandicapIndexBarrier,
                                                            @NonNull TextView handicapItemHandicapIndexValue0,
                                                            @NonNull TextView handicapItemHandicapIndexValue1,
                                                            @NonNull TextView handicapItemHandicapIndexValue2,
                                                            @NonNull Barrier handicapItemInitialsBarrier,
                                                            @NonNull TextView handicapItemPlayersInitials0,
                                                            @NonNull TextView handicapItemPlayersInitials1,
                                                            @NonNull TextView handicapItemPlayersInitials2,
                                                            @NonNull TextView handicapItemPlayingHandicap0,
                                                            @NonNull TextView handicapItemPlayingHandicap1,
                                                            @NonNull TextView handicapItemPlayingHandicap2,
                                                            @NonNull TextView handicapItemPlayingHandicapValue0,
                                                            @NonNull TextView handicapItemPlayingHandicapValue1,
                                                            @NonNull TextView handicapItemPlayingHandicapValue2,
                                                            @NonNull ConstraintLayout handicapItemRoot,
                                                            @NonNull TextView hiChSeparator0,
                                                            @NonNull TextView hiChSeparator1,
                                                            @NonNull TextView hiChSeparator2,
                                                            @NonNull TextView scoreReviewHeaderHandicapInfo0,
                                                            @NonNull TextView scoreReviewHeaderHandicapInfo1,
                                                            @NonNull TextView scoreReviewHeaderHandicapInfo2) {
        this.rootView = rootView;
        this.chPhSeparator0 = chPhSeparator0;
        this.chPhSeparator1 = chPhSeparator1;
        this.chPhSeparator2 = chPhSeparator2;
        this.handicapItemCourseHandicap0 = handicapItemCourseHandicap0;
        this.handicapItemCourseHandicap1 = handicapItemCourseHandicap1;
        this.handicapItemCourseHandicap2 = handicapItemCourseHandicap2;
        this.handicapItemCourseHandicapBarrier = handicapItemCourseHandicapBarrier;
        this.handicapItemCourseHandicapValue0 = handicapItemCourseHandicapValue0;
        this.handicapItemCourseHandicapValue1 = handicapItemCourseHandicapValue1;
        this.handicapItemCourseHandicapValue2 = handicapItemCourseHandicapValue2;
        this.handicapItemHandicapIndex0 = handicapItemHandicapIndex0;
        this.handicapItemHandicapIndex1 = handicapItemHandicapIndex1;
        this.handicapItemHandicapIndex2 = handicapItemHandicapIndex2;
        this.handicapItemHandicapIndexBarrier = handicapItemHandicapIndexBarrier;
        this.handicapItemHandicapIndexValue0 = handicapItemHandicapIndexValue0;
        this.handicapItemHandicapIndexValue1 = handicapItemHandicapIndexValue1;
        this.handicapItemHandicapIndexValue2 = handicapItemHandicapIndexValue2;
        this.handicapItemInitialsBarrier = handicapItemInitialsBarrier;
        this.handicapItemPlayersInitials0 = handicapItemPlayersInitials0;
        this.handicapItemPlayersInitials1 = handicapItemPlayersInitials1;
        this.handicapItemPlayersInitials2 = handicapItemPlayersInitials2;
        this.handicapItemPlayingHandicap0 = handicapItemPlayingHandicap0;
        this.handicapItemPlayingHandicap1 = handicapItemPlayingHandicap1;
        this.handicapItemPlayingHandicap2 = handicapItemPlayingHandicap2;
        this.handicapItemPlayingHandicapValue0 = handicapItemPlayingHandicapValue0;
        this.handicapItemPlayingHandicapValue1 = handicapItemPlayingHandicapValue1;
        this.handicapItemPlayingHandicapValue2 = handicapItemPlayingHandicapValue2;
        this.handicapItemRoot = handicapItemRoot;
        this.hiChSeparator0 = hiChSeparator0;
        this.hiChSeparator1 = hiChSeparator1;
        this.hiChSeparator2 = hiChSeparator2;
        this.scoreReviewHeaderHandicapInfo0 = scoreReviewHeaderHandicapInfo0;
        this.scoreReviewHeaderHandicapInfo1 = scoreReviewHeaderHandicapInfo1;
        this.scoreReviewHeaderHandicapInfo2 = scoreReviewHeaderHandicapInfo2;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static DigitalScorecardPlayerHeaderHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // hierarchy before it appears on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalScorecardPlayerHeaderHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // attachToRoot is false here whatever the caller asks. The parent, when given, only shapes
        // the root's layout params, and attaching is done by the explicit addView, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.digital_scorecard_player_header_handicap_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if bind throws, the root has already been added to
        // parent.
        return DigitalScorecardPlayerHeaderHandicapItemBinding.bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Resolves each ID with ViewBindings.findChildViewById, which searches only below rootView,
     * never rootView itself. Each result is cast to its field class, so a view of the wrong class
     * under a matching ID throws ClassCastException, not the NullPointerException at the end. The
     * root must be a ConstraintLayout for the casts on the root to succeed.
     */
    @NonNull
    public static DigitalScorecardPlayerHeaderHandicapItemBinding bind(@NonNull View rootView) {
        int id;
        // Thirty-three lookups run in field declaration order. Each one sets id first and breaks
        // on null, so id always names the view that ended the search. For example, if
        // handicap_item_course_handicap_value1 is absent, the search stops after eight successful
        // lookups and the exception names that ID; later views such as hiChSeparator0 are never
        // searched.
        missingId: {
            id = R.id.chPhSeparator0;
            TextView chPhSeparator0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chPhSeparator0 == null) {
                break missingId;
            }

            id = R.id.chPhSeparator1;
            TextView chPhSeparator1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chPhSeparator1 == null) {
                break missingId;
            }

            id = R.id.chPhSeparator2;
            TextView chPhSeparator2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chPhSeparator2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap0;
            TextView handicapItemCourseHandicap0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicap0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap1;
            TextView handicapItemCourseHandicap1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicap1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap2;
            TextView handicapItemCourseHandicap2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicap2 == null) {
                break missingId;
            }

            // The first Barrier lookup uses the same cast-and-null check as the TextViews. Because
            // the barriers are interleaved with the TextView groups in the check order, a missing
            // barrier is reported before the groups that follow it.
            id = R.id.handicap_item_course_handicap_barrier;
            Barrier handicapItemCourseHandicapBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicapBarrier == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap_value0;
            TextView handicapItemCourseHandicapValue0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicapValue0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap_value1;
            TextView handicapItemCourseHandicapValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicapValue1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_course_handicap_value2;
            TextView handicapItemCourseHandicapValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemCourseHandicapValue2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index0;
            TextView handicapItemHandicapIndex0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndex0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index1;
            TextView handicapItemHandicapIndex1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndex1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index2;
            TextView handicapItemHandicapIndex2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndex2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index_barrier;
            Barrier handicapItemHandicapIndexBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndexBarrier == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index_value0;
            TextView handicapItemHandicapIndexValue0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndexValue0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index_value1;
            TextView handicapItemHandicapIndexValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndexValue1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_handicap_index_value2;
            TextView handicapItemHandicapIndexValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemHandicapIndexValue2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_initials_barrier;
            Barrier handicapItemInitialsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemInitialsBarrier == null) {
                break missingId;
            }

            // The initials views are checked after handicap_item_initials_barrier and before the
            // three handicap_item_playing_handicap views.
            id = R.id.handicap_item_players_initials0;
            TextView handicapItemPlayersInitials0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayersInitials0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_players_initials1;
            TextView handicapItemPlayersInitials1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayersInitials1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_players_initials2;
            TextView handicapItemPlayersInitials2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayersInitials2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap0;
            TextView handicapItemPlayingHandicap0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicap0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap1;
            TextView handicapItemPlayingHandicap1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicap1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap2;
            TextView handicapItemPlayingHandicap2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicap2 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap_value0;
            TextView handicapItemPlayingHandicapValue0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicapValue0 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap_value1;
            TextView handicapItemPlayingHandicapValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicapValue1 == null) {
                break missingId;
            }

            id = R.id.handicap_item_playing_handicap_value2;
            TextView handicapItemPlayingHandicapValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handicapItemPlayingHandicapValue2 == null) {
                break missingId;
            }

            // There is no lookup for the root, because findChildViewById never returns rootView
            // itself, so the root is cast directly. id is left unchanged, and this step cannot
            // trigger the missing-view path, only a ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout handicapItemRoot = (ConstraintLayout) rootView;

            // ID lookups resume after the root assignment. The hiChSeparator views are checked in
            // suffix order 0, 1, 2.
            id = R.id.hiChSeparator0;
            TextView hiChSeparator0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiChSeparator0 == null) {
                break missingId;
            }

            id = R.id.hiChSeparator1;
            TextView hiChSeparator1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiChSeparator1 == null) {
                break missingId;
            }

            id = R.id.hiChSeparator2;
            TextView hiChSeparator2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiChSeparator2 == null) {
                break missingId;
            }

            // The final trio. A failure here means all thirty earlier lookups succeeded.
            id = R.id.scoreReviewHeaderHandicapInfo0;
            TextView scoreReviewHeaderHandicapInfo0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreReviewHeaderHandicapInfo0 == null) {
                break missingId;
            }

            id = R.id.scoreReviewHeaderHandicapInfo1;
            TextView scoreReviewHeaderHandicapInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreReviewHeaderHandicapInfo1 == null) {
                break missingId;
            }

            id = R.id.scoreReviewHeaderHandicapInfo2;
            TextView scoreReviewHeaderHandicapInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreReviewHeaderHandicapInfo2 == null) {
                break missingId;
            }

            // Reached only when all thirty-three lookups are non-null. The first argument and
            // handicapItemRoot are the same ConstraintLayout.
            return new DigitalScorecardPlayerHeaderHandicapItemBinding((ConstraintLayout) rootView,
                    chPhSeparator0, chPhSeparator1, chPhSeparator2, handicapItemCourseHandicap0,
                    handicapItemCourseHandicap1, handicapItemCourseHandicap2,
                    handicapItemCourseHandicapBarrier, handicapItemCourseHandicapValue0,
                    handicapItemCourseHandicapValue1, handicapItemCourseHandicapValue2,
                    handicapItemHandicapIndex0, handicapItemHandicapIndex1, handicapItemHandicapIndex2,
                    handicapItemHandicapIndexBarrier, handicapItemHandicapIndexValue0,
                    handicapItemHandicapIndexValue1, handicapItemHandicapIndexValue2,
                    handicapItemInitialsBarrier, handicapItemPlayersInitials0, handicapItemPlayersInitials1,
                    handicapItemPlayersInitials2, handicapItemPlayingHandicap0, handicapItemPlayingHandicap1,
                    handicapItemPlayingHandicap2, handicapItemPlayingHandicapValue0,
                    handicapItemPlayingHandicapValue1, handicapItemPlayingHandicapValue2, handicapItemRoot,
                    hiChSeparator0, hiChSeparator1, hiChSeparator2, scoreReviewHeaderHandicapInfo0,
                    scoreReviewHeaderHandicapInfo1, scoreReviewHeaderHandicapInfo2);
        }
        // Runs only after a break, with id holding the ID of the first missing view.
        // getResourceName expands it to package:id/name, so a missing hiChSeparator2 yields a
        // message ending in id/hiChSeparator2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
