/*
 * Runs MainActivity's home screen against a Backend that serves JSON files from a folder. It
 * checks the error layout and retry, pushed cards, request queuing in HomeRepository, the title
 * buttons and message box, and how a message card renders. msg builds a HomeMsg for the current
 * driver uid. list and items read the home RecyclerView, and items counts zero until an adapter is
 * set, so Await loops can poll before any data arrives.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.dpush.PushConnection;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.DriverActivity;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder;
import com.peltelin.driver.home.model.HomePageInfo;
import com.peltelin.driver.msg.HomeMsgManager;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * A fresh folder for each test lets the error test serve a chosen subset of the shipped
     * answers.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private static HomeMsg msg(int type, String title, String link) {
        HomeMsg msg = new HomeMsg();
        // The uid comes from DriverInfoService, so the message belongs to the driver whose screens
        // load it.
        msg.mUid = DriverInfoService.getInstance().getUid();
        msg.mType = type;
        msg.mTitle = title;
        msg.mLinkUrl = link;
        return msg;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.homeListView);
    }

    private static int items(MainActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void failedPageShowsTheErrorLayoutUntilAGoodAnswer() throws Exception {
        // Only the popup and reverse-geocode answers are copied. With no home page file, the home
        // request fails and the error layout shows.
        for (String api : new String[]{"dGetHomePopInfo", "nGeoReverse"}) {
            Files.copy(new File(Backend.shippedData(), api + ".json").toPath(), new File(data.getRoot(), api + ".json").toPath());
        }
        try (Backend ignored = new Backend(data.getRoot())) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View error = activity.findViewById(R.id.net_error_layout);
            Await.until(() -> error.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list(activity).getVisibility());

            // Once the home page file has been copied in, tapping retry loads the two list items,
            // shows the list and hides the error layout.
            Files.copy(new File(Backend.shippedData(), "dGetHomePage.json").toPath(),
                    new File(data.getRoot(), "dGetHomePage.json").toPath());
            activity.findViewById(R.id.net_error_retry).performClick();
            Await.until(() -> items(activity) == 2);
            assertEquals(View.VISIBLE, list(activity).getVisibility());
            assertEquals(View.GONE, error.getVisibility());
        }
    }

    @Test
    public void pushedCardShowsOnTheOpenListAndQueuedRequestsFollow() throws Exception {
        try (Backend ignored = new Backend(Backend.shippedData())) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waiting also for a null handler means the startup request has finished, so the push
            // and the later requests start from an idle repository.
            Await.until(() -> items(activity) == 2 && HomeRepository.getHandler() == null);
            AppPushMessageReq.Builder card = new AppPushMessageReq.Builder();
            card.type = PushMessageType.kPushMessageTypeMarketingMsg;
            card.payload = ByteString.encodeUtf8("{\"type\":5,\"title\":\"新消息\"}");
            PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), card.build().toByteArray());
            // This waits until the second child is the card with its title view and the refresh
            // that the push started has finished.
            Await.until(() -> list(activity).getChildAt(1) != null
                    && list(activity).getChildAt(1).findViewById(R.id.tv_titlebar_title) != null
                    && HomeRepository.getHandler() == null);

            List<HomePageInfo> pages = new ArrayList<>();
            // The first request runs, and the second, made while the first is still running, is
            // held as pending. Both callbacks then arrive, and both the handler and the pending
            // slot end empty.
            HomeRepository.INSTANCE.request(pages::add);
            HomeRepository.INSTANCE.request(pages::add);
            assertNotNull("queued behind the running request", HomeRepository.getPendingHandler());
            Await.until(() -> pages.size() == 2);
            assertNull(HomeRepository.getHandler());
            assertNull(HomeRepository.getPendingHandler());
            // The pushed card's title is still shown after both extra refreshes.
            assertEquals("新消息", ((TextView) list(activity).getChildAt(1).findViewById(R.id.tv_titlebar_title)).getText());
        }
    }

    @Test
    public void titleButtonsOpenPersonalCenterAndMessageBox() throws Exception {
        // The message is saved before the activity starts, so the message box has an entry to
        // list.
        HomeMsgManager.save(msg(3, "一条消息", null));
        try (Backend ignored = new Backend(Backend.shippedData())) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.personalCenterBtn).performClick();
            assertEquals(DriverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.findViewById(R.id.msgCenterBtn).performClick();
            assertNull("a second tap within the fast-click window does nothing", shadowOf(activity).getNextStartedActivity());
            // Moving the looper clock on one second leaves the fast-click window, so the next tap
            // opens the message box.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            activity.findViewById(R.id.msgCenterBtn).performClick();
            Intent box = shadowOf(activity).getNextStartedActivity();
            assertEquals(MsgBoxActivity.class.getName(), box.getComponent().getClassName());
            // Opening the box hides the unread dot.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.msgTipsDotView).getVisibility());

            MsgBoxActivity msgBox = Robolectric.buildActivity(MsgBoxActivity.class, box).setup().get();
            ListView msgs = msgBox.findViewById(R.id.msg_list);
            // The message box adapter returns the title itself as the item.
            assertEquals("一条消息", msgs.getAdapter().getItem(0));
            // This waits for the home list to finish loading before the Backend closes, so no
            // request is still running after it.
            Await.until(() -> items(activity) == 2);
        }
    }

    @Test
    public void cardClickOpensTheLinkAndARepeatedTagHides() throws Exception {
        try (Backend ignored = new Backend(Backend.shippedData())) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Await.until(() -> items(activity) == 2);
            // The holder is built with a null parent, apart from the list, so refresh can be
            // called on it directly.
            HomeNormalMsgViewHolder holder = HomeNormalMsgViewHolder.Companion.build(activity.getLayoutInflater(), null);
            HomeMsg msg = msg(5, "活动", "https://example.com/act");
            msg.mTag = new HomeMsg.TagBean();
            msg.mTag.mText = "新";
            holder.refresh(msg);
            KfTextView tag = holder.itemView.findViewById(R.id.msg_card_label_view);
            assertEquals(View.VISIBLE, tag.getVisibility());
            // A second refresh with the same message and the same tag hides the tag view that the
            // first refresh showed.
            holder.refresh(msg);
            assertEquals(View.GONE, tag.getVisibility());
            holder.itemView.performClick();
            // Clicking the card starts an activity from the application, with the message link as
            // its data.
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals("https://example.com/act", opened.getDataString());
        }
    }
}
