/*
 * Lenient conversions from text. Number parsers fall back to 0 instead of throwing
 * NumberFormatException, and split helpers turn a delimited string into int, long or String arrays
 * by running those parsers on each part. A reader drains an InputStream into a String.
 */
package com.alrilio.android.leaguegenius.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class DataUtils {

  public static float safeFloat(final String s) {
    try {
      return Float.parseFloat(s);
    }
    catch (final NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Integer.parseInt throws NumberFormatException for null, for non-numeric text and for
   * out-of-range text like "3000000000", so all of these give 0.
   */
  public static int safeInt(final String s) {
    try {
      return Integer.parseInt(s);
    }
    catch (final NumberFormatException e) {
      return 0;
    }
  }

  public static int[] safeIntSplit(final String s, final String separator) {
    // Null or empty input gives an empty array, not a single zero. separator is a regular
    // expression for String.split, and inner empty parts become 0: "4,,6" gives {4, 0, 6}.
    if (!TextUtils.isEmpty(s)) {
      final String[] parts = s.split(separator);
      final int[] nums = new int[parts.length];
      for (int i = 0; i < parts.length; i++) {
        nums[i] = safeInt(parts[i]);
      }
      return nums;
    }
    return new int[0];
  }

  public static long safeLong(final String s) {
    try {
      return Long.parseLong(s);
    }
    catch (final NumberFormatException e) {
      return 0;
    }
  }

  public static long[] safeLongSplit(final String s, final String separator) {
    if (!TextUtils.isEmpty(s)) {
      final String[] parts = s.split(separator);
      final long[] nums = new long[parts.length];
      for (int i = 0; i < parts.length; i++) {
        // Parts that fail to parse become 0, as in safeIntSplit.
        nums[i] = safeLong(parts[i]);
      }
      return nums;
    }
    return new long[0];
  }

  public static String[] safeStringSplit(final String s, final String separator) {
    if (!TextUtils.isEmpty(s)) {
      final String[] parts = s.split(separator);
      final String[] nums = new String[parts.length];
      for (int i = 0; i < parts.length; i++) {
        nums[i] = parts[i];
      }
      return nums;
    }
    return new String[0];
  }
  
  public static String toString(InputStream is) throws IOException {
    byte[] bytes = new byte[4096];
    ByteArrayBuffer baf = new ByteArrayBuffer(4096);
    int rc;
    // Reads up to 4096 bytes per call until read returns 0 or -1, then closes the stream, so
    // callers must not use it afterwards.
    while ((rc = is.read(bytes, 0, 4096)) > 0) {
      baf.append(bytes, 0, rc);
    }
    is.close();
    // The bytes are decoded with the platform default charset.
    return new String(baf.toByteArray());
  }

}
