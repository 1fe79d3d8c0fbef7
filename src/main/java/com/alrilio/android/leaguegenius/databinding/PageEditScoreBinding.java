/*
 * Binds the edit score page, whose root is a ScrollView, to typed references. These cover hole
 * navigation buttons, score buttons, par, handicap and yardage labels, a ViewFlipper, a hole
 * Spinner, and several WebViews with their containers. inflate creates the tree from
 * R.layout.page_edit_score, optionally adds it to a parent, and passes it to bind. bind looks up
 * eighteen children in a fixed order, each inside the previous null check, and builds the binding
 * only when all are present. Otherwise it names the first missing ID in a NullPointerException.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alrilio.android.leaguegenius.R;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that was found.
 */
public final class PageEditScoreBinding {
    /**
     * Root of the tree, a ScrollView. bind casts the root to this type only when it constructs the
     * binding.
     */
    private final ScrollView rootView;
    public final TextView continueNextMobilePage;
    public final Button editScoreBtnClear;
    public final Button editScoreBtnHelp;
    /**
     * Typed as ImageButton rather than Button; the cast in bind throws ClassCastException if the
     * view under this ID is not an ImageButton.
     */
    public final ImageButton editScoreBtnNextHole;
    public final ImageButton editScoreBtnPrevHole;
    public final Button editScoreBtnSave;
    public final Button editScoreBtnUndo;
    public final TextView editScoreLabelHandicap;
    public final TextView editScoreLabelYardage;
    /**
     * Only the reference is held; nothing in this class changes which child the flipper shows.
     */
    public final ViewFlipper editScoreListFlipper;
    public final RelativeLayout editScorePageContent;
    public final TextView editScorePar;
    public final Spinner editScoreSpinnerHole;
    public final RelativeLayout mobileBannerRelativeLayout;
    /**
     * The WebView fields are bound but not configured here; nothing in this class loads content
     * into them.
     */
    public final WebView mobileBannerWebView;
    public final WebView mobilePageWebview1;
    public final WebView mobilePageWebview2;
    public final RelativeLayout mobilePageWebviewContent;

    /**
     * Inflates with no parent, so the returned tree is detached until the caller adds getRoot()
     * somewhere.
     */
    public static PageEditScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same object as getRoot_2, widened to View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The inflater never attaches; a given parent only supplies layout params. attachToParent true
     * then calls addView, which needs a non-null parent.
     */
    public static PageEditScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_edit_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Typed accessor for the ScrollView root, for callers that need scrolling methods.
     */
    public ScrollView getRoot_2() {
        return this.rootView;
    }

    /**
     * Assigns its nineteen arguments to fields of the same names. Many parameters share a type
     * (TextView, Button, WebView, RelativeLayout), so swapped arguments would still compile; bind
     * passes them in declaration order.
     */
    private PageEditScoreBinding(ScrollView rootView, TextView continueNextMobilePage, Button editScoreBtnClear, Button
            editScoreBtnHelp, ImageButton editScoreBtnNextHole, ImageButton editScoreBtnPrevHole, Button
                                         editScoreBtnSave, Button editScoreBtnUndo, TextView editScoreLabelHandicap, TextView
                                         editScoreLabelYardage, ViewFlipper editScoreListFlipper, RelativeLayout editScorePageContent,
                                 TextView editScorePar, Spinner editScoreSpinnerHole, RelativeLayout mobileBannerRelativeLayout,
                                 WebView mobileBannerWebView, WebView mobilePageWebview1, WebView mobilePageWebview2, RelativeLayout
                                         mobilePageWebviewContent) {
        this.rootView = rootView;
        this.continueNextMobilePage = continueNextMobilePage;
        this.editScoreBtnClear = editScoreBtnClear;
        this.editScoreBtnHelp = editScoreBtnHelp;
        this.editScoreBtnNextHole = editScoreBtnNextHole;
        this.editScoreBtnPrevHole = editScoreBtnPrevHole;
        this.editScoreBtnSave = editScoreBtnSave;
        this.editScoreBtnUndo = editScoreBtnUndo;
        this.editScoreLabelHandicap = editScoreLabelHandicap;
        this.editScoreLabelYardage = editScoreLabelYardage;
        this.editScoreListFlipper = editScoreListFlipper;
        this.editScorePageContent = editScorePageContent;
        this.editScorePar = editScorePar;
        this.editScoreSpinnerHole = editScoreSpinnerHole;
        this.mobileBannerRelativeLayout = mobileBannerRelativeLayout;
        this.mobileBannerWebView = mobileBannerWebView;
        this.mobilePageWebview1 = mobilePageWebview1;
        this.mobilePageWebview2 = mobilePageWebview2;
        this.mobilePageWebviewContent = mobilePageWebviewContent;
    }

    /**
     * Each lookup searches below rootView by ID and casts to the declared type. A wrong type
     * throws ClassCastException at once, while an absent view falls through to the matching else
     * branch.
     */
    public static PageEditScoreBinding bind(View rootView) {
        int missingId;
        // First in check order, so when several views are missing this one is reported ahead of
        // all others.
        TextView continueNextMobilePage = (TextView) ViewBindings.findChildViewById(rootView, R.id.continueNextMobilePage);
        if (continueNextMobilePage != null) {

            Button editScoreBtnClear = (Button) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnClear);
            if (editScoreBtnClear != null) {

                Button editScoreBtnHelp = (Button) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnHelp);
                if (editScoreBtnHelp != null) {

                    ImageButton editScoreBtnNextHole = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnNextHole);
                    if (editScoreBtnNextHole != null) {

                        ImageButton editScoreBtnPrevHole = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnPrevHole);
                        if (editScoreBtnPrevHole != null) {

                            Button editScoreBtnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnSave);
                            if (editScoreBtnSave != null) {

                                Button editScoreBtnUndo = (Button) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnUndo);
                                if (editScoreBtnUndo != null) {

                                    // Handicap and yardage labels are both TextViews, checked one
                                    // after the other, so a missing handicap label is reported
                                    // before a missing yardage label.
                                    TextView editScoreLabelHandicap = (TextView) ViewBindings.findChildViewById(rootView, R.id.editScoreLabelHandicap);
                                    if (editScoreLabelHandicap != null) {

                                        TextView editScoreLabelYardage = (TextView) ViewBindings.findChildViewById(rootView, R.id.editScoreLabelYardage);
                                        if (editScoreLabelYardage != null) {

                                            ViewFlipper editScoreListFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.editScoreListFlipper);
                                            if (editScoreListFlipper != null) {

                                                RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editScorePageContent);
                                                if (editScorePageContent != null) {

                                                    TextView editScorePar = (TextView) ViewBindings.findChildViewById(rootView, R.id.editScorePar);
                                                    if (editScorePar != null) {

                                                        // Only looks up the Spinner; no adapter or selection
                                                        // is set here.
                                                        Spinner editScoreSpinnerHole = (Spinner) ViewBindings.findChildViewById(rootView, R.id.editScoreSpinnerHole);
                                                        if (editScoreSpinnerHole != null) {

                                                            // The banner container and its WebView are separate
                                                            // IDs; the container is checked first.
                                                            RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mobileBannerRelativeLayout);
                                                            if (mobileBannerRelativeLayout != null) {

                                                                WebView mobileBannerWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobileBannerWebView);
                                                                if (mobileBannerWebView != null) {

                                                                    // The two page WebViews are checked in sequence: if
                                                                    // both are missing, mobilePageWebview1 is the one
                                                                    // reported.
                                                                    WebView mobilePageWebview1 = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobilePageWebview1);
                                                                    if (mobilePageWebview1 != null) {

                                                                        WebView mobilePageWebview2 = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobilePageWebview2);
                                                                        if (mobilePageWebview2 != null) {

                                                                            RelativeLayout mobilePageWebviewContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mobilePageWebviewContent);
                                                                            if (mobilePageWebviewContent != null) {
                                                                                // Reached only with all eighteen views non-null. The
                                                                                // cast to ScrollView happens here, so a root of
                                                                                // another type throws ClassCastException after all
                                                                                // lookups have run.
                                                                                return new PageEditScoreBinding((ScrollView) rootView, continueNextMobilePage, editScoreBtnClear,
                                                                                        editScoreBtnHelp, editScoreBtnNextHole, editScoreBtnPrevHole, editScoreBtnSave,
                                                                                        editScoreBtnUndo, editScoreLabelHandicap, editScoreLabelYardage, editScoreListFlipper,
                                                                                        editScorePageContent, editScorePar, editScoreSpinnerHole, mobileBannerRelativeLayout,
                                                                                        mobileBannerWebView, mobilePageWebview1, mobilePageWebview2, mobilePageWebviewContent);
                                                                            }
                                                                            // These assignments mirror the lookups from the
                                                                            // innermost outwards; each names exactly the ID
                                                                            // whose lookup returned null at that depth.
                                                                            missingId = R.id.mobilePageWebviewContent;
                                                                        } else {
                                                                            missingId = R.id.mobilePageWebview2;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.mobilePageWebview1;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.mobileBannerWebView;
                                                                }
                                                            } else {
                                                                missingId = R.id.mobileBannerRelativeLayout;
                                                            }
                                                        } else {
                                                            missingId = R.id.editScoreSpinnerHole;
                                                        }
                                                    } else {
                                                        missingId = R.id.editScorePar;
                                                    }
                                                } else {
                                                    missingId = R.id.editScorePageContent;
                                                }
                                            } else {
                                                missingId = R.id.editScoreListFlipper;
                                            }
                                        } else {
                                            missingId = R.id.editScoreLabelYardage;
                                        }
                                    } else {
                                        missingId = R.id.editScoreLabelHandicap;
                                    }
                                } else {
                                    missingId = R.id.editScoreBtnUndo;
                                }
                            } else {
                                missingId = R.id.editScoreBtnSave;
                            }
                        } else {
                            missingId = R.id.editScoreBtnPrevHole;
                        }
                    } else {
                        missingId = R.id.editScoreBtnNextHole;
                    }
                } else {
                    missingId = R.id.editScoreBtnHelp;
                }
            } else {
                missingId = R.id.editScoreBtnClear;
            }
        } else {
            // Reached when the very first lookup fails, before any other view is checked.
            missingId = R.id.continueNextMobilePage;
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
