package com.galvono.weatherbase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galvono.weather.R;
import com.galvono.weatherbase.ui.WeatherFragment;

import java.util.List;
import java.util.Objects;

import app.common.SharedPrefsHelper;
import app.common.WeatherBackgrounds;
import model.WeatherBackgroundType;

/**
 * Hosts a nav graph whose start page is WeatherFragment; the window background follows the stored
 * "current_bg" key.
 */
public final class WeatherActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Leave the app when the visible page inside the nav host is the weather page
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment visibleFragment = fragments.stream().filter(Fragment::isVisible).findFirst().orElse(null);
        if (visibleFragment instanceof NavHostFragment) {
            List<Fragment> childFragments = ((NavHostFragment)visibleFragment).getChildFragmentManager().getFragments();
            // Only the first visible child counts; with none visible the back press goes to the
            // dispatcher.
            Fragment childVisible = childFragments.stream().filter(Fragment::isVisible).findFirst().orElse(null);
            if (childVisible instanceof WeatherFragment) {
                finish();
                return;
            }
        }
        // Any other page gets the normal back handling, so the nav host can pop its own stack.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_weather);
        SharedPrefsHelper prefs = SharedPrefsHelper.instance;
        String bgName = prefs.getString(this, "weather", "current_bg");
        // An empty stored value means no background has been chosen yet.
        if(bgName.length() <= 0) {
            // Store the default background, leaving the last flag at its default value
            SharedPrefsHelper.putStringWithDefaults(prefs, this, "weather", "current_bg", "default", false, 16);
            // Read back after storing so bgName holds what was actually saved, here "default".
            bgName = prefs.getString(this, "weather", "current_bg");
        }

        WeatherBackgroundType[] backgrounds = WeatherBackgroundType.values();
        WeatherBackgroundType background = null;
        // Match on the enum's value field, not its name, against the stored string.
        for(int i = 0; i < backgrounds.length; ++i) {
            WeatherBackgroundType bg = backgrounds[i];
            if(Objects.equals(bg.value, bgName)) {
                background = bg;
                break;
            }
        }

        // A stored key that matches no WeatherBackgroundType stops onCreate with an exception instead of
        // falling back.
        if(background == null) {
            throw new IllegalArgumentException("无效的枚举值");
        }
        // Assumes backgrounds holds an entry for every type; a missing one fails here.
        int res = WeatherBackgrounds.backgrounds.get(background).intValue();
        this.getWindow().setBackgroundDrawableResource(res);
    }
}
