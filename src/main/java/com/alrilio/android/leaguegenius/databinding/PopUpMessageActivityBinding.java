/*
 * Collects the views of the pop_up_message_activity layout: a LinearLayout root, eleven children
 * looked up by id, and one extra field that refers to the root itself. inflate builds the layout
 * and passes it to bind. bind checks the children by id in a fixed order, stops at the first
 * missing one with a NullPointerException naming it, and otherwise builds the binding. Nothing
 * here sets text or listeners; callers work through the public fields.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class PopUpMessageActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView lastRefreshedTime;

    @NonNull
    public final TextView legend;

    @NonNull
    public final LinearLayout legendView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout mesaageView;

    @NonNull
    public final TextView message;

    @NonNull
    public final EditText playerGgid;

    /**
     * Refers to the same object as rootView, not to a separate child, so getRoot and popUpView
     * return one LinearLayout.
     */
    @NonNull
    public final LinearLayout popUpView;

    @NonNull
    public final TextView signMessage;

    /**
     * Only bind calls this, after every lookup succeeded.
     */
    private PopUpMessageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
                                        @NonNull Button continueBtn, @NonNull TextView errorMessage,
                                        @NonNull TextView lastRefreshedTime, @NonNull TextView legend,
                                        @NonNull LinearLayout legendView, @NonNull ListView listView,
                                        @NonNull LinearLayout mesaageView, @NonNull TextView message,
                                        @NonNull EditText playerGgid, @NonNull LinearLayout popUpView,
                                        @NonNull TextView signMessage) {
        this.rootView = rootView;
        this.close = close;
        this.continueBtn = continueBtn;
        this.errorMessage = errorMessage;
        this.lastRefreshedTime = lastRefreshedTime;
        this.legend = legend;
        this.legendView = legendView;
        this.listView = listView;
        this.mesaageView = mesaageView;
        this.message = message;
        this.playerGgid = playerGgid;
        this.popUpView = popUpView;
        this.signMessage = signMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.pop_up_message_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpMessageActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run from close to signMessage. For example, if close is found but continueBtn is
        // not, id is R.id.continueBtn at the break and the error names it.
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.continueBtn;
            Button continueBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.last_refreshed_time;
            TextView lastRefreshedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lastRefreshedTime == null) {
                break missingId;
            }

            id = R.id.legend;
            TextView legend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (legend == null) {
                break missingId;
            }

            id = R.id.legendView;
            LinearLayout legendView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (legendView == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.mesaageView;
            LinearLayout mesaageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mesaageView == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.playerGgid;
            // A view with this id that is not an EditText throws ClassCastException here.
            EditText playerGgid = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (playerGgid == null) {
                break missingId;
            }

            // No lookup is done for popUpView: the root is taken as that view, so id keeps
            // R.id.playerGgid until the next step and this line cannot cause the missing-view
            // error. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout popUpView = (LinearLayout) rootView;

            id = R.id.signMessage;
            TextView signMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signMessage == null) {
                break missingId;
            }

            // The same root object is passed both as rootView and as popUpView.
            return new PopUpMessageActivityBinding((LinearLayout) rootView, close, continueBtn, errorMessage,
                    lastRefreshedTime, legend, legendView, listView, mesaageView, message, playerGgid, popUpView,
                    signMessage);
        }
        // Runs only after a break, with id naming the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
