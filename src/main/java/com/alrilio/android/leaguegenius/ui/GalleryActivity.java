/*
 * Shows one album as a full-size photo above a horizontal thumbnail strip; the album id arrives in
 * the launching intent. onCreate colors the back arrow with the league color from shared
 * preferences, wires the views and swipe gestures, and then asks the background service for the
 * album's photo URLs through getPhotos. The reply arrives in onServiceResult, which stores the URL
 * list, builds the thumbnail adapter and shows the first photo. currentPosition is the shared
 * cursor: swipes move it within the list, thumbnail clicks set it, and setPictureBox loads the
 * photo at that index and scrolls the strip to match.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.interfaces.GalleryItemClick;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GalleryActivity extends GeniusActivity implements GalleryItemClick {

    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static final String SERVICE_CLIENT_TAG = "gallery";
    /**
     * Static, so the preference handle and the derived league color are shared by every instance
     * of this activity.
     */
    private static SharedPreferences mLeagueColors;
    private static int leagueColor;
    private Typeface proximaNovaFont;
    private TextView backArrow;
    /**
     * Holds the photo URLs; the service result replaces it as a whole, and currentPosition and
     * setPictureBox index into it.
     */
    private ArrayList<String> photos = new ArrayList<String>();
    private String red_code;
    private String blue_code;
    private String green_code;
    private ImageView pictureBox;
    /**
     * Index of the photo shown in pictureBox; the swipe handlers keep it between 0 and
     * photos.size() - 1.
     */
    private Integer currentPosition = 0;
    private ProgressDialog mProgressDialog;
    private HorizontalScrollView horizontalScrollView;

    private RelativeLayout layout;
    private TextView title;
    private RecyclerView galleryItemsRecyclerView;
    private GalleryItemAdapter galleryItemAdapter;
    private LinearLayoutManager galleryLayoutManager;

    private View.OnTouchListener getOnTouchListenerEffect() {
        return this::onBackArrowTouch;
    }

    /**
     * Hands the album id to the service through startGeniusTask. Nothing comes back here; the
     * photo list arrives later in onServiceResult under this activity's client tag.
     */
    private void getPhotos(String albumId) {
        Intent i = new Intent(this, GeniusService.class);
        i.setAction("com.alrilio.android.leaguegenius.action.GET_GALLERY_PHOTOS");
        i.putExtra("com.alrilio.android.leaguegenius.extra.ALBUM_ID", albumId);
        startGeniusTask(i);

    }

    /**
     * Swipes on the large picture step through the photos. Any exception, such as indexing before
     * the list has loaded, is swallowed, so the gesture simply does nothing.
     */
    private OnSwipeTouchListener getSwipeListener(final Context context) {
        return new OnSwipeTouchListener(context) {
            @Override
            public void onSwipeRight() {
                try {
                    // Moves back one photo and stops at the first: from index 0 the step gives -1,
                    // which is reset to 0, so the same photo loads again.
                    currentPosition = currentPosition - 1;
                    if (currentPosition == -1) {
                        currentPosition = 0;
                    }
                    setPictureBox(currentPosition);
                } catch (Exception exc) {
                }
            }

            @Override
            public void onSwipeLeft() {
                try {
                    // Moves forward one photo and stops at the last: with 5 photos at index 4 the
                    // step gives 5, which equals the size, so it returns to 4.
                    currentPosition = currentPosition + 1;
                    if (currentPosition == photos.size()) {
                        currentPosition = photos.size() - 1;
                    }
                    setPictureBox(currentPosition);
                } catch (Exception exc) {

                }
            }
        };
    }

    /**
     * Greys the arrow on press and clears it on release. Returning false leaves the event
     * unconsumed, so the click listener still fires and finishes the activity.
     */
    private boolean onBackArrowTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                return false;
            case MotionEvent.ACTION_UP:
                backArrow.setBackgroundColor(Color.TRANSPARENT);
                return false;
            default:
                break;
        }
        return false;
    }

    private void onBackArrowClick(View v) {
        finish();
    }

    /**
     * Static forwarders that let code outside this class reach the private back-arrow handlers for
     * a given activity.
     */
    public static boolean forwardBackArrowTouch(GalleryActivity activity, View v, MotionEvent event) {
        return activity.onBackArrowTouch(v, event);
    }

    public static void forwardBackArrowClick(GalleryActivity activity, View v) {
        activity.onBackArrowClick(v);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        try {
            // Crash-report keys are set only when the app runs under one particular package name.
            // Any failure there is ignored, so the screen still opens.
            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
            }
        } catch (Exception exc) {

        }
        getSupportActionBar().hide();
        backArrow = findViewById(R.id.backarrow);
        Typeface backArrowFont = ResourcesCompat.getFont(this, R.font.material_design_icons);
        backArrow.setTypeface(backArrowFont);
        backArrow.setText(this.getText(R.string.md_navigation_arrow_back));
        // All three color codes must already be stored as integer strings, because
        // Integer.parseInt throws on a missing or non-numeric value. Note the argument order is
        // red, green, blue.
        mLeagueColors = this.getSharedPreferences(
                LEAGUE_COLORS_PREFS, 0);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);
        leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
        backArrow.setTextColor(leagueColor);
        backArrow.setOnClickListener(this::onBackArrowClick);
        backArrow.setOnTouchListener(
                getOnTouchListenerEffect());
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova_regular);

        title = (TextView) findViewById(R.id.mTitle);
        title.setTypeface(proximaNovaFont);
        // The client tag also serves as the translation key for the screen title.
        title.setText(TranslationsStringsProvider.INSTANCE.getString(GalleryActivity.SERVICE_CLIENT_TAG, this));

        pictureBox = (ImageView) this.findViewById(R.id.pictureBox);

        galleryItemsRecyclerView = (RecyclerView) findViewById(R.id.gallery_recycler_view);
        galleryLayoutManager = new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        galleryItemsRecyclerView.setLayoutManager(galleryLayoutManager);
        galleryItemsRecyclerView.setAdapter(galleryItemAdapter);

        // Swipe detection is attached to the large picture, not to the thumbnail strip.
        pictureBox.setOnTouchListener(getSwipeListener(getApplicationContext()));

        // Tint the horizontal scroll bar thumb with the league color via reflection
        try {
            // If any reflected framework member is absent or the lookup fails, the exception is
            // printed and the scroll bar keeps its default thumb.
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);

            Object scrollCacheObject = scrollCacheField.get(horizontalScrollView);

            Field scrollBarField = scrollCacheObject.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);

            Object scrollBarObject = scrollBarField.get(scrollCacheObject);

            Method setThumbMethod = scrollBarObject.getClass().getDeclaredMethod("setHorizontalThumbDrawable", Drawable.class);
            setThumbMethod.setAccessible(true);

            ColorDrawable colorDrawable = new ColorDrawable(leagueColor);
            Object[] invoke = new Object[]{colorDrawable};
            setThumbMethod.invoke(scrollBarObject, invoke);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        Intent i = getIntent();
        // The album id is read under the same extra key that the service request uses.
        String albumId = i.getStringExtra("com.alrilio.android.leaguegenius.extra.ALBUM_ID");
        getPhotos(albumId);
    }

    /**
     * Scrolls the strip to the index, then uses Picasso to load that URL into the large picture,
     * with a not-found drawable if loading fails. The index must be in range or photos.get throws,
     * which is why the swipe handlers clamp it first.
     */
    private void setPictureBox(int adapterPosition) {
        Log.v("ItemCurrentPosition", String.valueOf(adapterPosition));
        galleryLayoutManager.scrollToPosition(adapterPosition);
        RequestCreator picture = Picasso.get().load(photos.get(adapterPosition));
        picture.error(R.drawable.img_placeholder_not_found);
        picture.into(pictureBox);
    }

    @Override
    public void onPhotoClick(Drawable childDrawable, int adapterPosition) {
        Log.v("currentposition", currentPosition.toString());
        currentPosition = adapterPosition;
        pictureBox.setImageDrawable(childDrawable);
    }

    @Override
    public void onServiceResult(ServiceTask task, int status, Bundle resultData) {
        // super runs first, so the base class updates its progress indicator and first-task flag
        // before this screen's handling.
        super.onServiceResult(task, status, resultData);
        switch (status) {
            case 3:
                // Status 3 opens an indeterminate, non-cancelable loading dialog, kept in a field
                // so status 4 can dismiss it.
                mProgressDialog = ProgressDialog.show(this, null,
                        TranslationsStringsProvider.INSTANCE.getString("loading_gallery", this),
                        true, false);
                break;
            case 4:
                if (mProgressDialog != null) {
                    try {
                        // Errors from dismiss are ignored so the result is still processed.
                        mProgressDialog.dismiss();
                    } catch (Exception exc) {
                    }
                }
                // GeniusActivity.onResume replays each task's latest result, so this branch can
                // also run on resume and rebuild the adapter from the same list.
                photos = resultData.getStringArrayList("photos");
                // An empty album shows a long toast and closes the screen rather than leaving an
                // empty viewer.
                if (photos.size() == 0) {
                    //no photos in album!
                    Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("no_photos_in_album", this),
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // A new adapter is built for each result, with this activity as the click
                    // callback, and then the first photo is shown.
                    galleryItemAdapter = new GalleryItemAdapter(photos, this);
                    galleryItemsRecyclerView.setAdapter(galleryItemAdapter);
                    setPictureBox(0);
                }

                break;
        }
    }
}
