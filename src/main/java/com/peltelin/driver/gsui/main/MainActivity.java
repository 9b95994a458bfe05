/*
 * Home page. On first creation it adds the home fragment. It then listens on the local broadcast
 * bus for the running-order check result and requests the popup banner; the receiver is removed in
 * onDestroy.
 */
package com.peltelin.driver.gsui.main;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.home.banner.BannerRequestCallback;
import com.peltelin.driver.home.banner.CheckPendingOrderReceiver;
import com.peltelin.driver.home.component.mainview.HomeFragment;
import com.peltelin.driver.splash.api.SplashApi;

/**
 * 首页：首页内容与首页弹窗
 */
public class MainActivity extends RawActivity {

    // 进行中订单的检查结果
    public static final String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    private final CheckPendingOrderReceiver pendingOrderReceiver = new CheckPendingOrderReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // HomeFragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new HomeFragment())
                    .commit();
        }
        // Registered for the activity's whole lifetime and paired with the unregister call in
        // onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(pendingOrderReceiver, new IntentFilter(ACTION_RUNNING_ORDER_RESULT));
        SplashApi.requestPopupBanner(new BannerRequestCallback());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pendingOrderReceiver);
        super.onDestroy();
    }
}
