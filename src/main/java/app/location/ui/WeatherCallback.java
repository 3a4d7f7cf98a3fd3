/*
 * Routes the weather fragment's callbacks through one class whose type field picks the behaviour.
 * The class covers pull-to-refresh, the fine-location permission result, a fragment result that
 * switches the saved location and one that deletes a location. It also observes LiveData for the
 * location name, current conditions, life index, air quality, warnings, hourly and daily
 * forecasts, and sun data. Every branch reads and writes state through the shared fragment: its
 * binding, view model, adapters and mainHandler. Location ids are written to the weather_base
 * preferences before the screen is reopened. The current-conditions branch and the sun-data branch
 * clear the same mainHandler, so each cancels the other's pending deferred work.
 */
package app.location.ui;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvono.weather.R;
import com.galvono.weatherbase.ui.WeatherFragment;

import databinding.ForecastAdditionBinding;
import databinding.FragmentWeatherBinding;
import databinding.ForecastMainBinding;
import app.weather.entity.AstronomySunEntity;
import app.weather.entity.DailyForecastEntity;
import app.weather.entity.ForecastIndexEntity;
import app.weather.entity.HourlyForecastEntity;
import app.weather.entity.RealTimeAqiEntity;
import app.weather.entity.RealTimeForecastEntity;
import app.weather.entity.WeatherLocationEntity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import com.pixplicity.sharp.SetDrawableRunnable;
import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import utils.SvgTintListener;
import app.common.SharedPrefsHelper;
import app.viewdata.FutureDayDetailViewData;
import app.viewdata.HourlyDetailViewData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Dispatches the weather fragment's permission, fragment-result and LiveData callbacks by {@link #type}.
 */
public final class WeatherCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, FragmentResultListener, Observer {
    /**
     * Chooses the branch in each listener method. onFragmentResult treats 2 as a location switch
     * and any other value as a deletion. onChanged handles 4 to 10 and sends every other value to
     * the sun-data branch. newValue is cast to the chosen branch's entity type, so type must match
     * the source this instance is registered with.
     */
    public final int type;
    /**
     * The fragment whose binding, view model, adapters and handler every branch reads or updates;
     * it is set once, in the constructor.
     */
    public final WeatherFragment fragment;

    @Override
    public void onRefresh() {
        // Type 0 is the pull-to-refresh listener: it forces a fetch, and the update's callback
        // stops the spinner.
        fragment.forceUpdateWeatherForecast();
    }

    /**
     * Treats the result as a map keyed by permission name and reads only the fine-location entry.
     */
    @Override
    public void onActivityResult(Object result) {
        WeatherFragment weatherFragment = fragment;
        Map map = (Map) result;
        Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
        Boolean granted = (Boolean) map.get(Manifest.permission.ACCESS_FINE_LOCATION);
        // A missing entry counts as denied, the same as an explicit false.
        if (granted == null ? false : granted.booleanValue()) {
            // On grant the fragment switches to automatic location. On denial the manual location
            // dialog is shown instead.
            weatherFragment.initWithAutoLocated();
            Log.i("WeatherFragment", "权限申请成功");
        } else {
            Log.i("WeatherFragment", "权限申请失败");
            DialogFragment locationDialog = new LocationDialogFragment();
            // Not cancelable, so back presses and touches outside the dialog do not dismiss it.
            locationDialog.setCancelable(false);
            locationDialog.show(weatherFragment.getParentFragmentManager(), "locationDialog");
        }
    }

    /**
     * Handles results from the location dialogs. Both branches read the int under "locationId",
     * and Bundle.getInt returns 0 when that key is absent.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Holds the first fallback candidate found by the deletion branch. It stays null when no
        // entry qualifies, and it is also null when the matching entry itself is null.
        Object found = null;
        switch (type) {
            case 2:
                {
                    WeatherFragment weatherFragment = fragment;
                                Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
                    Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    int locationId = bundle.getInt("locationId");
                    // The current selection is compared only when the view model reports one, so
                    // selectedWeatherLocation is never read uninitialised here. Choosing the
                    // location already shown returns without saving or reopening anything.
                    if (weatherFragment.getViewModel().hasSelectedLocation) {
                        WeatherLocationEntity selected = weatherFragment.getViewModel().selectedWeatherLocation;
                        if (selected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                            throw null;
                        }
                        if (locationId == selected.entityId) {
                            return;
                        }
                    }
                    // Stores the chosen id as a string under selectedLocationId in the
                    // weather_base preferences. This happens before openWeatherActivity runs, so
                    // the reopened screen can read the new value.
                    SharedPrefsHelper.putStringWithDefaults(SharedPrefsHelper.instance, weatherFragment.requireContext(), "weather_base", "selectedLocationId", String.valueOf(locationId), false, 16);
                    weatherFragment.openWeatherActivity();
                    return;
                }
            default:
                {
                    WeatherFragment weatherFragment = fragment;
                                Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
                    Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    int locationId = bundle.getInt("locationId");
                    // The deletion result may also carry every location id under
                    // "allLocationIdList"; getIntegerArrayList returns null when that key is
                    // absent.
                    Iterable allLocationIds = bundle.getIntegerArrayList("allLocationIdList");
                    // Unlike the switch branch, this reads selectedWeatherLocation without
                    // checking hasSelectedLocation, so it throws if no location has been selected
                    // yet.
                    WeatherLocationEntity selected = weatherFragment.getViewModel().selectedWeatherLocation;
                    if (selected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                        throw null;
                    }
                    // Removing a location that is not shown only deletes its stored weather data.
                    // The null callback means nothing is reloaded and the current selection stays
                    // as it is.
                    if (locationId != selected.entityId) {
                        weatherFragment.getViewModel().removeAllWeatherInfoByLocationId(locationId, null);
                    } else {
                        // The selected location was removed: fall back to another remaining one
                        String nextLocationId;
                        if (allLocationIds != null) {
                            // Takes the first entry that is null or differs from the removed id.
                            // Example: removing 3 from [3, 7, 9] picks 7. Removing 3 from [3]
                            // finds nothing.
                            for (Object item : allLocationIds) {
                                Integer id = (Integer) item;
                                if ((id == null || id.intValue() != locationId ? 1 : 0) != 0) {
                                    found = item;
                                    break;
                                }
                            }
                            Integer nextId = (Integer) found;
                            // A matched null entry, no match at all, or a missing list each leave
                            // the fallback id as the empty string, and that string is what gets
                            // saved.
                            if (nextId != null) {
                                nextLocationId = nextId.toString();
                                if (nextLocationId == null) {
                                    nextLocationId = "";
                                }
                            } else {
                                nextLocationId = "";
                            }
                        } else {
                            nextLocationId = "";
                        }
                        // The fallback id is saved before removeAllWeatherInfoByLocationId runs, so the reload
                        // triggered by ReloadWeatherAction reads it.
                        SharedPrefsHelper.instance.putString(weatherFragment.requireContext(), "weather_base", "selectedLocationId", nextLocationId, true);
                        // Only this path gives removeAllWeatherInfoByLocationId a callback,
                        // because the location on screen is the one being deleted and the screen
                        // has to be rebuilt around the fallback.
                        weatherFragment.getViewModel().removeAllWeatherInfoByLocationId(locationId, new ReloadWeatherAction(weatherFragment));
                    }
                    return;
                }
        }
    }

    /**
     * Renders one LiveData update, with newValue cast to the entity type of the branch that type
     * selects. The locals declared first are shared by several branches. flag stays 1 and is used
     * in the visibility checks. visibility starts as GONE for the warning branch. maxLevel starts
     * at -1, so any mapped index level of 0 or more replaces it. index counts positions in the
     * hourly list.
     */
    @Override
    public void onChanged(Object newValue) {
        int flag = 1;
        int visibility = View.GONE;
        int maxLevel = -1;
        int index = 0;
        switch (type) {
            case 4:
                {
                    WeatherFragment weatherFragment = fragment;
                    WeatherLocationEntity location = (WeatherLocationEntity) newValue;
                    // A null location is ignored and leaves the previous name on screen.
                    if (location != null) {
                        String locationName = location.locationName;
                        FragmentWeatherBinding binding = weatherFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.textViewLocation.setText(locationName);
                        FragmentWeatherBinding currentBinding = weatherFragment.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A TextView runs a marquee only while selected, so this matters when the
                        // layout uses marquee ellipsizing for long names.
                        currentBinding.textViewLocation.setSelected(true);
                    }
                    return;
                }
            case 5:
                {
                    WeatherFragment weatherFragment = fragment;
                    RealTimeForecastEntity forecast = (RealTimeForecastEntity) newValue;
                    // A null forecast changes nothing, including the view visibility that is set
                    // at the end of this branch.
                    if (forecast != null) {
                        FragmentWeatherBinding binding = weatherFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pin icon is shown only when the forecast is for the automatically
                        // located position; otherwise it is hidden.
                        if (forecast.autoLocated) {
                            Context context = weatherFragment.requireContext();
                            Context themeContext = weatherFragment.requireContext();
                            TypedValue typedValue = new TypedValue();
                            // Resolves the theme's textColor attribute, following references, and
                            // uses its data directly as the colour that tints the pin SVG.
                            themeContext.getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true);
                            int textColor = typedValue.data;
                            String assetPath = context.getString(R.string.location_svg_assets);
                            Intrinsics.checkNotNullExpressionValue(assetPath, "context.getString(R.string.location_svg_assets)");
                            AssetManager assets = context.getAssets();
                            Intrinsics.checkNotNullExpressionValue(assets, "am");
                            ImageView pinView = binding.imageViewLocationPin;
                            Intrinsics.checkNotNullExpressionValue(pinView, "imageViewLocationPin");
                            Integer tintColor = textColor;
                            // The SVG path comes from a string resource. The element listener must
                            // be attached before getSharpPicture builds the picture, because that
                            // is when the elements are parsed and tinted.
                            Sharp svg = Sharp.loadAsset(assets, assetPath);
                            if (tintColor != null) {
                                svg.setOnElementListener(new SvgTintListener(tintColor));
                            }
                            SharpDrawable.prepareView(pinView);
                            Picture picture = svg.getSharpPicture().getPicture();
                            SharpDrawable drawable = new SharpDrawable(picture);
                            // Drawables may only be set on the main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                pinView.setImageDrawable(drawable);
                            } else {
                                // Off the main thread, SetDrawableRunnable is posted to the pin
                                // view's own queue and assigns the drawable there.
                                pinView.post(new SetDrawableRunnable(svg, pinView, drawable));
                            }
                            binding.imageViewLocationPin.setVisibility(View.VISIBLE);
                        } else {
                            binding.imageViewLocationPin.setVisibility(View.GONE);
                        }
                        Date publishTime = forecast.publishDateTime;
                        // Converts the publish time to a Joda DateTime in the default time zone.
                        // toString("HH:mm") then gives a 24-hour label such as 07:05.
                        AbstractDateTime dateTime = new DateTime(publishTime);
                        ForecastMainBinding infoBinding = binding.forcastMain;
                        infoBinding.textViewUpdateTime.setText(weatherFragment.getString(R.string.forecast_updatetime, dateTime.toString("HH:mm")));
                        infoBinding.textViewWeatherWord.setText(forecast.desc);
                        TextView temperatureView = infoBinding.textViewTemp;
                        Object[] formatArgs = new Object[1];
                        BigDecimal temperature = forecast.temp;
                        Intrinsics.checkNotNullParameter(temperature, "decimal");
                        // stripTrailingZeros plus toPlainString drops insignificant zeros without
                        // switching to scientific notation: 25.50 shows as 25.5, and 20.00 shows
                        // as 20 rather than 2E+1.
                        String temperatureText = temperature.stripTrailingZeros().toPlainString();
                        Intrinsics.checkNotNullExpressionValue(temperatureText, "decimal.stripTrailingZeros().toPlainString()");
                        formatArgs[0] = temperatureText;
                        temperatureView.setText(weatherFragment.getString(R.string.main_temperature, formatArgs));
                        ForecastAdditionBinding detailBinding = binding.forecastAddition;
                        detailBinding.textViewWindStrength.setText(weatherFragment.getString(R.string.forecast_wind_strength, forecast.windStrength));
                        detailBinding.textViewWindDirection.setText(forecast.windDirection);
                        detailBinding.textViewHumidity.setText(weatherFragment.getString(R.string.forecast_humidity_value, forecast.humidity));
                        detailBinding.textViewHumidityDesc.setText(weatherFragment.getString(R.string.forecast_humidity));
                        detailBinding.textViewVis.setText(weatherFragment.getString(R.string.forecast_vis_value, forecast.visibility));
                        detailBinding.textViewVisName.setText(weatherFragment.getString(R.string.forecast_vis));
                        // Clears every pending message on the shared mainHandler, including a
                        // DeferredAction queued by an earlier forecast or by the sun-data branch.
                        // Only the newest DeferredAction runs, and only once 500 ms pass with no
                        // newer update clearing it.
                        weatherFragment.mainHandler.removeCallbacksAndMessages(null);
                        weatherFragment.mainHandler.postDelayed(new DeferredAction(weatherFragment, forecast), 500L);
                        weatherFragment.setViewsVisible(true);
                    }
                    return;
                }
            case 6:
                {
                    WeatherFragment weatherFragment = fragment;
                    List indexList = (List) newValue;
                    FragmentWeatherBinding binding = weatherFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ForecastMainBinding infoBinding = binding.forcastMain;
                    // An empty index list skips straight to the end, which hides the index view.
                    if (!indexList.isEmpty()) {
                        String indexText;
                        if (indexList.isEmpty()) {
                            indexText = "";
                        } else {
                            int capacity = CollectionsKt.collectionSizeOrDefault(indexList, 10);
                            ArrayList leveledIndexes = new ArrayList<>(capacity);
                            // Maps each index level onto a common scale depending on the index type
                            for (ForecastIndexEntity indexEntity : (List<ForecastIndexEntity>) indexList) {
                                // Each level is parsed as an integer, so a non-numeric level
                                // throws NumberFormatException out of onChanged.
                                int parsedLevel = Integer.parseInt(indexEntity.level);
                                String indexType = indexEntity.type;
                                // The hash-code comparisons only narrow the choice. Each branch
                                // confirms the type string with equals before remapping, so a type
                                // whose hash matches but whose text differs keeps its parsed
                                // level.
                                int hashCode = indexType.hashCode();
                                if (hashCode != 49) {
                                    if (hashCode != 51) {
                                        if (hashCode != 53) {
                                            if (hashCode != 1567) {
                                                if (hashCode != 1573) {
                                                    if (hashCode != 56) {
                                                        // Type 9 drops one level with a floor of 1: both 1
                                                        // and 2 become 1, and 4 becomes 3.
                                                        if (hashCode == 57 && indexType.equals("9")) {
                                                            parsedLevel--;
                                                            parsedLevel = Math.max(1, parsedLevel);
                                                        }
                                                    } else if (indexType.equals("8")) {
                                                        // Type 8 uses three bands: below 3 becomes 1, 3 or 4
                                                        // becomes 2, and 5 or more becomes 3. For example, 6
                                                        // maps to 3.
                                                        if (parsedLevel >= 3) {
                                                            if ((3 <= parsedLevel && parsedLevel < 5 ? 1 : 0) != 0) {
                                                                parsedLevel = 2;
                                                            } else {
                                                                parsedLevel = 3;
                                                            }
                                                        } else {
                                                            parsedLevel = 1;
                                                        }
                                                    }
                                                } else if (indexType.equals("16")) {
                                                    // Type 16 uses the same three bands as type 8.
                                                    if (parsedLevel >= 3) {
                                                        if ((3 <= parsedLevel && parsedLevel < 5 ? 1 : 0) != 0) {
                                                            parsedLevel = 2;
                                                        } else {
                                                            parsedLevel = 3;
                                                        }
                                                    } else {
                                                        parsedLevel = 1;
                                                    }
                                                }
                                            } else if (indexType.equals("10")) {
                                                // Type 10 also uses the type 8 bands, so 4 maps to 2
                                                // and 2 maps to 1.
                                                if (parsedLevel >= 3) {
                                                    if ((3 <= parsedLevel && parsedLevel < 5 ? 1 : 0) != 0) {
                                                        parsedLevel = 2;
                                                    } else {
                                                        parsedLevel = 3;
                                                    }
                                                } else {
                                                    parsedLevel = 1;
                                                }
                                            }
                                        } else if (indexType.equals("5")) {
                                            // Type 5: above 3 becomes 3, exactly 3 becomes 2, and
                                            // anything lower becomes 1.
                                            if (parsedLevel > 3) {
                                                parsedLevel = 3;
                                            } else if (parsedLevel >= 3) {
                                                parsedLevel = 2;
                                            } else {
                                                parsedLevel = 1;
                                            }
                                        }
                                    } else if (indexType.equals("3")) {
                                        // Type 3 reverses the scale. 4 becomes 1, 2 to 3 and 5 to
                                        // 6 become 2, and everything else, such as 1 or 7, becomes
                                        // 3.
                                        if (parsedLevel != 4) {
                                            if (((2 <= parsedLevel && parsedLevel < 4 ? 1 : 0) != 0
                                                    || 5 <= parsedLevel && parsedLevel < 7 ? 1 : 0) != 0) {
                                                parsedLevel = 2;
                                            } else {
                                                parsedLevel = 3;
                                            }
                                        } else {
                                            parsedLevel = 1;
                                        }
                                    }
                                } else {
                                    // Type 1 and any type not listed keep the parsed level
                                    // unchanged; the result of equals here is discarded.
                                    indexType.equals("1");
                                }
                                // Tracks the highest mapped level across the whole list. Each
                                // entity is paired with its mapped level so that the selection
                                // below can filter on it.
                                maxLevel = Math.max(maxLevel, parsedLevel);
                                Integer level = parsedLevel;
                                leveledIndexes.add(new Pair(indexEntity, level));
                            }
                            ArrayList topIndexes = new ArrayList<>();
                            List candidates = topIndexes;
                            for (Object item : leveledIndexes) {
                                // Keeps every pair whose mapped level equals the maximum. Example:
                                // mapped levels [1, 3, 3] keep the two level-3 pairs.
                                if ((((Number) ((Pair) item).getSecond()).intValue() == maxLevel ? 1 : 0) != 0) {
                                    topIndexes.add(item);
                                }
                            }
                            if (topIndexes.isEmpty()) {
                                candidates = leveledIndexes.subList(0, 1);
                            }
                            // Shows a random one of the highest-level indexes
                            Random.Default random = Random.Default;
                            Intrinsics.checkNotNullParameter(candidates, "<this>");
                            if (candidates.isEmpty()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            // nextInt(size) picks a position in [0, size) with Kotlin's default
                            // Random. When several indexes tie for the top level, repeated updates
                            // can show different texts.
                            indexText = ((ForecastIndexEntity) ((Pair) candidates.get(random.nextInt(candidates.size()))).getFirst()).text;
                        }
                        Intrinsics.checkNotNullParameter(indexText, "<this>");
                        // Only one trailing '。' is removed, and only when the text ends with it.
                        if (indexText.endsWith("。")) {
                            indexText = indexText.substring(0, indexText.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(indexText, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        // Text that is empty after this step falls through and hides the view, the
                        // same as an empty list.
                        if ((indexText.length() == 0 ? 1 : 0) == 0) {
                            infoBinding.textViewWeatherIndex.setText(indexText);
                            View indexView = infoBinding.textViewWeatherIndex;
                            Intrinsics.checkNotNullExpressionValue(indexView, "textViewWeatherIndex");
                            // Visibility is written only when the view is not already VISIBLE.
                            if ((indexView.getVisibility() != View.VISIBLE ? 0 : flag) == 0) {
                                infoBinding.textViewWeatherIndex.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    infoBinding.textViewWeatherIndex.setVisibility(View.GONE);
                    return;
                }
            case 7:
                {
                    WeatherFragment weatherFragment = fragment;
                    RealTimeAqiEntity aqiEntity = (RealTimeAqiEntity) newValue;
                    FragmentWeatherBinding binding = weatherFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ForecastMainBinding infoBinding = binding.forcastMain;
                    // A null value hides the badge; its text and background are left as they were.
                    if (aqiEntity == null) {
                        infoBinding.textViewAqi.setVisibility(View.GONE);
                    } else {
                        // The level is parsed as an integer and used to look up a background
                        // drawable, so a non-numeric level throws NumberFormatException.
                        int parsedLevel = Integer.parseInt(aqiEntity.level);
                        Number icon = WeatherFragment.aqiLevelIcons.get(parsedLevel);
                        // When no icon is found for the level, the background and text colour keep
                        // their previous values, but the text below is still updated.
                        if (icon != null) {
                            int iconRes = icon.intValue();
                            infoBinding.textViewAqi.setBackgroundResource(iconRes);
                            Context context;
                            int colorRes;
                            // Level 2 gets black text, and every other level that has an icon gets
                            // white text.
                            if (parsedLevel == 2) {
                                context = weatherFragment.requireContext();
                                colorRes = R.color.black;
                            } else {
                                context = weatherFragment.requireContext();
                                colorRes = R.color.white;
                            }
                            int textColor = ContextCompat.getColor(context, colorRes);
                            infoBinding.textViewAqi.setTextColor(textColor);
                        }
                        // main_aqi receives the category as its first argument and the AQI value
                        // as its second.
                        infoBinding.textViewAqi.setText(weatherFragment.getString(R.string.main_aqi, aqiEntity.category, aqiEntity.aqi));
                        View aqiView = infoBinding.textViewAqi;
                        Intrinsics.checkNotNullExpressionValue(aqiView, "textViewAqi");
                        // Visibility is written only when the badge is not already VISIBLE, the
                        // same check used for the index view.
                        if ((aqiView.getVisibility() != View.VISIBLE ? 0 : flag) == 0) {
                            infoBinding.textViewAqi.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
            case 8:
                {
                    WeatherFragment weatherFragment = fragment;
                    List warnings = (List) newValue;
                    FragmentWeatherBinding binding = weatherFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ForecastMainBinding infoBinding = binding.forcastMain;
                    ImageView warningView;
                    // No active warnings hides the warning icon.
                    if (warnings.isEmpty()) {
                        warningView = infoBinding.imageViewWarning;
                    } else {
                        // A non-empty list loads the warning SVG, tinted with the theme text
                        // colour in the same way as the location pin.
                        Context context = weatherFragment.requireContext();
                        Context themeContext = weatherFragment.requireContext();
                        TypedValue typedValue = new TypedValue();
                        themeContext.getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true);
                        int textColor = typedValue.data;
                        String assetPath = context.getString(R.string.warning_svg_assets);
                        Intrinsics.checkNotNullExpressionValue(assetPath, "context.getString(R.string.warning_svg_assets)");
                        AssetManager assets = context.getAssets();
                        Intrinsics.checkNotNullExpressionValue(assets, "am");
                        ImageView warningImage = infoBinding.imageViewWarning;
                        Intrinsics.checkNotNullExpressionValue(warningImage, "imageViewWarning");
                        Integer tintColor = textColor;
                        Sharp svg = Sharp.loadAsset(assets, assetPath);
                        if (tintColor != null) {
                            svg.setOnElementListener(new SvgTintListener(tintColor));
                        }
                        SharpDrawable.prepareView(warningImage);
                        Picture picture = svg.getSharpPicture().getPicture();
                        SharpDrawable drawable = new SharpDrawable(picture);
                        // Drawables may only be set on the main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            warningImage.setImageDrawable(drawable);
                        } else {
                            warningImage.post(new SetDrawableRunnable(svg, warningImage, drawable));
                        }
                        View shownWarning = infoBinding.imageViewWarning;
                        Intrinsics.checkNotNullExpressionValue(shownWarning, "imageViewWarning");
                        // If the icon is already visible, the new drawable is kept and the method
                        // returns early. Otherwise it falls through and the icon becomes VISIBLE.
                        if ((shownWarning.getVisibility() != View.VISIBLE ? 0 : flag) != 0) {
                            return;
                        }
                        warningView = infoBinding.imageViewWarning;
                        visibility = View.VISIBLE;
                    }
                    // For an empty list, visibility still holds the GONE it was initialised with.
                    warningView.setVisibility(visibility);
                    return;
                }
            case 9:
                {
                    WeatherFragment weatherFragment = fragment;
                    List hourlyList = (List) newValue;
                    // An empty hourly list leaves the adapter's current list and its range
                    // untouched.
                    if (!hourlyList.isEmpty()) {
                        // Finds the warmest hour by comparing temp values. The comparison is
                        // strict, so the first of several equal maxima is kept.
                        Iterator maxIterator = hourlyList.iterator();
                        Object maxItem;
                        if (!maxIterator.hasNext()) {
                            maxItem = null;
                        } else {
                            maxItem = maxIterator.next();
                            if (maxIterator.hasNext()) {
                                Comparable maxValue = ((HourlyForecastEntity) maxItem).temp;
                                do {
                                    Object next = maxIterator.next();
                                    Comparable value = ((HourlyForecastEntity) next).temp;
                                    if (maxValue.compareTo(value) < 0) {
                                        maxItem = next;
                                        maxValue = value;
                                    }
                                } while (maxIterator.hasNext());
                            }
                        }
                        Intrinsics.checkNotNull(maxItem);
                        int maxTemperature = ((HourlyForecastEntity) maxItem).temp.intValue();
                        // The same scan finds the coldest hour, again keeping the first of several
                        // equal minima.
                        Iterator minIterator = hourlyList.iterator();
                        Object minItem;
                        if (!minIterator.hasNext()) {
                            minItem = null;
                        } else {
                            minItem = minIterator.next();
                            if (minIterator.hasNext()) {
                                Comparable minValue = ((HourlyForecastEntity) minItem).temp;
                                do {
                                    Object next = minIterator.next();
                                    Comparable value = ((HourlyForecastEntity) next).temp;
                                    if (minValue.compareTo(value) > 0) {
                                        minItem = next;
                                        minValue = value;
                                    }
                                } while (minIterator.hasNext());
                            }
                        }
                        Intrinsics.checkNotNull(minItem);
                        int minTemperature = ((HourlyForecastEntity) minItem).temp.intValue();
                        ArrayList<HourlyDetailViewData> hourlyItems = new ArrayList<>();
                        Iterator hourlyIterator = hourlyList.iterator();
                        while (hourlyIterator.hasNext()) {
                            int nextIndex = index + 1;
                            HourlyForecastEntity hourly = (HourlyForecastEntity) hourlyIterator.next();
                            // Neighbour temperatures are looked up by list position, so the first
                            // item has no previous value and the last has no next value. Example:
                            // temps 20, 22, 21 give item 0 (null, 22), item 1 (20, 21) and item 2
                            // (22, null).
                            Integer previousTemp = index <= 0 ? null : Integer.valueOf(((HourlyForecastEntity) hourlyList.get(index - 1)).temp.intValue());
                            Integer nextTemp = index >= hourlyList.size() - 1 ? null
                                    : Integer.valueOf(((HourlyForecastEntity) hourlyList.get(nextIndex)).temp.intValue());
                            Date fxTime = hourly.fxTime;
                            DateTime dateTime = new DateTime(fxTime);
                            int temp = hourly.temp.intValue();
                            // Every item carries the same list-wide max and min alongside its own
                            // temperature and its neighbours.
                            Integer maxTemp = maxTemperature;
                            Integer minTemp = minTemperature;
                            String icon = hourly.icon;
                            String text = hourly.text;
                            String windDirection = hourly.windDirection;
                            String windStrength = hourly.windStrength;
                            hourlyItems.add(new HourlyDetailViewData(dateTime, temp, previousTemp, nextTemp, maxTemp, minTemp, icon, text, windDirection, windStrength));
                            index = nextIndex;
                        }
                        HourlyForecastAdapter recentHourAdapter = weatherFragment.recentHourAdapter;
                        if (recentHourAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recentHourAdapter");
                            throw null;
                        }
                        if (!hourlyItems.isEmpty()) {
                            // The adapter's range is set before submitList, so it is in place
                            // before any item from the new list is bound.
                            recentHourAdapter.maxValue = maxTemperature;
                            recentHourAdapter.minValue = minTemperature;
                            recentHourAdapter.submitList(hourlyItems);
                        }
                    }
                    return;
                }
            case 10:
                {
                    WeatherFragment weatherFragment = fragment;
                    List dailyList = (List) newValue;
                    // An empty daily list leaves both the min/max header and the daily list
                    // unchanged.
                    if (!dailyList.isEmpty()) {
                        // The min/max header uses today, the first day in the list. Values are
                        // truncated, so 18.7 shows as 18.
                        DailyForecastEntity today = (DailyForecastEntity) CollectionsKt.first(dailyList);
                        FragmentWeatherBinding binding = weatherFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.forcastMain.textViewMinMaxTemp.setText(weatherFragment.getString(R.string.min_max_temp, String.valueOf(today.minTemp.intValue()),
                                String.valueOf(today.maxTemp.intValue())));
                        // collectionSizeOrDefault presizes the result to the number of days,
                        // because the daily list is a collection.
                        int capacity = CollectionsKt.collectionSizeOrDefault(dailyList, 10);
                        ArrayList dailyItems = new ArrayList<>(capacity);
                        for (DailyForecastEntity daily : (List<DailyForecastEntity>) dailyList) {
                            Date fxDate = daily.fxDate;
                            DateTime dateTime = new DateTime(fxDate);
                            BigDecimal maxTemp = daily.maxTemp;
                            Intrinsics.checkNotNullParameter(maxTemp, "decimal");
                            // Per-day values keep their decimals, unlike the header: 18.70 shows
                            // as 18.7 in the list.
                            String maxText = maxTemp.stripTrailingZeros().toPlainString();
                            Intrinsics.checkNotNullExpressionValue(maxText, "decimal.stripTrailingZeros().toPlainString()");
                            BigDecimal minTemp = daily.minTemp;
                            Intrinsics.checkNotNullParameter(minTemp, "decimal");
                            String minText = minTemp.stripTrailingZeros().toPlainString();
                            Intrinsics.checkNotNullExpressionValue(minText, "decimal.stripTrailingZeros().toPlainString()");
                            String iconDay = daily.iconDay;
                            String textDay = daily.textDay;
                            dailyItems.add(new FutureDayDetailViewData(dateTime, maxText, minText, iconDay, textDay));
                        }
                        ListAdapter futureForecastAdapter = weatherFragment.futureForecastAdapter;
                        if (futureForecastAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("futureForecastAdapter");
                            throw null;
                        }
                        // Submits one FutureDayDetailViewData per day, in the order the days
                        // arrive.
                        futureForecastAdapter.submitList(dailyItems);
                    }
                    return;
                }
            // Every type outside 4 to 10 lands here, and its value is treated as sun data.
            default:
                {
                    WeatherFragment weatherFragment = fragment;
                    AstronomySunEntity sunEntity = (AstronomySunEntity) newValue;
                    if (sunEntity != null) {
                        // Non-null sun data is handled later on mainHandler. Clearing the handler
                        // first cancels any DeferredAction still pending from the
                        // current-conditions branch, so only the most recent post runs.
                        weatherFragment.mainHandler.removeCallbacksAndMessages(null);
                        weatherFragment.mainHandler.postDelayed(new DeferredAction(weatherFragment, sunEntity), 500L);
                    }
                    return;
                }
        }
    }

    /**
     * Stores type and fragment. Every switch branch makes the same assignment, so any int is
     * accepted, and the behaviour is decided only by the type switches in the listener methods.
     */
    public WeatherCallback(WeatherFragment weatherFragment, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.fragment = weatherFragment;
                return;
            case 2:
                this.fragment = weatherFragment;
                return;
            case 3:
                this.fragment = weatherFragment;
                return;
            case 4:
                this.fragment = weatherFragment;
                return;
            case 5:
                this.fragment = weatherFragment;
                return;
            case 6:
                this.fragment = weatherFragment;
                return;
            case 7:
                this.fragment = weatherFragment;
                return;
            case 8:
                this.fragment = weatherFragment;
                return;
            case 9:
                this.fragment = weatherFragment;
                return;
            case 10:
                this.fragment = weatherFragment;
                return;
            case 11:
                this.fragment = weatherFragment;
                return;
            default:
                this.fragment = weatherFragment;
                return;
        }
    }
}
