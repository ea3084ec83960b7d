package tv.athena.thirdparty.impl.facebook;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.athena.thirdparty.impl.facebook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1484;
  public static final String VERSION_NAME = "1.8.22.1";
}
