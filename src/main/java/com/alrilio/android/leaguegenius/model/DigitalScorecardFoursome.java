package com.alrilio.android.leaguegenius.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds per-hole labels, par and yards as strings, read through 1-based hole accessors. The total
 * fields stay 0 until setTotals runs.
 */
@SuppressWarnings("unused")
public class DigitalScorecardFoursome {

	private String foursome_id;
	private List<String> hole_labels;
	private List<String> par;
	private DigitalScorecardPlayer mPlayerNotes;
	private int shotgun_hole;
	private List<String> yards;
	public boolean isScoringRegimeArray = false;
	private List<DigitalScorecardPlayer> mMarkerList;

	private int totalPar, totalYds, totalParIn, totalYdsIn, totalParOut, totalYdsOut;

	private List<DigitalScorecardPlayer> mPlayers;

	public DigitalScorecardFoursome() {
		yards = new ArrayList<String>();
		par = new ArrayList<String>();
		hole_labels = new ArrayList<String>();
		mPlayers = new ArrayList<DigitalScorecardPlayer>();
		foursome_id = "";
		shotgun_hole = 0;
	}

	/**
	 * Appends to the labels already held rather than replacing them, so calling this twice lists
	 * every hole twice.
	 */
	public void setHoleLabels(JSONArray holeArray) throws JSONException {
		for (int j = 0; j < holeArray.length(); j++) {
			hole_labels.add(holeArray.getString(j));
		}
	}

	/**
	 * Splits on commas without trimming, so "4,5,3" gives three entries, but " 5" would fail
	 * parseInt in setTotals and count as 0.
	 */
	public void setPar(String parText) {
		par = new ArrayList<String>(Arrays.asList(parText.split(",")));
	}

	public void setYards(String yardsText) {
		yards = new ArrayList<String>(Arrays.asList(yardsText.split(",")));
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setPar(List<String> parArray) {
		par = parArray;
	}

	public void setYards(List<String> yardsArray) {
		yards = yardsArray;
	}

	/**
	 * @param holeLabels
	 *            the holeLabels to set
	 */
	public void setHoleLabels(List<String> holeLabels) {
		this.hole_labels = holeLabels;
	}

	/**
	 * @param player
	 *            the player to add
	 */
	public void addPlayer(DigitalScorecardPlayer player) {
		// Once any added player's regime contains "x", the flag stays true. Nothing in this class
		// resets it.
		if (player.getScoringRegimeArray().contains("x")) {
			isScoringRegimeArray = true;
		}
		mPlayers.add(player);
	}

	/**
	 * builds the list of players that the notes player is the marker for
	 */
	public void createMarkerList() {
		// The list is replaced before the early return, so after any call getMarkerList is empty
		// rather than null. The notes player must be set before this runs.
		mMarkerList = new ArrayList<DigitalScorecardPlayer>();
		if (mPlayerNotes.getMarkerFor() == null) {
			return;
		}

		// collect the players the notes player marks for
		for (DigitalScorecardPlayer player : mPlayers) {
			// Players are matched by id against the notes player's marker_for entries.
			if (mPlayerNotes.getMarkerFor().contains(player.getId())) {
				mMarkerList.add(player);
			}
		}
	}

	/**
	 * @return the foursome_id
	 */
	public String getFoursomeId() {
		return foursome_id;
	}

	/**
	 * @return the players
	 */
	public List<DigitalScorecardPlayer> getFoursomePlayers() {
		return mPlayers;
	}

	/**
	 * @return the label of the given hole
	 */
	public String getHoleLabel(int hole) {
		return hole_labels.get(hole - 1);
	}

	/**
	 * @return the players the notes player marks for
	 */
	public List<DigitalScorecardPlayer> getMarkerList() {
		return mMarkerList;
	}

	/**
	 * @return the par
	 */
	public String getPar(int hole) {
		return par.get(hole - 1);
	}

	/**
	 * @return the player
	 */
	public DigitalScorecardPlayer getPlayerNotes() {
		return mPlayerNotes;
	}

	/**
	 * @return 3 if both nines are editable, 1 if only the front nine, 2 if only the back nine, -1 otherwise
	 */
	public int getScoringRegime() {
		// The notes player's regime must have at least 18 comma-separated entries. Holes 1-9
		// decide front and holes 10-18 decide back.
		String tmp = getPlayerNotes().getScoringRegimeArray();

		String[] scoring = tmp.split(",");
		boolean front = true;
		boolean back = true;
		for (int n = 0; n < 9; n++) {
			if (!scoring[n].equals("editable")) {
				front = false;
				break;
			}
		}
		for (int n = 9; n < 18; n++) {
			if (!scoring[n].equals("editable")) {
				back = false;
				break;
			}
		}
		if (front && back) {
			return 3;
		}
		if (front) {
			return 1;
		}
		if (back) {
			return 2;
		}
		return -1;
	}

	/**
	 * @return the shotgun_hole
	 */
	public int getShotgunHole() {
		return shotgun_hole;
	}

	/**
	 * @return the number of listed holes
	 */
	public int getTotalHolesNumber() {
		return hole_labels.size();
	}

	/**
	 * @return the totalPar
	 */
	public int getTotalPar() {
		return totalPar;
	}

	/**
	 * @return the totalParIn
	 */
	public int getTotalParIn() {
		return totalParIn;
	}

	/**
	 * @return the totalParOut
	 */
	public int getTotalParOut() {
		return totalParOut;
	}

	/**
	 * @return the totalYds
	 */
	public int getTotalYds() {
		return totalYds;
	}

	/**
	 * @return the totalYdsIn
	 */
	public int getTotalYdsIn() {
		return totalYdsIn;
	}

	/**
	 * @return the totalYdsOut
	 */
	public int getTotalYdsOut() {
		return totalYdsOut;
	}

	/**
	 * @return the yards
	 */
	public String getYards(int hole) {
		return yards.get(hole - 1);
	}

	/**
	 * @param foursome_id
	 *            the foursome_id to set
	 */
	public void setFoursomeId(String foursome_id) {
		this.foursome_id = foursome_id;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void setPlayerNotes(DigitalScorecardPlayer player) {
		mPlayerNotes = player;
	}

	/**
	 * @param shotgun_hole
	 *            the shotgun_hole to set
	 */
	public void setShotgunHole(int shotgun_hole) {
		this.shotgun_hole = shotgun_hole;
	}

	/**
	 * Always reads 18 entries, so par and yards each need at least 18. An entry that does not
	 * parse counts as 0. Out is holes 1-9 and In is holes 10-18. For example, par 4 on every hole
	 * gives 36 out, 36 in and 72 in total.
	 */
	public void setTotals() {
		totalPar = 0;
		totalYds = 0;
		totalParIn = 0;
		totalYdsIn = 0;
		totalParOut = 0;
		totalYdsOut = 0;

		for (int i = 0; i < 18; i++) {
			int ydsNumber;
			int parNumber = 0;
			try {
				parNumber = Integer.parseInt(par.get(i));
			} catch (NumberFormatException e) {
				parNumber = 0;
			}

			try {
				ydsNumber = Integer.parseInt(yards.get(i));
			} catch (NumberFormatException e) {
				ydsNumber = 0;
			}

			if (i < 9) {
				totalParOut = totalParOut + parNumber;
				totalYdsOut = totalYdsOut + ydsNumber;
			}
			else {
				totalParIn = totalParIn + parNumber;
				totalYdsIn = totalYdsIn + ydsNumber;
			}

		}
		totalPar = totalParIn + totalParOut;
		totalYds = totalYdsIn + totalYdsOut;
	}
}
