/*
 * Binds the bottom_action_bar_item layout, whose LinearLayout root carries an image, a
 * GifImageView and a text label, to typed fields. bind reads the three children by id and reuses
 * the root for bottomItem, while inflate is just layout inflation followed by bind. Because every
 * lookup is checked before construction, the public fields are never null on a returned instance.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

public final class BottomActionBarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView; it is exposed as a public field, while rootView
     * is only reachable through getRoot.
     */
    @NonNull
    public final LinearLayout bottomItem;

    @NonNull
    public final ImageView image;

    /**
     * GifImageView comes from the android-gif-drawable library, so that library must be on the
     * classpath for this class to load.
     */
    @NonNull
    public final GifImageView loadingPages;

    @NonNull
    public final TextView name;

    private BottomActionBarItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomItem, @NonNull ImageView image,
            @NonNull GifImageView loadingPages, @NonNull TextView name) {
        this.rootView = rootView;
        this.bottomItem = bottomItem;
        this.image = image;
        this.loadingPages = loadingPages;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomActionBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_action_bar_item, parent, false);
        if (attachToParent) {
            // The parent is attached only after inflation, so when attachToParent is true, bind
            // runs on a view that is already inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomActionBarItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken before any lookup and without a null check, since the root is the view bind
            // received; the cast is the only way this step can fail.
            LinearLayout bottomItem = (LinearLayout) rootView;
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loadingPages;
            GifImageView loadingPages = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingPages == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new BottomActionBarItemBinding((LinearLayout) rootView, bottomItem, image,
                    loadingPages, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
