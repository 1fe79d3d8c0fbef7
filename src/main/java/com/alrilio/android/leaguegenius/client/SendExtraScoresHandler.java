/*
 * Posts the scores of a foursome's players for one playoff hole and records the outcome on the
 * shared edit request. The constructor keeps the EditScoreRequest plus the hole position and
 * actual hole number. getNetworkRequest builds a form POST to the playoff_holes endpoint, and
 * onContentReady sets the request's status from the reply. buildContentProviderOperations writes
 * the status the request object holds at that moment into the matching edit-score row, so the
 * order in which these methods run decides which status is stored.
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

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class SendExtraScoresHandler    extends GeniusApi.RemoteHandler
                              implements ContentRequest.OnContentReadyListener {

            /**
             * Shared with the caller: onContentReady changes its status field in place, and its
             * foursome id, hole number, player ids and scores feed both the row selection and the
             * POST body.
             */
            private GeniusModel.EditScoreRequest mEditScoreRequest;
            private String mHole_position;
            private String mActual_hole_number;

            private static String URL_POST_SCORES = GeniusApi.URL_BASE
                                            + "playoff_holes";

            public SendExtraScoresHandler(GeniusModel.EditScoreRequest editScoreRequest, String hole_position, String actual_hole_number) {
                         mEditScoreRequest = editScoreRequest;
                         mHole_position = hole_position;
                         mActual_hole_number = actual_hole_number;
                }

                @Override
                public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
                  ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                  // The row is matched on foursome id and hole number, with the hole number turned
                  // into text for the selection argument, and only the status column changes.
                  ops.add(ContentProviderOperation.newUpdate(GeniusModel.EditScoreRequest.CONTENT_URI)
                                        .withSelection(
                                             "foursome_id=? AND hole_number=?",
                                                             new String[] { mEditScoreRequest.foursomeId, Integer.toString(mEditScoreRequest.holeNumber)})
                                      .withValue("status",
                                          mEditScoreRequest.status)
                                      .build());
                   return ops;
                }

                @Override
                public List<Uri> getChangeNotificationUris() {
                   ArrayList<Uri> uris = new ArrayList<Uri>();
                   uris.add(GeniusModel.EditScoreRequest.CONTENT_URI);
                    return uris;
                }

                @Override
                 public NetworkRequest getNetworkRequest() {
                     URL_POST_SCORES = GeniusApi.URL_BASE
                             + "playoff_holes";
                        String urlMod = URL_POST_SCORES;
                        return new ContentRequest(urlMod, this) {
                                @Override
                                public HttpUriRequest getHttpUriRequest() {
                                         HttpPost request = new HttpPost(URL_POST_SCORES);

                                         try {
                                                     List<NameValuePair> params = new ArrayList<NameValuePair>();

                                                     params.add(new BasicNameValuePair("foursome_id",
                                                              mEditScoreRequest.foursomeId));
                                                     // playerIds and scores are read by the same index,
                                                     // so scores must hold at least as many entries as
                                                     // playerIds. Each pair goes out as repeated keys,
                                                     // e.g.
                                                     // player_ids[]=p1&scores[]=4&player_ids[]=p2&scores[]=5,
                                                     // which keeps the two lists aligned by position.
                                                     for (int i = 0; i < mEditScoreRequest.playerIds.length; i++) {
                                                             params.add(new BasicNameValuePair("player_ids[]",
                                                                      mEditScoreRequest.playerIds[i]));
                                                             params.add(new BasicNameValuePair("scores[]",
                                                                      Integer.toString(mEditScoreRequest.scores[i])));
                                                     }

                                                     // The hole position and actual hole number are sent
                                                     // exactly as given to the constructor, after the
                                                     // player pairs.
                                                     params.add(new BasicNameValuePair("hole_position",mHole_position));
                                                     params.add(new BasicNameValuePair("actual_hole_number",mActual_hole_number));

                                                     request.setEntity(new UrlEncodedFormEntity(params));
                                         } catch (UnsupportedEncodingException e) {
                                                        // On an encoding failure the POST is still returned,
                                                        // but without a body.
                                                        Log.e("GTG", "Error encoding score POST body", e);
                                         }

                                          return request;
                                        }
                               };
                    }

                  @Override
                  public void onContentReady(String content) {
                            // Only the exact reply OK sets the status to 2; any other text,
                            // including an empty reply, sets it to 1.
                            if ("OK".equals(content)) {
                                     mEditScoreRequest.status = 2;
                            } else {
                                     mEditScoreRequest.status = 1;
                           }
                                    Log.v("GTG", "extra scores sent" + content);
                   }

}
