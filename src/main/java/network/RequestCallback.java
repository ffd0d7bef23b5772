package network;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What an HttpRequestTask sends and whom it tells. All calls come on the main thread.
 */
public interface RequestCallback {
    void onStart();

    void onSuccess();

    void onError(String message, int code);

    void onResponse(String response);

    void onResponseStream(@Nullable InputStream stream);

    RequestBody getRequestBody();

    HashMap<String, String> getHeaders();
}
