/*
 * Tests uploading a photo to one of league 1's albums and seeing it in that album's gallery. The
 * album fetch is run through the service first, so the album list has rows to show. Both choices
 * of the upload screen's picture dialog are checked: the camera one hands out a file-provider URI,
 * and the picker one takes back a resource URI. The upload is driven by advancing the looper and
 * running services until the server records a POST to the album. The gallery's item count is then
 * compared with the photos the server state holds for that album.
 */
package com.alrilio.android.leaguegenius.hub;

import static com.alrilio.android.leaguegenius.hub.Hub.EXTRA_LEAGUE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.AlbumListActivity;
import com.alrilio.android.leaguegenius.ui.GalleryActivity;
import com.alrilio.android.leaguegenius.ui.UploadPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubs.server.StandInServer;

/** B3: the league's albums, a photo uploaded to one, and the album's gallery showing it. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Hub.signIn("manager@example.com");
        Hub.leagueColours("30", "110", "60");
        Hub.startPicasso();
    }

    @After
    public void tearDown() {
        Hub.tearDown();
    }

    @Test
    public void uploadAPickedPhotoAndSeeItInTheGallery() {
        // The intent the dashboard builds once the albums are fetched (FETCH_LEAGUE_ALBUMS).
        Hub.runService(new Intent().setAction("com.alrilio.android.genius.action.FETCH_LEAGUE_ALBUMS")
                .putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", "1"));
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class,
                new Intent(Hub.app(), AlbumListActivity.class).putExtra(EXTRA_LEAGUE_ID, "1")).setup().get();
        // League 1 has two albums, and the first row opens the upload screen with its album_id.
        Hub.awaitRows(albums, 2);
        ListView list = albums.findViewById(android.R.id.list);
        shadowOf(list).performItemClick(0);
        Intent toUpload = Hub.nextStarted(albums);
        assertEquals(UploadPhotoActivity.class.getName(), Hub.screen(toUpload));
        String albumId = toUpload.getStringExtra("album_id");

        UploadPhotoActivity upload = Robolectric.buildActivity(UploadPhotoActivity.class, toUpload).setup().get();
        View uploadButton = upload.findViewById(R.id.uploadBtn);
        // Nothing can be sent before a photo is picked: the upload button is not shown.
        assertEquals(View.GONE, uploadButton.getVisibility());
        // Taking a photo: the camera is handed a content URI of the app's file provider to write to.
        shadowOf(Hub.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        upload.findViewById(R.id.uploadPhotoCIV).performClick();
        // Dialog item 1 is the camera choice; item 0, used below, is the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = Hub.nextStarted(upload);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the scheme and authority are checked, since the file path under the provider
        // varies.
        assertEquals("content://com.alrilio.android.leaguegenius.provider", output.getScheme() + "://" + output.getAuthority());
        // The camera intent is left unanswered, and the picture dialog is opened again for the
        // picker.
        upload.findViewById(R.id.uploadPhotoCIV).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = Hub.nextStarted(upload);
        // The picker's answer: a resource URI, the one kind that Robolectric's legacy graphics can preview.
        Uri photo = Uri.parse("android.resource://" + Hub.app().getPackageName() + "/" + R.drawable.ic_photo);
        // receiveResult hands the picker's answer to the screen, as a returning activity would.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(View.VISIBLE, uploadButton.getVisibility());
        uploadButton.performClick();
        // The picked photo is decoded in the background, then sent 400 ms later (UPLOAD_PHOTO).
        Hub.await(() -> {
            // Each pass moves the clock 100 ms, so the 400 ms delay passes within four passes,
            // after which the UPLOAD_PHOTO request is run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Hub.runStartedServices();
            return server.requests().stream().anyMatch(r -> r.startsWith("POST /api/albums/" + albumId + "/photos"));
        });
        // After sending, the upload button is hidden again.
        assertEquals(View.GONE, uploadButton.getVisibility());

        upload.findViewById(R.id.galleryBtnTV).performClick();
        Intent toGallery = Hub.nextStarted(upload);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, toGallery).setup().get();
        Hub.runStartedServices();
        RecyclerView strip = gallery.findViewById(R.id.gallery_recycler_view);
        // The gallery must show every photo the server holds for the album, the new one included;
        // the int count widens so assertEquals(long, long) is used.
        assertEquals(photosInAlbum(albumId), strip.getAdapter().getItemCount());
    }

    private long photosInAlbum(String albumId) {
        // asList gives the JSON array as a list of elements, and album_id is compared as a string.
        return server.state().getAsJsonArray("photos").asList().stream()
                .filter(p -> p.getAsJsonObject().get("album_id").getAsString().equals(albumId)).count();
    }
}
