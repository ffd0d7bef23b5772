/*
 * Shows a free-text report dialog whose title follows the category and, on Send, posts a multipart
 * form of about name, category and text. Both the private send and ChannelReportHelper end in the
 * public send. That send runs an HttpRequestTask as a POST to the remote config's cloud report URL
 * with no headers, and toasts success or a generic error on the main thread.
 */
package util.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.mthree.two.seven.R;

import java.io.InputStream;
import java.util.HashMap;

import network.RequestCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import tasks.HttpRequestTask;

/**
 * The report dialog of a screen: the user writes a report of one category (AppConstants
 * CHANNEL_REPORT, VOD_REQUEST or APP_BUG_REPORT) and Send posts it to the cloud server.
 */
public class ReportHelper {

    public static AlertDialog showReport(String categoryKey, Activity activity) {
        EditText input = new EditText(activity);
        input.setHint(R.string.report_hint);
        // The input text is read only when Send is tapped, so an empty report is still sent. Close
        // has no listener and only dismisses.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleOf(categoryKey))
                .setView(input)
                .setPositiveButton(R.string.report_send, (d, which) -> send(activity, categoryKey, input.getText().toString()))
                .setNegativeButton(R.string.popup_close, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Any key other than CHANNEL_REPORT and VOD_REQUEST, APP_BUG_REPORT included, gets the app bug
     * title. A null key throws NullPointerException from the string switch.
     */
    private static int titleOf(String categoryKey) {
        switch (categoryKey) {
            case AppConstants.CHANNEL_REPORT:
                return R.string.report_channel;
            case AppConstants.VOD_REQUEST:
                return R.string.report_vod_request;
            default:
                return R.string.report_app_bug;
        }
    }

    private static void send(Activity activity, String categoryKey, String message) {
        send(activity, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fbname", MyApplication.getRemoteConfig().getAbout_name())
                .addFormDataPart("type", categoryKey)
                .addFormDataPart("message", message).build());
    }

    /** Posts a report's form to the cloud server's report URL and toasts the outcome. */
    public static void send(Context context, RequestBody report) {
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The 11112 code reaches onError only when the call throws, and onError here ignores both
        // of its arguments anyway.
        new HttpRequestTask(context, 11112, remoteConfig.getCloud_report_url(), null, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Toasting is done here directly, since HttpRequestTask posts onSuccess and
                // onError to the main thread.
                Toast.makeText(context, R.string.report_sent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                Toast.makeText(context, R.string.str_error_unknown, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onResponseStream(InputStream stream) {
            }

            @Override
            public RequestBody getRequestBody() {
                return report;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }).execute();
    }
}
