/*
 * Checks what starting the Robolectric application leaves behind: a notification channel under the
 * daily-remind id, carrying the name and description string resources, and
 * VersionCheckConfig.versionCheckUrl set from new_version_url. Robolectric creates the application
 * before the test body runs, so the test only reads these results.
 */
package com.galvono.weather.comfortable;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.galvono.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import version.VersionCheckConfig;

@RunWith(RobolectricTestRunner.class)
public class WeatherAppTest {
    @Test
    public void startCreatesTheDailyRemindChannelAndSetsTheVersionAddress() {
        Context app = RuntimeEnvironment.getApplication();
        // getNotificationChannel returns null for an id that was never created, so a missing
        // channel fails on the next line.
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.notification_daily_remind_channel_id));
        assertEquals(app.getString(R.string.notification_daily_remind_channel_name), channel.getName().toString());
        assertEquals(app.getString(R.string.notification_daily_remind_channel_desc), channel.getDescription());
        assertEquals(app.getString(R.string.new_version_url), VersionCheckConfig.versionCheckUrl);
    }
}
