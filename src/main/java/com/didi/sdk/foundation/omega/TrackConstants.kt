/*
 * Holds tracking hosts and keys as compile-time constants, plus a Java-static client id lookup.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants{

  companion object {
    const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
    const val OMEGA_HOST = "omgup.vendor-saas.example"
    const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"
    @JvmStatic
    fun getGetTuiCid(context: Context): String? {
       return null
    }

    const val MAS_HOST = "omgup.vendor-main.example"
  }

}
