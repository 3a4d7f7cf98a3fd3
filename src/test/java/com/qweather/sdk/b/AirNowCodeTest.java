/*
 * Checks that asking the SDK for current air quality of an unknown city, answered by a local
 * weather server, ends in exactly one onError carrying the not-found message. Each test starts the
 * server and points the base address property at its port, and afterwards stops the server and
 * clears both properties. Results from both callbacks go into one list while the main looper is
 * pumped.
 */
package com.qweather.sdk.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.QWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AirNowCodeTest {
    @Before
    public void startServer() throws Exception {
        System.setProperty("weather.server.port", "0");
        WeatherServer.start();
        // Set only after start, since the address needs the port that WeatherServer.port()
        // reports.
        System.setProperty("qweather.base.url", "http://127.0.0.1:" + WeatherServer.port() + "/v7/");
        HeConfig.switchToDevService();
    }

    @After
    public void stopServer() {
        WeatherServer.stop();
        System.clearProperty("weather.server.port");
        System.clearProperty("qweather.base.url");
        HeConfig.switchToDevService();
    }

    @Test
    public void aNotFoundCompactAnswerReachesTheListenerAsAnError() throws Exception {
        List<Object> results = new ArrayList<>();
        QWeather.getAirNow(RuntimeEnvironment.getApplication(), "no-such-city", Lang.ZH_HANS, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable e) {
                results.add(e);
            }

            @Override
            public void onSuccess(AirNowBean bean) {
                results.add(bean);
            }
        });
        // Runs at most 100 rounds of 50 ms, about 5 s in all, and stops at the first result;
        // idling the main looper each round lets callbacks posted to it run.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry also rules out both callbacks firing, or one firing twice.
        assertEquals(1, results.size());
        // The cast throws ClassCastException if onSuccess delivered a bean instead of an error.
        assertEquals("Air now data is empty, NOT_FOUND", ((RuntimeException) results.get(0)).getMessage());
    }
}
