package utils;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client of the version check; the caller creates it on first use.
 */
public final class HttpClientHelper {
    public static final HttpClientHelper instance = new HttpClientHelper();
    /**
     * Starts null. The caller assigns it once and reuses it afterwards.
     */
    public static OkHttpClient client;
}
