/*
 * Robolectric tests for the push service provider loaded through `ServiceLoader`. Incoming
 * messages are played through `PushConnection.deliver`, and the main looper is idled where
 * dispatch is posted. The test then checks registered listeners, local broadcasts, the event bus,
 * the home-message content provider, or log lines. The first test covers starting, stopping,
 * releasing and sending. The others cover common message types by number, realtime fee messages
 * wrapped in `AppPushMessageReq`, saving home messages with the driver's uid, and reconnecting a
 * dropped link while the assistant alarm is registered.
 */
package com.didi.sdk.foundation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.OnStartPushListener;
import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.dpush.PushConnection;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.assistant.AssistantAlarm;
import com.peltelin.driver.config.AppSettings;
import com.peltelin.driver.config.ImConfig;
import com.peltelin.driver.eventbus.Event;
import com.peltelin.driver.eventbus.EventBus;
import com.peltelin.driver.eventbus.FeeEvent;
import com.peltelin.driver.eventbus.MessageListener;
import com.peltelin.driver.msg.HomeMsgManager;
import com.peltelin.driver.orderflow.core.order.manager.OrderFlowManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okio.ByteString;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One provider instance is shared by every method of a test.
     */
    private final PushServiceProvider push = ServiceLoader.load(PushServiceProvider.class).get();

    /**
     * Wraps a payload in an app push request of the given type and encodes it, which is how fee
     * and home messages arrive.
     */
    private static byte[] appPush(PushMessageType type, byte[] payload) {
        AppPushMessageReq.Builder builder = new AppPushMessageReq.Builder();
        builder.type = type;
        builder.payload = ByteString.of(payload);
        return builder.build().toByteArray();
    }

    /**
     * Idling afterwards runs any dispatch the connection posted to the main thread, so assertions
     * see its effects.
     */
    private static void deliver(int msgType, String text) {
        PushConnection.deliver(msgType, text.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a live list that fills as matching local broadcasts arrive after registration.
     */
    private List<Intent> receive(String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void providerStartsStopsRegistersAndSends() {
        assertTrue("the Application starts push", push.isPushConnected());
        // Cancelled so the reconnecting monitor, shown in the last test, does not bring the link
        // back after `stopPush` below.
        AssistantAlarm.cancel();
        List<Boolean> states = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<Intent> offline = new ArrayList<>();
        push.registerDiPushConnectStateListener(states::add);
        push.registerDiPushOnStartListener(isOffline -> seen.add("start offline=" + isOffline));
        push.registerDiPushOfflineReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                offline.add(intent);
            }
        });
        AbsPushRcvDataListener raw = new AbsPushRcvDataListener() {
            @Override
            public void onReceive(int msgType, byte[] bytes) {
                seen.add("raw " + msgType);
            }
        };
        CommonDiPushListener common = new CommonDiPushListener() {
            @Override
            public void onReceived(String msg) {
                seen.add("common " + msg);
            }

            @Override
            public int getTargetMsgType() {
                return 7;
            }
        };
        DmcDiPushListener<String> dmc = new DmcDiPushListener<String>() {
            @Override
            public void onReceived(DmcMsg<String> dmcMsg) {
                seen.add("dmc " + dmcMsg.getData());
            }

            @Override
            public int[] getTargetMsgTypes() {
                return new int[]{7, 8};
            }
        };
        push.registerDiPushListener(raw);
        push.registerCommonDiPushListener(common);
        push.registerDmcDiPushListener(dmc);
        // Type 7 matches the common listener's one type and one of the DMC listener's two types.
        // With the raw listener, that gives three entries for "a".
        deliver(7, "a");
        push.unregisterDiPushListener(raw);
        push.unregisterCommonDiPushListener(common);
        push.unregisterDmcDiPushListener(dmc);
        // After unregistering all three listeners, "b" reaches none of them.
        deliver(7, "b");
        assertEquals(List.of("raw 7", "common a", "dmc a"), seen);

        push.stopPush();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(push.isPushConnected());
        // Stopping sends exactly one broadcast to the offline receiver.
        assertEquals(1, offline.size());
        // While stopped, a raw send returns null and a protobuf send returns a number whose sign
        // is zero.
        assertNull(push.sendMessage(1, new byte[]{1}));
        OrderRealtimeFeeReqV2.Builder fee = new OrderRealtimeFeeReqV2.Builder();
        fee.oid = "o1";
        assertEquals(0, push.sendMessage(MsgType.kMsgTypeAppPushMessageReq, fee.build()).signum());
        // Restarting with `true` reports disconnected then connected to the state listener, and
        // `offline=true` to the start listener.
        push.startPush(true);
        assertTrue(push.isDiPushConnected());
        assertEquals(List.of(false, true), states);
        assertEquals("start offline=true", seen.get(seen.size() - 1));

        // Counted first, so the checks below look only at the two messages sent here.
        int before = PushConnection.sent().size();
        assertTrue(push.sendMessage(MsgType.kMsgTypeAppPushMessageReq, fee.build()).signum() > 0);
        push.sendMessage(9, new BinaryMsg(new byte[]{4, 2}));
        List<byte[]> sent = PushConnection.sent();
        assertEquals(before + 2, sent.size());
        // The first new frame on the wire is the plain protobuf encoding of the fee request.
        assertEquals(ByteString.of(fee.build().toByteArray()), ByteString.of(sent.get(before)));

        // Release also leaves push disconnected.
        push.release();
        assertFalse(push.isPushConnected());
    }

    @Test
    public void commonMessagesByType() throws Exception {
        List<Intent> messages = receive("action_receive_msg_by_push");
        List<Intent> cancels = receive(OrderFlowManager.ACTION_PASSENGER_CANCEL);
        // Type 35 is broadcast with the raw text as its data extra.
        deliver(35, "{\"id\":1}");
        assertEquals("{\"id\":1}", messages.get(0).getStringExtra("parameter_receive_msg_data_by_push"));
        deliver(13, "{\"oid\":\"o9\"}");
        // Of the three type-13 messages, only the one with an oid becomes a passenger-cancel
        // broadcast. The empty one and the one without an oid are dropped.
        deliver(13, "");
        deliver(13, "{\"other\":1}");
        assertEquals(1, cancels.size());
        assertEquals("o9", cancels.get(0).getStringExtra(OrderFlowManager.EXTRA_ORDER_ID));

        File answer = new File(data.getRoot(), "dGetConfig.json");
        Files.writeString(answer.toPath(), "{\"errno\":0,\"data\":{\"version\":7}}");
        // The shipped URL is saved and put back in `finally`, so pointing config at the local
        // server never outlives this test.
        String shipped = AppSettings.get().getString("api_v1_driver_url");
        try (BackendServer server = new BackendServer(data.getRoot())) {
            AppSettings.get().put("api_v1_driver_url", server.baseUrl());
            // Type 22 makes the app fetch config from the driver API URL. The test waits for the
            // log line holding the served data.
            deliver(22, "");
            Await.until(() -> ShadowLog.getLogsForTag("AppLog").stream()
                    .anyMatch(log -> log.msg.equals("config refreshed: {\"version\":7}")));
        } finally {
            AppSettings.get().put("api_v1_driver_url", shipped);
        }
    }

    @Test
    public void realtimeFeeReachesEventBusListeners() {
        List<Event> events = new ArrayList<>();
        MessageListener listener = events::add;
        EventBus.getInstance().register(listener);
        try {
            // Four fee messages are sent; two of them become events.
            deliverFee("o1", 1700000000L, "12.5", "p1");
            deliverFee("o2", null, "", null);
            // No looper idling happens here, so the test expects the events to reach listeners
            // during `deliver` itself.
            deliverFee("", 1L, "3", null);
            deliverFee("o3", 1L, "abc", "p3");
        } finally {
            EventBus.getInstance().unregister(listener);
        }
        assertEquals(2, events.size());
        FeeEvent first = (FeeEvent) events.get(0);
        assertEquals("o1", first.source);
        assertEquals(1700000000, first.timestamp);
        assertEquals(12.5, first.fee, 0);
        // The second event carries a fee of 0.0.
        assertEquals(0.0, ((FeeEvent) events.get(1)).fee, 0);
        // The plutus data of o3 is logged.
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.equals("plutus data of o3: p3")));
    }

    private static void deliverFee(String oid, Long timestamp, String fee, String plutus) {
        OrderRealtimeFeeReqV2.Builder builder = new OrderRealtimeFeeReqV2.Builder();
        builder.oid = oid;
        builder.timestamp = timestamp;
        builder.total_fee = fee;
        builder.plutus_data = plutus;
        PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                appPush(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2, builder.build().toByteArray()));
    }

    @Test
    public void homeMessagesAreSavedWithTheDriversUid() {
        // The uid is stored before delivery because each saved row takes it.
        ImConfig.persist().setUid("77");
        for (PushMessageType type : new PushMessageType[]{PushMessageType.kPushMessageTypeMarketingMsg,
                PushMessageType.kPushMessageTypePayMsg, PushMessageType.kPushMessageTypeRegisterResultMsg}) {
            PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                    appPush(type, ("{\"type\":3,\"title\":\"" + type.name() + "\"}").getBytes(StandardCharsets.UTF_8)));
        }
        // Malformed JSON and a non-numeric type are both dropped, leaving exactly the three valid
        // messages in the provider.
        PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                appPush(PushMessageType.kPushMessageTypePayMsg, "{not json".getBytes(StandardCharsets.UTF_8)));
        PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                appPush(PushMessageType.kPushMessageTypeMarketingMsg, "{\"type\":\"three\"}".getBytes(StandardCharsets.UTF_8)));
        try (Cursor cursor = app.getContentResolver().query(HomeMsgManager.URI, new String[]{"did", "data"}, null, null, "_id")) {
            assertEquals(3, cursor.getCount());
            while (cursor.moveToNext()) {
                assertEquals("77", cursor.getString(0));
                // Each row's data gets the uid as a number, `"uid":77`, while the did column holds
                // the string "77".
                assertTrue(cursor.getString(1), cursor.getString(1).contains("\"uid\":77"));
            }
        }
    }

    @Test
    public void pushStateMonitorReconnectsADroppedLinkWhileRegistered() {
        // While the alarm is registered, a dropped link is reconnected by the time the main looper
        // is idle.
        AssistantAlarm.register();
        PushConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(push.isPushConnected());
        // An explicit stop is not undone by the monitor, even while it is registered.
        push.stopPush();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(push.isPushConnected());
        push.startPush();
        // With the alarm cancelled, a dropped link stays down.
        AssistantAlarm.cancel();
        PushConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(push.isPushConnected());
        // The alarm is released and push is started again after the checks.
        AssistantAlarm.release();
        push.startPush();
    }
}
