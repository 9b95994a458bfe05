/*
 * Tests the broadcast-order module against its registered providers and shared singletons. The
 * first test checks the provider proxy, the order filter, reuse of filter params, and order
 * status. The second launches the main activity and runs virtual time forward to check which order
 * page appears about one second after the app returns to the foreground. The cached order shows by
 * default, a serving order takes its place, and a suspended serving service falls back to the
 * cached order. The third test copies fields from a pull response's embedded order.
 */
package com.didi.sdk.business.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.didi.sdk.business.api.PageStateManager;
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy;
import com.didi.sdk.business.api.broadorder.DriverOrderFilterSingleton;
import com.didi.sdk.business.api.broadorder.model.FilterParams;
import com.didi.sdk.business.api.broadorder.model.FilterParamsImpl;
import com.didi.sdk.business.api.broadorder.model.OrderStatus;
import com.didi.sdk.business.api.broadorder.model.OrderStatusImpl;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.foundation.tools.ToolsService;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.orderflow.provider.ServingProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderTest {

    @Test
    public void proxiesAnswerFromTheRegisteredProviders() {
        BroadOrderServiceProviderProxy proxy = BroadOrderServiceProviderProxy.getInstance();
        // The mode change reaches the proxy through posted main looper work, so the looper is
        // idled before the config is read.
        proxy.setOrderMode(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proxy.isEnabled());
        assertEquals("mode 3", proxy.getOrderConfig().getDisplayName());
        // The live data holds the same config object that the getter returns.
        assertSame(proxy.getOrderConfig(), proxy.getOrderConfigLiveData().getValue());
        // The expected value is 2 * 256 + 1 = 513.
        assertEquals(2 * 256 + 1, proxy.computeValue(proxy.getOrderConfig(), 1).intValue());
        assertNotNull(proxy.getFilterSettings());

        DriverOrderFilterSingleton filter = DriverOrderFilterSingleton.getInstance();
        assertTrue(filter.accept(new BroadOrder()));
        // The filter accepts any broadcast order instance and rejects an object of another type.
        assertFalse(filter.accept("not an order"));
        assertEquals(2, filter.getFilterParams().getLimit().intValue());

        FilterParams params = FilterParamsImpl.create().setLimit(9).setTypeCode(FilterParams.CODE_3).setIndex(4);
        assertEquals(9, params.getLimit().intValue());
        // Reuse returns the same params object reset to its defaults: limit 2, no type code, index
        // 0.
        FilterParams reused = FilterParamsImpl.reuse(params);
        assertSame(params, reused);
        assertEquals(2, reused.getLimit().intValue());
        assertNull(reused.getTypeCode());
        assertEquals(0, reused.getIndex().intValue());

        // Sets provider state through a static update; the status built next reads code 1 and
        // extra 5 from it.
        ServingProviderImpl.update(1, 5, null, null);
        OrderStatus status = OrderStatusImpl.from(new ServingProviderImpl());
        assertEquals(1, status.getCode());
        assertEquals(5, status.getExtra());
        assertTrue(status.isOn());
        // withCode(2) gives a status with code 2 that reports itself completed.
        assertTrue(status.withCode(2).isCompleted());
    }

    @Test
    public void foregroundRestoresTheCachedOrderAfterOneSecond() {
        BroadOrderServiceProviderProxy.getInstance().setOrderMode(3);
        BroadOrder order = new BroadOrder();
        order.setOid("b1");
        // A cached order with no serving provider; the foreground restore should show this cached
        // order.
        BroadOrderManager.getInstance().getOrderCache().setOrder(order);
        ServingService.getInstance().getOrderCache().setProvider(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ShadowActivity main = shadowOf(controller.get());
        controller.start().resume();
        // At 900 ms no page has started; by 1100 ms the restore has run, so the delay lies between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(main.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent shown = main.getNextStartedActivity();
        assertEquals(PageStateManager.ACTION_SHOW_ORDER_PAGE, shown.getAction());
        assertEquals("b1", shown.getStringExtra(PageStateManager.EXTRA_ORDER_ID));
        // The restore also sets flag 16 in the tools service.
        assertTrue(ToolsService.getInstance().hasFlag(16));

        BroadOrder serving = new BroadOrder();
        serving.setOid("s1");
        // With a serving order available, the next foreground cycle dispatches that order and
        // shows its page instead of the cached one.
        ServingService.getInstance().getOrderCache().setProvider(new ServingService.OrderProvider(serving));
        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertSame(serving, ServingService.getInstance().getDispatcher().getLastDispatched());
        assertEquals("s1", main.getNextStartedActivity().getStringExtra(PageStateManager.EXTRA_ORDER_ID));

        // While serving is suspended, a foreground change shows the cached order again. The change
        // is triggered directly on a new recovery object.
        ServingService.getInstance().setSuspended(true);
        new BroadOrderRecovery().onForegroundStateChanged(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("b1", main.getNextStartedActivity().getStringExtra(PageStateManager.EXTRA_ORDER_ID));
        // These are process-wide singletons, so the test resets them for later tests.
        ServingService.getInstance().setSuspended(false);
        ServingService.getInstance().getOrderCache().setProvider(null);
    }

    @Test
    public void pullResponseTakesItsEmbeddedOrdersValues() {
        BroadOrderPullResponse response = new BroadOrderPullResponse();
        BroadOrder order = new BroadOrder();
        order.mEndOffScene = 4;
        order.mInterceptPageInfo = "page";
        response.mBroadOrder = order;
        // The response takes the end-off scene and intercept page info from its embedded order.
        FlavorBroadOrderManager.resolvePullOrderResponse(response);
        assertEquals(4, response.mEndOffScene);
        assertEquals("page", response.mInterceptPageInfo);
        order.setFromHhOrderSelector(true);
        assertTrue(FlavorBroadOrderManager.isHhOrderSelectorOrder(order));
    }
}
