/*
 * Adapts OkHttp's callback to the version-check wrapper. Transport errors go to the wrapper's
 * onFailure, and so does any status outside 200–299, as an IOException carrying the code. A
 * successful body goes to onSuccess as text.
 */
package utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import version.CallBackWrapper;

/**
 * Hands an OkHttp answer to the wrapper: the body of a successful response, or the failure.
 */
public final class HttpCallback implements Callback {
    public final CallBackWrapper wrapper;

    public HttpCallback(CallBackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        wrapper.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on both branches, including the early return for an
        // error status.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                wrapper.onFailure(new IOException("HTTP " + response.code()));
                return;
            }
            wrapper.onSuccess(body.string());
        }
    }
}
