/*
 * Posts scores for one request to the SS scores endpoint and keeps the server's reply. The
 * constructor takes the request object, and getNetworkRequest builds a form POST whose body
 * depends on whether the request carries a player id list. onContentReady stores the raw reply so
 * callers can read it back through getDispositions. Both buildContentProviderOperations and
 * getChangeNotificationUris return empty lists, so no local rows change and no URIs are notified.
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

class SendSsScoresHandler    extends GeniusApi.RemoteHandler
                                  implements ContentRequest.OnContentReadyListener {

            private GeniusModel.SendSsScoresRequest sendSsScoresRequest;

            /**
             * The query flag disabled_for_dispositions=true is fixed, and getNetworkRequest
             * rebuilds the same URL before each request.
             */
            private static String URL_POST_SCORES = GeniusApi.URL_SEND_SS_SCORES
                                            + "?disabled_for_dispositions=true";


            /**
             * Holds the reply body from the last completed request and is null until
             * onContentReady runs.
             */
            private String dispositions;

            public SendSsScoresHandler(GeniusModel.SendSsScoresRequest sendSsScoresRequest) {
                         this.sendSsScoresRequest = sendSsScoresRequest;
                }

                @Override
                public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
                   ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                   return ops;
                }

                @Override
                public List<Uri> getChangeNotificationUris() {
                   ArrayList<Uri> uris = new ArrayList<Uri>();

                   return uris;
                }

                public String getDispositions() {
					return dispositions;
				}


				@Override
                 public NetworkRequest getNetworkRequest() {
                     URL_POST_SCORES = GeniusApi.URL_SEND_SS_SCORES
                                               + "?disabled_for_dispositions="+"true";
                        String urlMod = URL_POST_SCORES;
                        return new ContentRequest(urlMod, this) {
                                @Override
                                public HttpUriRequest getHttpUriRequest() {
                                         HttpPost request = new HttpPost(URL_POST_SCORES);
                                         // An empty player_ids list is sent as a single pair built
                                         // from playerId and scores; otherwise the list form below
                                         // is used.
                                         if (sendSsScoresRequest.player_ids.size() == 0) {
                                                 try {
                                                         List<NameValuePair> params = new ArrayList<NameValuePair>();

                                                         params.add(new BasicNameValuePair("id",sendSsScoresRequest.id));

                                                                 params.add(new BasicNameValuePair("player_ids[]",
                                                                          sendSsScoresRequest.playerId));

                                                                 params.add(new BasicNameValuePair("scores[]",
                                                                          sendSsScoresRequest.scores));
                                                                 // Only the presence of checked_from_mobile matters:
                                                                 // any non-null value sends checked_from_mobile=true,
                                                                 // and null leaves the key out.
                                                                 if (sendSsScoresRequest.checked_from_mobile != null) {
                                                                	 params.add(new BasicNameValuePair("checked_from_mobile","true"));
                                                                 }

                                                         request.setEntity(new UrlEncodedFormEntity(params));
                                             } catch (UnsupportedEncodingException e) {
                                                            Log.e("GTG", "Error encoding score POST body", e);
                                             }
                                         } else {
                                        	 try {

                                                 List<NameValuePair> params = new ArrayList<NameValuePair>();

                                                 params.add(new BasicNameValuePair("id",sendSsScoresRequest.id));
                                                 // scoresArray is read at the same index as
                                                 // player_ids, so it needs at least as many entries.
                                                 // After id the body alternates the pairs, e.g.
                                                 // player_ids[]=A&scores[]=3&player_ids[]=B&scores[]=4.
                                                 for (int i = 0; i < sendSsScoresRequest.player_ids.size(); i++) {
                                                         params.add(new BasicNameValuePair("player_ids[]",
                                                                 sendSsScoresRequest.player_ids.get(i)));
                                                         params.add(new BasicNameValuePair("scores[]",
                                                                 sendSsScoresRequest.scoresArray.get(i)));
                                                 }
                                                 if (sendSsScoresRequest.checked_from_mobile != null) {
                                                	 params.add(new BasicNameValuePair("checked_from_mobile","true"));
                                                 }

                                                 request.setEntity(new UrlEncodedFormEntity(params));
                                             } catch (UnsupportedEncodingException e) {
                                                        // In either branch an encoding failure leaves the
                                                        // POST without a body.
                                                        Log.e("GTG", "Error encoding score POST body", e);
                                             }
                                         }

                                          return request;
                                        }
                               };
                    }

                  @Override
                  public void onContentReady(String content) {
                                    // The reply is kept as unparsed text, and getDispositions
                                    // returns it as is.
                                    dispositions = content;
                   }

}
