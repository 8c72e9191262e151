package com.pelvizo.helper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvizo.helper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "s_mi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
