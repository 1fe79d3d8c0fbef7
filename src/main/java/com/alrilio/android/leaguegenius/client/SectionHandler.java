/*
 * Downloads the sections of one league and replaces the locally stored sections with them.
 * getNetworkRequest builds a GET for the league's sections in the app's current language.
 * onContentReady parses the JSON reply into mSectionsValues and sets mParseFailed.
 * buildContentProviderOperations then turns that state into one delete of the league's sections
 * followed by one insert per kept section, so the operations reflect whatever the last reply left
 * in those two fields.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import java.util.ArrayList;
import java.util.List;

public class SectionHandler    extends GeniusApi.RemoteHandler
        implements ContentRequest.OnContentReadyListener {

        private String mLeagueId;
        /**
         * Holds one row of values per named section from the last parsed reply, each carrying the
         * league id, the section id and the section name.
         */
        private List<ContentValues> mSectionsValues;
        /**
         * Set when the last reply could not be parsed, and it makes buildContentProviderOperations
         * return an empty list.
         */
        private boolean mParseFailed;

        private static String URL_SECTIONS =  GeniusApi.URL_BASE
                                              + "leagues/%s/sections";

        public SectionHandler(String leagueId) {
                    mLeagueId = leagueId;
                    mSectionsValues = new ArrayList<ContentValues>();
        }

        @Override
        public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
               ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
               // A response that could not be parsed leaves the stored sections untouched.
               if (mParseFailed) {
                        return ops;
               }
               // The delete runs before the inserts, so sections missing from the reply do not
               // stay under this league, and a reply with zero named sections leaves the league
               // with none.
               ops.add(ContentProviderOperation.newDelete(
                                    GeniusModel.League.buildLeagueSectionsUri(mLeagueId))
                                    .build());

               for (ContentValues values: mSectionsValues) {
                        ops.add(ContentProviderOperation.newInsert(
                                            GeniusModel.Section.CONTENT_URI)
                                            .withValues(values)
                                            .build());
               }
               return ops;
        }

        @Override
        public List<Uri> getChangeNotificationUris() {
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    uris.add(GeniusModel.League.buildLeagueSectionsUri(mLeagueId));
                    uris.add(GeniusModel.Section.CONTENT_URI);
                    return uris;
        }

        @Override
           public NetworkRequest getNetworkRequest() {
                  URL_SECTIONS =  GeniusApi.URL_BASE
                                            + "leagues/%s/sections";
                   String urlMod = URL_SECTIONS;

                   urlMod = String.format(urlMod, mLeagueId);

                   // For league 5 the finished URL is URL_BASE followed by
                   // leagues/5/sections?language= and the language code from GeniusActivity.
                   String url = urlMod+"?language="
                                        + GeniusActivity.getLanguage();
                    return new ContentRequest(url, this);
        }
        @Override
            public void onContentReady(String content) {
                   String kSection="section";

                   // An empty or null reply returns before the clear, so the values and parse flag
                   // from the previous reply stay in place.
                   if (TextUtils.isEmpty(content)) {
                	   return;
                   }

                  try {
                              // Cleared before parsing; a failure part-way through marks the parse
                              // failed, so the sections read before the error replace nothing.
                              mSectionsValues.clear();
                              mParseFailed = false;
                              // the response is a JSON array of objects, each wrapping a "section" object
                              JsonArray sections = (JsonArray) JsonParser.parseString(content);
                              for (int i = 0; i < sections.size(); i++) {
                                          // Each element must be an object with a section member;
                                          // a reply that is not an array, or a missing section, id
                                          // or name, throws, and the catch below turns that into a
                                          // failed parse.
                                          JsonObject section = sections.get(i).getAsJsonObject().getAsJsonObject(kSection);
                                          ContentValues values = new ContentValues();
                                          // For example {"section":{"id":"7","name":"North"}}
                                          // yields section_league_id set to this league,
                                          // section_id 7 and course_name North.
                                          values.put("section_league_id", mLeagueId);
                                          values.put("section_id",
                                                      section.get("id").getAsString());
                                          values.put("course_name",
                                                   section.get("name").getAsString());

                                          // sections without a name are skipped
                                          if (!section.get("name").getAsString().isEmpty()) {
                                          mSectionsValues.add(values);
                                          }
                              }

                  } catch (Exception e) {
                              // Any exception counts as a failed parse, so the league's stored
                              // sections are neither deleted nor replaced.
                              mParseFailed = true;
                              Log.e("GTG", "Error parsing JSON", e);
                   }
        }

}
