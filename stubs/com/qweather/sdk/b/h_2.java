// Stand-in for the QWeather Android SDK's HTTP result callback (com.qweather.sdk.b.h_2): the
// response body (first element) or the failure.
package com.qweather.sdk.b;

import java.util.List;

public abstract class h_2<T> {
    public abstract void a(List<T> result);

    public abstract void a(Throwable error);
}
