package com.telralin.crossme;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telralin.crossmecolor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playColor";
  public static final int VERSION_CODE = 211;
  public static final String VERSION_NAME = "2.8.24";
}
