// Stand-in for the vendor map SDK's availability check: 0 when the vendor's map can run here.
// Google's map needs Play services, which this machine does not have.
package com.didi.common.map;

import android.content.Context;
import android.content.pm.PackageManager;

public class MapVendorChecker {

    public static int resolveVendorCode(Context context, MapVendor vendor) {
        if (vendor != MapVendor.GOOGLE) {
            return 0;
        }
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
