package co.torvalix.china;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.torvalix.china";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "china";
  public static final int VERSION_CODE = 1900626;
  public static final String VERSION_NAME = "0.5.5";
}
