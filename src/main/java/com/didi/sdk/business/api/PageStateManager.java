package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面状态：订单页与不显示订单的页面
 */
public final class PageStateManager {

    // 打开订单页
    public static final String ACTION_SHOW_ORDER_PAGE = "action_show_order_page";

    private static final PageStateManager INSTANCE = new PageStateManager();

    private PageStateManager() {
    }

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 让当前页面打开订单页
     */
    public void showOrderPage(Activity activity) {
        if (activity != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
                    .sixtysevenyipbgxcw(new Intent(ACTION_SHOW_ORDER_PAGE));
        }
    }

    /**
     * 隐身页：不显示订单（如登录、设置、录音授权等页面）；实现 HiddenPage 的页面是隐身页
     */
    public boolean isInHiddenPage(Activity activity) {
        return activity instanceof HiddenPage;
    }

    /**
     * 不显示订单的页面
     */
    public interface HiddenPage {
    }
}
