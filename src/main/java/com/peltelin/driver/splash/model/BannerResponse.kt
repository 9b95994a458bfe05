/*
 * Response holder for the popup banner endpoint; Data adds nothing to PopupBannerItem.Data.
 */
package com.peltelin.driver.splash.model

import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * 首页弹窗接口的返回
 */
class BannerResponse {
    class Data : PopupBannerItem.Data()
}
