/*
 * Holds fixed build settings for this module as compile-time constants: release build, debug off,
 * version name 1.0, code 1.
 */
package sctx.sdk.map.didi.com.pack;

public final class PackBuildInfo {
  public static final String flavor = "";
  public static final String applicationId = "sctx.sdk.map.didi.com.pack";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String versionName = "1.0";
  public static final int versionCode = 1;
}
