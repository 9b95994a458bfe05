/*
 * Holds this module's fixed build settings as compile-time constants: release build, debug off,
 * version name 1.0, code 1.
 */
package sctx.sdk.map.didi.com.driverenv;

public final class DriverEnvBuildInfo {
  public static final String flavor = "";
  public static final String applicationId = "sctx.sdk.map.didi.com.driverenv";
  public static final String buildType = "release";
  /**
   * Being a constant, this value is copied into callers at compile time, so changing it means
   * recompiling them.
   */
  public static final boolean debug = false;
  public static final String versionName = "1.0";
  public static final int versionCode = 1;
}
