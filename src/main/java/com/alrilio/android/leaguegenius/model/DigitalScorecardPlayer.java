package com.alrilio.android.leaguegenius.model;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Redeclares par and the par totals, so the overridden getters read this class's fields and not
 * the foursome's.
 */
public class DigitalScorecardPlayer extends DigitalScorecardFoursome {

	private List<String> marker_for;
	private String player_marker;
	private boolean marker_signed_score;
	private boolean player_signed_score;
	private boolean your_marker_signed_as_marker;
	private String playing_handicap;
	private String course_handicap;
	private String notes_scores;
	private String scores;
	private String id;
	private String name;
	private String first_name;
	private String last_name;
	private String strokes;
	private String combined_dots_by_hole;
	private String scoring_regime_array;
	private String team_name;
	private String handicap_index;
	private List<String> par;

	private int last_hole;

	// totals computed by setTotals and setTotalStroke
	private int totalNote, totalScore, totalPar, totalNoteIn, totalNoteOut, totalScoreIn, totalScoreOut, totalParIn, totalParOut;
	private String totalStroke, totalStrokeIn, totalStrokeOut;

	private boolean isPlayingFrontNine;
	private boolean isPlayingNineHoles;

	public DigitalScorecardPlayer() {
		marker_signed_score = false;
	}

	/**
	 * The "pars" and "scores" values must be present, because both are split here. Scores must
	 * have at least 18 entries for replaceZero.
	 */
	public DigitalScorecardPlayer(ContentValues playerValues, List<String> markerFor, String playerMarker, String total_strokes) {
		marker_for = new ArrayList<String>();
		par = new ArrayList<String>();
		id = playerValues.getAsString("player_id");
		name = playerValues.getAsString("player_name");
		strokes = total_strokes;
		combined_dots_by_hole = playerValues.getAsString("combined_dots_by_hole");
		scoring_regime_array = playerValues.getAsString("scoring_regime_array");
		team_name = playerValues.getAsString("team_name");
		// getAsBoolean gives null for a missing key, and unboxing it throws the caught exception,
		// which leaves the field false. If marker_signed_score is missing, player_signed_score is
		// skipped too, since both share this try.
		try {
			marker_signed_score = playerValues.getAsBoolean("marker_signed_score");
			player_signed_score = playerValues.getAsBoolean("player_signed_score");
		} catch (NullPointerException e) {
		}
		try {
			your_marker_signed_as_marker = playerValues.getAsBoolean("your_marker_signed_as_marker");
		} catch (NullPointerException e) {
		}

		marker_for = new ArrayList<String>();
		// The caller's list is kept as is, and it may be null.
		marker_for = markerFor;
		player_marker = playerMarker;

		par = new ArrayList<String>();
		String pars = playerValues.getAsString("pars");
		par = new ArrayList<String>(Arrays.asList(pars.split(",")));

		scores = playerValues.getAsString("scores");
		scores = replaceZero(scores);

		// Must run after scores is set, because it reads getScores.
		computeLastHole();
	}

	/**
	 * Steps back over trailing "-1" entries and stores the count up to the last other entry. For
	 * example, "4,5" followed only by -1 values gives 2, and an all "-1" string gives 1.
	 */
	private void computeLastHole() {
		String str[] = getScores().split(",");
		int last = str.length - 1;
		while (str[last].equals("-1")) {
			if (last == 0) {
				break;
			}

			last--;
		}
		last++;
		setLastHole(last);
	}

	/**
	 * @param scores
	 *            a comma delimited String of score values
	 * @return the first 18 score values followed by three -1 values, comma delimited
	 */
	private String replaceZero(String scores) {
		// Keeps exactly the first 18 entries and drops any beyond them. With fewer than 18 entries
		// this throws ArrayIndexOutOfBoundsException. The result always has 21 entries.
		String temp[] = scores.split(",");
		StringBuilder ret = new StringBuilder();

		for (int i = 0; i < 18; i++) {
			ret.append(temp[i]);
			ret.append(",");
		}
		ret.append("-1,-1,-1");
		return ret.toString();
	}

	/**
	 * Returns the 1-based position of the first entry that is not "-1". For example, "-1,-1,4,..."
	 * gives 3, and if every entry is "-1" it returns the entry count.
	 */
	public int computeFirstAvailableHole() {
		String str[] = getScores().split(",");
		int first = 0;
		while (str[first] != null && !str[first].equals("null") && str[first].equals("-1") && first != (str.length - 1)) {
			first++;
		}
		first++;
		return first;
	}

	/**
	 * @return the combined_dots_by_hole
	 */
	public String getCombinedDotsByHole() {
		return combined_dots_by_hole;
	}

	/**
	 * @return the course_handicap
	 */
	public String getCourseHandicap() {
		return course_handicap;
	}

	/**
	 * @return the first_name
	 */
	public String getFirstName() {
		return first_name;
	}

	/**
	 * @return the handicap_index
	 */
	public String getHandicapIndex() {
		return handicap_index;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the last_hole
	 */
	public int getLastHole() {
		return last_hole;
	}

	/**
	 * @return the last_name
	 */
	public String getLastName() {
		return last_name;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the combined dots by hole
	 */
	public String getCombinedDotsByHole(int hole) {
		// Unlike the other per-hole getters, this indexes the split array with hole directly, with
		// no -1 offset.
		return combined_dots_by_hole.split(",")[hole];
	}

	/**
	 * @return the marker_for
	 */
	public List<String> getMarkerFor() {
		return marker_for;
	}

	/**
	 * @return the marker_signed_score
	 */
	public boolean getMarkerSignedScore() {
		return marker_signed_score;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the notes
	 */
	public String getNotes(int hole) {
		return notes_scores.split(",")[hole - 1];
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the notes
	 */
	public String getNotesScore(int hole) {
		return getScoreValue(notes_scores.split(",")[hole - 1]);
	}

	/**
	 * @return the notes_scores
	 */
	public String getNotesScores() {
		return notes_scores;
	}

	/**
	 * @return the player_marker
	 */
	public String getPlayerMarker() {
		return player_marker;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the score
	 */
	public String getPlayerScore(int hole) {
		return getScoreValue(getScores().split(",")[hole - 1]);
	}

	/**
	 * @return the player_signed_score
	 */
	public boolean getPlayerSignedScore() {
		return player_signed_score;
	}

	/**
	 * @return the playing_handicap
	 */
	public String getPlayingHandicap() {
		return playing_handicap;
	}

	/**
	 * @param rawValue
	 *            a stored score value
	 * @return an empty String for unset values, "X" or a number followed by "X" for crossed out values, else the
	 *         value itself
	 */
	public String getScoreValue(String rawValue) {
		// This decodes the stored form written by setScores and setNotes. "-1", "" and "null" are
		// unset, "-2" and "0" are a bare "X", and values below -100 carry a crossed-out number.
		// Any other non-numeric value throws NumberFormatException.
		String ret = "";
		if (rawValue.equals("-1") || rawValue.equals("") || rawValue.equals("null")) {
			return ret;
		}
		ret = "X";
		if (rawValue.equals("-2") || rawValue.equals("0")) {
			return ret;
		}
		// For example, -112 is below -109 and gives "12X", while -104 gives "4X". -100 itself
		// falls through and is returned unchanged.
		if (Integer.parseInt(rawValue) < -100) {
			if (Integer.parseInt(rawValue) < -109) {
				return (-Integer.parseInt(rawValue) % 100) + "X";
			}
			else {
				return (-Integer.parseInt(rawValue) % 10) + "X";
			}
		}
		else {
			ret = rawValue;
		}
		return ret;
	}

	/**
	 * @return the team_name
	 */
	public String getTeamName() {
		return team_name;
	}

	/**
	 * @return the totalNote
	 */
	public int getTotalNote() {
		return totalNote;
	}

	/**
	 * @return the totalNoteIn
	 */
	public int getTotalNoteIn() {
		return totalNoteIn;
	}

	/**
	 * @return the totalNoteOut
	 */
	public int getTotalNoteOut() {
		return totalNoteOut;
	}

	/**
	 * @return the totalPar
	 */
	@Override
	public int getTotalPar() {
		return totalPar;
	}

	/**
	 * @return the totalParIn
	 */
	@Override
	public int getTotalParIn() {
		return totalParIn;
	}

	/**
	 * @return the totalParOut
	 */
	@Override
	public int getTotalParOut() {
		return totalParOut;
	}

	/**
	 * @return the totalScore
	 */
	public int getTotalScore() {
		return totalScore;
	}

	/**
	 * @return the totalScoreIn
	 */
	public int getTotalScoreIn() {
		return totalScoreIn;
	}

	/**
	 * @return the totalScoreOut
	 */
	public int getTotalScoreOut() {
		return totalScoreOut;
	}

	/**
	 * @return the totalStroke
	 */
	public String getTotalStroke() {
		return totalStroke;
	}

	/**
	 * @return the totalStrokeIn
	 */
	public String getTotalStrokeIn() {
		return totalStrokeIn;
	}

	/**
	 * @return the totalStrokeOut
	 */
	public String getTotalStrokeOut() {
		return totalStrokeOut;
	}

	/**
	 * @return the your_marker_signed_as_marker
	 */
	public boolean getYourMarkerSignedAsMarker() {
		return your_marker_signed_as_marker;
	}

	/**
	 * @return this player's comma delimited hole scores
	 */
	public String getScores() {
		return scores;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the score for the specified hole
	 */
	public String getScores(int hole) {
		return scores.split(",")[hole - 1];
	}

	@Override
	public String getPar(int hole) {
		// A null entry reads as "-1". The list must still have at least hole entries.
		if (par.get(hole - 1) == null) {
			return "-1";
		}
		else {
			return par.get(hole - 1);
		}
	}

	public List<String> getPar() {
		return par;
	}

	/**
	 * @return the comma delimited scoring regime
	 */
	public String getScoringRegimeArray() {
		return scoring_regime_array;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the scoring regime for the given hole, read from the bracketed scoring regime String
	 */
	public String getScoringRegimeArray(int hole) {
		// Drops the first two and last two characters before splitting. getScoringRegime in the
		// foursome splits the raw string instead.
		String tmp = scoring_regime_array.substring(2, scoring_regime_array.length() - 2);
		return tmp.split(",")[hole - 1];
	}

	/**
	 * @return the strokes
	 */
	public String getStrokes() {
		return strokes;
	}

	/**
	 * @param hole
	 *            a hole number
	 * @return the strokes for the given hole
	 */
	public String getStrokes(int hole) {
		return strokes.split(",")[hole - 1];
	}

	/**
	 * @return the isPlayingFrontNine
	 */
	public boolean isPlayingFrontNine() {
		return isPlayingFrontNine;
	}

	/**
	 * @return the isPlayingNineHoles
	 */
	public boolean isPlayingNineHoles() {
		return isPlayingNineHoles;
	}

	public boolean marker_signed() {
		return marker_signed_score;
	}

	public boolean playerMarkerSignedAsMarker() {
		return your_marker_signed_as_marker;
	}

	public boolean player_signed() {
		return player_signed_score;
	}

	/**
	 * @param combined_dots_by_hole
	 *            the combined_dots_by_hole to set
	 */
	public void setCombinedDotsByHole(String combined_dots_by_hole) {
		this.combined_dots_by_hole = combined_dots_by_hole;
	}

	/**
	 * @param course_handicap
	 *            the course_handicap to set
	 */
	public void setCourseHandicap(String course_handicap) {
		this.course_handicap = course_handicap;
	}

	/**
	 * @param first_name
	 *            the first_name to set
	 */
	public void setFirstName(String first_name) {
		this.first_name = first_name;
	}

	/**
	 * @param handicap_index
	 *            the handicap_index to set
	 */
	public void setHandicapIndex(String handicap_index) {
		this.handicap_index = handicap_index;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param last_hole
	 *            the last_hole to set
	 */
	public void setLastHole(int last_hole) {
		this.last_hole = last_hole;
	}

	/**
	 * @param last_name
	 *            the last_name to set
	 */
	public void setLastName(String last_name) {
		this.last_name = last_name;
	}

	/**
	 * @param marker_for
	 *            the marker_for to set
	 */
	public void setMarkerFor(List<String> marker_for) {
		this.marker_for = marker_for;
	}

	/**
	 * @param marker_signed_score
	 *            the marker_signed_score to set
	 */
	public void setMarkerSignedScore(boolean marker_signed_score) {
		this.marker_signed_score = marker_signed_score;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param notes
	 *            the notes to set
	 */
	public void setNotes(ArrayList<String> notes) {
		// Encodes a bare "X" as -2 and "nX" as -100 - n, for example "7X" becomes -107, so
		// getScoreValue can read it back. Other values are copied as they are. The list must not
		// be empty, because the trailing comma is cut with substring.
		StringBuilder noteString = new StringBuilder();
		for (int i = 0; i < notes.size(); i++) {
			if (notes.get(i).contains("X")) {
				if (notes.get(i).equals("X")) {
					noteString.append("-2,");
				}
				else {
					noteString.append(-100 - Integer.parseInt(notes.get(i).replace("X", "")));
					noteString.append(",");
				}
			}
			else {
				noteString.append(notes.get(i));
				noteString.append(",");
			}
		}
		notes_scores = noteString.substring(0, noteString.length() - 1);
	}

	/**
	 * Normalized through replaceZero to 21 entries, so it needs at least 18.
	 */
	public void setNotesScores(String notes_scores) {
		this.notes_scores = replaceZero(notes_scores);
	}

	/**
	 * @param notes
	 *            the score for a particular hole in the notes String
	 * @param hole
	 *            the hole number
	 */
	public void setNotesScores(String notes, int hole) {
		// notes_scores must already be set, and hole is 1-based.
		String[] notesArray = notes_scores.split(",");
		notesArray[hole - 1] = notes;
		StringBuilder notesString = new StringBuilder();
		for (String note : notesArray) {
			notesString.append(note);
			notesString.append(",");
		}
		notes_scores = notesString.substring(0, notesString.length() - 1);
	}

	@Override
	public void setPar(List<String> par) {
		this.par = par;
	}

	/**
	 * @param player_marker
	 *            the player_marker to set
	 */
	public void setPlayerMarker(String player_marker) {
		this.player_marker = player_marker;
	}

	/**
	 * @param player_signed_score
	 *            the player_signed_score to set
	 */
	public void setPlayerSignedScore(boolean player_signed_score) {
		this.player_signed_score = player_signed_score;
	}

	/**
	 * @param isPlayingFrontNine
	 *            the isPlayingFrontNine to set
	 */
	public void setPlayingFrontNine(boolean isPlayingFrontNine) {
		this.isPlayingFrontNine = isPlayingFrontNine;
	}

	/**
	 * @param playing_handicap
	 *            the playing_handicap to set
	 */
	public void setPlayingHandicap(String playing_handicap) {
		this.playing_handicap = playing_handicap;
	}

	/**
	 * @param isPlayingNineHoles
	 *            the isPlayingNineHoles to set
	 */
	public void setPlayingNineHoles(boolean isPlayingNineHoles) {
		this.isPlayingNineHoles = isPlayingNineHoles;
	}

	/**
	 * @param scores
	 *            the scores to set
	 */
	public void setScores(ArrayList<String> scores) {
		StringBuilder scoreString = new StringBuilder();
		for (int i = 0; i < scores.size(); i++) {
			// Uses the same encoding as setNotes: "X" becomes -2 and "5X" becomes -105.
			if (scores.get(i).contains("X")) {
				if (scores.get(i).equals("X")) {
					scoreString.append("-2,");
				}
				else {
					scoreString.append(-100 - Integer.parseInt(scores.get(i).replace("X", "")));
					scoreString.append(",");
				}
			}
			else {
				scoreString.append(scores.get(i));
				scoreString.append(",");
			}
		}
		this.scores = scoreString.substring(0, scoreString.length() - 1);
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

	/**
	 * @param score
	 *            the score for a particular hole in the scores String
	 * @param hole
	 *            the hole number
	 */
	public void setScores(String score, int hole) {
		// scores must already be set, and hole is 1-based. The entry is stored as given, with no
		// encoding.
		String[] scoreArray = scores.split(",");
		scoreArray[hole - 1] = score;
		StringBuilder scoreString = new StringBuilder();
		for (String scr : scoreArray) {
			scoreString.append(scr);
			scoreString.append(",");
		}
		scores = scoreString.substring(0, scoreString.length() - 1);
	}

	public void setScoringRegimeArray(String scoringRegimeArray) {
		scoring_regime_array = scoringRegimeArray;
	}

	/**
	 * @param strokes
	 *            the strokes to set
	 */
	public void setStrokes(String strokes) {
		this.strokes = strokes;
	}

	/**
	 * @param team_name
	 *            the team_name to set
	 */
	public void setTeamName(String team_name) {
		this.team_name = team_name;
	}

	/**
	 * sets the total stroke values for the holes being played
	 */
	public void setTotalStroke() {
		// Front nine only covers holes 1-9, back nine only covers holes 10-18, and otherwise all
		// 18 holes are used.
		int startHole;
		int endHole;
		if (isPlayingNineHoles && isPlayingFrontNine) {
			startHole = 0;
			endHole = 9;
		}
		else {
			startHole = 0;
			endHole = 18;

			if (isPlayingNineHoles) {
				startHole = 9;
				endHole = 18;
			}
		}

		totalStrokeOut = "0";
		totalStrokeIn = "0";
		int temp_strokeOut = 0;
		int temp_strokeIn = 0;

		// strokes needs at least endHole entries. An entry that does not parse counts as 0.
		for (int n = startHole; n < endHole; n++) {
			if (n < 9) {
				int currentVal = 0;
				try {
					currentVal = Integer.parseInt(getStrokes(n + 1));
				} catch (NumberFormatException e) {
					currentVal = 0;
				}

				temp_strokeOut += currentVal;
			}
			else {
				int currentVal = 0;
				try {
					currentVal = Integer.parseInt(getStrokes(n + 1));
				} catch (NumberFormatException e) {
					currentVal = 0;
				}

				temp_strokeIn += currentVal;
			}
		}
		totalStrokeOut = Integer.toString(temp_strokeOut);
		totalStrokeIn = Integer.toString(temp_strokeIn);
		totalStroke = Integer.toString(temp_strokeIn + temp_strokeOut);
	}

	/**
	 * Needs both scores and notes_scores to be set, with 18 entries each. Unset values, -2, 0 and
	 * anything below -100 all add 0, so crossed-out holes do not count. For example, scores 4, 5
	 * and X give 9. Any other non-numeric score or note throws NumberFormatException.
	 */
	@Override
	public void setTotals() {

		int temp_scoreOut = 0;
		int temp_scoreIn = 0;
		int temp_noteOut = 0;
		int temp_noteIn = 0;
		int temp_parOut = 0;
		int temp_parIn = 0;

		for (int j = 0; j < 18; j++) {
			String totalScoreValue;
			String totalNoteValue;
			totalScoreValue = getScores(j + 1);
			totalNoteValue = getNotes(j + 1);

			int parValue;

			try {
				parValue = Integer.parseInt(getPar(j + 1));
			} catch (NumberFormatException e) {
				parValue = 0;
			}

			if (totalScoreValue.equals("-1") || totalScoreValue.equals("") || totalScoreValue.equals("null")) {
				totalScoreValue = "0";
			}
			if (totalScoreValue.equals("-2")) {
				totalScoreValue = "0";
			}
			if (totalScoreValue.equals("0")) {
				totalScoreValue = "0";
			}
			if (Integer.parseInt(totalScoreValue) < -100) {
				totalScoreValue = "0";
			}

			if (totalNoteValue.equals("-1") || totalNoteValue.equals("") || totalNoteValue.equals("null")) {
				totalNoteValue = "0";
			}
			if (totalNoteValue.equals("-2")) {
				totalNoteValue = "0";
			}
			if (totalNoteValue.equals("0")) {
				totalNoteValue = "0";
			}
			if (Integer.parseInt(totalNoteValue) < -100) {
				totalNoteValue = "0";
			}

			if (j < 9) {
				temp_scoreOut = temp_scoreOut + Integer.parseInt(totalScoreValue);
				temp_noteOut = temp_noteOut + Integer.parseInt(totalNoteValue);
				temp_parOut = temp_parOut + parValue;
			}
			else {
				temp_scoreIn = temp_scoreIn + Integer.parseInt(totalScoreValue);
				temp_noteIn = temp_noteIn + Integer.parseInt(totalNoteValue);
				temp_parIn = temp_parIn + parValue;
			}
		}

		totalScoreIn = temp_scoreIn;
		totalScoreOut = temp_scoreOut;
		totalScore = totalScoreOut + totalScoreIn;

		totalNoteOut = temp_noteOut;
		totalNoteIn = temp_noteIn;
		totalNote = totalNoteOut + totalNoteIn;

		totalParIn = temp_parIn;
		totalParOut = temp_parOut;
		totalPar = totalParIn + totalParOut;
	}

	/**
	 * @param your_marker_signed_as_marker
	 *            the your_marker_signed_as_marker to set
	 */
	public void setYourMarkerSignedAsMarker(boolean your_marker_signed_as_marker) {
		this.your_marker_signed_as_marker = your_marker_signed_as_marker;
	}
}
