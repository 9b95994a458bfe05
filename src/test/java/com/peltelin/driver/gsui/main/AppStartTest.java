/*
 * Starts the whole app once and checks its first screen. The order of steps matters. The card is
 * pushed before MainActivity exists, so it has to be stored and then picked up by the first home
 * load. The Backend then serves the shipped JSON only inside its try block, which also covers the
 * layout, drawing and PNG writing. The assertions read the view tree by position: the first list
 * child holds the greeting, and the second is the pushed card.
 */
package com.peltelin.driver.gsui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.dpush.PushConnection;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.DriverApplication;
import com.peltelin.driver.home.component.mainview.widgets.title.HomeTitleView;
import com.peltelin.driver.util.ViewTreeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import context.ContextHolder;
import okio.ByteString;
import testing.Await;
import testing.Backend;

/**
 * The app's start (README): creates the Application, launches MainActivity with the backend
 * stand-in serving the home page and one message card pushed through the push connection, prints
 * the screen's view tree and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startShowsTheHomeScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        assertEquals(RuntimeEnvironment.getApplication(), ContextHolder.getContext());
        // The payload is the card's JSON, encoded as UTF-8 and wrapped in an app push of the
        // marketing type. Its title is what the second list item must show later.
        PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new AppPushMessageReq.Builder()
                .type(PushMessageType.kPushMessageTypeMarketingMsg)
                .payload(ByteString.encodeUtf8("{\"type\":5,\"title\":\"本周奖励已到账\",\"text\":\"完成 20 单奖励 {50} 元\","
                        + "\"button_text\":\"查看\",\"tag\":{\"text\":\"奖励\"}}"))
                .build().toByteArray());

        try (Backend backend = new Backend(Backend.shippedData())) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.homeListView);
            // The adapter is set asynchronously, so this waits for it to exist and to hold two
            // items: the greeting row and the pushed card.
            Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            View screen = activity.getWindow().getDecorView();
            // An exact 480 by 800 measure and layout gives every view real bounds at the size of
            // the bitmap drawn below. Without it, the child lookups and the drawing would work on
            // zero-sized views.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            new ViewTreeHelper(screen).printTree();
            assertNotNull(new ViewTreeHelper(screen).findViewByType(HomeTitleView.class));
            // The first list child is a ViewGroup whose first child is the greeting TextView.
            assertEquals("早上好，师傅", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
            assertEquals("本周奖励已到账", ((TextView) list.getChildAt(1).findViewById(R.id.tv_titlebar_title)).getText().toString());

            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            // In NATIVE graphics mode, draw paints real pixels into the bitmap. PNG is lossless,
            // so the quality value of 100 has no effect.
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory of the test run, and its
            // target folder must already exist.
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertTrue(png.length() > 0);
        }
    }
}
