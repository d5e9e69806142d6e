package com.Personal.Love.Life.Diary.App;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Personal.Love.Life.Diary.App";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mainFlavor";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.5";
}
