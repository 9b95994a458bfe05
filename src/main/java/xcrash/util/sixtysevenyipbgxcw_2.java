package xcrash.util;

/**
 * Compile-time constants, inlined by any class that reads them.
 */
public final class sixtysevenyipbgxcw_2 {
  public static final String sixtysevenhuzycbkyp = "release";
  public static final String sixtysevenvneko = "xcrash.lib";
  public static final boolean sixtysevenyipbgxcw = false;
}
