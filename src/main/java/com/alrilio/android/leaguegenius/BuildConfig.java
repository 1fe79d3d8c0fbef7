package com.alrilio.android.leaguegenius;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alrilio.android.leaguegenius";

  public static final String AUTHORITY = "com.alrilio.android.leaguegenius.provider.GeniusProvider";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "golfgenius";

  public static final int VERSION_CODE = 256;

  public static final String VERSION_NAME = "17.4.0";

  public static final boolean IS_HERMES_ENABLED = true;

  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;

  public static final boolean IS_USGA = false;
}
