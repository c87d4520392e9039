package com.velbetix.openplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velbetix.openplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "1.1.1";
  public static final String RELEASE_CHANNEL = "release";
  public static final boolean LOG_ENABLED = true;
  public static final boolean ANALYTICS_ENABLED = true;
  public static final boolean STRICT_MODE_ENABLED = false;
  public static final boolean BETA_MODE = false;
}
