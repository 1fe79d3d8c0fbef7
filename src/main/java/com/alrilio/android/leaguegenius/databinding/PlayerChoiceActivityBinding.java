/*
 * Holds the four required child views of the player_choice_activity layout along with its
 * RelativeLayout root. inflate builds the layout and passes the root to bind, which finds each
 * child by id and throws NullPointerException naming the first one that is missing.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;

public final class PlayerChoiceActivityBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final AppCompatButton ssContinueBtn;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshPlayerChoice;

    private PlayerChoiceActivityBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout headerLayout, @NonNull ListView listView,
                                        @NonNull AppCompatButton ssContinueBtn,
                                        @NonNull SwipeRefreshLayout swipeRefreshPlayerChoice) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.ssContinueBtn = ssContinueBtn;
        this.swipeRefreshPlayerChoice = swipeRefreshPlayerChoice;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; with false, the parent only
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.player_choice_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerChoiceActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The lookup order is headerLayout, listView, ssContinueBtn, swipe_refresh_player_choice.
        // If the first two exist and ssContinueBtn does not, the error names ssContinueBtn even
        // when the refresh layout is missing as well.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ssContinueBtn;
            // A view with this id that is not an AppCompatButton throws ClassCastException here.
            AppCompatButton ssContinueBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (ssContinueBtn == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_player_choice;
            SwipeRefreshLayout swipeRefreshPlayerChoice = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshPlayerChoice == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new PlayerChoiceActivityBinding((RelativeLayout) rootView, headerLayout, listView,
                    ssContinueBtn, swipeRefreshPlayerChoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
