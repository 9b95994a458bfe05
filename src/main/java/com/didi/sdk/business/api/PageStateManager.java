/*
 * Opens the order page through an implicit intent limited to this app's package. It also
 * classifies a page as hidden when the page implements the HiddenPage marker. The one-argument
 * showOrderPage reads the order cached by BroadOrderManager.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * 页面状态：订单页与不显示订单的页面
 */
public final class PageStateManager {

    // 打开订单页
    public static final String ACTION_SHOW_ORDER_PAGE = "action_show_order_page";
    // 订单页显示的订单号
    public static final String EXTRA_ORDER_ID = "oid";

    private static final PageStateManager INSTANCE = new PageStateManager();

    private PageStateManager() {
    }

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 让当前页面打开订单页，显示缓存的播报订单
     */
    public void showOrderPage(Activity activity) {
        // An empty cache still opens the page, with a null order id extra.
        showOrderPage(activity, BroadOrderManager.getInstance().getOrderCache().getOrder());
    }

    /**
     * 从 activity 打开订单页显示 order
     */
    public void showOrderPage(Activity activity, BroadOrder order) {
        // A null activity is ignored, and nothing is opened.
        if (activity != null) {
            // setPackage keeps the intent inside this app, so only an activity here that declares
            // ACTION_SHOW_ORDER_PAGE can receive it. If none does, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(ACTION_SHOW_ORDER_PAGE).setPackage(activity.getPackageName())
                    .putExtra(EXTRA_ORDER_ID, order == null ? null : order.getOid()));
        }
    }

    /**
     * 隐身页：不显示订单；实现 HiddenPage 的页面是隐身页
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
