/*
 * Checks that a version file naming the installed version offers no update, yet still leaves a
 * 16-character expiry value in the preferences. The helper serves the given text from a loopback
 * HTTP server and fetches it with OkHttp through HttpCallback into CallBackWrapper. It then
 * returns whatever the wrapper's callback offered.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.common.SharedPrefsHelper;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallBackWrapperTest {
    /** Asks a loopback version file (the app's manifest says versionCode 1) as WeatherFragment.onResume does. */
    private static VersionCheckConfig.VersionInfo check(String answer) throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the request URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.json", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length given is the UTF-8 byte count, which is what the response header must
            // carry.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A one-element array lets the lambda store its argument; the slot stays null if nothing
        // is offered.
        VersionCheckConfig.VersionInfo[] offered = new VersionCheckConfig.VersionInfo[1];
        Context context = RuntimeEnvironment.getApplication();
        CallBackWrapper wrapper = new CallBackWrapper(null, context, info -> { offered[0] = info; return Unit.INSTANCE; });
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/version.json").build();
        client.newCall(request).enqueue(new HttpCallback(wrapper));
        // Shutting down the executor and awaiting it waits up to 10 s for the queued call and its
        // callback, so offered is read only after they ran.
        client.dispatcher().executorService().shutdown();
        client.dispatcher().executorService().awaitTermination(10, TimeUnit.SECONDS);
        server.stop(0);
        return offered[0];
    }

    @Test
    public void theInstalledVersionIsNotOffered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Emptied first, so the 16-character value checked below must have been written by this
        // run.
        SharedPrefsHelper.instance.putString(context, "weather", "newVersionResultExpireAt", "", true);
        assertNull(check("{\"versionCode\": 1, \"versionName\": \"1.0\"}"));
        assertEquals(16, SharedPrefsHelper.instance.getString(context, "weather", "newVersionResultExpireAt").length());
    }
}
