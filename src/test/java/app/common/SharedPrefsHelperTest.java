package app.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {
    @Test
    public void storesAndReadsAStringAndGivesEmptyForAMissingKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.putString$default(SharedPrefsHelper.instance, context, "weather", "current_bg", "default", false, 16);
        assertEquals("default", SharedPrefsHelper.instance.getString(context, "weather", "current_bg"));
        assertEquals("", SharedPrefsHelper.instance.getString(context, "weather", "missing"));
    }
}
