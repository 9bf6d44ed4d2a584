package app.util;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  /**
   * Compile-time constants; branches on DEBUG are folded away by javac.
   */
  public static final String APPLICATION_ID = "gdut.bsx.share2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "0.9.3";
}
