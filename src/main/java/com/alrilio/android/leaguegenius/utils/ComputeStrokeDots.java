/*
 * Turns one hole's stroke value from prefs into display text. A positive whole part becomes a run
 * of &#149; marks and a negative value becomes &#43; marks, followed by a fraction for the first
 * decimal after the point. decToFraction maps that decimal to a numerator and denominator, and
 * both public methods share the same parsing and mark loops. getDotAtHole returns one plain string
 * built from HTML, while getDotAtHoleV2 returns the marks and the fraction as separate,
 * unconverted HTML strings.
 */
package com.alrilio.android.leaguegenius.utils;

import android.text.Html;

public class ComputeStrokeDots {

	private int[] decToFraction(double value) {
		int[] frac = {};
		// Rounds to one decimal and returns {n, 10}, or {1, 2} for 0.5: 0.25 gives 2.5, rounds to
		// 3, then 0.3 and {3, 10}. Values that round to 0.0 or 1.0, such as 0.04 or 0.96, match no
		// case and give an empty array.
		double y = value * 10.0;
		double yy = Math.round(y);
		yy = yy / 10.0;
		if (yy == 0.1) {
			frac = new int[] { 1, 10 };
		}
		if (yy == 0.2) {
			frac = new int[] { 2, 10 };
		}
		if (yy == 0.3) {
			frac = new int[] { 3, 10 };
		}
		if (yy == 0.4) {
			frac = new int[] { 4, 10 };
		}
		if (yy == 0.5) {
			frac = new int[] { 1, 2 };
		}
		if (yy == 0.6) {
			frac = new int[] { 6, 10 };
		}
		if (yy == 0.7) {
			frac = new int[] { 7, 10 };
		}
		if (yy == 0.8) {
			frac = new int[] { 8, 10 };
		}
		if (yy == 0.9) {
			frac = new int[] { 9, 10 };
		}
		return frac;
	}

	public String getDotAtHole(String[] pars, String[] strokes, String[] prefs,
			int hole) {
		double val = 0;
		String dots = "";
		// A null prefs array or a hole past its end gives an empty result; text Double.parseDouble
		// cannot read throws NumberFormatException.
		if ((prefs != null) && (prefs.length > hole)) {
			val = Double.parseDouble(prefs[hole]);
			long valLong = (long) val;
			double dec = val < 0 ? val * -1 : val;
			// For a positive value such as 2.5, valLong is 2 and dec is 0.5.
			dec = dec - valLong;
			int[] frac = decToFraction(dec);
			if (val == 0) {
				dots = "";
			} else if (val > 0) {
				// One mark per whole stroke, each wrapped in a double sub so it renders small and
				// low.
				for (int i = 0; i < valLong; i++) {
					dots += "<sub><sub>&#149;</sub></sub>";
				}
			} else {
				double nval = -1 * val;
				// The loop runs while i < nval, so -2 gives two &#43; entities.
				for (int i = 0; i < nval; i++) {
					dots += "&#43;";
				}
			}
			// For 2.5 the result is two marks followed by " <sup>1</sup>&frasl;<sub>2</sub>".
			if (frac.length > 0) {
				dots += " <sup>" + String.valueOf(frac[0]) + "</sup>&frasl;<sub>"
						+ String.valueOf(frac[1])
						+ "</sub>";
			}
		}
		// Html.fromHtml decodes the entities and tags; concatenating with "" keeps only the text
		// of the result.
		String formatted = "" + Html.fromHtml(dots);
		return formatted;
	}

    // returns the dots and the fraction separately
    public String[] getDotAtHoleV2(String[] pars, String[] strokes, String[] prefs,
                              int hole) {
        // Same parsing and mark counts as getDotAtHole, but the marks are bare &#149; entities and
        // nothing goes through Html, so the caller must render both strings.
        double val = 0;
        String dots = "";
        String fraction = "";
        if ((prefs != null) && (prefs.length > hole)) {
            val = Double.parseDouble(prefs[hole]);
            long valLong = (long) val;
            double dec = val < 0 ? val * -1 : val;
            dec = dec - valLong;
            int[] frac = decToFraction(dec);
            if (val == 0) {
                dots = "";
            } else if (val > 0) {
                for (int i = 0; i < valLong; i++) {
                    dots += "&#149;";
                }
            } else {
                double nval = -1 * val;
                for (int i = 0; i < nval; i++) {
                    dots += "&#43;";
                }
            }
            if (frac.length > 0) {
                // The fraction has no sup/sub wrapping, e.g. "1&frasl;2".
                fraction = String.valueOf(frac[0]) + "&frasl;" + String.valueOf(frac[1]);
            }
        }
        // Always two elements; both are empty when prefs is null, the hole is out of range or the
        // value is 0.
        return new String[]{dots, fraction};
    }
}
