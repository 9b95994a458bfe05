/*
 * Holds fixed build settings for this module as compile-time constants: release build, debug off,
 * version code -1.
 */
package sdk.didi.com.b_apollo;

public final class ApolloBuildInfo {
  public static final String flavor = "";
  public static final String applicationId = "sdk.didi.com.b_apollo";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String versionName = "";
  /**
   * Callers comparing version codes must handle -1, which is below any positive code.
   */
  public static final int versionCode = -1;
}
