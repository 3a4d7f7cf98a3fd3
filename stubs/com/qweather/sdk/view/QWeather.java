// Stand-in for the QWeather Android SDK's entry point (com.qweather.sdk.view.QWeather): each call is
// an HTTP GET to the base address, its JSON answer parsed into the bean and
// handed to the listener on the main thread; air quality goes through the SDK's own air-quality parser.
package com.qweather.sdk.view;

import android.content.Context;

import com.qweather.sdk.a.ApiAddress;
import com.qweather.sdk.b.AirQualityRequest;
import com.qweather.sdk.b.BaseRequest;
import com.qweather.sdk.b.ResultCallback;
import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.c.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class QWeather {

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean bean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable e);

        void onSuccess(WeatherDailyBean bean);
    }

    public interface OnResultWeatherHourlyListener {
        void onError(Throwable e);

        void onSuccess(WeatherHourlyBean bean);
    }

    public interface OnResultIndicesListener {
        void onError(Throwable e);

        void onSuccess(IndicesBean bean);
    }

    public interface OnResultAirNowListener {
        void onError(Throwable e);

        void onSuccess(AirNowBean bean);
    }

    public interface OnResultAirDailyListener {
        void onError(Throwable e);

        void onSuccess(AirDailyBean bean);
    }

    public interface OnResultSunListener {
        void onError(Throwable e);

        void onSuccess(SunBean bean);
    }

    public interface OnResultWarningListener {
        void onError(Throwable e);

        void onSuccess(WarningBean bean);
    }

    public interface OnResultGeoListener {
        void onError(Throwable e);

        void onSuccess(GeoBean bean);
    }

    /** Turns one JSON answer into a bean and hands it on; a JSONException goes to the error path. */
    private interface Parser {
        void parse(JSONObject json, Code code) throws JSONException;
    }

    private static void get(Context context, String path, HashMap<String, String> params, Parser parser, Consumer<Throwable> onError) {
        new BaseRequest(context).addCommonParams(params);
        HttpClient.getInstance().get(ApiAddress.baseUrl + path, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(List<String> result) {
                try {
                    JSONObject json = new JSONObject(result.get(0));
                    parser.parse(json, Code.toEnum(json.getString("code")));
                } catch (JSONException e) {
                    onError.accept(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                onError.accept(error);
            }
        });
    }

    private static HashMap<String, String> params(String location) {
        HashMap<String, String> params = new HashMap<>();
        params.put("location", location);
        return params;
    }

    private static JSONArray list(JSONObject json, String name) {
        JSONArray array = json.optJSONArray(name);
        return array == null ? new JSONArray() : array;
    }

    public static void getWeatherNow(Context context, String location, OnResultWeatherNowListener listener) {
        get(context, "weather/now", params(location), (json, code) -> {
            WeatherNowBean bean = new WeatherNowBean();
            bean.setCode(code);
            JSONObject o = json.optJSONObject("now");
            if (o != null) {
                WeatherNowBean.NowBaseBean now = new WeatherNowBean.NowBaseBean();
                now.setObsTime(o.getString("obsTime"));
                now.setTemp(o.getString("temp"));
                now.setFeelsLike(o.getString("feelsLike"));
                now.setIcon(o.getString("icon"));
                now.setText(o.getString("text"));
                now.setWindDir(o.getString("windDir"));
                now.setWindScale(o.getString("windScale"));
                now.setHumidity(o.getString("humidity"));
                now.setVis(o.getString("vis"));
                bean.setNow(now);
            }
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types, OnResultIndicesListener listener) {
        HashMap<String, String> params = params(location);
        params.put("lang", lang.getCode());
        StringBuilder type = new StringBuilder();
        for (IndicesType t : types) {
            if (t != null) {
                type.append(type.length() == 0 ? "" : ",").append(t.getCode());
            }
        }
        params.put("type", type.toString());
        get(context, "indices/1d", params, (json, code) -> {
            IndicesBean bean = new IndicesBean();
            bean.setCode(code);
            List<IndicesBean.DailyBean> dailyList = new ArrayList<>();
            JSONArray array = list(json, "daily");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                IndicesBean.DailyBean daily = new IndicesBean.DailyBean();
                daily.setDate(o.getString("date"));
                daily.setType(o.getString("type"));
                daily.setName(o.getString("name"));
                daily.setLevel(o.getString("level"));
                daily.setCategory(o.getString("category"));
                daily.setText(o.getString("text"));
                dailyList.add(daily);
            }
            bean.setDailyList(dailyList);
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        new AirQualityRequest(context).getAirNow(location, lang, listener);
    }

    public static void getWeather24Hourly(Context context, String location, OnResultWeatherHourlyListener listener) {
        get(context, "weather/24h", params(location), (json, code) -> {
            WeatherHourlyBean bean = new WeatherHourlyBean();
            bean.setCode(code);
            List<WeatherHourlyBean.HourlyBean> hourly = new ArrayList<>();
            JSONArray array = list(json, "hourly");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WeatherHourlyBean.HourlyBean hour = new WeatherHourlyBean.HourlyBean();
                hour.setFxTime(o.getString("fxTime"));
                hour.setTemp(o.getString("temp"));
                hour.setIcon(o.getString("icon"));
                hour.setText(o.getString("text"));
                hour.setWindDir(o.getString("windDir"));
                hour.setWindScale(o.getString("windScale"));
                hour.setHumidity(o.getString("humidity"));
                hourly.add(hour);
            }
            bean.setHourly(hourly);
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getWeather3D(Context context, String location, OnResultWeatherDailyListener listener) {
        getWeatherDaily(context, "weather/3d", location, listener);
    }

    public static void getWeather10D(Context context, String location, OnResultWeatherDailyListener listener) {
        getWeatherDaily(context, "weather/10d", location, listener);
    }

    public static void getWeather15D(Context context, String location, OnResultWeatherDailyListener listener) {
        getWeatherDaily(context, "weather/15d", location, listener);
    }

    private static void getWeatherDaily(Context context, String path, String location, OnResultWeatherDailyListener listener) {
        get(context, path, params(location), (json, code) -> {
            WeatherDailyBean bean = new WeatherDailyBean();
            bean.setCode(code);
            List<WeatherDailyBean.DailyBean> dailyList = new ArrayList<>();
            JSONArray array = list(json, "daily");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WeatherDailyBean.DailyBean daily = new WeatherDailyBean.DailyBean();
                daily.setFxDate(o.getString("fxDate"));
                daily.setTempMax(o.getString("tempMax"));
                daily.setTempMin(o.getString("tempMin"));
                daily.setIconDay(o.getString("iconDay"));
                daily.setTextDay(o.getString("textDay"));
                dailyList.add(daily);
            }
            bean.setDaily(dailyList);
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getSun(Context context, String location, String date, OnResultSunListener listener) {
        HashMap<String, String> params = params(location);
        params.put("date", date);
        get(context, "astronomy/sun", params, (json, code) -> {
            SunBean bean = new SunBean();
            bean.setCode(code);
            bean.setSunrise(json.optString("sunrise"));
            bean.setSunset(json.optString("sunset"));
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getWarning(Context context, String location, OnResultWarningListener listener) {
        get(context, "warning/now", params(location), (json, code) -> {
            WarningBean bean = new WarningBean();
            bean.setCode(code);
            List<WarningBean.WarningBeanBase> warnings = new ArrayList<>();
            JSONArray array = list(json, "warning");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WarningBean.WarningBeanBase warning = new WarningBean.WarningBeanBase();
                warning.setId(o.getString("id"));
                warning.setSender(o.getString("sender"));
                warning.setPubTime(o.getString("pubTime"));
                warning.setTitle(o.getString("title"));
                warning.setStartTime(o.getString("startTime"));
                warning.setEndTime(o.getString("endTime"));
                warning.setStatus(o.getString("status"));
                warning.setLevel(o.getString("level"));
                warning.setType(o.getString("type"));
                warning.setTypeName(o.getString("typeName"));
                warning.setText(o.getString("text"));
                warnings.add(warning);
            }
            bean.setWarningList(warnings);
            listener.onSuccess(bean);
        }, listener::onError);
    }

    public static void getGeoCityLookup(Context context, String location, OnResultGeoListener listener) {
        geoCityLookup(context, params(location), listener);
    }

    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang, OnResultGeoListener listener) {
        HashMap<String, String> params = params(location);
        if (range != null) {
            params.put("range", range.getCode());
        }
        params.put("number", String.valueOf(number));
        params.put("lang", lang.getCode());
        geoCityLookup(context, params, listener);
    }

    private static void geoCityLookup(Context context, HashMap<String, String> params, OnResultGeoListener listener) {
        get(context, "geo/city/lookup", params, (json, code) -> {
            GeoBean bean = new GeoBean();
            bean.setCode(code);
            JSONArray array = json.optJSONArray("location");
            if (array != null) {
                List<GeoBean.LocationBean> locations = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    GeoBean.LocationBean location = new GeoBean.LocationBean();
                    location.setId(o.getString("id"));
                    location.setName(o.getString("name"));
                    location.setLat(o.getString("lat"));
                    location.setLon(o.getString("lon"));
                    location.setAdm2(o.getString("adm2"));
                    location.setAdm1(o.getString("adm1"));
                    location.setCountry(o.getString("country"));
                    locations.add(location);
                }
                bean.setLocationBean(locations);
            }
            listener.onSuccess(bean);
        }, listener::onError);
    }
}
