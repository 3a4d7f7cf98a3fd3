// Stand-in for Alibaba Cloud push SDK's com.alibaba.sdk.android.push.AndroidPopupActivity:
// the activity a tapped push notice opens. It reads the notice from its intent and calls
// onSysNoticeOpened. Intent extras: "title" (String), "summary" (String) and "extMap" (a Bundle of
// String values: the notice's extra parameters).
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT_MAP = "extMap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> extMap = new HashMap<>();
        Bundle ext = getIntent().getBundleExtra(EXTRA_EXT_MAP);
        if (ext != null) {
            for (String key : ext.keySet()) {
                extMap.put(key, ext.getString(key));
            }
        }
        onSysNoticeOpened(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_SUMMARY), extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
