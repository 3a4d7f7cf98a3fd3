package com.qweather.sdk.b;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.a.ApiAddress;
import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.c.HttpClient;
import com.qweather.sdk.c.PositionHelper;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AirQualityRequest extends BaseRequest {
    
    public AirQualityRequest(Context context) {
        super(context);
    }
    
    public void getAirNow(Lang lang, QWeather.OnResultAirNowListener listener) {
        // With no location given, the position is resolved first; NowPositionCallback then looks up a city id
        // and calls the location-based overload.
        PositionHelper.requestPosition(super.context, new NowPositionCallback(this, listener, lang));
    }
    
    public void requestAirDaily(String location, Lang lang, int days, QWeather.OnResultAirDailyListener listener) {
        // An alias that forwards to the location-based daily request.
        this.getAirDaily(location, lang, days, listener);
    }
    
    /**
     * Without a location, days travels inside DailyPositionCallback, so the request made after the
     * city lookup keeps the same 3-day or 5-day choice.
     */
    public void getAirDaily(Lang lang, int days, QWeather.OnResultAirDailyListener listener) {
        PositionHelper.requestPosition(super.context, new DailyPositionCallback(this, listener, lang, days));
    }
    
    /**
     * Building the query and sending it both happen inside the task given to runTask; the listener
     * only hears back through the HTTP callback below.
     */
    public void getAirNow(String location, Lang lang, QWeather.OnResultAirNowListener listener) {
        this.runTask(new BaseRequest.Task() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                // Besides location and lang, gzip=y is sent, and addCommonParams puts its shared
                // entries into the same map before the GET.
                params.put("gzip", "y");
                AirQualityRequest.this.addCommonParams(params);
                HttpClient.getInstance().get(ApiAddress.baseUrl + "air/now", params, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // A null or empty result list calls neither onSuccess nor onError, so the
                        // listener gets no reply; only the first string in the list is parsed, one
                        // record per line.
                        if (result != null && result.size() > 0) {
                            String[] lines = result.get(0).split("\n");
                            AirNowBean bean = new AirNowBean();
                            Basic basic = new Basic();
                            ArrayList<String> sources = new ArrayList<>();
                            ArrayList<String> licenses = new ArrayList<>();
                            AirNowBean.NowBean now = new AirNowBean.NowBean();
                            ArrayList<AirNowBean.AirNowStationBean> stations = new ArrayList<>();
                            // Used by the B loop below, which counts it up to 2, and reset at the
                            // end of each line.
                            int field = 0;

                            for (int index = 0; index < lines.length; index++) {
                                String line = lines[index];
                                if (index == 0) {
                                    bean.setCode(Code.toEnum(line));
                                }

                                // RS lines carry source texts separated by '|'; the text after the
                                // prefix is handed with the '|' pattern to SplitHelper.splitInto
                                // together with the list that later becomes the Refer's sources.
                                if (line.startsWith("RS")) {
                                    line = line.substring(2);
                                    SplitHelper.splitInto(line, "\\|", sources);
                                }

                                // RL lines do the same for the list that later becomes the Refer's
                                // licences.
                                if (line.startsWith("RL")) {
                                    line = line.substring(2);
                                    SplitHelper.splitInto(line, "\\|", licenses);
                                }

                                // A B line carries two length-prefixed fields in a row, update
                                // time then fxLink, read from the text after the B.
                                if (line.startsWith("B")) {
                                    line = line.substring(1);
                                    for (; field < 2; field++) {
                                        // Text that has run out is replaced by "000", a zero
                                        // length, so a missing trailing field becomes null instead
                                        // of failing.
                                        if (TextUtils.isEmpty(line)) {
                                            line = "000";
                                        }

                                        // The first three characters are a hexadecimal length: for
                                        // "005hello002ab" it reads 5 and takes "hello", then the
                                        // remaining "002ab" gives 2 and "ab". Non-hex digits make
                                        // parseInt throw NumberFormatException, and a length past
                                        // the end makes substring throw.
                                        int length = Integer.parseInt(line, 0, 3, 16);
                                        String value;
                                        if (length > 0) {
                                            value = line.substring(3, length + 3);
                                        } else {
                                            value = "";
                                        }

                                        // Empty values become null, so the beans hold null for
                                        // absent fields rather than an empty string.
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }

                                        // Drops the three length digits and the value, leaving the
                                        // next field at the front.
                                        line = line.substring(length + 3);
                                        if (field != 0) {
                                            if (field == 1) {
                                                basic.setFxLink(value);
                                            }
                                        } else {
                                            basic.setUpdateTime(value);
                                        }
                                    }
                                }

                                if (line.startsWith("N")) {
                                    // NS has to be tested before the plain N case because NS lines
                                    // also start with N.
                                    if (line.startsWith("NS")) {
                                        // Each '|'-separated item is one station made of 13
                                        // length-prefixed fields, assigned in the order of the
                                        // switch below.
                                        String[] items = line.substring(2).split("\\|");

                                        for (int item = 0; item < items.length; item++) {
                                            AirNowBean.AirNowStationBean station = new AirNowBean.AirNowStationBean();
                                            String rest = items[item];

                                            for (int stationField = 0; stationField < 13; stationField++) {
                                                if (TextUtils.isEmpty(rest)) {
                                                    rest = "000";
                                                }

                                                int length = Integer.parseInt(rest, 0, 3, 16);
                                                String value;
                                                if (length > 0) {
                                                    value = rest.substring(3, length + 3);
                                                } else {
                                                    value = "";
                                                }

                                                if (TextUtils.isEmpty(value)) {
                                                    value = null;
                                                }

                                                rest = rest.substring(length + 3);
                                                switch (stationField) {
                                                    case 0:
                                                        station.setPubTime(value);
                                                        break;
                                                    case 1:
                                                        station.setName(value);
                                                        break;
                                                    case 2:
                                                        station.setId(value);
                                                        break;
                                                    case 3:
                                                        station.setAqi(value);
                                                        break;
                                                    case 4:
                                                        station.setLevel(value);
                                                        break;
                                                    case 5:
                                                        station.setCategory(value);
                                                        break;
                                                    case 6:
                                                        station.setPrimary(value);
                                                        break;
                                                    case 7:
                                                        station.setPm10(value);
                                                        break;
                                                    case 8:
                                                        station.setPm2p5(value);
                                                        break;
                                                    case 9:
                                                        station.setNo2(value);
                                                        break;
                                                    case 10:
                                                        station.setSo2(value);
                                                        break;
                                                    case 11:
                                                        station.setCo(value);
                                                        break;
                                                    case 12:
                                                        station.setO3(value);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }

                                            // A station is added even when all of its fields
                                            // decoded to null.
                                            stations.add(station);
                                        }
                                    } else {
                                        // A plain N line holds the 11 current values of the single
                                        // now object; if several N lines arrive, later ones
                                        // overwrite the same fields.
                                        String rest = line.substring(1);

                                        for (int nowField = 0; nowField < 11; nowField++) {
                                            if (TextUtils.isEmpty(rest)) {
                                                rest = "000";
                                            }

                                            int length = Integer.parseInt(rest, 0, 3, 16);
                                            String value;
                                            if (length > 0) {
                                                value = rest.substring(3, length + 3);
                                            } else {
                                                value = "";
                                            }

                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }

                                            rest = rest.substring(length + 3);
                                            switch (nowField) {
                                                case 0:
                                                    now.setPubTime(value);
                                                    break;
                                                case 1:
                                                    now.setAqi(value);
                                                    break;
                                                case 2:
                                                    now.setLevel(value);
                                                    break;
                                                case 3:
                                                    now.setCategory(value);
                                                    break;
                                                case 4:
                                                    now.setPrimary(value);
                                                    break;
                                                case 5:
                                                    now.setPm10(value);
                                                    break;
                                                case 6:
                                                    now.setPm2p5(value);
                                                    break;
                                                case 7:
                                                    now.setNo2(value);
                                                    break;
                                                case 8:
                                                    now.setSo2(value);
                                                    break;
                                                case 9:
                                                    now.setCo(value);
                                                    break;
                                                case 10:
                                                    now.setO3(value);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // Without this reset field would stay at 2 after the first B line,
                                // and any later B line would skip its loop and leave basic
                                // unchanged.
                                field = 0;
                            }

                            // The bean is assembled whatever the status code was, with empty lists
                            // and an all-null basic when the body had no matching lines.
                            Refer refer = new Refer();
                            refer.setSourcesList(sources);
                            refer.setLicenseList(licenses);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            bean.setNow(now);
                            bean.setAirNowStationBean(stations);
                            if (listener != null) {
                                // OK and NO_DATA both count as success, so NO_DATA reaches
                                // onSuccess with whatever was parsed; any other code becomes a
                                // RuntimeException naming it. With a null listener the parsed bean
                                // is dropped.
                                if (bean.getCode() != Code.OK && bean.getCode() != Code.NO_DATA) {
                                    listener.onError(new RuntimeException("Air now data is empty, " + bean.getCode()));
                                } else {
                                    listener.onSuccess(bean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Transport errors reach the listener unchanged, and are dropped when the
                        // listener is null.
                        if (listener != null) {
                            listener.onError(error);
                        }

                    }
                });
            }
        });
    }
    
    public void getAirDaily(String location, Lang lang, int days, QWeather.OnResultAirDailyListener listener) {
        this.runTask(new BaseRequest.Task() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("gzip", "y");
                AirQualityRequest.this.addCommonParams(params);
                // Only days == 5 switches to the 5-day endpoint; every other value, such as 7 or
                // 0, requests 3 days.
                String url = ApiAddress.baseUrl + "air/3d";
                if (days == 5) {
                    url = ApiAddress.baseUrl + "air/5d";
                }

                HttpClient.getInstance().get(url, params, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        if (result != null && result.size() > 0) {
                            String[] lines = result.get(0).split("\n");
                            AirDailyBean bean = new AirDailyBean();
                            Basic basic = new Basic();
                            ArrayList<String> sources = new ArrayList<>();
                            ArrayList<String> licenses = new ArrayList<>();
                            ArrayList<AirDailyBean.DailyBean> dailyList = new ArrayList<>();

                            for (int index = 0; index < lines.length; index++) {
                                String line = lines[index];
                                if (index == 0) {
                                    bean.setCode(Code.toEnum(line));
                                }

                                if (line.startsWith("RS")) {
                                    line = line.substring(2);
                                    SplitHelper.splitInto(line, "\\|", sources);
                                }

                                if (line.startsWith("RL")) {
                                    line = line.substring(2);
                                    SplitHelper.splitInto(line, "\\|", licenses);
                                }

                                // Same two-field format as the B line in getAirNow; here field is
                                // local to the loop, so no reset between lines is needed.
                                if (line.startsWith("B")) {
                                    line = line.substring(1);

                                    for (int field = 0; field < 2; field++) {
                                        if (TextUtils.isEmpty(line)) {
                                            line = "000";
                                        }

                                        int length = Integer.parseInt(line, 0, 3, 16);
                                        String value;
                                        if (length > 0) {
                                            value = line.substring(3, length + 3);
                                        } else {
                                            value = "";
                                        }

                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }

                                        line = line.substring(length + 3);
                                        if (field != 0) {
                                            if (field == 1) {
                                                basic.setFxLink(value);
                                            }
                                        } else {
                                            basic.setUpdateTime(value);
                                        }
                                    }
                                }

                                // Each '|'-separated item after the F is one day of five
                                // length-prefixed fields, decoded as fxDate, aqi, level, category
                                // and primary.
                                if (line.startsWith("F")) {
                                    String[] items = line.substring(1).split("\\|");

                                    for (int item = 0; item < items.length; item++) {
                                        AirDailyBean.DailyBean daily = new AirDailyBean.DailyBean();
                                        String rest = items[item];

                                        for (int field = 0; field < 5; field++) {
                                            if (TextUtils.isEmpty(rest)) {
                                                rest = "000";
                                            }

                                            int length = Integer.parseInt(rest, 0, 3, 16);
                                            String value;
                                            if (length > 0) {
                                                value = rest.substring(3, length + 3);
                                            } else {
                                                value = "";
                                            }

                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }

                                            rest = rest.substring(length + 3);
                                            if (field != 0) {
                                                if (field != 1) {
                                                    if (field != 2) {
                                                        if (field != 3) {
                                                            if (field == 4) {
                                                                daily.setPrimary(value);
                                                            }
                                                        } else {
                                                            daily.setCategory(value);
                                                        }
                                                    } else {
                                                        daily.setLevel(value);
                                                    }
                                                } else {
                                                    daily.setAqi(value);
                                                }
                                            } else {
                                                daily.setFxDate(value);
                                            }
                                        }

                                        // Days are kept in the order they appear in the body, and
                                        // a day is added even when every field is null.
                                        dailyList.add(daily);
                                    }
                                }
                            }

                            Refer refer = new Refer();
                            refer.setSourcesList(sources);
                            refer.setLicenseList(licenses);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            bean.setAirDaily(dailyList);
                            if (listener != null) {
                                // Same rule as for current air: OK and NO_DATA go to onSuccess,
                                // other codes to onError.
                                if (bean.getCode() != Code.OK && bean.getCode() != Code.NO_DATA) {
                                    listener.onError(new RuntimeException("Air daily data is empty, " + bean.getCode()));
                                } else {
                                    listener.onSuccess(bean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (listener != null) {
                            listener.onError(error);
                        }

                    }
                });
            }
        });
    }
    
    /**
     * Carries the request, listener and lang across the asynchronous position lookup so the chain
     * can end in the location-based getAirNow.
     */
    static class NowPositionCallback implements PositionHelper.PositionCallback {
        public final AirQualityRequest request;
        public final QWeather.OnResultAirNowListener listener;
        public final Lang lang;

        public NowPositionCallback(AirQualityRequest request, QWeather.OnResultAirNowListener listener, Lang lang) {
            this.request = request;
            this.listener = listener;
            this.lang = lang;
        }

        @Override
        public void onError(String message) {
            // A position failure reaches the listener as a Throwable carrying the message, or is
            // dropped when the listener is null.
            if (listener != null) {
                listener.onError(new Throwable(message));
            }
        }

        @Override
        public void onPosition(double longitude, double latitude) {
            // The query string joins the doubles' string forms as longitude,latitude: 116.4 and
            // 39.9 become "116.4,39.9".
            QWeather.getGeoCityLookup(request.context, longitude + "," + latitude, new NowCityLookupCallback(this));
        }
    }

    static class NowCityLookupCallback implements QWeather.OnResultGeoListener {
        public final NowPositionCallback positionCallback;

        public NowCityLookupCallback(NowPositionCallback positionCallback) {
            this.positionCallback = positionCallback;
        }

        @Override
        public void onError(Throwable error) {
            QWeather.OnResultAirNowListener listener = positionCallback.listener;
            if (listener != null) {
                // The geo error becomes the cause of a new Throwable instead of being passed on as
                // it is.
                listener.onError(new Throwable(error));
            }

        }

        @Override
        public void onSuccess(GeoBean bean) {
            // Only the first match's id is used; get(0) throws IndexOutOfBoundsException when the
            // lookup returns no locations.
            String id = bean.getLocationBean().get(0).getId();
            positionCallback.request.getAirNow(id, positionCallback.lang, positionCallback.listener);
        }
    }

    /**
     * Works like NowPositionCallback but also stores days, so the final request keeps the 3-day or
     * 5-day choice.
     */
    static class DailyPositionCallback implements PositionHelper.PositionCallback {
        public final AirQualityRequest request;
        public final QWeather.OnResultAirDailyListener listener;
        public final Lang lang;
        public final int days;

        public DailyPositionCallback(AirQualityRequest request, QWeather.OnResultAirDailyListener listener, Lang lang, int days) {
            this.request = request;
            this.listener = listener;
            this.lang = lang;
            this.days = days;
        }

        @Override
        public void onError(String message) {
            if (listener != null) {
                listener.onError(new Throwable(message));
            }

        }

        @Override
        public void onPosition(double longitude, double latitude) {
            // Continues the chain through DailyCityLookupCallback, which holds this object to
            // reach the request, listener, lang and days.
            QWeather.getGeoCityLookup(request.context, longitude + "," + latitude, new DailyCityLookupCallback(this));
        }
    }

    static class DailyCityLookupCallback implements QWeather.OnResultGeoListener {
        public final DailyPositionCallback positionCallback;

        public DailyCityLookupCallback(DailyPositionCallback positionCallback) {
            this.positionCallback = positionCallback;
        }

        @Override
        public void onError(Throwable error) {
            QWeather.OnResultAirDailyListener listener = positionCallback.listener;
            if (listener != null) {
                // As in the current-air chain, the geo error becomes the cause of a new Throwable.
                listener.onError(new Throwable(error));
            }

        }

        @Override
        public void onSuccess(GeoBean bean) {
            // Takes the first match's id, which throws on an empty list, and passes on the stored
            // days.
            String id = bean.getLocationBean().get(0).getId();
            positionCallback.request.getAirDaily(id, positionCallback.lang, positionCallback.days, positionCallback.listener);
        }
    }
}
