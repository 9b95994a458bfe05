/*
 * Holds the bundle key under which popup fragments store their serialized banner data.
 */
package com.peltelin.driver.home.banner.internal.popup

internal object PopupKeys {

    /**
     * 弹窗数据
     */
    const val KEY_DATA = "key_data"

}
