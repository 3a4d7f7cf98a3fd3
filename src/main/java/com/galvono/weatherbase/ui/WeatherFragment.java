/*
 * Shows current, hourly and daily weather for one location and keeps it fresh, using a
 * WeatherViewModel held in the parent fragment's ViewModel store. onCreateView builds the view
 * binding that onViewCreated, setViewsVisible and forceUpdateWeatherForecast read, so they must
 * run after it. onViewCreated either restores a stored location id or, with none stored,
 * auto-locates once every location permission is held; the restore and auto-locate paths both end
 * by calling subscribeModel. onResume repaints the window background from cached sun and weather
 * values, refreshes the forecast when none is cached or it is older than a resource-set limit, and
 * checks for a new app version when no unexpired stored result exists. Data work runs on IO
 * coroutines, and view changes go back through the main dispatcher.
 */
package com.galvono.weatherbase.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galvono.weather.R;
import com.galvono.weatherbase.WeatherActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;

import databinding.ForecastAdditionBinding;
import databinding.ForecastMainBinding;
import databinding.FragmentWeatherBinding;
import app.weather.entity.AstronomySunEntity;
import app.weather.entity.RealTimeForecastEntity;
import app.weather.entity.WeatherLocationEntity;
import app.weather.entity.WeatherWarningEntity;
import app.common.SharedPrefsHelper;
import app.common.WeatherBackgrounds;
import listener.SingleClickListener;
import model.WeatherBackgroundType;
import permission.PermissionsConstants;
import app.push.TagQueryCallback;
import com.pixplicity.sharp.SetDrawableRunnable;
import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import com.pixplicity.sharp.SharpPicture;
import utils.HttpCallback;
import utils.HttpClientHelper;
import utils.SvgTintListener;
import version.CallBackWrapper;
import version.VersionCheckConfig;
import databinding.ForecastRecentHourBinding;
import app.weather.viewmodel.InitSelectedLocationSuspend;
import viewmodel.UpdateAllWeatherInfoSuspend;
import app.weather.viewmodel.WeatherViewModel;
import app.location.ui.FutureForecastAdapter;
import app.location.ui.HourlyForecastAdapter;
import app.location.ui.OpenLocationDialogAction;
import app.location.ui.WarningDetailClickAction;
import app.location.ui.WeatherCallback;
import app.location.ui.WeatherSubscribeLambda;

/**
 * weather的首页属性。
 */
public final class WeatherFragment extends Fragment {
    /**
     * Maps AQI levels 1 through 6 to their drawable resources; get returns null for any level
     * outside that range, so a reader must handle a missing icon.
     */
    public static final Map<Integer, Integer> aqiLevelIcons;

    static {
        Pair[] aqiLevelPairs = new Pair[6];
        aqiLevelPairs[0] = new Pair<>(1, R.drawable.aqi_level_1);
        aqiLevelPairs[1] = new Pair<>(2, R.drawable.aqi_level_2);
        aqiLevelPairs[2] = new Pair<>(3, R.drawable.aqi_level_3);
        aqiLevelPairs[3] = new Pair<>(4, R.drawable.aqi_level_4);
        aqiLevelPairs[4] = new Pair<>(5, R.drawable.aqi_level_5);
        aqiLevelPairs[5] = new Pair<>(6, R.drawable.aqi_level_6);
        // mapOf over an array builds a read-only map that keeps the pairs' insertion order; a
        // repeated key would let the later pair replace the earlier one.
        aqiLevelIcons = MapsKt.mapOf(aqiLevelPairs);
    }

    /**
     * Set in onCreateView only after every required view is found; onViewCreated, setViewsVisible
     * and forceUpdateWeatherForecast dereference it without a null check, so they must not run
     * before onCreateView.
     */
    public FragmentWeatherBinding binding;

    /**
     * Both adapters are created anew in onViewCreated and attached there to the future and
     * recent-hour RecyclerViews.
     */
    public FutureForecastAdapter futureForecastAdapter;
    public HourlyForecastAdapter recentHourAdapter;

    /**
     * These LiveData references may be null; onResume reads their current values and treats a null
     * reference like a missing value, which makes setWeatherBackground return without changing
     * anything.
     */
    public LiveData<RealTimeForecastEntity> currentWeatherLiveData;
    public LiveData<AstronomySunEntity> sunLiveData;
    public LiveData<List<WeatherWarningEntity>> warningsLiveData;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in onAttach, before the fragment is created, as the Activity Result API requires;
     * onViewCreated launches it when any location permission is missing.
     */
    public ActivityResultLauncher<String[]> requestCurrentLocationResult;

    /**
     * Observes the selected location's weather data, then runs the action, on the main dispatcher
     * inside the fragment's lifecycle scope. It is cancelled when that lifecycle is destroyed.
     */
    public static final Job subscribeModel(WeatherFragment fragment, Function0 action) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The returned Job lets a caller cancel the subscription early; with DEFAULT start the
        // coroutine is scheduled at once rather than waiting for an explicit start.
        return BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WeatherSubscribeLambda(fragment, action, null));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same WeatherCallback class is reused with a different integer at each use: 1 here
        // for the permission result, 0 for pull-to-refresh, and 2 and 3 for the changeLocation and
        // removeLocation results registered in onCreate.
        requestCurrentLocationResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new WeatherCallback(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_weather, null, false);
        // 逐个查找必需的控件，缺失时抛出带资源名的异常
        int missingId = R.id.bannerAdFrameLayout;
        // Each missing top-level view breaks out of this block with missingId holding that view's
        // id, reaching the throw after the block; a layout without cardViewFuture, for example,
        // fails with "Missing required view with ID: " followed by that id's full resource name.
        bindViews:
        {
            FrameLayout bannerAdFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bannerAdFrameLayout);
            if (bannerAdFrameLayout == null) {
                break bindViews;
            }
            missingId = R.id.cardViewAddition;
            CardView cardViewAddition = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewAddition);
            if (cardViewAddition == null) {
                break bindViews;
            }
            missingId = R.id.cardViewFuture;
            CardView cardViewFuture = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewFuture);
            if (cardViewFuture == null) {
                break bindViews;
            }
            missingId = R.id.cardViewRecentHour;
            CardView cardViewRecentHour = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewRecentHour);
            if (cardViewRecentHour == null) {
                break bindViews;
            }
            missingId = R.id.forcast_main;
            View forcastMainView = ViewBindings.findChildViewById(view, R.id.forcast_main);
            if (forcastMainView == null) {
                break bindViews;
            }
            // The included forcast_main layout is checked in its own block with its own missing-id
            // tracker; a missing child there throws at once instead of breaking the outer block.
            ForecastMainBinding forcastMain = null;
            int missingMainId = R.id.constraintLayout;
            bindForcastMain:
            {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(forcastMainView, R.id.constraintLayout);
                if (constraintLayout == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.imageViewWarning;
                ImageView imageViewWarning = (ImageView) ViewBindings.findChildViewById(forcastMainView, R.id.imageViewWarning);
                if (imageViewWarning == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.space;
                Space space = (Space) ViewBindings.findChildViewById(forcastMainView, R.id.space);
                if (space == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewAqi;
                TextView textViewAqi = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewAqi);
                if (textViewAqi == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewMinMaxTemp;
                TextView textViewMinMaxTemp = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewMinMaxTemp);
                if (textViewMinMaxTemp == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewTemp;
                TextView textViewTemp = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewTemp);
                if (textViewTemp == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewTempLabel;
                TextView textViewTempLabel = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewTempLabel);
                if (textViewTempLabel == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewUpdateTime;
                TextView textViewUpdateTime = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewUpdateTime);
                if (textViewUpdateTime == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewWeatherIndex;
                TextView textViewWeatherIndex = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewWeatherIndex);
                if (textViewWeatherIndex == null) {
                    break bindForcastMain;
                }
                missingMainId = R.id.textViewWeatherWord;
                TextView textViewWeatherWord = (TextView) ViewBindings.findChildViewById(forcastMainView, R.id.textViewWeatherWord);
                if (textViewWeatherWord == null) {
                    break bindForcastMain;
                }
                // The included layout's root view must be a ConstraintLayout, otherwise this cast
                // throws ClassCastException.
                forcastMain = new ForecastMainBinding((ConstraintLayout) forcastMainView, constraintLayout, imageViewWarning,
                        space, textViewAqi, textViewMinMaxTemp, textViewTemp, textViewTempLabel, textViewUpdateTime,
                        textViewWeatherIndex, textViewWeatherWord);
            }
            if (forcastMain == null) {
                String resourceName = forcastMainView.getResources().getResourceName(missingMainId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            missingId = R.id.forecast_addition;
            View forecastAdditionView = ViewBindings.findChildViewById(view, R.id.forecast_addition);
            if (forecastAdditionView == null) {
                break bindViews;
            }
            // Same pattern for forecast_addition: six required TextViews, and the first one
            // missing names the error.
            ForecastAdditionBinding forecastAddition = null;
            int missingAdditionId = R.id.textViewHumidity;
            bindForecastAddition:
            {
                TextView textViewHumidity = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewHumidity);
                if (textViewHumidity == null) {
                    break bindForecastAddition;
                }
                missingAdditionId = R.id.textViewHumidityDesc;
                TextView textViewHumidityDesc = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewHumidityDesc);
                if (textViewHumidityDesc == null) {
                    break bindForecastAddition;
                }
                missingAdditionId = R.id.textViewVis;
                TextView textViewVis = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewVis);
                if (textViewVis == null) {
                    break bindForecastAddition;
                }
                missingAdditionId = R.id.textViewVisName;
                TextView textViewVisName = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewVisName);
                if (textViewVisName == null) {
                    break bindForecastAddition;
                }
                missingAdditionId = R.id.textViewWindDirection;
                TextView textViewWindDirection = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewWindDirection);
                if (textViewWindDirection == null) {
                    break bindForecastAddition;
                }
                missingAdditionId = R.id.textViewWindStrength;
                TextView textViewWindStrength = (TextView) ViewBindings.findChildViewById(forecastAdditionView, R.id.textViewWindStrength);
                if (textViewWindStrength == null) {
                    break bindForecastAddition;
                }
                forecastAddition = new ForecastAdditionBinding((ConstraintLayout) forecastAdditionView, textViewHumidity,
                        textViewHumidityDesc, textViewVis, textViewVisName, textViewWindDirection, textViewWindStrength);
            }
            if (forecastAddition == null) {
                String resourceName = forecastAdditionView.getResources().getResourceName(missingAdditionId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            missingId = R.id.forecast_recent_hour;
            View forecastRecentHourView = ViewBindings.findChildViewById(view, R.id.forecast_recent_hour);
            if (forecastRecentHourView == null) {
                break bindViews;
            }
            // Same pattern for forecast_recent_hour: a guideline, the hourly RecyclerView and its
            // label.
            ForecastRecentHourBinding forecastRecentHour = null;
            int missingRecentHourId = R.id.guideline2;
            bindForecastRecentHour:
            {
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(forecastRecentHourView, R.id.guideline2);
                if (guideline2 == null) {
                    break bindForecastRecentHour;
                }
                missingRecentHourId = R.id.recyclerViewRecentHour;
                RecyclerView recyclerViewRecentHour = (RecyclerView) ViewBindings.findChildViewById(forecastRecentHourView, R.id.recyclerViewRecentHour);
                if (recyclerViewRecentHour == null) {
                    break bindForecastRecentHour;
                }
                missingRecentHourId = R.id.textViewRecentHourLable;
                TextView textViewRecentHourLable = (TextView) ViewBindings.findChildViewById(forecastRecentHourView, R.id.textViewRecentHourLable);
                if (textViewRecentHourLable == null) {
                    break bindForecastRecentHour;
                }
                forecastRecentHour = new ForecastRecentHourBinding((ConstraintLayout) forecastRecentHourView, guideline2,
                        recyclerViewRecentHour, textViewRecentHourLable);
            }
            if (forecastRecentHour == null) {
                String resourceName = forecastRecentHourView.getResources().getResourceName(missingRecentHourId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            missingId = R.id.imageViewLocationPin;
            ImageView imageViewLocationPin = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewLocationPin);
            if (imageViewLocationPin == null) {
                break bindViews;
            }
            missingId = R.id.imageViewSearch;
            ImageView imageViewSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewSearch);
            if (imageViewSearch == null) {
                break bindViews;
            }
            missingId = R.id.linearLayoutLocationName;
            LinearLayout linearLayoutLocationName = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutLocationName);
            if (linearLayoutLocationName == null) {
                break bindViews;
            }
            missingId = R.id.recyclerViewFuture;
            RecyclerView recyclerViewFuture = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewFuture);
            if (recyclerViewFuture == null) {
                break bindViews;
            }
            // The inflated root is cast rather than looked up, so the layout's root must be a
            // SwipeRefreshLayout; it goes into the binding both as the root and as the
            // swipeRefreshLayout field.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            missingId = R.id.textViewLocation;
            TextView textViewLocation = (TextView) ViewBindings.findChildViewById(view, R.id.textViewLocation);
            if (textViewLocation == null) {
                break bindViews;
            }
            missingId = R.id.viewMain;
            ConstraintLayout viewMain = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewMain);
            if (viewMain == null) {
                break bindViews;
            }
            // Assigned only after all lookups succeed, so a failed lookup throws and leaves the
            // field as it was.
            this.binding = new FragmentWeatherBinding(swipeRefreshLayout, bannerAdFrameLayout, cardViewAddition,
                    cardViewFuture, cardViewRecentHour, forcastMain, forecastAddition, forecastRecentHour,
                    imageViewLocationPin, imageViewSearch, linearLayoutLocationName, recyclerViewFuture,
                    swipeRefreshLayout, textViewLocation, viewMain);
            return swipeRefreshLayout;
        }
        // Reached only through a break from bindViews, never after the successful return.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either LiveData may not exist yet or may hold no value; both cases end as null here.
        RealTimeForecastEntity currentWeather = this.currentWeatherLiveData == null ? null : currentWeatherLiveData.getValue();
        AstronomySunEntity sun = this.sunLiveData == null ? null : sunLiveData.getValue();

        // Runs before the refresh below, so the background reflects the values already held, not
        // those a refresh may bring.
        setWeatherBackground(currentWeather, sun);
        // Launches its check on an IO coroutine and returns at once, so the version check below is
        // not held up by it.
        startUpdateWeatherInfo();
        Context context = requireContext();

        // Called by CallBackWrapper with the version info; it switches to the main dispatcher in
        // the fragment's lifecycle scope, so UpdateDialogSuspend runs on the UI thread and is
        // cancelled if the fragment is destroyed first.
        Function1<VersionCheckConfig.VersionInfo, Unit> versionCallback = new Function1<VersionCheckConfig.VersionInfo, Unit>() {
            @Override
            public Unit invoke(VersionCheckConfig.VersionInfo versionInfo) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(WeatherFragment.this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateDialogSuspend(WeatherFragment.this, context, versionInfo, null));
                return Unit.INSTANCE;
            }
        };

        // An empty check URL turns the whole version check off; only a log line is written.
        String versionCheckUrl = VersionCheckConfig.versionCheckUrl;
        if (versionCheckUrl.length() == 0) {
            Log.i("a", "未获取到版本检查Url");
        } else {
            boolean isNeedNetworkRequest;
            // The expiry is stored under the "weather" file and "newVersionResultExpireAt" key as
            // "yyyy-MM-dd HH:mm" text; an empty value means no result is stored, so a request is
            // due.
            String resultExpireAt = SharedPrefsHelper.instance.getString(context, "weather", "newVersionResultExpireAt");
            if (resultExpireAt.length() == 0) {
                isNeedNetworkRequest = true;
            } else {
                // A request is made only when now is strictly after the stored expiry; a stored
                // value not matching the pattern makes DateTime.parse throw
                // IllegalArgumentException.
                isNeedNetworkRequest = (new DateTime()).compareTo(DateTime.parse(resultExpireAt, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))) > 0;
            }
            if (isNeedNetworkRequest) {
                HttpClientHelper networkRequestHelper = HttpClientHelper.instance;
                CallBackWrapper callBackWrapper = new CallBackWrapper(null, context, versionCallback);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(versionCheckUrl);
                requestBuilder.method("GET", null);
                Request request = requestBuilder.build();
                // Reuses the shared client held in HttpClientHelper, creating and storing one when
                // none exists yet.
                OkHttpClient client = HttpClientHelper.client;
                if (client == null) {
                    synchronized (networkRequestHelper) {
                        client = HttpClientHelper.client = new OkHttpClient();
                    }
                }
                // enqueue runs the GET on OkHttp's dispatcher threads and returns at once;
                // HttpCallback receives the outcome for callBackWrapper.
                client.newCall(request).enqueue(new HttpCallback(callBackWrapper));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so showing them
        // later does not shift the layout.
        setViewsVisible(false);

        this.futureForecastAdapter = new FutureForecastAdapter();
        this.recentHourAdapter = new HourlyForecastAdapter();

        FragmentWeatherBinding binding = this.binding;
        Context context = requireContext();
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with resolveRefs true follows references in the theme, and
        // typedValue.data is then read as the tint color.
        context.getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true);
        int color = typedValue.data;
        String svgAssetPath = context.getString(R.string.search_svg_assets);
        AssetManager assets = context.getAssets();
        ImageView searchIcon = binding.imageViewSearch;

        // 用主题文字颜色给搜索图标的SVG着色
        Integer tintColor = color;
        // The asset path comes from the search_svg_assets string resource, so the icon file can
        // change without code changes.
        Sharp svgLoader = Sharp.loadAsset(assets, svgAssetPath);
        if (tintColor != null) {
            // The listener is set before getSharpPicture below, so it is in place when the picture
            // is built.
            svgLoader.setOnElementListener(new SvgTintListener(tintColor));
        }
        SharpDrawable.prepareView(searchIcon);
        SharpPicture svgPicture = svgLoader.getSharpPicture();
        SharpDrawable svgDrawable = new SharpDrawable(svgPicture.getPicture());
        // On the main thread the drawable is set directly; from any other thread a
        // SetDrawableRunnable is posted to the view so the change still happens on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            searchIcon.setImageDrawable(svgDrawable);
        } else {
            searchIcon.post(new SetDrawableRunnable(svgLoader, searchIcon, svgDrawable));
        }

        binding.linearLayoutLocationName.setOnClickListener(new SingleClickListener(new OpenLocationDialogAction(this)));
        // GONE removes the pin from the layout as well as hiding it, so the location name row
        // takes no space for it.
        binding.imageViewLocationPin.setVisibility(View.GONE);

        RecyclerView recyclerViewFuture = binding.recyclerViewFuture;
        recyclerViewFuture.setAdapter(this.futureForecastAdapter);
        // One span makes the grid a single vertical column; nested scrolling is turned off for
        // this list.
        recyclerViewFuture.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerViewFuture.setNestedScrollingEnabled(false);

        RecyclerView recyclerViewRecentHour = binding.forecastRecentHour.recyclerViewRecentHour;
        recyclerViewRecentHour.setAdapter(this.recentHourAdapter);
        // A horizontal orientation, so hourly items scroll sideways in a single row.
        recyclerViewRecentHour.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));

        // 设置下拉刷新
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        // The false argument keeps the spinner unscaled, and its resting position moves 200 pixels
        // below the current end offset; with an end offset of 64 it stops at 264.
        swipeRefreshLayout.setProgressViewEndTarget(false, swipeRefreshLayout.getProgressViewEndOffset() + 200);
        // Pulling down calls the WeatherCallback built with 0.
        swipeRefreshLayout.setOnRefreshListener(new WeatherCallback(this, 0));

        // Tapping the main forecast block runs WarningDetailClickAction, which is given this
        // fragment and the binding.
        binding.forcastMain.constraintLayout.setOnClickListener(new SingleClickListener(new WarningDetailClickAction(this, binding)));


        // A non-empty id under "weather_base" and "selectedLocationId" means a location was chosen
        // before; initWithAutoLocated writes it, and Integer.parseInt throws NumberFormatException
        // if it is not decimal text.
        String selectedLocationId = SharedPrefsHelper.instance.getString(requireContext(), "weather_base", "selectedLocationId");
        if (selectedLocationId.length() > 0) {
            WeatherViewModel viewModel = this.getViewModel();
            int parsedLocationId = Integer.parseInt(selectedLocationId);

            // Called with the restored location, which it does not read; it only subscribes this
            // fragment's UI through subscribeModel with a RetryWeatherAction.
            Function1<WeatherLocationEntity, Unit> callback = new Function1<WeatherLocationEntity, Unit>() {
                @Override
                public Unit invoke(WeatherLocationEntity location) {
                    WeatherFragment fragment = WeatherFragment.this;
                    WeatherFragment.subscribeModel(fragment, new RetryWeatherAction(fragment));
                    return Unit.INSTANCE;
                }
            };

            // Runs on IO in the view model's scope, which outlives this fragment's view; the
            // return skips the permission check, so with a stored location this method never asks
            // for permissions.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitSelectedLocationSuspend(viewModel, parsedLocationId, callback, null));
            return;
        }
        // With no stored location the place is found automatically, which needs every permission
        // in LOCATION_PERMISSIONS.
        String[] permissions = PermissionsConstants.LOCATION_PERMISSIONS;
        // 检查是否已获得全部定位权限
        boolean allGranted = true;
        // checkSelfPermission returns PERMISSION_GRANTED when granted. One denied permission
        // triggers a request for the full set. An empty permission list counts as all granted.
        List permissionList = ArraysKt.toList(permissions);
        if (!permissionList.isEmpty()) {
            Iterator iterator = permissionList.iterator();
            while (iterator.hasNext()) {
                if (ContextCompat.checkSelfPermission(context, (String) iterator.next()) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (!allGranted) {
            // The whole set is requested even if only one is missing; the outcome goes to the
            // WeatherCallback registered in onAttach, and auto-location does not start here.
            requestCurrentLocationResult.launch(permissions, null);
            return;
        }
        // Every permission is already granted, so auto-location starts without a prompt.
        initWithAutoLocated();
    }


    /**
     * Launches on the IO dispatcher in the fragment's lifecycle scope, so
     * ensureAutoLocatedLocation runs off the UI thread and the work is cancelled when that
     * lifecycle is destroyed; the returned Job can cancel it sooner.
     */
    public final Job initWithAutoLocated() {
        @DebugMetadata(c = "com.galvono.weatherbase.ui.WeatherFragment$initWithAutoLocated$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
        final class InitAutoLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public InitAutoLocationCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // Each call makes a new instance tied to the given completion and runs its body
                // straight through, since the body has no suspension points, then returns Unit.
                InitAutoLocationCoroutine coroutine = new InitAutoLocationCoroutine((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(result);
                WeatherFragment fragment = WeatherFragment.this;
                WeatherLocationEntity autoLocation = fragment.getViewModel().ensureAutoLocatedLocation();
                WeatherViewModel viewModel = WeatherFragment.this.getViewModel();
                // The location is set before the flag; startUpdateWeatherInfo reads
                // selectedWeatherLocation only after seeing hasSelectedLocation true, so both must
                // be in place together.
                viewModel.selectedWeatherLocation = autoLocation;
                viewModel.hasSelectedLocation = true;
                // Stores the entity id as decimal text so the next onViewCreated finds it, parses
                // it back with Integer.parseInt and restores the location instead of locating
                // again.
                SharedPrefsHelper.putStringWithDefaults(SharedPrefsHelper.instance, fragment.requireContext(), "weather_base", "selectedLocationId", String.valueOf(autoLocation.entityId), false, 16);
                // UI follow-up goes through subscribeModel, which switches back to the main
                // dispatcher.
                WeatherFragment.subscribeModel(fragment, new RefreshWeatherAction(fragment));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InitAutoLocationCoroutine(completion);
            }
        }
        // The returned Job lets a caller wait for or cancel the auto-location.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitAutoLocationCoroutine(null));
    }

    /**
     * Shows the refresh spinner, then runs UpdateAllWeatherInfoSuspend through the view model; the
     * callback it passes hides the spinner and, for an auto-located place, starts the push tag
     * update for that place's name.
     */
    public final void forceUpdateWeatherForecast() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        @DebugMetadata(c = "com.galvono.weatherbase.ui.WeatherFragment$forceUpdateWeatherForecast$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
        final class ForceUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public ForceUpdateCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                ForceUpdateCoroutine coroutine = new ForceUpdateCoroutine((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                WeatherFragment.this.binding.swipeRefreshLayout.setRefreshing(true);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ForceUpdateCoroutine(completion);
            }
        }
        // The spinner is turned on through the main dispatcher because this method is also called
        // from the IO coroutine in startUpdateWeatherInfo, and the view must be touched on the UI
        // thread.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ForceUpdateCoroutine(null));
        WeatherViewModel viewModel = this.getViewModel();
        Function1<WeatherLocationEntity, Unit> callback = new Function1<WeatherLocationEntity, Unit>() {
            @Override
            public Unit invoke(WeatherLocationEntity location) {
                WeatherFragment.this.binding.swipeRefreshLayout.setRefreshing(false);
                // Only an auto-located place gets a location tag; for a place named Westside the
                // tag is "autoLocation_Westside".
                if (location.autoLocated) {
                    String district = location.locationName;
                    String newTag = "autoLocation_" + district;
                    BindTagCallback bindCallback = new BindTagCallback(newTag);
                    CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
                    // Queries the device's current tags; TagQueryCallback is handed the service,
                    // the new tag, the bind callback and the "autoLocation_" prefix to act on the
                    // result.
                    cloudPushService.listTags(1, new TagQueryCallback(cloudPushService, 1, newTag, bindCallback, "autoLocation_"));
                }
                return Unit.INSTANCE;
            }
        };
        // The update runs on IO in the view model's scope, so it is not cancelled when this
        // fragment's lifecycle ends while the shared view model lives on.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateAllWeatherInfoSuspend(viewModel, callback, null));
    }

    /**
     * Called from onResume. It does nothing until a location is selected; otherwise it looks up
     * the cached real-time forecast for that location and calls forceUpdateWeatherForecast only
     * when none is cached or the cached one is too old.
     */
    public final Job startUpdateWeatherInfo() {
        @DebugMetadata(c = "com.galvono.weatherbase.ui.WeatherFragment$startUpdateWeatherInfo$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
        final class UpdateWeatherInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public UpdateWeatherInfoCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new UpdateWeatherInfoCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                WeatherFragment fragment = WeatherFragment.this;
                // The early return keeps selectedWeatherLocation from being read before a location
                // has been selected.
                if (!fragment.getViewModel().hasSelectedLocation) {
                    return Unit.INSTANCE;
                }
                WeatherViewModel viewModel = WeatherFragment.this.getViewModel();
                WeatherLocationEntity selectedLocation = viewModel.selectedWeatherLocation;
                // The cache lookup keys on both the auto-located flag and the entity id, and runs
                // on the IO dispatcher since this coroutine was launched there.
                RealTimeForecastEntity forecast = viewModel.nowRepository.dao.getByLocationOption(selectedLocation.autoLocated, selectedLocation.entityId);
                if (forecast != null) {
                    String expiredInMinute = WeatherFragment.this.getString(R.string.last_forecast_time_expired_in_minute);
                    // The freshness limit comes from the last_forecast_time_expired_in_minute
                    // string resource and must be decimal text, or parseInt throws.
                    int expiredMinutes = Integer.parseInt(expiredInMinute);
                    // 上次预报未过期时不强制刷新
                    if (Minutes.minutesBetween(new DateTime(forecast.updatedAt), new DateTime()).getMinutes() < expiredMinutes) {
                        return Unit.INSTANCE;
                    }
                }
                // Reached with no cached forecast or a stale one.
                WeatherFragment.this.forceUpdateWeatherForecast();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new UpdateWeatherInfoCoroutine(completion);
            }
        }
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateWeatherInfoCoroutine(null));
    }

    /**
     * Starts WeatherActivity with the alpha fade animations and finishes the current activity, so
     * Back does not return to it; overridePendingTransition must follow startActivity or finish to
     * take effect.
     */
    public final void openWeatherActivity() {
        Activity activity = requireActivity();
        Intent intent = new Intent(activity, WeatherActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit);
        activity.finish();
    }


    /**
     * Sets the window background from the current icon code and whether now falls in the daylight
     * window, then saves the chosen type's value; with either argument null it does nothing.
     */
    public final void setWeatherBackground(RealTimeForecastEntity currentWeather, AstronomySunEntity sun) {
        if (currentWeather == null || sun == null) {
            return;
        }
        // requireContext and requireActivity below would throw when the fragment is not added, so
        // it returns first.
        if (!isAdded()) {
            return;
        }

        DateTime sunrise = new DateTime(sun.sunrise);
        DateTime sunset = new DateTime(sun.sunset);
        Context context = requireContext();

        DateTime nowTime = new DateTime();
        // Past sunset, the sun data counts as stale once more whole hours than sun_expire_hours
        // have gone by, and the background is left as it is; with sunset at 18:00, now 23:30 and a
        // limit of 4, 5 hours have passed, so it returns.
        if ((nowTime.compareTo(sunset) > 0)) {
            int hoursSinceSunset = Hours.hoursBetween(sunset, nowTime).getHours();
            String expireHoursText = context.getString(R.string.sun_expire_hours);
            int expireHours = Integer.parseInt(expireHoursText);
            /* 太阳过期时间应该按小时来计算 */
            if (hoursSinceSunset > expireHours) {
                return;
            }
        }
        // The sun_theme_offset_time_in_minute offset widens the daylight window at both ends: with
        // 30, a 06:00 sunrise becomes 05:30 and an 18:00 sunset becomes 18:30; a negative value
        // narrows it.
        String offsetText = context.getString(R.string.sun_theme_offset_time_in_minute);
        int offsetMinutes = Integer.parseInt(offsetText);
        if (offsetMinutes != 0) {
            sunrise = sunrise.minusMinutes(offsetMinutes);
        }
        // The stale check above used the unshifted sunset; only the day or night decision uses the
        // shifted one.
        DateTime shiftedSunset = sunset;
        if (offsetMinutes != 0) {
            shiftedSunset = shiftedSunset.plusMinutes(offsetMinutes);
        }
        long sunriseMillis = DateTimeUtils.getInstantMillis(sunrise);
        final long sunsetMillis = DateTimeUtils.getInstantMillis(shiftedSunset);
        // Guards an inverted window, such as sun data with sunset before sunrise or a negative
        // offset larger than half the time between sunrise and sunset.
        if (sunsetMillis < sunriseMillis) {
            throw new IllegalArgumentException("The end instant must be greater than the start instant");
        }

        long nowMillis = (new DateTime()).getMillis();
        // The window is half open: exactly at sunrise counts as day, exactly at the shifted sunset
        // counts as night.
        boolean isDay = (nowMillis >= sunriseMillis && nowMillis < sunsetMillis ? true : false);
        final String weatherIcon = currentWeather.iconCode;

        // IntRange is inclusive, so rain is 300 through 318 plus 350, 351 and 399, minus the
        // light-rain codes 305 and 314, 20 codes in all; clouds hold six codes and snow is 400
        // through 499.
        List lightRain = CollectionsKt.listOf(new Integer[]{305, 314});

        List rain = CollectionsKt.toMutableList(new IntRange(300, 318));
        rain.add(350);
        rain.add(351);
        rain.add(399);
        rain.removeAll(lightRain);
        List clouds = CollectionsKt.toList(CollectionsKt.listOf(new Integer[]{101, 102, 103, 151, 152, 153}));
        List snow = CollectionsKt.toList(new IntRange(400, 499));

        // A non-numeric icon code throws NumberFormatException here.
        int iconCode = Integer.parseInt(weatherIcon);
        Integer bgResource;
        WeatherBackgroundType wbType;
        // Fixed codes come first: 100 is always SUNNY_DAY and 150 always SUNNY_NIGHT whatever the
        // time, 104 is OVERCAST and 500 through 515 is HAZE; then the sets are tried in order with
        // day or night variants, and anything else is DEFAULT. For example 306 at night gives
        // RAIN_NIGHT, 305 by day gives LIGHT_RAIN_DAY, and 516 gives DEFAULT.
        if (iconCode != 100) {
            if (iconCode != 150) {
                if (iconCode != 104) {
                    // Reads as 500 <= iconCode < 516.
                    if ((500 <= iconCode ? iconCode < 516 : false)) {
                        wbType = WeatherBackgroundType.HAZE;
                    } else if (lightRain.contains(iconCode)) {
                        wbType = isDay ? WeatherBackgroundType.LIGHT_RAIN_DAY : WeatherBackgroundType.LIGHT_RAIN_NIGHT;
                    } else if (rain.contains(iconCode)) {
                        wbType = isDay ? WeatherBackgroundType.RAIN_DAY : WeatherBackgroundType.RAIN_NIGHT;
                    } else if (clouds.contains(iconCode)) {
                        wbType = isDay ? WeatherBackgroundType.CLOUDY_DAY : WeatherBackgroundType.CLOUDY_NIGHT;
                    } else if (snow.contains(iconCode)) {
                        wbType = isDay ? WeatherBackgroundType.SNOW_DAY : WeatherBackgroundType.SNOW_NIGHT;
                    } else {
                        wbType = WeatherBackgroundType.DEFAULT;
                    }
                } else {
                    wbType = WeatherBackgroundType.OVERCAST;
                }
            } else {
                wbType = WeatherBackgroundType.SUNNY_NIGHT;
            }
        } else {
            wbType = WeatherBackgroundType.SUNNY_DAY;
        }
        // Looks up the drawable for the chosen type in the WeatherBackgrounds table.
        bgResource = WeatherBackgrounds.backgrounds.get(wbType);

        // Every WeatherBackgroundType reachable above needs an entry in backgrounds,
        // otherwise this throws.
        Objects.requireNonNull(bgResource);
        int bgImage = bgResource;

        // Changes the whole activity window's background, not just this fragment's views.
        requireActivity().getWindow().setBackgroundDrawableResource(bgImage);

        // 把当前的背景置入Sp中持久化
        SharedPrefsHelper.putStringWithDefaults(SharedPrefsHelper.instance, requireContext(), "weather", "current_bg", wbType.value, false, 16);
    }

    /**
     * INVISIBLE keeps layout space; only the search icon, the main forecast block and the three
     * cards change, while the location name row keeps its visibility.
     */
    public final void setViewsVisible(boolean visible) {
        FragmentWeatherBinding binding = this.binding;
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.imageViewSearch.setVisibility(visibility);
        binding.viewMain.setVisibility(visibility);
        binding.cardViewAddition.setVisibility(visibility);
        binding.cardViewRecentHour.setVisibility(visibility);
        binding.cardViewFuture.setVisibility(visibility);

    }

    /**
     * The first call resolves the lazy, which asks the parent fragment's store for the
     * WeatherViewModel; later calls return the same instance, and a fragment with no parent
     * fragment throws IllegalStateException from requireParentFragment.
     */
    public final WeatherViewModel getViewModel() {
        return (WeatherViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both listeners are tied to this fragment's lifecycle and deliver results only while it
        // is at least STARTED; setting another listener for the same key replaces the earlier one.
        this.getParentFragmentManager().setFragmentResultListener("changeLocation", this, new WeatherCallback(this, 2));
        this.getParentFragmentManager().setFragmentResultListener("removeLocation", this, new WeatherCallback(this, 3));
    }

    /**
     * Created in the constructor but resolved only on the first getViewModel call.
     */
    public final Lazy viewModel;
    public static final List<String> activeWarningStatuses = CollectionsKt.listOf(new String[]{"active", "update"});

    /**
     * Builds the view model lazy with the parent fragment as store owner, so the parent and any
     * other child using its store share one WeatherViewModel; the null factory producer falls back
     * to this fragment's default factory.
     */
    public WeatherFragment() {
        final class ParentFragmentProvider extends Lambda implements Function0 {
            public ParentFragmentProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Called only when the lazy is first resolved, not in the constructor, so the
                // fragment need not have a parent when it is constructed.
                return WeatherFragment.this.requireParentFragment();
            }
        }
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider();
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WeatherViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }
}
