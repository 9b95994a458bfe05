/*
 * Int codes for kinds of map element, with 0 for none and 20 for unknown, together with methods
 * that build error dialogs for an activity and read an error code from a context.
 */
package com.didi.common.map.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapElementType {

    /**
     * Codes are plain ints, so a switch over them needs a default branch for values outside this
     * set.
     */
    int TYPE_BITMAP = 1;
    int TYPE_GROUND = 2;
    int TYPE_LABEL = 3;
    int TYPE_RECT = 4;
    int TYPE_ICON = 5;
    int TYPE_MARKER = 6;
    int TYPE_TEXTURE = 7;
    int TYPE_ROUTE = 8;
    int TYPE_CLUSTER = 9;
    int TYPE_CIRCLE = 10;
    int TYPE_POLYLINE = 11;
    int TYPE_ARC = 13;
    int TYPE_TEXT = 14;
    int TYPE_POLYGON = 15;
    int TYPE_HEATMAP = 16;
    int TYPE_INDOOR = 17;
    int TYPE_GROUP = 18;
    int TYPE_TILE = 19;
    int TYPE_UNKNOWN = 20;
    int TYPE_NONE = 0;

    Dialog createErrorDialog(Activity activity, int requestCode, final int errorCode);

    Dialog createErrorDialogWithListener(Activity activity, int requestCode, int error_id, DialogInterface.OnCancelListener listener);

    int getErrorCode(Context context);
}
