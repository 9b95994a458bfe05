/*
 * Order page that hosts the order-flow map and bottom bar for one order id taken from the launch
 * intent. While started, it is registered on the event bus and shows fee events for its order in
 * the bottom bar. For its whole lifetime it listens for passenger-cancel broadcasts and finishes
 * when one names its order. onNewIntent swaps the order id, so both filters follow the newest
 * order.
 */
package com.peltelin.driver.gsui.orderflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.PageStateManager;
import com.peltelin.driver.R;
import com.peltelin.driver.eventbus.Event;
import com.peltelin.driver.eventbus.EventBus;
import com.peltelin.driver.eventbus.FeeEvent;
import com.peltelin.driver.eventbus.MessageListener;
import com.peltelin.driver.gsui.orderflow.common.component.bottombar.view.BottomBarView;
import com.peltelin.driver.gsui.orderflow.common.component.map.FlowMapComponent;
import com.peltelin.driver.orderflow.core.order.manager.OrderFlowManager;

/**
 * 订单页：订单流程地图与底栏；显示期间收本订单的实时费用，乘客取消本订单时关闭
 */
public class OrderPageActivity extends AppCompatActivity implements MessageListener {

    private String orderId;
    private BottomBarView bottomBar;

    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isThisOrder(intent.getStringExtra(OrderFlowManager.EXTRA_ORDER_ID))) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_page);
        // May be null when the extra is missing; isThisOrder then matches nothing.
        orderId = getIntent().getStringExtra(PageStateManager.EXTRA_ORDER_ID);
        ViewGroup mapContainer = findViewById(R.id.order_map_container);
        FlowMapComponent map = new FlowMapComponent();
        map.init(this, mapContainer, orderId);
        // The component's view wrapper is unwrapped to the actual view before it is added to the
        // container.
        mapContainer.addView(map.getView().getView());
        bottomBar = findViewById(R.id.order_bottom_bar);
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver,
                new IntentFilter(OrderFlowManager.ACTION_PASSENGER_CANCEL));
    }

    /**
     * 单顶模式：新的打开请求交给当前页，之后按新订单收费用和取消
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = intent.getStringExtra(PageStateManager.EXTRA_ORDER_ID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits fee updates to the time the
        // page is visible.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    /**
     * 实时费用：本订单的费用文本显示在底栏（事件来自推送线程）
     */
    @Override
    public void onEvent(Event event) {
        if (event instanceof FeeEvent && isThisOrder(event.source)) {
            // Moves to the UI thread because the bottom bar's views must not be touched from the
            // posting thread.
            runOnUiThread(() -> bottomBar.setFeeText(event.payload));
        }
    }

    private boolean isThisOrder(String oid) {
        // A null orderId never matches, and a null oid never equals a non-null id.
        return orderId != null && orderId.equals(oid);
    }
}
