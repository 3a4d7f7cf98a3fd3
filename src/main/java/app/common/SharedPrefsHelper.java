/*
 * Hands out one SharedPreferences object per file name, opened in private mode and kept in a
 * static map so later lookups reuse it. getString and putString both go through getPrefs, so the
 * first call for a name opens the file and every later call gets the cached object. Writes are
 * either committed synchronously or applied in the background, as the caller chooses.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedPrefsHelper {
    public static final SharedPrefsHelper instance = new SharedPrefsHelper();

    /**
     * Keyed only by file name, so the Context passed on later calls is ignored once a name is
     * cached.
     */
    public static final Map<String, SharedPreferences> cache = new LinkedHashMap();

    // The value 16 in the mask means the caller left out the commit flag, so the write is applied asynchronously.
    public static void putStringWithDefaults(SharedPrefsHelper helper, Context context, String shpName, String key, String value, boolean commit, int mask) {
        if ((mask & 16) != 0) {
            commit = false;
        }
        helper.putString(context, shpName, key, value, commit);
    }

    public final SharedPreferences getPrefs(Context context, String shpName) {
        SharedPreferences sharedPreferences = cache.get(shpName);
        if (sharedPreferences == null) {
            // Opened once per name; the cached instance is returned from then on.
            sharedPreferences = context.getSharedPreferences(shpName, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            cache.put(shpName, sharedPreferences);
        }
        return sharedPreferences;
    }

    public final String getString(Context context, String shpName, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing key yields "", so callers cannot tell an absent key from a stored empty
        // string.
        String string = getPrefs(context, shpName).getString(key, "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final void putString(Context context, String shpName, String key, String value, boolean commit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shpName, "shpName");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "v");
        SharedPreferences.Editor edit = getPrefs(context, shpName).edit();
        edit.putString(key, value);
        // commit blocks until the write reaches disk and reports success; apply updates memory at
        // once and writes to disk in the background, discarding any result.
        if (commit) {
            edit.commit();
        } else {
            edit.apply();
        }
    }
}
