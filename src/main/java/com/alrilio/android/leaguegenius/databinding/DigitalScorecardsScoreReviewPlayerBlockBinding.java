/*
 * Gives a single player's block on the score review screen typed, final references to its text,
 * image, progress and layout-helper views. Callers get an instance through either inflate
 * overload, which builds the tree from the layout resource and passes its root to bind, or by
 * calling bind on a view tree they already have. bind checks each of its twenty-two required
 * children in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming that id. A returned instance therefore never has a null field. The
 * root view is cast rather than searched and is stored under two fields, and no nested bindings
 * are involved.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class DigitalScorecardsScoreReviewPlayerBlockBinding {
    /**
     * A nested ConstraintLayout found by id, distinct from the root. It is the first view bind
     * looks up.
     */
    public final ConstraintLayout certifyBlock;
    public final ImageView certifyImageView;
    public final TextView certifyTextView;
    public final TextView chPhSeparator;
    public final TextView handicapItemStablefordPoints;
    public final TextView handicapItemStablefordPointsValue;
    public final TextView hiChSeparator;
    /**
     * A ConstraintLayout Barrier helper. bind still requires it by id like any visible view.
     */
    public final Barrier playerBlockBarrier;
    public final TextView playerBlockCourseHandicap;
    public final TextView playerBlockCourseHandicapValue;
    public final TextView playerBlockGross;
    public final TextView playerBlockGrossValue;
    public final TextView playerBlockHandicapIndex;
    public final TextView playerBlockHandicapIndexValue;
    public final TextView playerBlockNames;
    public final TextView playerBlockNet;
    public final TextView playerBlockNetValue;
    public final TextView playerBlockPlayingHandicap;
    public final TextView playerBlockPlayingHandicapValue;
    public final ProgressBar playerBlockProgressBar;
    /**
     * Typed as plain View because bind does no cast on it, so a view of any type with this id is
     * accepted.
     */
    public final View playerBlockReferenceView;
    public final TextView scoreReviewHeaderHandicapInfo;
    /**
     * Same object as rootView. bind reuses the cast root instead of finding a child.
     */
    public final ConstraintLayout scoreReviewPlayerBlockRoot;
    /**
     * Root of the inflated tree, returned by both getRoot and getRootView.
     */
    private final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against one at
     * inflate time. The caller must add getRoot() to a container.
     */
    public static DigitalScorecardsScoreReviewPlayerBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same instance as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    /**
     * Passing parent with attach set to false lets the inflater build LayoutParams matching the
     * parent, while attachment is left to the explicit addView below. Asking to attach with a null
     * parent throws NullPointerException there. The layout is inflated fresh on every call, so
     * each call yields a separate view tree and binding.
     */
    public static DigitalScorecardsScoreReviewPlayerBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_scorecards_score_review_player_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private and only called from bind, which guarantees non-null arguments. The root is passed
     * both first and last, filling rootView and scoreReviewPlayerBlockRoot.
     */
    private DigitalScorecardsScoreReviewPlayerBlockBinding(ConstraintLayout rootView2, ConstraintLayout certifyBlock2, ImageView certifyImageView2, TextView certifyTextView2, TextView chPhSeparator2, TextView handicapItemStablefordPoints2, TextView handicapItemStablefordPointsValue2, TextView hiChSeparator2, Barrier playerBlockBarrier2, TextView playerBlockCourseHandicap2, TextView playerBlockCourseHandicapValue2, TextView playerBlockGross2, TextView playerBlockGrossValue2, TextView playerBlockHandicapIndex2, TextView playerBlockHandicapIndexValue2, TextView playerBlockNames2, TextView playerBlockNet2, TextView playerBlockNetValue2, TextView playerBlockPlayingHandicap2, TextView playerBlockPlayingHandicapValue2, ProgressBar playerBlockProgressBar2, View playerBlockReferenceView2, TextView scoreReviewHeaderHandicapInfo2, ConstraintLayout scoreReviewPlayerBlockRoot2) {
        this.rootView = rootView2;
        this.certifyBlock = certifyBlock2;
        this.certifyImageView = certifyImageView2;
        this.certifyTextView = certifyTextView2;
        this.chPhSeparator = chPhSeparator2;
        this.handicapItemStablefordPoints = handicapItemStablefordPoints2;
        this.handicapItemStablefordPointsValue = handicapItemStablefordPointsValue2;
        this.hiChSeparator = hiChSeparator2;
        this.playerBlockBarrier = playerBlockBarrier2;
        this.playerBlockCourseHandicap = playerBlockCourseHandicap2;
        this.playerBlockCourseHandicapValue = playerBlockCourseHandicapValue2;
        this.playerBlockGross = playerBlockGross2;
        this.playerBlockGrossValue = playerBlockGrossValue2;
        this.playerBlockHandicapIndex = playerBlockHandicapIndex2;
        this.playerBlockHandicapIndexValue = playerBlockHandicapIndexValue2;
        this.playerBlockNames = playerBlockNames2;
        this.playerBlockNet = playerBlockNet2;
        this.playerBlockNetValue = playerBlockNetValue2;
        this.playerBlockPlayingHandicap = playerBlockPlayingHandicap2;
        this.playerBlockPlayingHandicapValue = playerBlockPlayingHandicapValue2;
        this.playerBlockProgressBar = playerBlockProgressBar2;
        this.playerBlockReferenceView = playerBlockReferenceView2;
        this.scoreReviewHeaderHandicapInfo = scoreReviewHeaderHandicapInfo2;
        this.scoreReviewPlayerBlockRoot = scoreReviewPlayerBlockRoot2;
    }

    /**
     * Works on any view tree built from this layout, not only one from inflate. The variable i
     * tracks the id currently being searched, and each step stores the next id before looking it
     * up, so a miss falls through every enclosing if to the throw with i intact. Example: if the
     * first eight views exist and playerBlockCourseHandicap is missing, i was set to
     * R.id.playerBlockCourseHandicap just before the failing lookup, and the exception names that
     * resource.
     */
    public static DigitalScorecardsScoreReviewPlayerBlockBinding bind(View rootView2) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.certifyBlock;
        // findChildViewById searches the root's children for the id and returns null when none
        // matches. The cast throws ClassCastException if a view with the id has a different type.
        ConstraintLayout solidConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.certifyBlock);
        if (solidConstraintLayout != null) {
            i = R.id.certifyImageView;
            ImageView solidImageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.certifyImageView);
            if (solidImageView != null) {
                i = R.id.certifyTextView;
                TextView solidTextView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.certifyTextView);
                if (solidTextView != null) {
                    i = R.id.chPhSeparator;
                    TextView solidTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.chPhSeparator);
                    if (solidTextView2 != null) {
                        i = R.id.handicapItemStablefordPoints;
                        TextView solidTextView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.handicapItemStablefordPoints);
                        if (solidTextView3 != null) {
                            i = R.id.handicapItemStablefordPointsValue;
                            TextView solidTextView4 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.handicapItemStablefordPointsValue);
                            if (solidTextView4 != null) {
                                i = R.id.hiChSeparator;
                                TextView solidTextView5 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.hiChSeparator);
                                if (solidTextView5 != null) {
                                    i = R.id.playerBlockBarrier;
                                    // Barrier is itself a View, so it is found and null-checked
                                    // the same way as the text views.
                                    Barrier solidBarrier = (Barrier) ViewBindings.findChildViewById(rootView2, R.id.playerBlockBarrier);
                                    if (solidBarrier != null) {
                                        i = R.id.playerBlockCourseHandicap;
                                        TextView solidTextView6 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockCourseHandicap);
                                        if (solidTextView6 != null) {
                                            i = R.id.playerBlockCourseHandicapValue;
                                            TextView solidTextView7 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockCourseHandicapValue);
                                            if (solidTextView7 != null) {
                                                i = R.id.playerBlockGross;
                                                TextView solidTextView8 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockGross);
                                                if (solidTextView8 != null) {
                                                    i = R.id.playerBlockGrossValue;
                                                    TextView solidTextView9 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockGrossValue);
                                                    if (solidTextView9 != null) {
                                                        i = R.id.playerBlockHandicapIndex;
                                                        TextView solidTextView10 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockHandicapIndex);
                                                        if (solidTextView10 != null) {
                                                            i = R.id.playerBlockHandicapIndexValue;
                                                            TextView solidTextView11 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockHandicapIndexValue);
                                                            if (solidTextView11 != null) {
                                                                i = R.id.playerBlockNames;
                                                                TextView solidTextView12 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockNames);
                                                                if (solidTextView12 != null) {
                                                                    i = R.id.playerBlockNet;
                                                                    TextView solidTextView13 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockNet);
                                                                    if (solidTextView13 != null) {
                                                                        i = R.id.playerBlockNetValue;
                                                                        TextView solidTextView14 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockNetValue);
                                                                        if (solidTextView14 != null) {
                                                                            i = R.id.playerBlockPlayingHandicap;
                                                                            TextView solidTextView15 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockPlayingHandicap);
                                                                            if (solidTextView15 != null) {
                                                                                i = R.id.playerBlockPlayingHandicapValue;
                                                                                TextView solidTextView16 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.playerBlockPlayingHandicapValue);
                                                                                if (solidTextView16 != null) {
                                                                                    i = R.id.playerBlockProgressBar;
                                                                                    // A ProgressBar is required like the rest. Its
                                                                                    // absence aborts the whole bind even though every
                                                                                    // text view before it was found.
                                                                                    ProgressBar solidProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.playerBlockProgressBar);
                                                                                    if (solidProgressBar != null) {
                                                                                        i = R.id.playerBlockReferenceView;
                                                                                        // There is no cast here, so this check can only fail
                                                                                        // because the view is absent, never because of its
                                                                                        // type.
                                                                                        View solidView = ViewBindings.findChildViewById(rootView2, R.id.playerBlockReferenceView);
                                                                                        if (solidView != null) {
                                                                                            i = R.id.scoreReviewHeaderHandicapInfo;
                                                                                            // Last lookup. Once it passes, every field has a
                                                                                            // non-null value.
                                                                                            TextView solidTextView17 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.scoreReviewHeaderHandicapInfo);
                                                                                            if (solidTextView17 != null) {
                                                                                                // The root is cast directly, which throws
                                                                                                // ClassCastException if the layout's top element is
                                                                                                // not a ConstraintLayout. solidConstraintLayout2 is
                                                                                                // only a second name for the same object.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                                                                                                ConstraintLayout solidConstraintLayout2 = constraintLayout;
                                                                                                // Argument order follows the constructor: the root
                                                                                                // goes first and last, and solidConstraintLayout,
                                                                                                // the certifyBlock child, goes second. Swapping two
                                                                                                // arguments of the same type would silently swap
                                                                                                // fields rather than fail to compile, since most
                                                                                                // parameters are TextView.
                                                                                                return new DigitalScorecardsScoreReviewPlayerBlockBinding(constraintLayout, solidConstraintLayout, solidImageView, solidTextView, solidTextView2, solidTextView3, solidTextView4, solidTextView5, solidBarrier, solidTextView6, solidTextView7, solidTextView8, solidTextView9, solidTextView10, solidTextView11, solidTextView12, solidTextView13, solidTextView14, solidTextView15, solidTextView16, solidProgressBar, solidView, solidTextView17, solidConstraintLayout2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. getResourceName turns i into the full resource name
        // for the message, and the NullPointerException is thrown even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
