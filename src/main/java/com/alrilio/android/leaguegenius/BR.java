/*
 * Assigns a fixed int id, 0 through 28, to each bindable property name used by the app's data
 * binding layouts. InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these
 * names, so the two tables must change together.
 */
package com.alrilio.android.leaguegenius;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int awesomeFont = 2;

  public static final int backIcon = 3;

  public static final int courseName = 4;

  public static final int currentDate = 5;

  public static final int distanceUnit = 6;

  public static final int drivingDistanceStation = 7;

  public static final int fragment = 8;

  public static final int galleryText = 9;

  public static final int holeNumber = 10;

  public static final int iconFontSize = 11;

  public static final int isChecked = 12;

  public static final int isConfirmEnabled = 13;

  public static final int isForceUpdate = 14;

  public static final int leagueColor = 15;

  public static final int listSize = 16;

  public static final int menuIcon = 17;

  public static final int pageTitle = 18;

  public static final int playerName = 19;

  public static final int proximaNovaFont = 20;

  public static final int proximaNovaFontBold = 21;

  public static final int roundDate = 22;

  public static final int server = 23;

  public static final int stationName = 24;

  public static final int subtitle = 25;

  public static final int titleText = 26;

  /**
   * viewModel and viewmodel differ only in letter case, yet they are separate properties with
   * separate ids, 27 and 28.
   */
  public static final int viewModel = 27;

  public static final int viewmodel = 28;
}
