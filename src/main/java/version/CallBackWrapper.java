package version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.SharedPrefsHelper;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Takes the version server's answer: stores how long it stays valid and calls back only when the
 * offered version is newer than the installed one.
 */
public final class CallBackWrapper {
    /** Passed as null by the caller; not read. */
    public final Object tag;
    public final Context context;
    public final Function1<VersionCheckConfig.VersionInfo, Unit> callback;

    public CallBackWrapper(Object tag, Context context, Function1<VersionCheckConfig.VersionInfo, Unit> callback) {
        this.tag = tag;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Bad JSON, a missing field or an unknown package goes to onFailure, and no new expiry is
     * written.
     */
    public void onSuccess(String body) {
        VersionCheckConfig.VersionInfo versionInfo;
        int installedVersionCode;
        try {
            JSONObject json = new JSONObject(body);
            versionInfo = new VersionCheckConfig.VersionInfo(json.getInt("versionCode"), json.getString("versionName"));
            installedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            onFailure(e);
            return;
        }
        // The next request waits until this expiry has passed (WeatherFragment.onResume).
        String expireAt = new DateTime().plusMinutes(Integer.parseInt(VersionCheckConfig.resultExpire)).toString("yyyy-MM-dd HH:mm");
        SharedPrefsHelper.instance.putString(context, "weather", "newVersionResultExpireAt", expireAt, false);
        Log.i("a", "版本检查结果: " + versionInfo.versionCode + " " + versionInfo.versionName + ", 已安装: " + installedVersionCode);
        // Strictly greater, so an equal or older offer never calls back, though its expiry is
        // still stored.
        if (versionInfo.versionCode > installedVersionCode) {
            callback.invoke(versionInfo);
        }
    }

    public void onFailure(Exception e) {
        Log.e("a", "版本检查失败", e);
    }
}
