/*
 * Shows a channel report dialog for either channel model and, on OK, posts a multipart form
 * through ReportHelper.send, which toasts the outcome. Both report overloads pass the same name,
 * stream type and stream id, so show() and send() serve both. The issue text view is handed to
 * ClassicChannelAdapter.showIssuePopup. OK sends whatever text that view holds at click time as
 * the message, and Cancel only dismisses.
 */
package reporting;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.mthree.two.seven.R;

import java.util.Arrays;
import java.util.List;

import mn.ClassicChannelAdapter;
import okhttp3.MultipartBody;
import util.constants.AppConstants;
import util.constants.ReportHelper;

/**
 * The channel report dialog: the user picks an issue, and Send posts the channel, the connection
 * and the issue to the cloud server's report URL.
 */
public class ChannelReportHelper {
    /** The issues ClassicChannelAdapter.showIssuePopup knows. */
    public static final List<String> ISSUES = Arrays.asList("-- Select Issue --", "Channel is not loading",
            "Channel is buffering and/or freezing", "Channel takes a very long time to load", "Audio sync is off",
            "Channel is skipping", "Wrong program is playing");

    public void report(LiveChannelModel channel, ConnectionInfoModel connection, Context context) {
        show(channel.getName(), channel.getStream_type(), channel.getStream_id(), connection, context);
    }

    public void report(LiveChannelModel247 channel, ConnectionInfoModel connection, Context context) {
        show(channel.getName(), channel.getStream_type(), channel.getStream_id(), connection, context);
    }

    /**
     * Each call builds a new dialog, and nothing is kept between reports.
     */
    private void show(String name, String streamType, String streamId, ConnectionInfoModel connection, Context context) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_channel_report);
        ((TextView) dialog.findViewById(R.id.text_channel_name)).setText(name);
        TextView issueView = dialog.findViewById(R.id.text_select_issue);
        // The popup gets the view and the issue list. OK reads the view's text, not a separate
        // selection, so what the view shows is what gets sent.
        issueView.setOnClickListener(v -> ClassicChannelAdapter.showIssuePopup(issueView, ISSUES, context));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The dialog closes before the request starts. The result comes back only as a toast
            // from ReportHelper.send.
            dialog.dismiss();
            send(context, name, streamType, streamId, connection, issueView.getText().toString());
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The form holds the remote config's about name, the connection's friendly name, domain URL,
     * username and password, the CHANNEL_REPORT type, the stream type and id, the channel name and
     * the issue text as message.
     */
    private void send(Context context, String name, String streamType, String streamId, ConnectionInfoModel connection, String issue) {
        ReportHelper.send(context, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fbname", MyApplication.getRemoteConfig().getAbout_name())
                .addFormDataPart("friendlyname", connection.getFriendly_name())
                .addFormDataPart("url", connection.getDomain_url())
                .addFormDataPart("user", connection.getUsername())
                .addFormDataPart("pass", connection.getPassword())
                .addFormDataPart("type", AppConstants.CHANNEL_REPORT)
                .addFormDataPart("stream_type", streamType)
                .addFormDataPart("stream_id", streamId)
                .addFormDataPart("name", name)
                .addFormDataPart("message", issue).build());
    }
}
