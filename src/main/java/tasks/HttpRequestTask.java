/*
 * Runs one HTTP call per execute(). The request is built on the caller's thread from the
 * callback's body and headers, sent on a new thread with the shared OkHttp client, and its outcome
 * is posted to the main looper. A successful status gives onResponse with the body and then
 * onSuccess. Any other status gives onError with the body and the status code. A thrown exception
 * gives onError with its message and requestCode.
 */
package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import network.RequestCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * POSTs the callback's request body, with its headers, to the URL with OkHttp, and reports
 * onStart, then onResponse and onSuccess, or onError, on the main thread.
 */
public class HttpRequestTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final int requestCode;
    private final String url;
    private final String method;
    private final RequestCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** method: the HTTP method, POST when null. */
    public HttpRequestTask(Context context, int requestCode, String url, String method, RequestCallback callback) {
        this.requestCode = requestCode;
        this.url = url;
        // A null method means POST. OkHttp's builder then needs a non-null body from
        // getRequestBody, or it throws on the caller's thread after onStart has already run.
        this.method = method == null ? "POST" : method;
        this.callback = callback;
    }

    public void execute() {
        callback.onStart();
        Request.Builder builder = new Request.Builder().url(url).method(method, callback.getRequestBody());
        HashMap<String, String> headers = callback.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = builder.build();
        new Thread(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                // The body and code are read here on the worker thread, because the try block
                // closes the response before the posted code runs.
                String body = response.body().string();
                int code = response.code();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onResponse(body);
                        callback.onSuccess();
                    } else {
                        callback.onError(body, code);
                    }
                });
            } catch (Exception e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage()), requestCode));
            }
        }).start();
    }
}
