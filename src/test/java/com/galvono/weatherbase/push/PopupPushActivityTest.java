/*
 * Opens PopupPushActivity with a notification-style intent carrying a title, a summary and an
 * extMap bundle. It checks that the activity starts WeatherActivity and finishes itself. Only
 * create() is driven, so both steps must happen in onCreate.
 */
package com.galvono.weatherbase.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.galvono.weatherbase.WeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {
    @Test
    public void aTappedNoticeOpensTheWeatherPageAndCloses() {
        Bundle ext = new Bundle();
        ext.putString("city", "Haidian");
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "Rain tomorrow").putExtra("summary", "Take an umbrella").putExtra("extMap", ext);
        // The controller is only created; no later lifecycle step runs before the checks.
        PopupPushActivity activity = Robolectric.buildActivity(PopupPushActivity.class, notice).create().get();
        assertEquals(WeatherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
