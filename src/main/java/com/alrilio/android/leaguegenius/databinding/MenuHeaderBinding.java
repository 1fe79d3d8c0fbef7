/*
 * Binds the menu_header layout, a RelativeLayout with a close icon, league and user name texts, a
 * circular user photo, and a second-photo group made of a container, two images and a circular
 * background. bind looks up the eight children by id in a fixed order and stops at the first one
 * that is absent. Only when all are found does it build the binding through the private
 * constructor. It is used on its own through inflate, and it is also called from
 * MenuActivityBinding.bind on the included header view.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuHeaderBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView currentLeagueName;
    @NonNull
    public final TextView currentUserName;
    /**
     * The view with this id must be a CircleImageView from the de.hdodenhof circleimageview
     * library, or the cast in bind fails.
     */
    @NonNull
    public final CircleImageView currentUserPhoto;
    @NonNull
    public final RelativeLayout secondCircleImage;
    @NonNull
    public final ImageView secondPhoto;
    @NonNull
    public final CircleImageView secondPhotoBackground;
    @NonNull
    public final ImageView secondUserPhoto;

    @NonNull
    public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given. The view is attached only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Private: only bind creates instances, after all eight lookups succeed.
     */
    private MenuHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull TextView currentLeagueName, @NonNull TextView currentUserName,
            @NonNull CircleImageView currentUserPhoto, @NonNull RelativeLayout secondCircleImage,
            @NonNull ImageView secondPhoto, @NonNull CircleImageView secondPhotoBackground,
            @NonNull ImageView secondUserPhoto) {
        this.rootView = rootView;
        this.close = close;
        this.currentLeagueName = currentLeagueName;
        this.currentUserName = currentUserName;
        this.currentUserPhoto = currentUserPhoto;
        this.secondCircleImage = secondCircleImage;
        this.secondPhoto = secondPhoto;
        this.secondPhotoBackground = secondPhotoBackground;
        this.secondUserPhoto = secondUserPhoto;
    }

    @NonNull
    public static MenuHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step writes its id before the lookup, so the break leaves the id of the first
        // missing child. For a header lacking both secondPhoto and secondUserPhoto, only
        // secondPhoto is reported, because checking stops there.
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.currentLeagueName;
            TextView currentLeagueName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentLeagueName == null) {
                break missingId;
            }

            id = R.id.currentUserName;
            TextView currentUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentUserName == null) {
                break missingId;
            }

            id = R.id.currentUserPhoto;
            // Found views are cast to their declared types. A child with the right id but another
            // type throws ClassCastException instead of the missing-view error.
            CircleImageView currentUserPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (currentUserPhoto == null) {
                break missingId;
            }

            id = R.id.secondCircleImage;
            RelativeLayout secondCircleImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondCircleImage == null) {
                break missingId;
            }

            id = R.id.secondPhoto;
            ImageView secondPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondPhoto == null) {
                break missingId;
            }

            id = R.id.secondPhotoBackground;
            CircleImageView secondPhotoBackground = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondPhotoBackground == null) {
                break missingId;
            }

            id = R.id.secondUserPhoto;
            ImageView secondUserPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondUserPhoto == null) {
                break missingId;
            }

            return new MenuHeaderBinding((RelativeLayout) rootView, close, currentLeagueName,
                    currentUserName, currentUserPhoto, secondCircleImage, secondPhoto,
                    secondPhotoBackground, secondUserPhoto);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
