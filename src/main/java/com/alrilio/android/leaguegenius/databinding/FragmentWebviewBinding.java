/*
 * Wraps the fragment_webview layout, exposing its top RelativeLayout both through getRoot and as
 * the public parent field, together with its single WebView child.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final WebView webWebview;

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so bind gets the layout root.
        View inflate = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent, @NonNull WebView webWebview) {
        this.rootView = rootView;
        this.parent = parent;
        this.webWebview = webWebview;
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another class fails at once with
        // ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_webview);
        if (webView != null) {
            // The same RelativeLayout is passed twice, so parent and rootView always refer to one
            // object.
            return new FragmentWebviewBinding(relativeLayout, relativeLayout, webView);
        }
        // With only one required child there is no id variable, and the message always names
        // web_webview.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.web_webview)));
    }
}
