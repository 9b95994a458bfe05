/*
 * Fixed build constants: a release build type with debug off.
 */
package xcrash.util;

public final class XcrashBuildInfo {
  public static final String buildType = "release";
  public static final String applicationId = "xcrash.lib";
  public static final boolean debug = false;
}
