// Stand-in for the QWeather Android SDK's HTTP result callback: the
// response body (first element) or the failure.
package com.qweather.sdk.b;

import java.util.List;

public abstract class ResultCallback<T> {
    public abstract void onSuccess(List<T> result);

    public abstract void onError(Throwable error);
}
