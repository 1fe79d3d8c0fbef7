/*
 * Downloads the foursomes of one round, flattens each into provider rows for foursomes, players
 * and tees, and keeps per-hole page arrays and banner strings in static maps keyed by foursome id.
 * getNetworkRequest builds a ContentRequest with this handler as its listener. onContentReady
 * parses the reply into the value lists. buildContentProviderOperations then turns those lists
 * into operations that replace the round's stored rows. It must run after onContentReady, or the
 * lists are still empty and the round's rows are only deleted. The player and foursome lists are
 * static, so any code reading them through the class sees the lists of the most recently
 * constructed handler.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoursomeHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
	/**
	 * Static, so each constructor call replaces it; filled with one row per player across all
	 * foursomes in the reply.
	 */
	public static List<ContentValues> mPlayersValues;
	private List<ContentValues> mTeesValues;
	public static List<ContentValues> mFoursomesValues;
	private String mRoundId;
	private boolean timestampVerificationStations = false;
	/**
	 * Maps a foursome id to a map from hole number (1 to 18) to that hole's page array. It is
	 * filled in onContentReady and not cleared here, so a foursome id that appears again replaces
	 * its earlier entry.
	 */
	public static HashMap<String,HashMap> hole_pages_hash = new HashMap<String,HashMap>();
	/**
	 * Maps a foursome id to a map from hole number (1 to 18) to that hole's banner string, which
	 * is "" when the reply has no banner for the hole.
	 */
	public static HashMap<String,HashMap> hole_mobile_banners_hash = new HashMap<String,HashMap>();

	/**
	 * Formatted with the round id and the flag; a boolean given to %s prints as "true" or "false".
	 */
	private String URL_FOURSOMES = GeniusApi.URL_BASE + "rounds/%s/foursomes?timestamp_verification_stations=%s";

	public FoursomeHandler(String roundId,String source,String pace_of_play_checkpoint_id,boolean timestampVerificationStations) {

		// source may be null (callers that pass no fetch_source). The can_edit URL has only one
		// placeholder, and the extra flag argument passed to String.format is ignored.
		if("foursomes_activity".equals(source)) {
			URL_FOURSOMES = GeniusApi.URL_BASE + "rounds/%s/foursomes?can_edit=true";
		}else if(null != pace_of_play_checkpoint_id && !pace_of_play_checkpoint_id.isEmpty()) {
			// For checkpoint "7" the query ends
			// "...timestamp_verification_stations=%s&pace_of_play_checkpoint_id=7", and the
			// placeholder is still filled later in getNetworkRequest.
			URL_FOURSOMES += "&pace_of_play_checkpoint_id="+pace_of_play_checkpoint_id;
		}
		mRoundId = roundId;
		// Fresh lists per handler. Two of them are static, so constructing any FoursomeHandler
		// also resets the lists that other code reads through the class.
		mFoursomesValues = new ArrayList<ContentValues>();
		mPlayersValues = new ArrayList<ContentValues>();
		mTeesValues = new ArrayList<ContentValues>();
		this.timestampVerificationStations = timestampVerificationStations;
	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// The deletes come first, so a refresh replaces the round's players, tees and foursomes
		// instead of adding duplicates beside the old rows.
		operations.add(ContentProviderOperation.newDelete(GeniusModel.Round.buildRoundPlayersUri(mRoundId)).build());
		operations.add(ContentProviderOperation.newDelete(GeniusModel.Round.buildRoundTeesUri(mRoundId)).build());
		operations.add(ContentProviderOperation.newDelete(GeniusModel.Round.buildRoundFoursomesUri(mRoundId)).build());

		// Foursome rows are inserted before players and tees.
		for (ContentValues values : mFoursomesValues) {
			operations.add(
			        ContentProviderOperation.newInsert(GeniusModel.Foursome.CONTENT_URI)
			                .withValues(values)
			                .build());
		}
		
		for (ContentValues values : mPlayersValues) {
			operations.add(
			        ContentProviderOperation.newInsert(GeniusModel.Player.CONTENT_URI)
			                .withValues(values)
			                .build());
		}
		
		for (ContentValues values : mTeesValues) {
			operations.add(
			        ContentProviderOperation.newInsert(GeniusModel.Tee.CONTENT_URI)
			                .withValues(values)
			                .build());
		}

		return operations;
	}

	@Override
	public List<Uri> getChangeNotificationUris() {
		// Observers of foursomes and of rounds are told of changes, because both sets of rows are
		// written.
		ArrayList<Uri> uris = new ArrayList<Uri>();
		uris.add(GeniusModel.Foursome.CONTENT_URI);
		uris.add(GeniusModel.Round.CONTENT_URI);
		return uris;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public NetworkRequest getNetworkRequest() {
		// For round "42" with the flag true this gives URL_BASE +
		// "rounds/42/foursomes?timestamp_verification_stations=true".
		String requestUrl = String.format(URL_FOURSOMES, mRoundId,timestampVerificationStations);
		NetworkRequest request = new ContentRequest(requestUrl, this);
		return request;
	}

	@Override
	public void onContentReady(String content) {
		Log.v("FoursomeResponse", content);
		// An empty reply returns before anything is cleared, so the lists keep whatever they
		// already held.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		try {
			// Only the foursome list is cleared here; players and tees are appended to.
			mFoursomesValues.clear();
			// The reply must be a top-level array in which each element wraps its data under a
			// "foursome" key.
			JsonArray foursomes = (JsonArray)JsonParser.parseString(content);
			for (int i = 0; i < foursomes.size(); i++) {

				HashMap<Integer, JsonArray> pages = new HashMap<Integer, JsonArray>();
				HashMap<Integer, String> hole_mobile_banners = new HashMap<Integer, String>();
				JsonObject foursome = foursomes.get(i).getAsJsonObject().getAsJsonObject("foursome");
				// This id ties the players (player_foursome_id) and both static hole maps to this
				// foursome.
				String foursomeId = foursome.get("id").getAsString();
				ContentValues foursomeValues = new ContentValues();
				foursomeValues.put("foursome_round_id", mRoundId);
				foursomeValues.put("foursome_id", foursomeId);
				// Booleans are stored as 1 or 0. The reads from here through tee_at have no
				// fallback, so each of these keys must be present.
				foursomeValues.put("can_edit", foursome.get("can_edit").getAsBoolean() ? 1 : 0);
				foursomeValues.put("last_hole_mobile", foursome.get("last_hole_mobile").getAsInt());
				foursomeValues.put("shotgun_hole", foursome.get("shotgun_hole").getAsInt());
				foursomeValues.put("foursome_position", foursome.get("foursome_order").getAsInt());
				foursomeValues.put("foursome_course_name", foursome.get("course_name").getAsString());
				foursomeValues.put("foursome_hole", foursome.get("hole").getAsString());
				foursomeValues.put("tee_time", foursome.get("tee_at").getAsString());
				try {
					foursomeValues.put("confirmation_after_9", foursome.get("confirmation_after_9").getAsBoolean());
				}
				catch(Exception e){
					// A missing or non-boolean confirmation_after_9 is stored as false.
					foursomeValues.put("confirmation_after_9", false);
				}
				try {
					// When is_completed is missing or unreadable the column is left out of the
					// row, unlike confirmation_after_9, which always gets a value.
					foursomeValues.put("is_completed", foursome.get("is_completed").getAsBoolean());
				} catch (Exception e) {}
				foursomeValues.put("real_time_mode", foursome.get("real_time_mode").getAsBoolean() ? 1 : 0);
				//pace_of_play comes as an object keyed by index ("0", "1", ...),
				//so its values are copied in order into an array
				try {
					JsonObject pace_of_play = foursome.get("pace_of_play").getAsJsonObject();
					JsonArray pace_of_play_arrayList = new JsonArray();
					// For {"0":12,"1":15,"2":9} this gives "12,15,9". A missing index adds a JSON
					// null, which intArrayToString writes as -1. If pace_of_play is absent or not
					// an object, "" is stored.
					for(int j = 0;j<foursome.getAsJsonObject("pace_of_play").size();j++){
						pace_of_play_arrayList.add(pace_of_play.get(String.valueOf(j)));
					}
					foursomeValues.put("pace_of_play", intArrayToString(pace_of_play_arrayList, ','));
				} catch (Exception e) {
					foursomeValues.put("pace_of_play", "");
				}
				try {
					String extra_holes_to_be_used = "";
					// For [{"actual_hole_number":"19"},{"actual_hole_number":"20"}] this builds
					// "19,20,", and the substring below drops the trailing comma to give "19,20".
					// An empty or missing list stores "".
					JsonArray extra_holes_to_be_used_array = foursome.get("extra_holes").getAsJsonArray();
					if(!extra_holes_to_be_used_array.isEmpty()){
						for(int j = 0;j<extra_holes_to_be_used_array.size();j++){
							extra_holes_to_be_used += extra_holes_to_be_used_array.get(j).getAsJsonObject().get("actual_hole_number").getAsString()+",";
						}
						foursomeValues.put("extra_holes", extra_holes_to_be_used.substring(0, extra_holes_to_be_used.length()-1));
					}
					else {
						foursomeValues.put("extra_holes", "");
					}
				}
				catch (Exception e) {
					foursomeValues.put("extra_holes", "");
				}
				String verified_timestamp = "";
				try {
					// Stays "" when the key is missing or its value cannot be read as a string.
					verified_timestamp = foursome.get("verified_timestamp").getAsString();
				} catch (Exception e) {}
				foursomeValues.put("verified_timestamp", verified_timestamp);

				//get pages
				JsonArray page1 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("1");
				// getAsJsonArray returns null for a hole key that is not present, so that hole
				// maps to null in the page map.
				JsonArray page2 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("2");
				JsonArray page3 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("3");
				JsonArray page4 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("4");
				JsonArray page5 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("5");
				JsonArray page6 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("6");
				JsonArray page7 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("7");
				JsonArray page8 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("8");
				JsonArray page9 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("9");
				JsonArray page10 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("10");
				JsonArray page11 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("11");
				JsonArray page12 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("12");
				JsonArray page13 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("13");
				JsonArray page14 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("14");
				JsonArray page15 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("15");
				JsonArray page16 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("16");
				JsonArray page17 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("17");
				JsonArray page18 = foursome.get("mobile_pages").getAsJsonObject().getAsJsonArray("18");
				pages.put(1, page1);
				pages.put(2, page2);
				pages.put(3, page3);
				pages.put(4, page4);
				pages.put(5, page5);
				pages.put(6, page6);
				pages.put(7, page7);
				pages.put(8, page8);
				pages.put(9, page9);
				pages.put(10, page10);
				pages.put(11, page11);
				pages.put(12, page12);
				pages.put(13, page13);
				pages.put(14, page14);
				pages.put(15, page15);
				pages.put(16, page16);
				pages.put(17, page17);
				pages.put(18, page18);
				// The page map for this foursome replaces any earlier one stored under the same
				// id.
				hole_pages_hash.put(foursomeId, pages);
				//get hole banners
				JsonObject mobile_banners = foursome.getAsJsonObject("mobile_banners");
				// A banner key that is absent becomes "", so every hole from 1 to 18 has an entry.
				String hole_mobile_banners_one = mobile_banners.get("1") == null ? "":mobile_banners.get("1").getAsString();
				String hole_mobile_banners_two = mobile_banners.get("2") == null ? "":mobile_banners.get("2").getAsString();
				String hole_mobile_banners_three = mobile_banners.get("3") == null ? "":mobile_banners.get("3").getAsString();
				String hole_mobile_banners_four = mobile_banners.get("4") == null ? "":mobile_banners.get("4").getAsString();
				String hole_mobile_banners_five = mobile_banners.get("5") == null ? "":mobile_banners.get("5").getAsString();
				String hole_mobile_banners_six = mobile_banners.get("6") == null ? "":mobile_banners.get("6").getAsString();
				String hole_mobile_banners_seven = mobile_banners.get("7") == null ? "":mobile_banners.get("7").getAsString();
				String hole_mobile_banners_eight = mobile_banners.get("8") == null ? "":mobile_banners.get("8").getAsString();
				String hole_mobile_banners_nine = mobile_banners.get("9") == null ? "":mobile_banners.get("9").getAsString();
				String hole_mobile_banners_ten = mobile_banners.get("10") == null ? "":mobile_banners.get("10").getAsString();
				String hole_mobile_banners_eleven = mobile_banners.get("11") == null ? "":mobile_banners.get("11").getAsString();
				String hole_mobile_banners_twelve = mobile_banners.get("12") == null ? "":mobile_banners.get("12").getAsString();
				String hole_mobile_banners_thirteen = mobile_banners.get("13") == null ? "":mobile_banners.get("13").getAsString();
				String hole_mobile_banners_fourteen = mobile_banners.get("14") == null ? "":mobile_banners.get("14").getAsString();
				String hole_mobile_banners_fifteen = mobile_banners.get("15") == null ? "":mobile_banners.get("15").getAsString();
				String hole_mobile_banners_sixteen = mobile_banners.get("16") == null ? "":mobile_banners.get("16").getAsString();
				String hole_mobile_banners_seventeen = mobile_banners.get("17") == null ? "":mobile_banners.get("17").getAsString();
				String hole_mobile_banners_eighteen = mobile_banners.get("18") == null ? "":mobile_banners.get("18").getAsString();
				hole_mobile_banners.put(1, hole_mobile_banners_one);
				hole_mobile_banners.put(2, hole_mobile_banners_two);
				hole_mobile_banners.put(3, hole_mobile_banners_three);
				hole_mobile_banners.put(4, hole_mobile_banners_four);
				hole_mobile_banners.put(5, hole_mobile_banners_five);
				hole_mobile_banners.put(6, hole_mobile_banners_six);
				hole_mobile_banners.put(7, hole_mobile_banners_seven);
				hole_mobile_banners.put(8, hole_mobile_banners_eight);
				hole_mobile_banners.put(9, hole_mobile_banners_nine);
				hole_mobile_banners.put(10, hole_mobile_banners_ten);
				hole_mobile_banners.put(11, hole_mobile_banners_eleven);
				hole_mobile_banners.put(12, hole_mobile_banners_twelve);
				hole_mobile_banners.put(13, hole_mobile_banners_thirteen);
				hole_mobile_banners.put(14, hole_mobile_banners_fourteen);
				hole_mobile_banners.put(15, hole_mobile_banners_fifteen);
				hole_mobile_banners.put(16, hole_mobile_banners_sixteen);
				hole_mobile_banners.put(17, hole_mobile_banners_seventeen);
				hole_mobile_banners.put(18, hole_mobile_banners_eighteen);
				hole_mobile_banners_hash.put(foursomeId, hole_mobile_banners);

				JsonElement teeElement = foursome.get("tee");
				// A JSON null tee gives no foursome_tee_id and no tee row.
				JsonObject tee = (teeElement instanceof JsonNull) ? null : teeElement.getAsJsonObject();
				if (tee != null) {
					String teeId = tee.get("id").getAsString();
					foursomeValues.put("foursome_tee_id",
					        teeId);
					ContentValues teeValues = new ContentValues();
					teeValues.put("tee_id", teeId);
					teeValues.put("tee_full_name", tee.get("full_name").getAsString());
					try {
						teeValues.put("tee_name", tee.get("name").getAsString());
					} catch (Exception e) {
						teeValues.put("tee_name", "");
					}
					// Par, yardage and handicap arrays become comma lists of ints, and any entry
					// that is not an int becomes -1.
					teeValues.put("tee_pars", intArrayToString(tee.getAsJsonArray("par"), ','));
					teeValues.put("tee_yardages", intArrayToString(tee.getAsJsonArray("yardage"), ','));
					teeValues.put("tee_handicaps", intArrayToString(tee.getAsJsonArray("handicap"), ','));
					// The hole labels are stored as the array's JSON text, brackets included.
					teeValues.put("hole_labels", String.valueOf(tee.getAsJsonArray("hole_labels")));
					// One tee row is added per foursome that has a tee, so foursomes sharing a tee
					// each add a row with the same tee_id.
					mTeesValues.add(teeValues);
				}
				mFoursomesValues.add(foursomeValues);
				JsonArray foursomePlayers = foursome.getAsJsonArray("players");
				
				// Players are read in reply order, and each row carries its own "position" value
				// from the reply.
				for (int j = 0; j < foursomePlayers.size(); j++) {
					JsonObject player = foursomePlayers.get(j).getAsJsonObject();
					
					ContentValues valuesPlayer = new ContentValues();
					valuesPlayer.put("position", player.get("position").getAsInt());
					valuesPlayer.put("player_foursome_id", foursomeId);
					valuesPlayer.put("player_id", player.get("id").getAsString());
					JsonElement disposition = player.get("disposition");
					if (!(disposition instanceof JsonNull))
						valuesPlayer.put("disposition", player.get("disposition").getAsString());
					try {
						// Both team fields share one try block: if either read fails, both are
						// stored as "".
						valuesPlayer.put("team_name", player.get("team_name").getAsString());
						valuesPlayer.put("team_color", player.get("team_color").getAsString());
					} catch (Exception e) {
						valuesPlayer.put("team_name", "");
						valuesPlayer.put("team_color", "");
					}
					valuesPlayer.put("player_name", player.get("name").getAsString());
					valuesPlayer.put("last_name", player.get("last_name").getAsString());
					// For [4,5,null] the scores become "4,5,-1".
					valuesPlayer.put("scores", intArrayToString(player.getAsJsonArray("score_array"), ','));
					// The scoring regime is kept as raw JSON array text.
					valuesPlayer.put("scoring_regime_array", String.valueOf(player.getAsJsonArray("scoring_regime_array")));

					valuesPlayer.put("usga_index", player.get("usga_index").getAsString());
					valuesPlayer.put("course_handicap", player.get("course_handicap").getAsString());
					// getJsonArrayValue returns "" when the key is missing or is not an array.
					valuesPlayer.put("pars", getJsonArrayValue(player, "par"));
					valuesPlayer.put("strokes", getJsonArrayValue(player, "strokes"));
					valuesPlayer.put("dots_by_hole", getJsonArrayValue(player, "dots_by_hole"));
					valuesPlayer.put("half_handicap_by_hole", getJsonArrayValue(player, "half_handicap_by_hole"));
					String result = player.getAsJsonArray("combined_dots_by_hole").toString();
					// The array's JSON text minus its brackets is stored, so values are kept as
					// written. [1,2.5,null] becomes "1,2.5,null", unlike the int conversion above,
					// and [] becomes "".
					valuesPlayer.put("combined_dots_by_hole", result.substring(1, result.length()-1));
					valuesPlayer.put("player_verified", player.get("player_verified").getAsString());
					try{
						// Both a JSON null (getAsString throws) and the literal text "null" end up
						// as "".
						valuesPlayer.put("previous_score", player.get("previous_score").getAsString().equals("null") ? "" : player.get("previous_score").getAsString());
					}
					catch(Exception e){
						valuesPlayer.put("previous_score", "");
					}
					try {
						// The extra scores are re-parsed with org.json. For [4,null,5] the loop
						// gives "4,-1,5". An empty array, a missing key or unparsable text stores
						// "".
						JSONArray extra_scores_array = new JSONArray(player.get("extra_scores").toString());
						if(extra_scores_array.length() != 0) {
							String temp_extra = "";
							for(int k = 0;k < extra_scores_array.length();k++){
								if(String.valueOf(extra_scores_array.get(k)).equals("null")){
									temp_extra += "-1,";
								}
								else {
									temp_extra += extra_scores_array.get(k)+",";
								}
							}
							valuesPlayer.put("extra_scores", temp_extra.substring(0, temp_extra.length() - 1));
						}
						else {
							valuesPlayer.put("extra_scores", "");
						}
					} catch (Exception e) {
						valuesPlayer.put("extra_scores", "");
					}
					mPlayersValues.add(valuesPlayer);
				}
			}
		} catch (JSONException e) {
			// Eat the exception
			FirebaseCrashlytics.getInstance().recordException(e);
			Log.e("GTG", "Error parsing JSON", e);
		}

	}
	/**
	 * Reads the array stored under the key and writes it as a comma list of ints. A missing key
	 * (null array) or a value that is not an array both give "".
	 */
	private String getJsonArrayValue(JsonObject JSONO, String key) throws JSONException {
		JsonArray floats;
		try {
			floats = JSONO.getAsJsonArray(key);
		} catch (Exception e) {
			floats = new JsonArray();
		}
		return intArrayToString(floats, ',');
	}

	/**
	 * Writes each element as an int followed by the separator, then removes the last separator.
	 * Any element that is null or cannot be read as an int writes -1, so [4,"5","x"] gives
	 * "4,5,-1". A null array gives "", and an empty array also gives "".
	 */
	private static String intArrayToString(JsonArray floats, char separator) throws JSONException {
		StringBuilder stringBuilder = null;
		if (floats != null) {
			stringBuilder = new StringBuilder();
			for (int j = 0; j < floats.size(); j++) {
				try {
					JsonElement element=floats.get(j);
					if (JSONObject.NULL.equals(element)) {
						stringBuilder.append(-1);
					} else {
						stringBuilder.append(((JsonPrimitive) element).getAsInt());
					}
				} catch (Exception e) {
					stringBuilder.append(-1);
				}
				stringBuilder.append(separator);
			}
			if (stringBuilder.length() > 0)
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		}
		return (stringBuilder == null) ? "" : stringBuilder.toString();
	}
	/**
	 * Works like intArrayToString but writes doubles: numbers through doubleValue and strings
	 * through Double.parseDouble. So [1,"2.5","x"] gives "1.0,2.5,-1", and a null array gives "".
	 */
	private static String floatArrayToString(JsonArray floats, char separator) throws JSONException {
		StringBuilder stringBuilder = null;
		if (floats != null) {
			stringBuilder = new StringBuilder();
			for (int j = 0; j < floats.size(); j++) {
				try {
					JsonElement singleFloat=floats.get(j);
					if (JSONObject.NULL.equals(singleFloat)) {
						stringBuilder.append(-1);
					} else {
						JsonPrimitive value = (JsonPrimitive) singleFloat;
						if(value.isNumber()) {
							stringBuilder.append(value.getAsNumber().doubleValue());
						}else {
							stringBuilder.append(Double.parseDouble(value.getAsString()));
						}
					}
				} catch (Exception e) {
					stringBuilder.append(-1);
				}
				stringBuilder.append(separator);
			}
			if (stringBuilder.length() > 0)
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		}
		return (stringBuilder == null) ? "" : stringBuilder.toString();
	}
}
