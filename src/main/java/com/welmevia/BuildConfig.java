package com.welmevia;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welmevia.android";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 190;

  public static final String VERSION_NAME = "18.4.4";

  public static final boolean ENABLE_ANALYTCIS = true;

  public static final boolean ENABLE_DATABASE_DEBUG = false;

  public static final boolean ENABLE_HTTP_LOGGING = false;

  public static final boolean ENABLE_NETWORK_PROFILING = false;
}
