/*
 * Holds direct references to the views of the page_web layout. inflate creates the layout and
 * passes its root to bind, which looks up fourteen required children by id. The binding is built
 * only when all of them are found; otherwise a NullPointerException names the first missing id.
 * The fields are final and set once, so a binding reflects the views that were present when bind
 * ran.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class PageWebBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the given view to
     * RelativeLayout, so a root of any other class throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actionBarLayout;

    @NonNull
    public final TextView backImage;

    @NonNull
    public final TextView checkpointSummaryButton;

    @NonNull
    public final LinearLayout headerSs;

    @NonNull
    public final TextView leaderboardSeparator;

    @NonNull
    public final LinearLayout leaderboardSeparatorBlock;

    @NonNull
    public final TextView leaderboardSeparatorDefault;

    @NonNull
    public final TextView leaderboardTitle;

    @NonNull
    public final LinearLayout leaderboardTitleBlock;

    @NonNull
    public final TextView menuImg;

    @NonNull
    public final LinearLayout navigationBar;

    @NonNull
    public final TextView resultsButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webWebview;

    private PageWebBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBarLayout,
                           @NonNull TextView backImage, @NonNull TextView checkpointSummaryButton,
                           @NonNull LinearLayout headerSs, @NonNull TextView leaderboardSeparator,
                           @NonNull LinearLayout leaderboardSeparatorBlock,
                           @NonNull TextView leaderboardSeparatorDefault, @NonNull TextView leaderboardTitle,
                           @NonNull LinearLayout leaderboardTitleBlock, @NonNull TextView menuImg,
                           @NonNull LinearLayout navigationBar, @NonNull TextView resultsButton,
                           @NonNull TextView title, @NonNull WebView webWebview) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.backImage = backImage;
        this.checkpointSummaryButton = checkpointSummaryButton;
        this.headerSs = headerSs;
        this.leaderboardSeparator = leaderboardSeparator;
        this.leaderboardSeparatorBlock = leaderboardSeparatorBlock;
        this.leaderboardSeparatorDefault = leaderboardSeparatorDefault;
        this.leaderboardTitle = leaderboardTitle;
        this.leaderboardTitleBlock = leaderboardTitleBlock;
        this.menuImg = menuImg;
        this.navigationBar = navigationBar;
        this.resultsButton = resultsButton;
        this.title = title;
        this.webWebview = webWebview;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static PageWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding the view by hand lets the parent supply layout params
        // while this method controls attachment; parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.page_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageWebBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id always holds the id being checked, so after a break it names the missing view. For
        // example, if every view up to menuImg exists but navigation_bar does not, id stays
        // R.id.navigation_bar and the message ends with its resource name in getResourceName's
        // package:type/entry form.
        missingId: {
            id = R.id.actionBarLayout;
            // findChildViewById searches the root's descendants; a view that has the id but a
            // different class fails the cast with ClassCastException instead of the missing-view
            // error.
            RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.backImage;
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.checkpointSummaryButton;
            TextView checkpointSummaryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkpointSummaryButton == null) {
                break missingId;
            }

            // The field is named headerSs, but the lookup uses the layout id headerSS.
            id = R.id.headerSS;
            LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerSs == null) {
                break missingId;
            }

            id = R.id.leaderboard_separator;
            TextView leaderboardSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardSeparator == null) {
                break missingId;
            }

            id = R.id.leaderboard_separator_block;
            LinearLayout leaderboardSeparatorBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardSeparatorBlock == null) {
                break missingId;
            }

            id = R.id.leaderboard_separator_default;
            TextView leaderboardSeparatorDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardSeparatorDefault == null) {
                break missingId;
            }

            id = R.id.leaderboard_title;
            TextView leaderboardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardTitle == null) {
                break missingId;
            }

            id = R.id.leaderboard_title_block;
            LinearLayout leaderboardTitleBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardTitleBlock == null) {
                break missingId;
            }

            id = R.id.menuImg;
            TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuImg == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            LinearLayout navigationBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.resultsButton;
            TextView resultsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultsButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.web_webview;
            WebView webWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webWebview == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new PageWebBinding((RelativeLayout) rootView, actionBarLayout, backImage,
                    checkpointSummaryButton, headerSs, leaderboardSeparator, leaderboardSeparatorBlock,
                    leaderboardSeparatorDefault, leaderboardTitle, leaderboardTitleBlock, menuImg,
                    navigationBar, resultsButton, title, webWebview);
        }
        // Runs only after a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
