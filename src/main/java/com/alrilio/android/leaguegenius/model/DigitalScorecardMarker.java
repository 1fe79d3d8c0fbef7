package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one player's marker and signing state.
 */
public class DigitalScorecardMarker {

	@SerializedName("marker_for")
	List<String> markerFor;
	@SerializedName("marker_signed_score")
	boolean markerSignedScore;
	@SerializedName("player_marker")
	String playerMarker;
	@SerializedName("player_signed_score")
	boolean playerSignedScore;
	@SerializedName("your_marker_signed_as_marker")
	boolean yourMarkerSignedAsMarker;

	/**
	 * The defaults give a non-null empty list and an empty marker string, so the getters return
	 * null only after a setter is passed null.
	 */
	public DigitalScorecardMarker() {
		markerFor = new ArrayList<String>();
		markerSignedScore = false;
		playerMarker = "";
		playerSignedScore = false;
		yourMarkerSignedAsMarker = false;
	}

	/**
	 * @return the markerFor
	 */
	public List<String> getMarkerFor() {
		return markerFor;
	}

	/**
	 * @return the markerSignedScore
	 */
	public boolean getMarkerSignedScore() {
		return markerSignedScore;
	}

	/**
	 * @return the playerMarker
	 */
	public String getPlayerMarker() {
		return playerMarker;
	}

	/**
	 * @return the playerSignedScore
	 */
	public boolean getPlayerSignedScore() {
		return playerSignedScore;
	}

	/**
	 * @return the yourMarkerSignedAsMarker
	 */
	public boolean getYourMarkerSignedAsMarker() {
		return yourMarkerSignedAsMarker;
	}

	/**
	 * @param markerFor
	 *            the markerFor to set
	 */
	public void setMarkerFor(List<String> markerFor) {
		// Keeps the given list itself rather than a copy, so the caller's later changes show up
		// here.
		this.markerFor = markerFor;
	}

	/**
	 * @param markerSignedScore
	 *            the markerSignedScore to set
	 */
	public void setMarkerSignedScore(boolean markerSignedScore) {
		this.markerSignedScore = markerSignedScore;
	}

	/**
	 * @param playerMarker
	 *            the playerMarker to set
	 */
	public void setPlayerMarker(String playerMarker) {
		this.playerMarker = playerMarker;
	}

	/**
	 * @param playerSignedScore
	 *            the playerSignedScore to set
	 */
	public void setPlayerSignedScore(boolean playerSignedScore) {
		this.playerSignedScore = playerSignedScore;
	}

	/**
	 * @param yourMarkerSignedAsMarker
	 *            the yourMarkerSignedAsMarker to set
	 */
	public void setYourMarkerSignedAsMarker(boolean yourMarkerSignedAsMarker) {
		this.yourMarkerSignedAsMarker = yourMarkerSignedAsMarker;
	}
}
