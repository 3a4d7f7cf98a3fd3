/*
 * Shows the popup-push screen and, when the push SDK reports that a system notice was opened, logs
 * its title, summary and extra map, then opens the weather screen and closes itself.
 */
package com.galvono.weatherbase.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.galvono.weather.R;
import com.galvono.weatherbase.WeatherActivity;

import java.util.Map;

public final class PopupPushActivity extends AndroidPopupActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_popup_push);
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        StringBuilder sb = new StringBuilder();
        sb.append("onSysNoticeOpened, title: " + title + ", content: ");
        sb.append(summary);
        sb.append(", extMap: ");
        sb.append(extMap);
        Log.i("PopupPushActivity", sb.toString());
        Intent intent = new Intent(this, WeatherActivity.class);
        this.startActivity(intent);
        // Finishing here keeps this popup out of the back stack behind the weather screen.
        this.finish();
    }
}
