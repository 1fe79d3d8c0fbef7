/*
 * Binds the edit round settings page to typed references: a RelativeLayout holding a header, a
 * ListView and a TextView under the framework empty ID. inflate builds the tree and passes it to
 * bind. bind checks six children in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

/**
 * Constructed only by bind, so all six view fields are non-null.
 */
public final class PageEditRoundSettingsBinding {
    private final RelativeLayout rootView;
    public final TextView empty;
    public final RelativeLayout header;
    public final LinearLayout linearLayout;
    public final ListView list;
    public final TextView menuImg;
    public final TextView title;

    public static PageEditRoundSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Attaching is done by addView after inflating, so attachToParent true requires a non-null
     * parent.
     */
    public static PageEditRoundSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_edit_round_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    private PageEditRoundSettingsBinding(RelativeLayout rootView, TextView empty, RelativeLayout header, LinearLayout
            linearLayout, ListView list, TextView menuImg, TextView title) {
        this.rootView = rootView;
        this.empty = empty;
        this.header = header;
        this.linearLayout = linearLayout;
        this.list = list;
        this.menuImg = menuImg;
        this.title = title;
    }

    /**
     * empty and list use framework IDs from android.R rather than the app's R, so the layout must
     * give those views the android:id/empty and android:id/list IDs.
     */
    public static PageEditRoundSettingsBinding bind(View rootView) {
        int missingId;
        TextView empty = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.empty);
        if (empty != null) {

            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {

                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                if (linearLayout != null) {

                    ListView list = (ListView) ViewBindings.findChildViewById(rootView, android.R.id.list);
                    if (list != null) {

                        TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, R.id.menuImg);
                        if (menuImg != null) {

                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // The root is cast to RelativeLayout only here, after every lookup
                                // has succeeded; a root of another type throws ClassCastException.
                                return new PageEditRoundSettingsBinding((RelativeLayout) rootView, empty, header,
                                        linearLayout, list, menuImg, title);
                            }
                            missingId = R.id.title;
                        } else {
                            missingId = R.id.menuImg;
                        }
                    } else {
                        // Framework IDs resolve to names in the android package, so a missing list
                        // is reported as android:id/list.
                        missingId = android.R.id.list;
                    }
                } else {
                    missingId = R.id.linearLayout;
                }
            } else {
                missingId = R.id.header;
            }
        } else {
            missingId = android.R.id.empty;
        }
        // Only the first missing view in check order reaches this message; for example, if header
        // and title are both absent, header is named.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
