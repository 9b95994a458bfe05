package com.peltelin.driver.home.banner.internal

/**
 * Fragment tag
 */
private const val TAG_FRAGMENT = "PopupFragment"
