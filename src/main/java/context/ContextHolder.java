/*
 * Keeps one application-wide Context in a static field; getContext returns null until setContext
 * has run.
 */
package context;

import android.content.Context;

public final class ContextHolder {
    private static Context context = null;

    public static void setContext(Context context) {
        // Stores the application context rather than the caller's own, so an Activity passed in is
        // not kept alive here.
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
