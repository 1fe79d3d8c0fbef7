/*
 * An immutable pair of a legend title and a drawable resource id, read back through its getters.
 */
package com.alrilio.android.leaguegenius.utils;

/**
 * One row of the scorecard legend: its title and the drawable shown beside it.
 */
public class ScorecardLegendItem {
	private final String title;
	private final int imageId;

	public ScorecardLegendItem(String title, int imageId) {
		this.title = title;
		this.imageId = imageId;
	}

	public String getTitle() {
		return title;
	}

	public int getImageId() {
		return imageId;
	}
}
