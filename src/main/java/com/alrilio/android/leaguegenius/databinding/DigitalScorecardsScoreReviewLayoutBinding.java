/*
 * Gives the score review screen typed, final references to its views, so callers read fields
 * instead of searching the tree by id each time. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child in a fixed
 * order, wraps the two included sub-layouts in their own binding classes, and passes all results
 * to the private constructor. Lookup stops at the first view that is absent and throws a
 * NullPointerException naming that id, so a returned instance never holds a null field. Nothing is
 * copied: the fields are the live views of the inflated tree.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.button.MaterialButton;

public final class DigitalScorecardsScoreReviewLayoutBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to ConstraintLayout and stores
     * the same object here and in scoreReviewRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView back18Text;
    public final LinearLayoutCompat certifyAsAnotherPlayerLinearLayout;
    public final TextView emptyMessage;
    /**
     * Binding for the included keyboard sub-layout rather than a plain view reference. It is built
     * by KeyboardLargeLayoutBinding.bind on the child found under R.id.keyboardsLayoutView.
     */
    public final KeyboardLargeLayoutBinding keyboardsLayoutView;
    public final ImageView legend;
    public final LinearLayoutCompat markersView;
    public final MaterialButton refreshTextView;
    public final ImageView rotation;
    public final ConstraintLayout scoreReviewHeaderRoot;
    /**
     * Binding for the included action bar sub-layout, built the same way from the child with id
     * scoreReviewMenuHeader.
     */
    public final DigitalScorecardsActionBarBinding scoreReviewMenuHeader;
    public final ConstraintLayout scoreReviewRefreshRoot;
    /**
     * Same object as rootView. bind does not search for a separate child here but reuses the cast
     * root.
     */
    public final ConstraintLayout scoreReviewRoot;
    public final NestedScrollView scoreReviewScrollView;
    public final SwipeRefreshLayout scoreReviewSwipeRefreshLayout;
    public final TextView submittedScoresMessage;

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to resolve
     * against. The caller must attach getRoot() to a container itself.
     */
    public static DigitalScorecardsScoreReviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same instance as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    /**
     * The parent is handed to the inflater with attach set to false only so the root gets
     * LayoutParams suited to that parent. Attaching, when asked, happens afterwards through
     * addView. A true attachToParent with a null parent throws NullPointerException at addView,
     * before bind runs.
     */
    public static DigitalScorecardsScoreReviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_scorecards_score_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private and reached only from bind, which passes it non-null views. The root arrives twice,
     * once as rootView2 and once as scoreReviewRoot2.
     */
    private DigitalScorecardsScoreReviewLayoutBinding(ConstraintLayout rootView2, TextView back18Text2, LinearLayoutCompat certifyAsAnotherPlayerLinearLayout2, TextView emptyMessage2, KeyboardLargeLayoutBinding keyboardsLayoutView2, ImageView legend2, LinearLayoutCompat markersView2, MaterialButton refreshTextView2, ImageView rotation2, ConstraintLayout scoreReviewHeaderRoot2, DigitalScorecardsActionBarBinding scoreReviewMenuHeader2, ConstraintLayout scoreReviewRefreshRoot2, ConstraintLayout scoreReviewRoot2, NestedScrollView scoreReviewScrollView2, SwipeRefreshLayout scoreReviewSwipeRefreshLayout2, TextView submittedScoresMessage2) {
        this.rootView = rootView2;
        this.back18Text = back18Text2;
        this.certifyAsAnotherPlayerLinearLayout = certifyAsAnotherPlayerLinearLayout2;
        this.emptyMessage = emptyMessage2;
        this.keyboardsLayoutView = keyboardsLayoutView2;
        this.legend = legend2;
        this.markersView = markersView2;
        this.refreshTextView = refreshTextView2;
        this.rotation = rotation2;
        this.scoreReviewHeaderRoot = scoreReviewHeaderRoot2;
        this.scoreReviewMenuHeader = scoreReviewMenuHeader2;
        this.scoreReviewRefreshRoot = scoreReviewRefreshRoot2;
        this.scoreReviewRoot = scoreReviewRoot2;
        this.scoreReviewScrollView = scoreReviewScrollView2;
        this.scoreReviewSwipeRefreshLayout = scoreReviewSwipeRefreshLayout2;
        this.submittedScoresMessage = submittedScoresMessage2;
    }

    /**
     * Each lookup sets i before searching, so when a view is missing the nested ifs fall through
     * to the throw with i still naming that view. For example, if the views before legend exist
     * but legend is absent, i equals R.id.legend and the message names that resource. Views are
     * checked in field order, so only the first missing id is reported even when several are
     * absent.
     */
    public static DigitalScorecardsScoreReviewLayoutBinding bind(View rootView2) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.back18Text;
        // findChildViewById searches the children of the given root and returns null when no view
        // carries the id. The cast to TextView throws ClassCastException if the view with that id
        // has another type.
        TextView solidTextView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.back18Text);
        if (solidTextView != null) {
            i = R.id.certifyAsAnotherPlayerLinearLayout;
            LinearLayoutCompat solidLinearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, R.id.certifyAsAnotherPlayerLinearLayout);
            if (solidLinearLayoutCompat != null) {
                i = R.id.emptyMessage;
                TextView solidTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.emptyMessage);
                if (solidTextView2 != null) {
                    i = R.id.keyboardsLayoutView;
                    View solidKeyboardsLayoutView = ViewBindings.findChildViewById(rootView2, R.id.keyboardsLayoutView);
                    if (solidKeyboardsLayoutView != null) {
                        // The nested bind runs as soon as the child is found. Any exception it
                        // throws for its own missing views escapes before the remaining views here
                        // are checked.
                        KeyboardLargeLayoutBinding solidKeyboardLargeLayoutBinding = KeyboardLargeLayoutBinding.bind(solidKeyboardsLayoutView);
                        i = R.id.legend;
                        ImageView solidImageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.legend);
                        if (solidImageView != null) {
                            i = R.id.markersView;
                            LinearLayoutCompat solidLinearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, R.id.markersView);
                            if (solidLinearLayoutCompat2 != null) {
                                i = R.id.refreshTextView;
                                MaterialButton solidMaterialButton = (MaterialButton) ViewBindings.findChildViewById(rootView2, R.id.refreshTextView);
                                if (solidMaterialButton != null) {
                                    i = R.id.rotation;
                                    ImageView solidImageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.rotation);
                                    if (solidImageView2 != null) {
                                        i = R.id.scoreReviewHeaderRoot;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.scoreReviewHeaderRoot);
                                        if (constraintLayout != null) {
                                            i = R.id.scoreReviewMenuHeader;
                                            View solidScoreReviewMenuHeader = ViewBindings.findChildViewById(rootView2, R.id.scoreReviewMenuHeader);
                                            if (solidScoreReviewMenuHeader != null) {
                                                // As with the keyboard include, the header's own
                                                // binding is built here, and its failures surface
                                                // before the lookups that follow.
                                                DigitalScorecardsActionBarBinding solidDigitalScorecardsActionBarBinding = DigitalScorecardsActionBarBinding.bind(solidScoreReviewMenuHeader);
                                                i = R.id.scoreReviewRefreshRoot;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.scoreReviewRefreshRoot);
                                                if (constraintLayout2 != null) {
                                                    // The root itself is not searched for but cast
                                                    // directly. The cast throws ClassCastException if
                                                    // the layout's top element is not a
                                                    // ConstraintLayout.
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView2;
                                                    ConstraintLayout solidConstraintLayout = constraintLayout3;
                                                    i = R.id.scoreReviewScrollView;
                                                    NestedScrollView solidNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView2, R.id.scoreReviewScrollView);
                                                    if (solidNestedScrollView != null) {
                                                        i = R.id.scoreReviewSwipeRefreshLayout;
                                                        SwipeRefreshLayout solidSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.scoreReviewSwipeRefreshLayout);
                                                        if (solidSwipeRefreshLayout != null) {
                                                            i = R.id.submittedScoresMessage;
                                                            TextView solidTextView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.submittedScoresMessage);
                                                            if (solidTextView3 != null) {
                                                                // Reached only when every lookup succeeded, so all
                                                                // arguments are non-null. constraintLayout3 and
                                                                // solidConstraintLayout are the same root object.
                                                                return new DigitalScorecardsScoreReviewLayoutBinding(constraintLayout3, solidTextView, solidLinearLayoutCompat, solidTextView2, solidKeyboardLargeLayoutBinding, solidImageView, solidLinearLayoutCompat2, solidMaterialButton, solidImageView2, constraintLayout, solidDigitalScorecardsActionBarBinding, constraintLayout2, solidConstraintLayout, solidNestedScrollView, solidSwipeRefreshLayout, solidTextView3);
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
        // Only reached from a failed lookup. getResourceName turns the id held in i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
