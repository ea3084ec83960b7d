package tv.athena.thirdpartyimpl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.athena.thirdpartyimpl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 416;
  public static final String VERSION_NAME = "1.8.22";
}
