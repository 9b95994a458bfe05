/*
 * Opens a link by firing an ACTION_VIEW intent for the parsed URI; if no app handles the link,
 * startActivity throws ActivityNotFoundException.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 按链接打开页面
 */
public final class SchemeDispatcher {

    private static final SchemeDispatcher INSTANCE = new SchemeDispatcher();

    private SchemeDispatcher() {
    }

    public static SchemeDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, String scheme) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed;
        // without it, starting from an application context throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
