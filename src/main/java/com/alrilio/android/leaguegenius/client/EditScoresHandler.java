/*
 * Sends one hole's edited scores for a foursome as a form POST, then records the response text and
 * marks the request's status. getNetworkRequest supplies a ContentRequest whose HTTP request is
 * overridden into a POST built from mEditScoreRequest. onContentReady stores the body as
 * dispositions and sets status to 2. buildContentProviderOperations copies whatever status the
 * request holds at that moment into the matching provider row. Because onContentReady mutates the
 * shared request object, operations built after the response arrives carry status 2.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts edited hole scores (and digital scorecard notes) to the server.
 */
public class EditScoresHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
    private static String URL_POST_SCORES = GeniusApi.URL_BASE + "holes?disabled_for_dispositions=true";

    private GeniusModel.EditScoreRequest mEditScoreRequest;

    /**
     * Raw response body from the last onContentReady call, null until then.
     */
    private String dispositions;

    public EditScoresHandler(GeniusModel.EditScoreRequest editScoreRequest) {
        super();
        mEditScoreRequest = editScoreRequest;
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(GeniusModel.EditScoreRequest.CONTENT_URI);

        // Matches the single row for this foursome and hole. The hole number is converted to a
        // string because selection arguments are strings.
        builder.withSelection("foursome_id=? AND hole_number=?",
                                new String[]{mEditScoreRequest.foursomeId,
                                            Integer.toString(mEditScoreRequest.holeNumber)});


        ops.add(builder
                .withValue("status", Integer.valueOf(mEditScoreRequest.status))
                .build()
        );


        return ops;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(GeniusModel.EditScoreRequest.CONTENT_URI);
        return uris;
    }

    public String getDispositions() {
        return dispositions;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        // Rebuilt from the current URL_BASE on every call. The override below reads the same
        // static value through getPostScoresUrl.
        URL_POST_SCORES = GeniusApi.URL_BASE + "holes?disabled_for_dispositions=true";
        return new ContentRequest(URL_POST_SCORES, this) {

            @Override
            public HttpUriRequest getHttpUriRequest() {
                HttpEntityEnclosingRequestBase post = new HttpPost(getPostScoresUrl());

                try {
                    ArrayList<BasicNameValuePair> params = new ArrayList<>();

                    params.add(new BasicNameValuePair("hole_number", Integer.toString(mEditScoreRequest.holeNumber)));
                    params.add(new BasicNameValuePair("foursome_id", mEditScoreRequest.foursomeId));

                    // Player ids and scores are sent as player_ids[] and scores[] pairs, index for
                    // index, so scores is read with the same index as playerIds.
                    for (int a = 0; a < mEditScoreRequest.playerIds.length; a++) {
                        params.add(new BasicNameValuePair("player_ids[]", mEditScoreRequest.playerIds[a]));
                        params.add(new BasicNameValuePair("scores[]", Integer.toString(mEditScoreRequest.scores[a])));
                    }

                    int a = 0;
                    // Note fields are sent only for digital scorecards. Note ids and note scores
                    // go out as two separate runs instead of being interleaved like the score
                    // pairs.
                    if ( mEditScoreRequest.digital_scorecard == true )
                    {
                        params.add(new BasicNameValuePair("digital_scorecard", "true"));
                        for (a = 0; a < mEditScoreRequest.noteIds.length; a++) {
                            params.add(new BasicNameValuePair("my_note_player_id[]", String.valueOf(mEditScoreRequest.noteIds[a])));
                        }
                        a = 0;
                        while (a < mEditScoreRequest.notes.length) {
                            params.add(new BasicNameValuePair("my_note_scores[]", String.valueOf(mEditScoreRequest.notes[a])));
                            a++;
                        }
                    }
                    post.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the POST is still returned, only without a body.
                    Log.e("GTG", "Error encoding score POST body", e);
                }
                return post;
            }
        };
    }

    @Override
    public void onContentReady(String content) {
        // The body is not parsed, so any reply, even an empty one, is stored and still sets status
        // to 2.
        dispositions = content;
        mEditScoreRequest.status = 2;
        Log.v("GTG", "updated scores "+content);
    }

    public static String getPostScoresUrl(){
        return URL_POST_SCORES;
    }

    /**
     * Static accessor for the request object that this handler mutates in onContentReady.
     */
    public static GeniusModel.EditScoreRequest getEditScoreRequest(EditScoresHandler obj){
        return obj.mEditScoreRequest;
    }
}
