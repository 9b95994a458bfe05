/*
 * Checks that initLoggerConfig takes the uid and phone stored in ImConfig and writes them, with
 * version and channel, into the last message logged under the LoggerFactory tag.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.assertTrue;

import com.peltelin.driver.config.ImConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogConfigTest {

    @Test
    public void loggerStartsWithTheDriverFromDriverInfoService() {
        ImConfig.persist().setUid("42");
        ImConfig.persist().setDriverPhone("13800000000");
        LogConfig.INSTANCE.initLoggerConfig(RuntimeEnvironment.getApplication());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LoggerFactory");
        // The last entry is read because earlier output under the same tag can come before the
        // start message.
        String started = logs.get(logs.size() - 1).msg;
        assertTrue(started, started.contains("version=1.0, channel=official, uid=42, phone=13800000000"));
    }
}
