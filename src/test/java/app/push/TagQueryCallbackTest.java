/*
 * Checks that refreshing the auto-located city twice leaves only the latest autoLocation_ tag,
 * with unrelated tags kept. refreshed() lists the current tags and hands the answer to
 * TagQueryCallback, along with the new tag, the prefix to replace and a BindTagCallback. The final
 * listTags reads the tags back, and the test expects its callback to have run before listTags
 * returns.
 */
package app.push;

import static org.junit.Assert.assertEquals;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galvono.weatherbase.ui.BindTagCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagQueryCallbackTest {
    /** What WeatherFragment does after refreshing the auto-located city. */
    private static void refreshed(CloudPushService service, String district) {
        // For example, Haidian gives autoLocation_Haidian; the same 1 goes to listTags and to
        // TagQueryCallback.
        String newTag = "autoLocation_" + district;
        service.listTags(1, new TagQueryCallback(service, 1, newTag, new BindTagCallback(newTag), "autoLocation_"));
    }

    @Test
    public void twoDistrictsInARowLeaveOnlyTheSecondAutoLocationTag() {
        CloudPushService service = PushServiceFactory.getCloudPushService();
        // An unrelated tag bound first must survive both refreshes.
        PushTagManager.INSTANCE.bindTag(service, 1, "news", new BindTagCallback("news"));
        refreshed(service, "Haidian");
        refreshed(service, "Chaoyang");
        String[] tags = new String[1];
        service.listTags(1, new CommonCallback() {
            @Override public void onSuccess(String response) { tags[0] = response; }
            @Override public void onFailed(String errorCode, String errorMessage) { }
        });
        assertEquals("news,autoLocation_Chaoyang", tags[0]);
    }
}
