/*
 * Picks which hole a scoring screen should show from a list of playable hole indexes. It uses the
 * players' recorded scores to find the first hole nobody has scored yet.
 */
package com.alrilio.android.leaguegenius.utils;

import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.util.List;

public class NextHoleHelper {
  /**
   * Counts players whose score at this index is neither 0 nor -1, which are treated as not
   * entered; each player's scores array must be longer than hole.
   */
  private static int checkScores(final Integer hole, final GeniusModel.Player[] players) {
    int acc = 0;
    for (final GeniusModel.Player player : players) {
      final int score = player.scores[hole];
      final String scoreStr = Integer.toString(score);
      if ((scoreStr != null) && (!scoreStr.equals("")) && (!scoreStr.equals("0")) && (!scoreStr.equals("-1"))) {
        acc += 1;
      }
    }
    return acc;
  }

  public static int recomputeCurrentHole(final List<Integer> indexes, final int current, final int offset, final GeniusModel.Player[] players) {

    // When current is non-zero, it is kept if it appears in indexes, otherwise the first index is
    // returned; the score scan runs only when current is 0 or the list is empty.
    if ((indexes.size() > 0) && (current != 0)) {
      if (indexes.contains(current)) {
        final int index = indexes.indexOf(current);
        if (index == indexes.size()) {
          return 0;
        }
        else {
          return indexes.get(index);
        }
      }
      else {
        if (indexes.size() > 0) {
          return indexes.get(0);
        }
      }
    }

    // look through the rest of the available indexes for the next hole by checking if anyone has a score entered
    int j, k;
    // offset counts from 1: offset 3 with holes 1..9 scans indexes[2..8], then indexes[0..1], and
    // returns the first hole with no scores.
    j = k = offset - 1;
    for (; j < indexes.size(); j++) {
      if (checkScores(indexes.get(j), players) == 0) {
        return indexes.get(j);
      }
    }

    for (int i = 0; i < k && i < indexes.size(); i++) {
      if (checkScores(indexes.get(i), players) == 0) {
        return indexes.get(i);
      }
    }
    // Used when every hole is scored: offset 3 of 9 gives indexes[3], and offset 12 gives (12 - 9)
    // % 9 = 3, also indexes[3].
    if (offset > indexes.size()) {
      return indexes.get((offset - 9) % indexes.size());
    }
    else {
      return indexes.get(offset % indexes.size());
    }
  }
}
